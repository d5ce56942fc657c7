/*
 * Binds the hotel query screen's views into fields of OaHotelQueryActivity, on top of the views
 * that the base OA query binding already sets. The constructor first lets the superclass bind its
 * own fields. It then finds each view by id under the source view and stores it, cast to the
 * declared widget type, in the matching activity field. unbind reverses this: it clears this
 * class's fields, then calls super.unbind(). A binding can be released only once.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity_ViewBinding;

public class OaHotelQueryActivity_ViewBinding extends BaseOAQueryActivity_ViewBinding {
    /**
     * The activity whose fields were filled; set to null on unbind, which is how a second unbind
     * is detected.
     */
    private OaHotelQueryActivity target;

    @UiThread
    public OaHotelQueryActivity_ViewBinding(OaHotelQueryActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found; the layout must already be set on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OaHotelQueryActivity_ViewBinding(OaHotelQueryActivity target, View source) {
        // The base binding runs first, so its fields are set before this class's; unbind mirrors
        // this by calling super.unbind() last.
        super(target, source);

        this.target = target;

        // Each lookup searches below source for the id and casts the result to the given class;
        // the quoted field name only labels the error if the view is absent or of another type.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.bootBannerDot = Utils.findRequiredViewAsType(source, R.id.boot_banner_dot, "field 'bootBannerDot'", LinearLayout.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
        target.tvCheckInCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_in_city_title, "field 'tvCheckInCityTitle'", TextView.class);
        target.tvCheckInCity = Utils.findRequiredViewAsType(source, R.id.tv_check_in_city, "field 'tvCheckInCity'", TextView.class);
        target.llCheckInCity = Utils.findRequiredViewAsType(source, R.id.ll_check_in_city, "field 'llCheckInCity'", LinearLayout.class);
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckInWeek = Utils.findRequiredViewAsType(source, R.id.tv_check_in_week, "field 'tvCheckInWeek'", TextView.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
        target.tvCheckOutWeek = Utils.findRequiredViewAsType(source, R.id.tv_check_out_week, "field 'tvCheckOutWeek'", TextView.class);
        target.llHotelDate = Utils.findRequiredViewAsType(source, R.id.ll_hotel_date, "field 'llHotelDate'", LinearLayout.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
        target.llNationality = Utils.findRequiredViewAsType(source, R.id.ll_nationality, "field 'llNationality'", LinearLayout.class);
        target.etHotelKey = Utils.findRequiredViewAsType(source, R.id.et_hotel_key, "field 'etHotelKey'", EditText.class);
        target.tvInfrastructure = Utils.findRequiredViewAsType(source, R.id.tv_infrastructure, "field 'tvInfrastructure'", TextView.class);
        target.llInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_infrastructure, "field 'llInfrastructure'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        OaHotelQueryActivity target = this.target;
        // Because target is nulled on the first call, a second unbind lands here and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference keeps the activity from holding on to the old view tree
        // after unbinding.
        target.llActionbarBack = null;
        target.tvBusinessType = null;
        target.tvStandard = null;
        target.llContainer = null;
        target.vpBanner = null;
        target.bootBannerDot = null;
        target.flBanner = null;
        target.tvCheckInCityTitle = null;
        target.tvCheckInCity = null;
        target.llCheckInCity = null;
        target.tvCheckInDate = null;
        target.tvCheckInWeek = null;
        target.tvCheckOutDate = null;
        target.tvCheckOutWeek = null;
        target.llHotelDate = null;
        target.tvNationality = null;
        target.llNationality = null;
        target.etHotelKey = null;
        target.tvInfrastructure = null;
        target.llInfrastructure = null;
        target.tvSearch = null;

        // Base-class fields are released only after this class's own fields, the reverse of the
        // order used when binding.
        super.unbind();
    }
}
