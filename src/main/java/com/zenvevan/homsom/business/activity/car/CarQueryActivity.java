/*
 * Builds the car search screen as a tab bar over one container, with up to three tabs, each tied
 * to its own fragment and each shown only when the user's permissions enable it. initEvent wires
 * the back button. initData reads the permissions held by the application, then adds the allowed
 * tabs and fragments in the same order. It passes both lists, the container id and a start index
 * of 0 to a tab helper.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.TabLayoutUtils;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.car.fragment.FlightCarFragment;
import com.zenvevan.homsom.business.activity.car.fragment.TakeCarFragment;
import com.zenvevan.homsom.business.activity.car.fragment.TrainCarFragment;
import com.zenvevan.homsom.business.data.entity.permissions.home.CarPermissionEntity;

import java.util.ArrayList;
import java.util.List;

public class CarQueryActivity extends BaseHsActivity implements
        View.OnClickListener {

  @BindView(R.id.ll_actionbar_back)
  LinearLayout llActionbarBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tl_tabs)
  TabLayout tlTabs;
  @BindView(R.id.main_fl)
  FrameLayout mainFl;

  @Override
  protected int getLayoutId() {
    return R.layout.acty_car_query;
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    llActionbarBack.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    List<Fragment> fragments = new ArrayList<>();
    // Wraps the permission info held by the application, so tab visibility follows whatever
    // permissions are loaded when the screen opens.
    CarPermissionEntity carPermissions = new CarPermissionEntity(HSApplication.getPermissionsInfo());

    // A tab and its fragment are added together, only when their permission is on, so tab
    // positions always match fragment positions.
    if (carPermissions.isIsEnableCarSearch()) {
      tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.car_take)));
      fragments.add(TakeCarFragment.newInstance());
    }
    if (carPermissions.isIsEnableFlightSearch()) {
      tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.car_flight)));
      fragments.add(FlightCarFragment.newInstance());
    }
    if (carPermissions.isIsEnableTrainSearch()) {
      tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.car_train)));
      fragments.add(TrainCarFragment.newInstance());
    }
    // The helper is created only for its effects and is not kept; it gets the fragment list, the
    // container id, the tab bar and 0 as the index to start from.
    new TabLayoutUtils(getSupportFragmentManager(), fragments, R.id.main_fl, tlTabs, 0);
  }


  @Override
  public void onClick(View view) {
    // Only the back button is handled here; clicks from any other id fall through and do nothing.
    switch (view.getId()) {
      case R.id.ll_actionbar_back:
        finish();
        break;
      default:
        break;
    }
  }

}
