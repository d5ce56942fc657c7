/*
 * Builds a customer-service screen with an in-app chat, a phone call, and two grids of question
 * topics whose entries depend on permission flags. initData and the swipe gesture both go through
 * onRefresh, which starts getQAPermission. That request waits for both the global permissions
 * response and the customer-service init response, stores the permissions in HSApplication, then
 * fills userInfo and hsContactInfo and rebuilds both grids through initQAPermissions. Each grid is
 * a two-column RecyclerView whose list comes from handle, which inserts full-width LINE rows
 * between item pairs. Tapping a topic or the chat icon opens ChatActivity with a topic code and
 * the cached userInfo, so those extras reflect the most recent successful load.
 */
package com.zenvevan.homsom.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.kefu.ChatActivity;
import com.zenvevan.homsom.business.data.entity.CustomerServiceInitInfo;
import com.zenvevan.homsom.business.data.entity.HSContactInfoEntity;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.data.entity.permissions.CustomerServiceQAPermissionEntity;
import com.zenvevan.homsom.business.widget.dialog.CellDialog;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description：客服
 */
public class KefuFragment  extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * KefuFragment_ViewBinding fills these views from the layout named by getLayoutId, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.iv_theme_bg) ImageView ivThemeBg;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout swipeRefreshView;
    @BindView(com.lib.app.core.R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.iv_call_kefu) ImageView ivCallKefu;
    @BindView(R.id.iv_call_phone) ImageView ivCallPhone;
    @BindView(R.id.ll_traffic) LinearLayout llTraffic;
    @BindView(R.id.rv_traffic) RecyclerView rvTraffic;
    @BindView(R.id.ll_more_consultation) LinearLayout llMoreConsultation;
    @BindView(R.id.rv_other) RecyclerView rvOther;

    /**
     * Stays null until initQAPermissions first runs after a successful load; onVisibleView relies
     * on that to skip refetching before the initial request has completed.
     */
    private CustomerServiceQAPermissionEntity qaPermissions;
    /**
     * Sent to ChatActivity as the userInfo extra. It becomes an empty UserInfoEntity when the
     * server omits it, but is left unchanged when the whole init payload is null.
     */
    private UserInfoEntity userInfo;
    /**
     * When non-null, the phone icon opens CellDialog with it instead of dialing the fixed number,
     * and its tcDesc is copied into userInfo.
     */
    private HSContactInfoEntity hsContactInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    public static KefuFragment newInstance() {
        return new KefuFragment();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Both topic sections start hidden, so they appear only once initQAPermissions finds at
        // least one enabled entry for them.
        llTraffic.setVisibility(View.GONE);
        llMoreConsultation.setVisibility(View.GONE);

        // With contact info loaded and the fragment attached to an activity, the dialog built from
        // that info is shown. Otherwise, including before the first load finishes, the fixed
        // hotline number is dialed directly.
        ivCallPhone.setOnClickListener(v->{
            if (this.hsContactInfo != null && getActivity() != null) {
                new CellDialog(getActivity(), this.hsContactInfo).build();
            }else {
                HsUtil.cellPhone(getActivity(), "4006123123");
            }
        });
        // The chat icon opens the same ChatActivity as the topic grid, but passes qaType 5 with
        // isKefu true.
        ivCallKefu.setOnClickListener(v->{
          jumpActivity(5, true);
        });
    }

    @Override
    protected void initData() {
        // The first load goes through onRefresh, so it shows the loading indicator just like a
        // manual refresh.
        onRefresh();
    }

    /**
     * A null argument is replaced by a default entity, so the flags then come from that entity's
     * defaults. The result is kept in qaPermissions, which also marks that a load has completed.
     * The menu codes 1 to 7 and 100 set here become the qaType extra in jumpActivity, and entries
     * keep the order of the checks.
     */
    private void initQAPermissions(CustomerServiceQAPermissionEntity qaPermissions){
        if(qaPermissions==null){
            qaPermissions=new CustomerServiceQAPermissionEntity();
        }
        this.qaPermissions=qaPermissions;
        //客服问答服务
        List<MenuEntity> trafficList=new ArrayList<>();
        if(qaPermissions.isEnableFlight()){
            trafficList.add(new MenuEntity(ViewType.ITEM,1,
                    getResources().getString(R.string.home_flight),R.mipmap.ask_plane));
        }
        if(qaPermissions.isEnableIntlFlight()){
            trafficList.add(new MenuEntity(ViewType.ITEM,2,
                    getResources().getString(R.string.intl_flight),R.mipmap.ask_intlplane));
        }
        if(qaPermissions.isEnableHotel()){
            trafficList.add(new MenuEntity(ViewType.ITEM,3,
                    getResources().getString(R.string.home_hotel),R.mipmap.ask_hotel));
        }
        if(qaPermissions.isEnableIntlHotel()){
            trafficList.add(new MenuEntity(ViewType.ITEM,4,
                    getResources().getString(R.string.intl_hotel),R.mipmap.ask_intlhotel));
        }
        if(qaPermissions.isEnableTrain()){
            trafficList.add(new MenuEntity(ViewType.ITEM,5,
                    getResources().getString(R.string.train),R.mipmap.ask_train));
        }
        // Example: with only flight and hotel enabled, trafficList holds codes 1 and 3, the
        // section becomes visible, and handle adds no LINE because the second item is also the
        // last.
        llTraffic.setVisibility(trafficList.size()>0?View.VISIBLE:View.GONE);
        initAdapter(rvTraffic, handle(trafficList));

        //更多问题
        List<MenuEntity> otherList=new ArrayList<>();
        if(qaPermissions.isEnableFrequentTraveler()){
            otherList.add(new MenuEntity(ViewType.ITEM,6,
                    getResources().getString(R.string.traveler),R.mipmap.ask_travel));
        }
        if(qaPermissions.isEnableVetting()){
            otherList.add(new MenuEntity(ViewType.ITEM,7,
                    getResources().getString(R.string.approval),R.mipmap.ask_approval));
        }
        if(qaPermissions.isEnableOther()){
            otherList.add(new MenuEntity(ViewType.ITEM,100,
                    getResources().getString(R.string.other),R.mipmap.ask_other));
        }
        // Same rule as the first section: the container shows only when at least one of the three
        // flags added an entry.
        llMoreConsultation.setVisibility(otherList.size()>0?View.VISIBLE:View.GONE);
        initAdapter(rvOther, handle(otherList));
    }

    /**
     * Inserts a LINE entry after every second item, which closes each completed row of the
     * two-column grid, but never after the final item. Example: five items A to E give A, B, LINE,
     * C, D, LINE, E, which is seven entries; four items give A, B, LINE, C, D. An empty list gives
     * an empty result, and the input list is only read.
     */
    private List<MenuEntity> handle(List<MenuEntity> original) {
        List<MenuEntity> newArr = new ArrayList<>();
        for (int i = 0; i < original.size(); i++) {
            newArr.add(original.get(i));
            if ((i + 1) % 2 == 0) {
                // 右列后添加一个横线
                if (i != original.size() - 1) {
                    newArr.add(new MenuEntity(ViewType.LINE));
                }
            }
        }
        return newArr;
    }

    @Override
    protected void onVisibleView() {
        // qaPermissions is set only by initQAPermissions. So this refetch happens on later
        // visibility changes but not before the first load, which initData has already started.
        if(this.qaPermissions!=null){
            getQAPermission();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, and the base fragment's loading indicator takes
        // over until onSuccess or onFailure calls hideLoading.
        swipeRefreshView.setRefreshing(false);
        showLoading(true);
        getQAPermission();
    }

    private void initAdapter(RecyclerView recyclerView, List<MenuEntity> trafficList){
        // Each call creates a new layout manager and adapter, so a refresh replaces the grid's
        // contents rather than updating the existing adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        MenuAdapter mAdapter = new MenuAdapter(trafficList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped by ClickDelayUtils. LINE entries fail the type check
            // below and do nothing when tapped.
            if (ClickDelayUtils.isFastDoubleClick() || position > adapter.getData().size()) {
                return;
            }
            MenuEntity entity= (MenuEntity) adapter.getItem(position);
            if (entity != null) {
                if(entity.getType()== ViewType.ITEM) {
                    jumpActivity(entity.getMenuType(), false);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A LINE entry spans both columns and fills a whole row, while ITEM entries take
                // one column each. This keeps each pair produced by handle on one row.
                return mAdapter.getItemViewType(position)==ViewType.LINE?2:1;
            }
        });
    }

    /**
     * Passes the topic code as qaType and the current userInfo, which is null if no successful
     * load has happened yet. isKefu is true only when called from the chat icon.
     */
    private void jumpActivity(int type, boolean isKefu) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("qaType", type);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("isKefu", isKefu);
        startActivity(intent);
    }

    /**
     * 获取权限信息
     */
    private void getQAPermission(){
        // The request is only built here; it starts on the io scheduler when zip subscribes to it.
        Observable<BaseResp<CustomerServiceInitInfo>> customerServiceInitInfo = NetHelper.getInstance().api().getCustomerServiceInitInfo();

        // zip emits once both sources have emitted. When the permissions response carries data, it
        // is stored in HSApplication as a side effect, and only the customer-service response
        // continues to the observer. An error from either source ends the zip.
        Disposable disposable=Observable.zip(NetHelper.getPermissions(), customerServiceInitInfo.subscribeOn(Schedulers.io()),
                (permissionsInfoBaseResp, customerServiceInitInfoBaseResp) -> {
                    if (permissionsInfoBaseResp != null && permissionsInfoBaseResp.getResultData() != null) {
                        HSApplication.setPermissionsInfo(permissionsInfoBaseResp.getResultData());
                    }
                    return customerServiceInitInfoBaseResp;
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CustomerServiceInitInfo>() {
                    @Override
                    protected void onSuccess(BaseResp<CustomerServiceInitInfo> resp) throws Exception {
                        hideLoading();
                        CustomerServiceInitInfo kefuInfo = resp.getResultData();
                        if (kefuInfo != null) {
                            // With no user info in the payload, an empty entity is used so that
                            // setKefuTcDesc below has an object to write to. The description
                            // becomes an empty string when no contact info came back.
                            userInfo = kefuInfo.getUserInfo() != null ? kefuInfo.getUserInfo() : new UserInfoEntity();
                            hsContactInfo = kefuInfo.getContactInfo();
                            userInfo.setKefuTcDesc(hsContactInfo != null ? hsContactInfo.getTcDesc() : "");
                        }
                        // Runs even when the payload is null. It reads the customer-service
                        // permissions held by HSApplication, which the zip step above may just
                        // have replaced.
                        initQAPermissions( HSApplication.getCustomerServicePermissionsInfo());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // Only dismisses the loading indicator and shows the error message; the
                        // fields and grids keep their previous content.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * These values serve both as MenuEntity types and as the view types registered in MenuAdapter,
     * so the span lookup and convert switch on the same numbers.
     */
    private interface ViewType {
        int LINE = 0;
        int ITEM = 1;
    }

    /**
     * 定义type下的平级菜单
     */
    class MenuEntity implements MultiItemEntity {

        /**
         * This form builds a LINE separator, leaving menuType 0, name null and drawable 0. The
         * four-argument form below builds a topic entry.
         */
        MenuEntity(int type){
            this.type=type;
        }

        MenuEntity(int type, int menuType, String name, int drawable){
            this.type=type;
            this.menuType=menuType;
            this.name=name;
            this.drawable=drawable;
        }

        /**
         * MenuAdapter uses this value to choose between adapter_ask_line and adapter_ask_item.
         */
        @Override
        public int getItemType() {
            return this.type;
        }

        private int type;
        private int menuType;//类型
        private String name;//名字
        private int drawable;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMenuType() {
            return menuType;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * convert binds only ITEM rows, so separator rows show their layout exactly as inflated.
     */
    class MenuAdapter extends BaseMultiItemQuickAdapter<MenuEntity, BaseViewHolder> {

        private MenuAdapter(@Nullable List<MenuEntity> data) {
            super(data);
            addItemType(ViewType.LINE, R.layout.adapter_ask_line);
            addItemType(ViewType.ITEM, R.layout.adapter_ask_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuEntity item) {
            // This position counts the LINE entries inserted by handle, not just topic items.
            int position = helper.getBindingAdapterPosition();
            switch (helper.getItemViewType()) {
                case ViewType.ITEM:
                    // v_item_line is shown only at positions 1, 4, 7 and so on, which are the
                    // right-hand items given handle's pattern of two items followed by a LINE.
                    // Position 0 and all other positions hide it. Example: position 3 gives (3 -
                    // 1) % 3 = 2, so the line is hidden; position 4 gives 0, so it is shown.
                    helper.setImageResource(R.id.iv_item,item.getDrawable())
                            .setText(R.id.tv_item_name,item.getName())
                            .setGone(R.id.v_item_line,position == 0 || (position - 1) % 3 > 0);
                    break;
            }
        }
    }

}
