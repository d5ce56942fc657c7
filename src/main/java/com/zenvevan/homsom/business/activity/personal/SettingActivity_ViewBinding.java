/*
 * Binds the thirteen views of SettingActivity from its layout into the activity's fields and
 * releases them on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the activity's content view must already be set. The two-argument form can bind against
 * any view tree.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID, or a view of another type, makes
    // findRequiredViewAsType throw with the field named in the message.
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    target.llSafetyManage = Utils.findRequiredViewAsType(source, R.id.ll_safety_manage, "field 'llSafetyManage'", LinearLayout.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.llUpdateVersion = Utils.findRequiredViewAsType(source, R.id.ll_update_version, "field 'llUpdateVersion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so any later use of
    // these fields in the activity would meet null.
    target.llPersonInfo = null;
    target.llChangePassword = null;
    target.llSafetyManage = null;
    target.tvLoginOut = null;
    target.tvVersion = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.tvChinese = null;
    target.tvEnglish = null;
    target.llLanguage = null;
    target.tvCache = null;
    target.llCache = null;
    target.llUpdateVersion = null;
  }
}
