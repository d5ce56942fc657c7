/*
 * Shows the user's profile screen: name, company, an optional travel consultant block, a grid of
 * order-list shortcuts filtered by permissions, and rows for settings, contact, about,
 * applications and pre-payment. Data arrives through getUserCenterInitInfo, which zips a
 * permissions request with a user-center request and hands the user-center result to initUserInfo.
 * initUserInfo fills the header, caches the result in userCenterInfo and rebuilds the grid through
 * initOrderPermissions. userCenterInfo also serves as a loaded flag: the first load runs from
 * initData through onRefresh, and onResume and onVisibleView refetch only after a load has
 * succeeded.
 */
package com.zenvevan.homsom.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.car.CarOrderListActivity;
import com.zenvevan.homsom.business.activity.flight.FlightOrderListActivity;
import com.zenvevan.homsom.business.activity.flight.FlightRefundOrderListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelOrderListActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightOrderListActivity;
import com.zenvevan.homsom.business.activity.oa.OaOrderListActivity;
import com.zenvevan.homsom.business.activity.personal.AboutActivity;
import com.zenvevan.homsom.business.activity.personal.PrePaymentRActivity;
import com.zenvevan.homsom.business.activity.personal.SettingActivity;
import com.zenvevan.homsom.business.activity.train.TrainOrderListActivity;
import com.zenvevan.homsom.business.data.entity.HSContactInfoEntity;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;
import com.zenvevan.homsom.business.data.entity.UserCenterInitEntity;
import com.zenvevan.homsom.business.data.entity.permissions.MyHomsomPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.OrderPermissionEntity;
import com.zenvevan.homsom.business.widget.dialog.CellDialog;
import com.zenvevan.homsom.business.options.MenuPermissionOptions;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listeners itself, so the swipe gesture goes to onRefresh and all five clickable
 * rows go to onClick.
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.iv_theme_bg)
    ImageView ivThemeBg;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.rv_order_menu)
    RecyclerView rvOrderMenu;
    @BindView(R.id.ll_settings)
    LinearLayout llSettings;
    @BindView(R.id.ll_contact_homsom)
    LinearLayout llContactHomsom;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_application_order)
    LinearLayout llApplicationOrder;
    @BindView(R.id.ll_pre_payment_container)
    LinearLayout llPrePaymentContainer;

    /**
     * Holds only enabled order entries, and is replaced as a whole by setNewData each time
     * permissions are applied.
     */
    private OrderMenuAdapter orderMenuAdapter;

    /**
     * Becomes non-null only when a response carrying user info arrives; a later response without
     * user info leaves the old value in place, so null means no successful load yet.
     */
    private UserCenterInitEntity userCenterInfo;
    /**
     * Replaced on every initUserInfo call, including with null; onClick uses it to choose between
     * the contact dialog and a direct call.
     */
    private HSContactInfoEntity hsContactInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llApplicationOrder.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llContactHomsom.setOnClickListener(this);
        llPrePaymentContainer.setOnClickListener(this);

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Stays hidden until initOrderPermissions finds authorization codes enabled.
        llApplicationOrder.setVisibility(View.GONE);

        orderMenuAdapter = new OrderMenuAdapter(new ArrayList<>());

        // Hawk returns false when the key is missing, which gives 4 columns; English gets 3 wider
        // columns. With all 7 entries enabled, 4 columns gives rows of 4 and 3, and 3 columns
        // gives rows of 3, 3 and 1.
        boolean isEnglish = Hawk.get("isEnglish", false);
        rvOrderMenu.setLayoutManager(new GridLayoutManager(getActivity(), isEnglish ? 3 : 4));
        rvOrderMenu.setHasFixedSize(true);
        rvOrderMenu.setNestedScrollingEnabled(false);
        rvOrderMenu.setAdapter(orderMenuAdapter);

        orderMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped, so one tap opens one order list.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            OrderMenuEntity orderMenuEntity = (OrderMenuEntity) adapter.getItem(position);
            if (orderMenuEntity == null) {
                return;
            }
            // Disabled entries and a detached fragment stop here, because getActivity() is needed
            // below as the Intent's context.
            if (!orderMenuEntity.isClick() || getActivity() == null) {
                return;
            }
            Intent intent = new Intent();
            // order type codes: 11 flight, 13 flight refund, 21 hotel, 31 intl flight, 41 intl hotel, 51 train, 999 car
            switch (orderMenuEntity.getType()) {
                // A type with no matching case leaves the tap with no effect, since the switch has
                // no default.
                case MenuPermissionOptions.FlightOrder:
                    intent.setClass(getActivity(), FlightOrderListActivity.class);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.FlightRefundOrder:
                    intent.setClass(getActivity(), FlightRefundOrderListActivity.class);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.HotelOrder:
                    intent.setClass(getActivity(), HotelOrderListActivity.class);
                    // Domestic and international hotels share one list screen, and this extra
                    // picks which one it shows.
                    intent.putExtra("isInternational", false);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.IntlFlightOrder:
                    intent.setClass(getActivity(), IntlFlightOrderListActivity.class);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.IntlHotelOrder:
                    intent.setClass(getActivity(), HotelOrderListActivity.class);
                    intent.putExtra("isInternational", true);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.CarOrder:
                    intent.setClass(getActivity(), CarOrderListActivity.class);
                    startActivity(intent);
                    break;
                case MenuPermissionOptions.TrainOrder:
                    intent.setClass(getActivity(), TrainOrderListActivity.class);
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // On first creation userCenterInfo is still null, so this clears the header and grid and
        // onRefresh starts the first request; when the view is rebuilt with cached info, that info
        // is shown without a new request.
        initUserInfo(userCenterInfo);

        if (userCenterInfo == null) {
            onRefresh();
        }
    }

    private void initUserInfo(UserCenterInitEntity userCenterInitEntity) {
        // Writes the mobile under the Hawk key Mobile on every call, and an empty string when no
        // entity was received.
        Hawk.put("Mobile", userCenterInitEntity != null ? userCenterInitEntity.getMobile() : "");
        hsContactInfo = userCenterInitEntity != null ? userCenterInitEntity.getContactInfo() : null;

        // Both the entity and its user info must be present to update the cache and header.
        // Otherwise the name fields are cleared and the consultant block becomes INVISIBLE and
        // keeps its space, unlike the GONE used when only the consultant is missing.
        if (userCenterInitEntity != null && userCenterInitEntity.getUserInfo() != null) {
            userCenterInfo = userCenterInitEntity;
            ivHead.setImageResource(userCenterInitEntity.getUserInfo().isGender() ? R.mipmap.head_male : R.mipmap.head_female);
            tvName.setText(userCenterInitEntity.getUserInfo().getName());
            tvCompanyName.setText(userCenterInitEntity.getUserInfo().getCompanyName());
            if (userCenterInitEntity.getTcInfo() != null) {
                tvCompanyInfo.setVisibility(View.VISIBLE);
                // Builds two lines: the consultant label, a dash and the consultant's name, then
                // the mobile label, a colon and the consultant's mobile.
                TextSpanUtil.create(getActivity())
                        .addSection(getResources().getString(R.string.your_exclusive_travel_consultant) + " - ")
                        .addSection(userCenterInitEntity.getTcInfo().getName())
                        .addSection("\n" + getResources().getString(R.string.mobile) + ": ")
                        .addSection(userCenterInitEntity.getTcInfo().getMobile())
                        .showIn(tvCompanyInfo);
            } else {
                tvCompanyInfo.setText("");
                tvCompanyInfo.setVisibility(View.GONE);
            }
        } else {
            tvName.setText("");
            tvCompanyName.setText("");
            tvCompanyInfo.setVisibility(View.INVISIBLE);
        }

        // Permissions are read from HSApplication, not from the response, so they reflect whatever
        // was last stored there, for example by the zip step in getUserCenterInitInfo.
        MyHomsomPermissionEntity myHomsomPermission = HSApplication.getMyHomsomPermission();
        llPrePaymentContainer.setVisibility(myHomsomPermission != null && myHomsomPermission.isDisplayPrePayment() ? View.VISIBLE : View.GONE);
        OrderPermissionEntity orderPermission = myHomsomPermission != null ? myHomsomPermission.getOrderPermission() : null;
        initOrderPermissions(orderPermission);
    }

    private void initOrderPermissions(OrderPermissionEntity orderPermissionEntity) {
        llApplicationOrder.setVisibility(orderPermissionEntity != null && orderPermissionEntity.isEnableAuthorizationCode() ?
                View.VISIBLE : View.GONE);

        // Without a permission object the grid is emptied, so it never keeps showing earlier
        // entries.
        if (orderPermissionEntity != null) {
            List<OrderMenuEntity> list = new ArrayList<>();
            // Entries are added in display order: flight, intl flight, hotel, intl hotel, train,
            // car, flight refund. The first argument is the type that the click handler switches
            // on.
            list.add(new OrderMenuEntity(11,
                    getResources().getString(R.string.home_flight), R.mipmap.order_plane, orderPermissionEntity.isEnableFlight()));
            list.add(new OrderMenuEntity(31,
                    getResources().getString(R.string.intl_flight), R.mipmap.order_intlplane, orderPermissionEntity.isEnableIntlFlight()));
            list.add(new OrderMenuEntity(21,
                    getResources().getString(R.string.home_hotel), R.mipmap.order_hotel, orderPermissionEntity.isEnableHotel()));
            list.add(new OrderMenuEntity(41,
                    getResources().getString(R.string.intl_hotel), R.mipmap.order_intlhotel, orderPermissionEntity.isEnableIntlHotel()));
            list.add(new OrderMenuEntity(51,
                    getResources().getString(R.string.train), R.mipmap.order_train, orderPermissionEntity.isEnableTrain()));
            list.add(new OrderMenuEntity(999,
                    getResources().getString(R.string.car), R.mipmap.order_car, orderPermissionEntity.isEnableCar()));
            list.add(new OrderMenuEntity(13,
                    getResources().getString(R.string.home_flight_refund), R.mipmap.order_plane_refund, orderPermissionEntity.isEnableRefund()));

            // Disabled entries are dropped, not shown greyed out. For example, if only flight and
            // train are enabled, the grid shows those two in that order.
            if (orderMenuAdapter != null) {
                List<OrderMenuEntity> showList = new ArrayList<>();
                for (OrderMenuEntity entity : list) {
                    if (entity.isClick()) {
                        showList.add(entity);
                    }
                }
                orderMenuAdapter.setNewData(showList);
            }
        } else {
            if (orderMenuAdapter != null) {
                orderMenuAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Guards all five rows against rapid repeat taps, in the same way as the grid.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_settings://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_contact_homsom:
                // The dialog needs contact info from the last response and an attached activity;
                // otherwise a fixed number is dialled through HsUtil.cellPhone.
                if (hsContactInfo != null && getActivity() != null) {
                    new CellDialog(getActivity(), hsContactInfo).build();
                } else {
                    HsUtil.cellPhone(getActivity(), "4000000000");
                }
                break;
            case R.id.ll_about_us://关于
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_application_order://申请单
                startActivity(new Intent(getActivity(), OaOrderListActivity.class));
                break;
            case R.id.ll_pre_payment_container://预付款
                Intent intent = new Intent(getActivity(), PrePaymentRActivity.class);
                // Sends 0.0 when no user info has loaded yet, so the pre-payment screen always
                // receives a double.
                intent.putExtra("advancePayment", userCenterInfo != null ? userCenterInfo.getAdvancePayment() : 0d);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches only when HSApplication.getCurrent() returns 4 and an earlier load succeeded.
        // hideLoading runs first, and the refetch itself shows no loading indicator.
        if (HSApplication.getCurrent() == 4 && userCenterInfo != null) {
            hideLoading();
            getUserCenterInitInfo();
        }
    }

    @Override
    protected void onVisibleView() {
        // Refetches quietly each time the view becomes visible, but only after the first load,
        // which goes through initData instead.
        if (userCenterInfo != null) {
            getUserCenterInitInfo();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once and the fragment's own loading indicator takes its
        // place; both onSuccess and onFailure call hideLoading.
        swipeRefreshView.setRefreshing(false);
        showLoading(true);

        getUserCenterInitInfo();
    }

    private void getUserCenterInitInfo() {
        Observable<BaseResp<UserCenterInitEntity>> userCenterInitObservable = NetHelper.getInstance()
                .api().getUserCenterInitInfo();

        // zip emits once both requests have emitted, and an error in either request fails the
        // combined result, which then reaches onFailure.
        Observable<BaseResp<UserCenterInitEntity>> resultObservable = Observable
                .zip(NetHelper.getPermissions(),
                        userCenterInitObservable.subscribeOn(Schedulers.io()),
                        (permissionsResp, userCenterInitEntityBaseResp) -> {
                            if (permissionsResp != null && permissionsResp.getResultData() != null) {
                                // Permissions are stored only when the response and its data are
                                // non-null; the user-center response is passed on unchanged either
                                // way.
                                HSApplication.setPermissionsInfo(permissionsResp.getResultData());
                            }

                            return userCenterInitEntityBaseResp;
                        });

        // The subscription is handed to addSubscribe, and BaseObserver routes the result to
        // onSuccess or onFailure.
        addSubscribe(resultObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserCenterInitEntity>() {

                    @Override
                    protected void onSuccess(BaseResp<UserCenterInitEntity> t) throws Exception {
                        hideLoading();
                        // getResultData may be null; initUserInfo treats that as no data, clears
                        // the header and keeps any earlier userCenterInfo.
                        initUserInfo(t.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // Only the error message is shown; the header, grid and cached info stay
                        // as they were.
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Binds each entry's icon resource and name into layout_order_menu_item; which entries appear
     * is decided beforehand in initOrderPermissions.
     */
    class OrderMenuAdapter extends BaseQuickAdapter<OrderMenuEntity, BaseViewHolder> {

        private OrderMenuAdapter(@Nullable List<OrderMenuEntity> data) {
            super(R.layout.layout_order_menu_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderMenuEntity item) {
            helper.setImageResource(R.id.iv_menu, item.getDrawable())
                    .setText(R.id.tv_menu, item.getName());
        }
    }
}
