/*
 * Butter Knife view binder for MainCActy. The constructor looks up every bound view by id under a
 * root view, the window's decor view by default, and assigns it to the matching field.
 * findRequiredViewAsType fails with the quoted field name if a view is absent or of the wrong
 * type. unbind clears the link and nulls every field, and a second call throws because the target
 * is already gone.
 */
package com.zenvevan.homsom.business.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class MainCActy_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to detect a repeated call.
   */
  private MainCActy target;

  @UiThread
  public MainCActy_ViewBinding(MainCActy target) {
    // The convenience constructor searches the whole window, so it relies on the activity's
    // content view already being set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCActy_ViewBinding(MainCActy target, View source) {
    this.target = target;

    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mainFl'", FrameLayout.class);
    target.mainRbBottomHome = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_home, "field 'mainRbBottomHome'", RadioButton.class);
    target.mainRbBottomCheck = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_check, "field 'mainRbBottomCheck'", RadioButton.class);
    target.mainRbBottomService = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_service, "field 'mainRbBottomService'", RadioButton.class);
    target.mainRbBottomMe = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_me, "field 'mainRbBottomMe'", RadioButton.class);
    target.rgMainBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_bottomMenu, "field 'rgMainBottomMenu'", RadioGroup.class);
    target.tvHelpKnow = Utils.findRequiredViewAsType(source, R.id.tv_help_know, "field 'tvHelpKnow'", TextView.class);
    target.tvHelpNoReminder = Utils.findRequiredViewAsType(source, R.id.tv_help_no_reminder, "field 'tvHelpNoReminder'", TextView.class);
    target.llHelpTips = Utils.findRequiredViewAsType(source, R.id.ll_help_tips, "field 'llHelpTips'", LinearLayout.class);
    target.flHelp = Utils.findRequiredViewAsType(source, R.id.fl_help, "field 'flHelp'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCActy target = this.target;
    // Guards against unbinding twice. The target is cleared before the fields, so a repeated call
    // fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFl = null;
    target.mainRbBottomHome = null;
    target.mainRbBottomCheck = null;
    target.mainRbBottomService = null;
    target.mainRbBottomMe = null;
    target.rgMainBottomMenu = null;
    target.tvHelpKnow = null;
    target.tvHelpNoReminder = null;
    target.llHelpTips = null;
    target.flHelp = null;
  }
}
