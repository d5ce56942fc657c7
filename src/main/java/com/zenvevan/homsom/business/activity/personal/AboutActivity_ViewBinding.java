/*
 * Fills all eight of AboutActivity's view fields from a source view by resource id and clears them
 * in unbind. Each lookup is required, so a missing id or a wrong view class throws during
 * construction, naming the field.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live. unbind sets it to null.
     */
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llBack'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
        target.tvTelDesc = Utils.findRequiredViewAsType(source, R.id.tv_tel_desc, "field 'tvTelDesc'", TextView.class);
        target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'tvAddressDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, in the same set, so none keeps pointing at
        // a view after teardown.
        target.llBack = null;
        target.llShare = null;
        target.tvCompanyDesc = null;
        target.tvTelDesc = null;
        target.tvAddressDesc = null;
        target.tvTime = null;
        target.tvPrivacyPolicy = null;
        target.tvServiceAgreement = null;
    }
}
