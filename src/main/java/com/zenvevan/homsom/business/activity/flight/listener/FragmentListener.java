package com.zenvevan.homsom.business.activity.flight.listener;

import android.view.View;

/**
 * 机票查询页与其中各 Fragment 之间的回调，由宿主 Activity 实现。
 */
public interface FragmentListener {

    /**
     * 登记 ViewPager 某一页的内容 View，供其按当前页自适应高度。
     */
    void setObjectForPosition(View view, int position);

    /**
     * 某一 tab 是否使用差旅标准，决定差标入口是否显示。
     */
    void setTravelStandard(int tabPosition, boolean use);

    /**
     * 请求城市列表。
     */
    void getCityList();

    /**
     * 请求查询页初始化信息。
     */
    void getQueryInit();
}
