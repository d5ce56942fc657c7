/*
 * Collects the data for a city picker popup in one shared instance and then opens it. Callers
 * chain the setters and finish with show, which passes the current field values to a new
 * CityPopupWindow. Call order matters: setDomesticCityList clears the international list and tab
 * flag, and setIntlInit keeps true only if the international list is already non-empty. The usual
 * order is therefore domestic list, international list, then tab flag. Because the instance is
 * shared, every field keeps its value into the next show until a setter replaces it.
 */
package com.zenvevan.homsom.module.city;

import androidx.fragment.app.FragmentActivity;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.zenvevan.homsom.module.city.listeners.CityPopListener;
import com.zenvevan.homsom.module.city.view.CityPopupWindow;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择，开发者方法
 */
public class PickerCity {
    private static PickerCity mInstance;

    private List<CityMultiEntity> domesticCityList; //国内城市
    private List<IntlCityMultiEntity> intlCityList; //国际城市
    private boolean isIntlInit;                     //国际出差tab初始值
    private CityEntity cityLocation;                //定位城市

    private int businessType;                       //业务类型

    private CityPopListener cityPopListener;

    private PickerCity() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static PickerCity getInstance() {
        if (mInstance == null) {
            synchronized (PickerCity.class) {
                if (mInstance == null) {
                    mInstance = new PickerCity();
                }
            }
        }
        return mInstance;
    }

    /**
     * 国内/机票城市列表
     */
    public PickerCity setDomesticCityList(List<CityMultiEntity> cityDataList) {
        // Resetting the international side here means setIntlCityList and setIntlInit must come
        // after this call if that tab is wanted.
        this.intlCityList = new ArrayList<>();
        this.isIntlInit = false;

        domesticCityList = new ArrayList<>();
        if (cityDataList != null) {
            domesticCityList.addAll(cityDataList);

            //查询国内定位的城市
            String locationName = Hawk.get("LocationCityName", "");
            for (CityMultiEntity cityMultiEntity : cityDataList) {
                CityEntity cityEntity = cityMultiEntity.getCityEntity();
                if (cityEntity != null && StrUtil.equals(cityEntity.getCityName(), locationName)) {
                    cityLocation = cityEntity;
                    break;
                }
            }
        }
        return this;
    }

    /**
     * 国际城市列表
     */
    public PickerCity setIntlCityList(List<IntlCityMultiEntity> cityDataList) {
        this.intlCityList = new ArrayList<>();
        if (cityDataList != null) {
            for (IntlCityMultiEntity entity : cityDataList) {
                this.intlCityList.add(new IntlCityMultiEntity(entity));
            }
        }
        return this;
    }

    /**
     * 初始化选中出差类型
     */
    public PickerCity setIntlInit(boolean isIntlInit) {
        // Example: calling setIntlInit(true) before setIntlCityList, or after it with an empty
        // list, leaves the flag false.
        if (this.intlCityList != null && this.intlCityList.size() > 0) {
            this.isIntlInit = isIntlInit;
        } else {
            this.isIntlInit = false;
        }

        return this;
    }

    /**
     * 有操作之后回调
     */
    public PickerCity setCityPopListener(CityPopListener mCityPopListener) {
        this.cityPopListener = mCityPopListener;
        return this;
    }

    /**
     * 业务类型
     */
    public PickerCity setBusinessType(int mBusinessType) {
        this.businessType = mBusinessType;
        return this;
    }

    /**
     * 使用FragmentActivity显示
     *
     * @param activity  FragmentActivity
     * @param toolTitle 弹框标题
     */
    public void show(FragmentActivity activity, String toolTitle) {
        new CityPopupWindow(activity, domesticCityList, intlCityList, cityPopListener, cityLocation, isIntlInit, businessType).build(toolTitle);
    }

}
