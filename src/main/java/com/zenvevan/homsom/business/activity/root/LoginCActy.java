/*
 * Password-login screen: it pre-fills company and user name from Hawk, checks the three fields on
 * a throttled login tap and passes them to LoginPresenter, which answers through loginSuccess or
 * loginFail. On success the entered values are written back to Hawk under CmpName, UserName and
 * UserPwd, which this screen's next start and the fingerprint screen both read. Navigation then
 * goes to the welcome screen on the first successful login and to the main screen after that. A
 * show-password toggle appears only while the password field holds text, and the back key needs
 * two presses within two seconds to exit.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.contract.LoginContract;
import com.zenvevan.homsom.business.presenter.LoginPresenter;
import com.zenvevan.homsom.business.start.WelcomeActivity;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.TimeUnit;

public class LoginCActy extends BaseHsActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_password_eye)
    LinearLayout llPasswordEye;
    @BindView(R.id.cb_password_eye)
    CheckBox cbPasswordEye;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press is
     * always outside the two-second window.
     */
    private long exitTime;

    /* 密码是否显示 */
    private boolean isShowPassword = false;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvForget.setOnClickListener(view -> startActivity(new Intent(context, ForgetCActy.class)));

        clearCache();               // 清除缓存

        isPasswordShowListener();   // 密码显示

    }

    @Override
    protected void initData() {
        // 当前应用版本

        String version = getApplicationContext().getResources().getString(R.string.current_version);
        tvVersion.setText(StrUtil.appendTo(version, "：", HSApplication.APP_VERSION_NAME));

        // 保存数据

        etCompany.setText(Hawk.get("CmpName", ""));
        etName.setText(Hawk.get("UserName", ""));

        // 登陆

        addSubscribe(RxView.clicks(tvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Taps reach here through throttleFirst, which lets only the first tap in each
                    // one-second window through, so rapid taps do not send several login requests.
                    String cmpName = AndroidUtils.getText(etCompany);
                    String userName = AndroidUtils.getText(etName);
                    String userPwd = AndroidUtils.getText(etPassword);

                    // Fields are checked in order and only the first empty one is reported: empty
                    // company and empty password shows only the company hint. The presenter is
                    // called only when all three hold text.
                    if (StrUtil.isEmpty(cmpName)) {
                        ToastUtils.showShort(R.string.hint_company);
                    } else if (StrUtil.isEmpty(userName)) {
                        ToastUtils.showShort(R.string.hint_user);
                    } else if (StrUtil.isEmpty(userPwd)) {
                        ToastUtils.showShort(R.string.hint_login_password);
                    } else {
                        mPresenter.login(cmpName, userName, userPwd);
                    }
                }));
    }

    @Override
    protected boolean onClickBackOperation() {
        // Example: a press at 10000 ms shows the hint and records 10000. A second press at 11500
        // ms is 1500 ms later, within 2000, so the screen finishes and the app exits. A second
        // press at 12500 ms would instead show the hint again and restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(R.string.exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityCollector.getInstance().exitApp();
        }
        return false;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void loginSuccess() {
        // 保存输入框缓存

        Hawk.put("CmpName", AndroidUtils.getText(etCompany));
        Hawk.put("UserName", AndroidUtils.getText(etName));
        // UserPwd is stored as typed; LoginFingerprintCActy reads it back and hashes it for its
        // own login request.
        Hawk.put("UserPwd", AndroidUtils.getText(etPassword));

        // 判断是否进入欢迎界面

        Intent intent = new Intent();
        // Defaults to true when never stored, so only the first successful login opens
        // WelcomeActivity. The flag is cleared before navigating, so every later login goes
        // straight to MainCActy.
        boolean isShowWelcome = Hawk.get("IsShowWelcome", true);
        if (isShowWelcome) {
            Hawk.put("IsShowWelcome", false);
            intent.setClass(context, WelcomeActivity.class);
        } else {
            intent.setClass(context, MainCActy.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        // Finishing removes the login screen from the back stack, so back from the next screen
        // does not return here.
        finish();
    }

    @Override
    public void loginFail() {

    }


    /**
     * 密码显示按钮监听
     */
    private void isPasswordShowListener() {
        // Starts unchecked, matching the hidden input type the field begins with.
        cbPasswordEye.setChecked(isShowPassword);

        // 点击事件

        llPasswordEye.setOnClickListener(v -> {
                    // The checkbox is driven from the row click, and isShowPassword is read back
                    // from it, so the two cannot drift apart.
                    cbPasswordEye.setChecked(!isShowPassword);
                    isShowPassword = cbPasswordEye.isChecked();

                    // The length is taken before setInputType, because changing the input type can
                    // reset the cursor position.
                    int begin = etPassword.getText().length();
                    etPassword.setInputType(isShowPassword ?
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // after changing the input type, move the cursor back to the end
                    etPassword.setSelection(begin);
                }
        );

        // Hidden until the watcher below sees text, and hidden again when the field is cleared;
        // the checkbox and input type keep their last state meanwhile.
        llPasswordEye.setVisibility(View.GONE);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                llPasswordEye.setVisibility(StrUtil.isNotEmpty(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
    }

}
