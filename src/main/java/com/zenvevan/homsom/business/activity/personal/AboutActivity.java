package com.zenvevan.homsom.business.activity.personal;

import com.lib.app.core.api.ApiHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.AboutEntity;
import com.zenvevan.homsom.module.share.QRCodeDialog;

import java.util.Calendar;

public class AboutActivity extends BaseHsActivity implements View.OnClickListener {

    /**
     * The fields are package-visible because AboutActivity_ViewBinding assigns them directly.
     * Making them private would break that binding.
     */
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llBack;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_tel_desc)
    TextView tvTelDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Only delegates to the base class. The click listeners are registered in initData instead.
     */
    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void initData() {
        // This activity is the single listener for all four clickable views, and onClick tells
        // them apart by view id.
        llBack.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvServiceAgreement.setOnClickListener(this);

        // The year comes from the device clock in the default time zone, so the line changes with
        // the device's current date.
        tvTime.setText(StrUtil.appendTo("Copyright@" + getYear(System.currentTimeMillis())));

        getAboutUsContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {

        // A tap arriving too soon after the previous one is dropped before dispatch, so a double
        // tap cannot open two dialogs or pages.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_share:
                new QRCodeDialog(context).build("https://open.company.example/#/downloadPage");
                break;
            case R.id.tv_privacy_policy:
                // Both links use the app-name string as the page title and differ only in the
                // ApiHost address.
                ARouterCenter.toWeb(getResources().getString(R.string.homsom), ApiHost.YSZCURL, false);
                break;
            case R.id.tv_service_agreement:
                ARouterCenter.toWeb(getResources().getString(R.string.homsom), ApiHost.FWXYURL, false);
                break;

            default:
                break;
        }

    }

    /***
     * 获取年
     * @param time 时间戳
     */
    public int getYear(long time) {
        // Calendar.getInstance uses the default time zone and locale, so a timestamp near New Year
        // can map to different years on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_about_us;
    }


    /***
     * 关于我们 页面信息
     */
    public void getAboutUsContent() {
        // The scheduler helper is composed in before subscribing, and the subscription is handed
        // to addSubscribe along with the activity's others.
        addSubscribe(NetHelper.getInstance().api().getAboutUsContent()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<AboutEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<AboutEntity> resp) throws Exception {
                        hideLoading();
                        AboutEntity aboutEntity = resp.getResultData();
                        // A response without result data leaves the three text views showing
                        // whatever the layout set.
                        if (aboutEntity != null) {
                            tvCompanyDesc.setText(aboutEntity.getCompanyDesc());
                            tvTelDesc.setText(aboutEntity.getTelDesc());
                            tvAddressDesc.setText(aboutEntity.getAddressDesc());

                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        // On failure, the message carried by HSThrowable is shown as a short toast
                        // and the texts stay unchanged.
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
