/*
 * Defines the home screen contract. The presenter has five parameterless loads: init info, ad
 * images, calendar, notices and pending items. The view has four result callbacks. getCalendar has
 * no matching view callback here.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.HomeEntity;
import com.zenvevan.homsom.business.data.entity.RecommendAdEntity;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    interface View extends AbstractView {

        void getHomeInitInfoSuccess(HomeEntity home); // 获取首页初始化信息

        void getAdImgListSuccess(List<AdImgEntity> adImgEntities); // 获取广告图

        /**
         * Notices come as a string map plus recommended ads. The success flag lets the view handle
         * a failed fetch.
         */
        void getNoticeListSuccess(boolean success, Map<String, String> noticeLocalList, RecommendAdEntity recommendAds); // 获取通告

        void getAuthUnHandleListSuccess(boolean success, Map<String, String> unHandleCount); // 获取未处理事项

    }

    /**
     * It is generic in its view type, so another contract can reuse these loads with its own view.
     */
    interface Presenter<T extends AbstractView> extends AbstractPresenter<T> {

        // 获取首页初始化信息
        void getHomeInitInfo();

        // 获取广告图
        void getAdImgList();

        // 获取日历
        void getCalendar();

        void getNoticeList(); // 获取最新通告

        void getAuthUnHandleList(); // 获取未处理事项

    }
}
