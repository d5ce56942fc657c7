/*
 * Callback that receives the user's management init data once it is available.
 */
package com.zenvevan.homsom.business.fragment.listener;

import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;

public interface ManageCallBack {
  /*上面公司信息*/

  void setUserManageInit(UserManageInitEntity userManageInit);
}
