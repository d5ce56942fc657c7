/*
 * Holds the personal-travel permissions: a master switch and domestic/international switches for
 * flight and hotel. getPrivateMenuList builds the personal menu with at most a flight entry (id 1)
 * and a hotel entry (id 2), using the same ids, strings and icons as the business menu. Each entry
 * gets a book type from a private helper. Unlike the business side, which reads sub-entities,
 * everything here comes from this object's own fields.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

import android.content.Context;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: 权限实体->个人权限 <br/>
 */

@SuppressWarnings("unused")
public class PrivatePermissionEntity {

    private boolean IsEnable;
    private boolean IsEnableFlight;
    private boolean IsEnableIntlFlight;

    private boolean IsEnableHotel;
    private boolean IsEnableIntlHotel;

    /**
     * 获取 业务菜单
     */
    public List<ActivityEntity> getPrivateMenuList(Context context) {
        // A new list is built on each call. It is empty for a null context or when no flight or
        // hotel switch is on.
        List<ActivityEntity> privateMenuList = new ArrayList<>();

        if (context != null) {
            Resources res = context.getResources();
            // An entry appears when either switch is on, even if IsEnable is false; in that case
            // its book type comes out as 0.
            if (IsEnableFlight || IsEnableIntlFlight) {
                ActivityEntity entity = new ActivityEntity(1,
                        res.getString(R.string.flight_ticket),
                        res.getString(R.string.air_travel),
                        R.mipmap.plane);
                entity.setBookType(getFlightBookType());

                privateMenuList.add(entity);
            }

            if (IsEnableHotel || IsEnableIntlHotel) {
                ActivityEntity entity = new ActivityEntity(2,
                        res.getString(R.string.hotel),
                        res.getString(R.string.hotel_travel),
                        R.mipmap.hotel);
                entity.setBookType(getHotelBookType());

                privateMenuList.add(entity);
            }
        }

        return privateMenuList;
    }

    /**
     * With IsEnable true, domestic only gives 1 and international only gives 2. Both on, e.g.
     * IsEnableFlight and IsEnableIntlFlight both true, gives 0, as does IsEnable false.
     */
    private int getFlightBookType() {
        int bookType = 0;

        if (IsEnable) {
            if (IsEnableFlight && !IsEnableIntlFlight) {
                // 仅启用国内权限
                bookType = 1;
            } else if (!IsEnableFlight && IsEnableIntlFlight) {
                // 仅启用国际权限
                bookType = 2;
            }
        }

        return bookType;
    }

    /**
     * Mirrors getFlightBookType, using the two hotel switches.
     */
    private int getHotelBookType() {
        int bookType = 0;

        if (IsEnable) {
            if (IsEnableHotel && !IsEnableIntlHotel) {
                // 仅启用国内权限
                bookType = 1;
            } else if (!IsEnableHotel && IsEnableIntlHotel) {
                // 仅启用国际权限
                bookType = 2;
            }
        }

        return bookType;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public boolean isEnableFlight() {
        return IsEnableFlight;
    }

    public void setEnableFlight(boolean enableFlight) {
        IsEnableFlight = enableFlight;
    }

    public boolean isEnableHotel() {
        return IsEnableHotel;
    }

    public void setEnableHotel(boolean enableHotel) {
        IsEnableHotel = enableHotel;
    }

    public boolean isEnableIntlFlight() {
        return IsEnableIntlFlight;
    }

    public void setEnableIntlFlight(boolean enableIntlFlight) {
        IsEnableIntlFlight = enableIntlFlight;
    }

    public boolean isEnableIntlHotel() {
        return IsEnableIntlHotel;
    }

    public void setEnableIntlHotel(boolean enableIntlHotel) {
        IsEnableIntlHotel = enableIntlHotel;
    }
}
