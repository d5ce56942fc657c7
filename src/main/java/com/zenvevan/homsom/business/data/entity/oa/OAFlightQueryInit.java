/*
 * Adds an authorization code, a flight segment and passengers to the shared query-init settings,
 * and prepares the passengers for booking when they are read.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class OAFlightQueryInit extends QueryInitSettingEnity {

    private String AuthorizationCode;
    private OaFlightQueryEntity Segment;
    private List<TravelerEntity> Passengers;

    /**
     * Each call changes the stored travelers in place: it sets the OA flag, copies the inherited
     * notice info and chooses a credential. It then returns a new list holding those same objects.
     * A null or empty list gives an empty result.
     */
    public List<TravelerEntity> getPassengers() {

        List<TravelerEntity> arrayList = new ArrayList<>();

        if (Passengers != null && Passengers.size() > 0) {
            for (TravelerEntity travelerEntity : Passengers) {

                travelerEntity.setOA(true);
                //赋值预订须知
                travelerEntity.setNotice(this.getNoticeInfo());

                //赋值证件
                if (travelerEntity.getCredentials() != null && travelerEntity.getCredentials().size() > 0) {
                    // Every default credential overwrites the previous choice, so with several
                    // defaults the last one wins. A copy is stored, not the list entry itself.
                    for (CredentialEntity credentialEntity : travelerEntity.getCredentials()) {
                        if (credentialEntity.isDefault()) {
                            travelerEntity.setCredential(new CredentialEntity(credentialEntity));
                        }
                    }

                    //如果尚未设置证件，则默认为第一个
                    if (travelerEntity.getCredential() == null) {
                        // When there is no default and no credential yet, the first entry is
                        // marked default in the traveler's own list and then copied.
                        travelerEntity.getCredentials().get(0).setDefault(true);
                        travelerEntity.setCredential(new CredentialEntity(travelerEntity.getCredentials().get(0)));
                    }
                } else if (travelerEntity.getCredential() == null) {
                    // Only travelers with no credentials list and no credential get this fallback,
                    // built from type 1 and the ID-card label.
                    travelerEntity.setCredential(new CredentialEntity(1, "身份证"));
                }

                arrayList.add(travelerEntity);
            }
        }

        return arrayList;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public OaFlightQueryEntity getSegment() {
        return Segment;
    }

    public void setSegment(OaFlightQueryEntity segment) {
        Segment = segment;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }
}
