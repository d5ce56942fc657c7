/*
 * Binds the four views of IntlHotelIntroductionActivity by id, from the window's decor view unless
 * another root is given, and clears them again in unbind(). The target field is set once in the
 * constructor and nulled by the first unbind(), after which another unbind() throws
 * IllegalStateException.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class IntlHotelIntroductionActivity_ViewBinding implements Unbinder {
    private IntlHotelIntroductionActivity target;

    @UiThread
    public IntlHotelIntroductionActivity_ViewBinding(IntlHotelIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntlHotelIntroductionActivity_ViewBinding(IntlHotelIntroductionActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // is not of the given class, so all four views must exist in the layout.
        target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvAddress'", TextView.class);
        target.tvHotelIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_hotel_introduction, "field 'tvHotelIntroduction'", TextView.class);
        target.tvHotelStar = Utils.findRequiredViewAsType(source, R.id.tv_hotel_star, "field 'tvHotelStar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntlHotelIntroductionActivity target = this.target;
        // A second unbind() finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFacility = null;
        target.tvAddress = null;
        target.tvHotelIntroduction = null;
        target.tvHotelStar = null;
    }
}
