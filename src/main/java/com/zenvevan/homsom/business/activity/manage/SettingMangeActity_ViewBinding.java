/*
 * Binds the eight views of SettingMangeActity's layout. Each field is looked up by id in the given
 * root, or in the activity's decor view by default, and cast to its declared type, so initEvent,
 * initData and onClick can use the fields directly. All lookups happen once, in the constructor.
 * unbind sets every field back to null and may run only once per binding.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class SettingMangeActity_ViewBinding implements Unbinder {
  private SettingMangeActity target;

  @UiThread
  public SettingMangeActity_ViewBinding(SettingMangeActity target) {
    // Defaulting to the decor view lets ids anywhere in the window be found, including the action
    // bar's.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMangeActity_ViewBinding(SettingMangeActity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // Unlike the other ids, this one comes from the core library's R class rather than the app's.
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNameAbbr = Utils.findRequiredViewAsType(source, R.id.tv_company_name_abbr, "field 'tvCompanyNameAbbr'", TextView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Any id missing from source, or a view of another class, makes the constructor throw with the
    // quoted field name.
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMangeActity target = this.target;
    // A second call throws because target was already cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvActionbarTitle = null;
    target.tvSave = null;
    target.tvCompanyName = null;
    target.tvCompanyNameAbbr = null;
    target.llLogo = null;
    target.ivLogo = null;
    target.tvCompanyCode = null;
  }
}
