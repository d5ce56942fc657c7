/*
 * Looks up BindSelectActity's views by resource id in a view tree, writes them into the activity's
 * fields, and nulls them on unbind. The one-argument constructor searches the whole window, so the
 * content view must already be set. unbind works once; a second call throws.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.vp.AutoHeightViewPager;

public class BindSelectActity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which makes a repeated unbind throw.
     */
    private BindSelectActity target;

    @UiThread
    public BindSelectActity_ViewBinding(BindSelectActity target) {
        // Searching from the decor view covers both the action bar and the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindSelectActity_ViewBinding(BindSelectActity target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing or has another view class, naming the field in
        // the message.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        // The title id is taken from the core library's R class.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", AutoHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindSelectActity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding cannot be released twice.
        this.target = null;

        // Dropping the references lets the views be collected with the activity's view tree.
        target.llActionbarBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.etKey = null;
        target.tlTabs = null;
        target.viewPager = null;
    }
}
