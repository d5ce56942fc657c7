/*
 * Base class for management screens that keeps the latest management init data and splits each
 * update into two overridable hooks. The data arrives through setUserManageInit, which stores it
 * and then calls initPersonal and initCompanyManage in that order. Subclasses find their parent
 * MgFragment by scanning the fragment manager, and reach it as a ManageListener to request a
 * reload.
 */
package com.zenvevan.homsom.business.fragment.manage;

import androidx.fragment.app.Fragment;

import com.lib.app.core.base.fragment.BaseFragment;
import com.zenvevan.homsom.business.data.entity.CompanyInfoEntity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.fragment.MgFragment;
import com.zenvevan.homsom.business.fragment.listener.ManageCallBack;
import com.zenvevan.homsom.business.fragment.listener.ManageListener;

import java.util.List;

public abstract class BaseMgFragment extends BaseFragment implements ManageCallBack {

  /**
   * Null until setUserManageInit runs, and null again if that call passes null.
   */
  private UserManageInitEntity manageInitInfo;

  /**
   * Returns a fresh empty entity instead of null, so callers can chain getters without checks;
   * changes made to that fallback object are not kept.
   */
  public UserManageInitEntity getManageInitInfo() {
    return manageInitInfo != null ? manageInitInfo : new UserManageInitEntity();
  }

  public CompanyInfoEntity getCompanyInfo() {
    return getManageInitInfo().getCompanyInfo() != null ? getManageInitInfo().getCompanyInfo()
        : new CompanyInfoEntity();
  }

  public void setUserManageInit(UserManageInitEntity userManageInit) {
    manageInitInfo = userManageInit;
    // Both hooks get the getter's non-null result, so a null argument still reaches them as an
    // empty entity.
    initPersonal(getManageInitInfo());
    initCompanyManage(getManageInitInfo());
  }

  protected void initPersonal(UserManageInitEntity userManageInit) {

  }

  protected void initCompanyManage(UserManageInitEntity manageInitInfo) {

  }

  /**
   * Null when no MgFragment is found or when the one found does not implement ManageListener.
   */
  protected ManageListener getListener() {
    MgFragment mgFragment = getMgFragment();
    if (mgFragment instanceof ManageListener) {
      return (ManageListener) mgFragment;
    }

    return null;
  }

  protected MgFragment getMgFragment() {
    // Only the fragments of the manager returned by getFragmentManager are scanned; the first
    // MgFragment in list order wins, and null means none is present.
    List<Fragment> fragmentList = getFragmentManager().getFragments();
    if (fragmentList != null && fragmentList.size() > 0) {
      for (Fragment fragment : fragmentList) {
        if (fragment instanceof MgFragment) {
          return (MgFragment) fragment;
        }
      }
    }
    return null;
  }
}
