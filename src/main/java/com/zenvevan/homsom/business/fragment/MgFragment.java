/*
 * Shows a tabbed management screen with up to two pages, company and personal, chosen by the
 * permissions stored in HSApplication. initData builds the tabs and then loads data.
 * getUserManageInit fetches settings, permissions and user management data together, saves the
 * permissions, rebuilds the tabs if the company/personal flags changed, and hands the result to
 * any registered page callbacks. Selecting a tab moves the pager, resizes it to that page and
 * swaps the tab's colour and icon between pressed and normal.
 */
package com.zenvevan.homsom.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.view.vp.AutoHeightViewPager;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.adapter.VpAdapter;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.data.entity.permissions.ManagePermissionEntity;
import com.zenvevan.homsom.business.fragment.listener.ManageCallBack;
import com.zenvevan.homsom.business.fragment.listener.ManageListener;
import com.zenvevan.homsom.business.fragment.manage.ManageCFragment;
import com.zenvevan.homsom.business.fragment.manage.ManagePFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MgFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ManageListener {

    @BindView(R.id.ll_theme_mg_bg)
    LinearLayout llThemeMgBg;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    AutoHeightViewPager viewPager;

    private VpAdapter vpAdapter;
    private ManageCallBack companyCallBack;
    private ManageCallBack personalCallBack;
    /**
     * Last applied company and personal flags. Both start false, so the first initManage builds
     * tabs only if at least one permission is enabled, and later calls rebuild only when a flag
     * differs.
     */
    boolean initCompany, initisPerson;
    /**
     * Latest loaded data; onResume reloads only once this is non-null, that is after a success
     * that carried data.
     */
    private UserManageInitEntity userManageInit;

    public static MgFragment newInstance() {
        return new MgFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tlTabs.addOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        // Tabs are first built from the cached permissions; the network load may rebuild them if
        // the fetched permissions differ.
        initManage();
        getUserManageInit(true);
    }

    private void initManage() {
        // Tabs are rebuilt only when the company/personal permissions change
        ManagePermissionEntity managePermissions = HSApplication.getManagePermissionsInfo();
        boolean isCompany = false, isPersonal = false;
        if (managePermissions != null) {
            isCompany = managePermissions.isEnable(0);
            isPersonal = managePermissions.isEnable(1);
        }

        if (initCompany != isCompany || isPersonal != initisPerson) {
            initCompany = isCompany;
            initisPerson = isPersonal;

            // Callbacks registered for the old pages are dropped; after a rebuild neither page
            // receives data until a callback is set again.
            companyCallBack = null;
            personalCallBack = null;

            // Page order matches tab order, company first and personal second. For example, with
            // only personal enabled the list holds one ManagePFragment at index 0.
            List<Fragment> fragments = new ArrayList<>();
            if (initCompany) {
                fragments.add(ManageCFragment.newInstance());
            }
            if (initisPerson) {
                fragments.add(ManagePFragment.newInstance());
            }

            // The adapter and pager settings are created once; later rebuilds just swap the
            // fragment list. An offscreen limit of 5 keeps both pages alive while switching.
            if (vpAdapter == null) {
                vpAdapter = new VpAdapter(getActivity().getSupportFragmentManager(), fragments);
                viewPager.setAdapter(vpAdapter);
                viewPager.setOffscreenPageLimit(5);
            } else {
                vpAdapter.setFragments(fragments);
            }
            // setupWithViewPager fills the strip from the adapter, so those tabs are removed and
            // replaced with custom tab views. The position argument of getTabView picks the icon,
            // 0 for company and 1 for personal, whatever the tab's index.
            tlTabs.setupWithViewPager(viewPager);
            viewPager.setScanScroll(true);

            tlTabs.removeAllTabs();

            if (initCompany) {
                tlTabs.addTab(getTabView(tlTabs.newTab(), getStr(R.string.manage_company), 0));
            }
            if (isPersonal) {
                tlTabs.addTab(getTabView(tlTabs.newTab(), getStr(R.string.manage_personal), 1));
            }

            // With both tabs present, the personal tab is shown first
            int defaultPage = 0;
            // With both permissions the list is [company, personal], so the pager opens on index
            // 1; with either permission alone the only page sits at index 0.
            if (fragments.size() == 2) {
                defaultPage = 1;
            }
            viewPager.setCurrentItem(defaultPage, false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tab strip and asks the auto-height pager to resize to
        // the page at that position.
        int position = tab.getPosition();
        viewPager.setCurrentItem(position, true);
        viewPager.resetHeight(position);

        if (tab.getCustomView() != null && getActivity() != null) {
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
            ImageView tabIv = tab.getCustomView().findViewById(R.id.tab_iv);

            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_0));
            int imgResId;
            // Position 0 is the company page only when company is enabled. With personal alone,
            // its single tab sits at 0, so the else branch gives it the personal icon.
            if (position == 0 && initCompany) {
                imgResId = R.mipmap.m_company_pressed;
            } else {
                imgResId = R.mipmap.m_personal_pressed;
            }
            tabIv.setImageResource(imgResId);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        if (tab.getCustomView() != null && getActivity() != null) {
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
            ImageView tabIv = tab.getCustomView().findViewById(R.id.tab_iv);

            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), com.lib.app.core.R.color.black_1));
            int imgResId;
            // Same icon rule as onTabSelected, using the normal images instead of the pressed
            // ones.
            if (position == 0 && initCompany) {
                imgResId = R.mipmap.m_company_normal;
            } else {
                imgResId = R.mipmap.m_personal_normal;
            }
            tabIv.setImageResource(imgResId);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Inflates view_tab for one tab, sets its label and normal-state icon, and installs it as the
     * tab's custom view; the selection handlers later look up the same tab_text and tab_iv inside
     * it.
     */
    private TabLayout.Tab getTabView(TabLayout.Tab tab, String text, int position) {
        View view = View.inflate(getActivity(), R.layout.view_tab, null);
        TextView tv = view.findViewById(R.id.tab_text);
        ImageView iv = view.findViewById(R.id.tab_iv);
        int imgResId;
        if (position == 0) {
            imgResId = R.mipmap.m_company_normal;
        } else {
            imgResId = R.mipmap.m_personal_normal;
        }
        iv.setImageResource(imgResId);
        tv.setText(text);
        tab.setCustomView(view);
        return tab;
    }

    public void setCompanyCallBack(ManageCallBack companyCallBack) {
        this.companyCallBack = companyCallBack;
    }

    public void setPersonalCallBack(ManageCallBack personalCallBack) {
        this.personalCallBack = personalCallBack;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A reload without the loading indicator runs only when HSApplication.getCurrent() returns
        // 2 and an earlier load stored data.
        if (HSApplication.getCurrent() == 2 && userManageInit != null) {
            hideLoading();
            getUserManageInit(false);
        }
    }

    @Override
    protected void onVisibleView() {
        getUserManageInit(false);
    }

    @Override
    public void getUserManageInit(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }

        Observable<BaseResp<UserManageInitEntity>> userManageInfo = NetHelper.getInstance().api().getUserManageInfo().subscribeOn(Schedulers.io());
        // zip waits for all three requests and combines one response from each, and an error in
        // any of them ends the combined stream. Permissions are saved into HSApplication here,
        // before onSuccess runs initManage, so the tab rebuild sees the fresh values.
        Disposable subscribe = Observable.zip(NetHelper.getInitSetting(), NetHelper.getPermissions(), userManageInfo, (settingResp, permissionsResp, userManageInitResp) -> {
            if (permissionsResp.getResultData() != null) {
                HSApplication.setPermissionsInfo(permissionsResp.getResultData());
            }

            // Settings are merged into the user management data only when both are present;
            // otherwise the response passes through unchanged.
            if (userManageInitResp != null && userManageInitResp.getResultData() != null && settingResp.getResultData() != null) {
                userManageInitResp.getResultData().initSetting(settingResp.getResultData());
            }
            return userManageInitResp;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserManageInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<UserManageInitEntity> resp) throws Exception {
                        hideLoading();

                        // initManage runs before the data is handed out. If it rebuilt the tabs,
                        // both callbacks are now null and the data is only kept in userManageInit.
                        initManage();

                        userManageInit = resp.getResultData();
                        if (companyCallBack != null) {
                            companyCallBack.setUserManageInit(userManageInit);
                        }
                        if (personalCallBack != null) {
                            personalCallBack.setUserManageInit(userManageInit);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(subscribe);
    }
}
