/*
 * Wraps a list of authorization entries together with the total count reported alongside them.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import java.util.ArrayList;
import java.util.List;

public class AuthOrderListResult {

    private int TotalCount;
    private List<AuthOrderItemEntity> AuthCodeInfos;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<AuthOrderItemEntity> getAuthCodeInfos() {

        // Replaces a null list with an empty one and stores it, so callers can loop or add without
        // a null check, and additions stay in this object.
        if (AuthCodeInfos == null) {
            AuthCodeInfos = new ArrayList<>();
        }

        return AuthCodeInfos;
    }

    public void setAuthCodeInfos(List<AuthOrderItemEntity> authCodeInfos) {
        AuthCodeInfos = authCodeInfos;
    }
}
