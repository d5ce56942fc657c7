/*
 * Fetches the profile once and shows it. initData asks the presenter for the user-centre data, and
 * the presenter calls back getUserCenterInitInfoSuccess, which fills the views that initView
 * looked up. The view fields stay null until initView runs, so the callback depends on initView
 * having run first. Every text value goes through getTextOrNotFilled, so an absent value shows a
 * placeholder instead of an empty row.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.widget.ImageView;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.contract.PersonInfoContract;
import com.zenvevan.homsom.business.data.entity.UserCenterInitEntity;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.presenter.PersonInfoPresenter;

/**
 * 个人资料
 * <p>
 * Opened from the settings screen. Shows the signed-in user's profile from the personal centre
 * (getUserCenterInitInfo): head by gender, name, English name, user name, company and company
 * code, mobile and email. The views are looked up in initView, as this screen has no generated
 * binding.
 */
public class PersonInfoActivity extends BaseTopActivity<PersonInfoPresenter> implements PersonInfoContract.View {

    /**
     * Looked up by id in initView rather than bound by annotation, so each field is null before
     * that call.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvGender;
    TextView tvEnglishName;
    TextView tvUserName;
    TextView tvCompanyName;
    TextView tvCompanyCode;
    TextView tvPhone;
    TextView tvEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_person_info;
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.person_info);
    }

    @Override
    protected void initView() {
        super.initView();
        ivHead = (ImageView) findView(R.id.iv_head);
        tvName = (TextView) findView(R.id.tv_name);
        tvGender = (TextView) findView(R.id.tv_gender);
        tvEnglishName = (TextView) findView(R.id.tv_english_name);
        tvUserName = (TextView) findView(R.id.tv_user_name);
        tvCompanyName = (TextView) findView(R.id.tv_company_name);
        tvCompanyCode = (TextView) findView(R.id.tv_company_code);
        tvPhone = (TextView) findView(R.id.tv_phone);
        tvEmail = (TextView) findView(R.id.tv_email);
    }

    @Override
    protected void initData() {
        mPresenter.getUserCenterInitInfo();
    }

    @Override
    public void getUserCenterInitInfoSuccess(UserCenterInitEntity entity) {
        // A null entity and a missing user info are handled the same way: the method returns and
        // the views keep their layout defaults.
        UserInfoEntity userInfo = entity != null ? entity.getUserInfo() : null;
        if (userInfo == null) {
            return;
        }
        // Gender is a boolean. True picks the male head and label, false the female ones, and
        // there is no third state.
        ivHead.setImageResource(userInfo.isGender() ? R.mipmap.head_male : R.mipmap.head_female);
        tvName.setText(getTextOrNotFilled(userInfo.getName()));
        tvGender.setText(getResources().getString(userInfo.isGender() ? R.string.male : R.string.female));
        tvEnglishName.setText(getTextOrNotFilled(userInfo.getEName()));
        tvUserName.setText(getTextOrNotFilled(userInfo.getUserName()));
        tvCompanyName.setText(getTextOrNotFilled(userInfo.getCompanyName()));
        // The company code row shows the value of getCmpID.
        tvCompanyCode.setText(getTextOrNotFilled(userInfo.getCmpID()));
        tvPhone.setText(getTextOrNotFilled(userInfo.getMobile()));
        tvEmail.setText(getTextOrNotFilled(userInfo.getEmail()));
    }

    /**
     * Any text that StrUtil.isNotEmpty rejects, such as "", is replaced by the not_filled string.
     * For example, "Li" is shown as "Li", while "" shows the placeholder.
     */
    private String getTextOrNotFilled(String text) {
        return StrUtil.isNotEmpty(text) ? text : getResources().getString(R.string.not_filled);
    }
}
