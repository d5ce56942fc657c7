/*
 * Sends a company id or short name, user name and SHA-hashed password to the login endpoint,
 * showing loading meanwhile; on success it writes the returned token and push tag info to Hawk
 * before telling the view.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.SHAUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.LoginContract;
import com.zenvevan.homsom.business.data.entity.LoginResult;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String cmpIdOrShortName, String username, String pwd) {

        getView().showLoading();

        // A LinkedHashMap keeps CmpIdOrShortName, UserName and Password in that order when
        // serialized.
        Map<String, Object> paramsMap = new LinkedHashMap<>();

        paramsMap.put("CmpIdOrShortName", cmpIdOrShortName);
        paramsMap.put("UserName", username);
        // Only the hash from SHAUtil goes into the request; the plain password is never placed in
        // the map.
        paramsMap.put("Password", SHAUtil.encryptToSHA(pwd));

        // The map is first turned into a JSON string with JSONTools and then wrapped as the
        // request body.
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(paramsMap));
        addSubscribe(NetHelper.getInstance().api().login(requestBody)
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<LoginResult>() {
                    @Override
                    protected void onSuccess(BaseResp<LoginResult> baseResp) throws Exception {
                        getView().hideLoading();

                        // Both values are written before loginSuccess, so TOKEN is already in Hawk
                        // when the view is told.
                        Hawk.put("TOKEN", baseResp.getResultData().getResponseData());
                        Hawk.put("JPushTagInfo", baseResp.getResultData().getJPushInfo());

                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // Failure reaches the view through loginFail as well as a toast with the
                        // error message.
                        getView().hideLoading();
                        getView().loginFail();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

}
