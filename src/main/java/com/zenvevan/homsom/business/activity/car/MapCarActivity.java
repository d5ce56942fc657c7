/*
 * Shows a driving route between a car query's start and end points on an AMap 2D map and lets the
 * user pick vendor prices per car type before moving to booking. initData reads a serialized
 * CarQueryBean and a multi-choice flag from the intent. It starts an asynchronous route search,
 * drawn in onDriveRouteSearched, and a network price query whose result goes to initCarType.
 * initCarType builds the horizontal type tabs, checks the first type, and hands it to
 * initCarPrice, which fills the vendor list. Selection state is kept on the entities in
 * carTypeList, and tv_next gathers the types with selected prices into the query for
 * CarBookActivity. The MapView lifecycle is forwarded from the activity's own lifecycle methods.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.car.overlay.DrivingRouteOverlay;
import com.zenvevan.homsom.business.data.entity.car.CarPriceEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.CarTypeEntity;
import com.zenvevan.homsom.business.data.params.car.CarQueryParams;
import com.zenvevan.homsom.business.widget.dialog.car.CarPriceDetailsDialog;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MapCarActivity extends BaseHsActivity implements View.OnClickListener,
    RouteSearch.OnRouteSearchListener {
  @BindView(R.id.ll_actionbar_back)
  LinearLayout llActionbarBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_next)
  TextView tvNext;
  @BindView(R.id.gdmap_view)
  MapView mMapView;

  /**
   * The bottom sheet uses an id from the core library's resources. It stays hidden until a
   * non-empty car type list arrives.
   */
  @BindView(com.lib.app.core.R.id.design_bottom_sheet)
    LinearLayout llBottomSheet;
  @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
  @BindView(R.id.rv_car_price)
    RecyclerView rvCarPrice;
  @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
  @BindView(R.id.tv_back)
    TextView tvBack;

  /**
   * This is fetched once in initMap and cleared of overlays at the start of every drive route
   * callback.
   */
  private AMap aMap;
  private RouteSearch routeSearch;
  private CarQueryBean carQuery;
  /**
   * Assigned only when initCarType receives a non-empty list. The tab click handler, the price
   * click handler and tv_next all read the check and select flags kept on its entities.
   */
  private List<CarTypeEntity> carTypeList;
  /**
   * Holds the type last passed to initCarPrice. The price detail dialog is built from it.
   */
  private CarTypeEntity carType;
  /**
   * When true, tapping a price toggles just that entry. When false, the tap clears every price in
   * every type and then selects the tapped one.
   */
  private boolean isMultiChoice;
  /**
   * Holds the vendor list of the type currently shown. The price click handler changes selection
   * flags on these entries.
   */
  private List<CarPriceEntity> carPriceList;
  private CarTypeAdapter carTypeAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.acty_car_map;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    // The map view gets the saved state in onViewCreated, before initEvent calls initMap and
    // getMap is read.
    mMapView.onCreate(savedInstanceState);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    // The title, sheet, next button and no-result view all start hidden. initCarType later shows
    // either the sheet group or the no-result view.
    tvTitle.setVisibility(View.GONE);
    llBottomSheet.setVisibility(View.GONE);
    tvNext.setVisibility(View.GONE);
    llNoResult.setVisibility(View.GONE);

    llActionbarBack.setOnClickListener(this);
    tvBack.setOnClickListener(this);
    tvNext.setOnClickListener(this);

    initMap();
  }

  //加载地图
  public void initMap(){
    // The null check keeps an existing map and its UI settings if initMap runs again, but
    // routeSearch is rebuilt on every call.
    if (aMap == null) {
      aMap = mMapView.getMap();
      UiSettings uiSettings = aMap.getUiSettings();
      uiSettings.setScrollGesturesEnabled(true);
      uiSettings.setZoomGesturesEnabled(true);
      uiSettings.setMyLocationButtonEnabled(false);//设置定位按钮不显示
      uiSettings.setZoomControlsEnabled(false); //设置缩放图标不显示
    }

    // searchRoute depends on this object, so initMap must run before initData starts a route
    // search.
    routeSearch = new RouteSearch(this);
    routeSearch.setRouteSearchListener(this);
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // carQuery may be null when the extra is absent. The route search runs only when both
    // endpoints are present.
    carQuery = (CarQueryBean) intent.getSerializableExtra("carQuery");
    isMultiChoice = intent.getBooleanExtra("isMultiChoice", false);
    if (carQuery != null && carQuery.getFrom() != null && carQuery.getTo() != null) {
      searchRoute(carQuery.getFrom(), carQuery.getTo());
    }
    // The price query is sent whether or not a route search was started.
    queryCarPrice(new CarQueryParams(carQuery));
  }

  //搜索驾车规划路线
  public void searchRoute(LatLonPoint form, LatLonPoint to) {
    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(form, to);
    // The second argument 2 is passed through unchanged. The null and empty arguments add no
    // passing points, avoided areas or avoided road.
    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo
        , 2, null, null, "");
    // The search is asynchronous, and its result is delivered to onDriveRouteSearched through the
    // listener set in initMap.
    routeSearch.calculateDriveRouteAsyn(query);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Both the action bar back control and the no-result back text close the activity.
      case R.id.ll_actionbar_back:
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_next:
        // Only types with at least one selected price are passed on, each wrapped in a new
        // CarTypeEntity built from it. For example, if 3 types are loaded and only the second has
        // a selection, the list holds 1 entry.
        if (carQuery != null) {
          List<CarTypeEntity> carTypeEntityList = new ArrayList<>();
          if (carTypeList != null) {
            for (CarTypeEntity entity : carTypeList) {
              if (entity.getSelectCarPrice().size() > 0) {
                carTypeEntityList.add(new CarTypeEntity(entity));
              }
            }
          }
          // With no selected price in any type, or before any type has loaded, a toast is shown
          // and the activity stays open.
          if (carTypeEntityList.size() == 0) {
            ToastUtils.showShort("请选择出行价格");
            return;
          }
          // The filtered list is attached to the query before the query is put in the intent as an
          // extra for CarBookActivity.
          carQuery.setCarPriceList(carTypeEntityList);
          Intent intent = new Intent(context,CarBookActivity.class);
          intent.putExtra("carQuery",carQuery);
          startActivity(intent);
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mMapView != null) {
      mMapView.onDestroy();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
    if (mMapView != null) {
      mMapView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
    if (mMapView != null) {
      mMapView.onPause();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * 驾车规划结果
   */
  @Override
  public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    // Overlays are cleared before errorCode is checked, so a failed search also leaves an empty
    // map.
    aMap.clear();// 清理地图上的所有覆盖物
    // Only errorCode 1000 leads to drawing. Any other value is passed to showMaperror.
    if (errorCode == 1000) {
      if (result != null && result.getPaths() != null) {
        // Only the first path is drawn. A non-null but empty path list draws nothing and shows no
        // toast.
        if (result.getPaths().size() > 0) {
          DrivePath drivePath = result.getPaths().get(0);
          if (drivePath == null) {
            return;
          }
          DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
              context, aMap, drivePath,
              result.getStartPos(),
              result.getTargetPos(), null);
          drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
          drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
          // The overlay is removed before it is added so none of its elements are placed twice.
          // zoomToSpan then fits the camera to the route.
          drivingRouteOverlay.removeFromMap();
          drivingRouteOverlay.addToMap();
          drivingRouteOverlay.zoomToSpan();
        } else if (result.getPaths() == null) {
          ToastUtils.showShort(R.string.no_result);
        }
      } else {
        ToastUtils.showShort(R.string.no_result);
      }
    } else {
      ToastUtils.showMaperror(errorCode);
    }
  }

  private void initCarType(List<CarTypeEntity> entityList){
    // A null or empty list, including the empty list sent from the failure path, hides the sheet
    // and shows the no-result view.
    if (entityList != null && entityList.size() > 0) {
      this.carTypeList = entityList;
      llBottomSheet.setVisibility(View.VISIBLE);
      tvNext.setVisibility(View.VISIBLE);
      llNoResult.setVisibility(View.GONE);
      carTypeAdapter = new CarTypeAdapter(entityList);
      // Tapping a tab checks only the tapped type. For example, tapping position 2 of 4 unchecks
      // positions 0, 1 and 3, refreshes the tabs and shows position 2's prices.
      carTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
        if (position >= 0 && carTypeList != null && carTypeList.size() > position) {
          for (int i = 0; i < carTypeList.size(); i++) {
            carTypeList.get(i).setCheck(i == position);
          }
          carTypeAdapter.setNewData(carTypeList);
          initCarPrice(carTypeList.get(position));
        }
      });
      LinearLayoutManager manager = new LinearLayoutManager(context);
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      rvCarType.setLayoutManager(manager);
      rvCarType.setNestedScrollingEnabled(false);
      rvCarType.setAdapter(carTypeAdapter);
      // The first type is checked by default. The title combines its distance with the first
      // vendor's duration, and shows "--" when that type has no vendors or the duration is 0 or
      // less.
      if (carTypeAdapter != null && carTypeList.size() > 0) {
        tvTitle.setVisibility(View.VISIBLE);
        CarTypeEntity entity = carTypeList.get(0);
        int min = 0;
        if (entity.getVendorDetails().size() > 0) {
          min = entity.getVendorDetails().get(0).getDuration();
        }
        tvTitle.setText(AndroidUtils.
            getTwoStr(context, R.string.map_distance_x, entity.getDistanceValue(),
                min > 0 ? String.valueOf(min) : "--"));
        entity.setCheck(true);
        carTypeAdapter.setNewData(carTypeList);
        initCarPrice(entity);
      }
    } else {
      llBottomSheet.setVisibility(View.GONE);
      tvNext.setVisibility(View.GONE);
      llNoResult.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A new price adapter and listener replace the previous ones on every call. With a null entity,
   * the previous carPriceList is shown again, or an empty list if there was none.
   */
  private void initCarPrice(CarTypeEntity entity) {
    this.carType = entity;
    if (entity != null) {
      carPriceList = entity.getVendorDetails();
    }
    if (carPriceList == null) {
      carPriceList = new ArrayList<>();
    }
    rvCarPrice.setLayoutManager(new LinearLayoutManager(context));
    rvCarPrice.setNestedScrollingEnabled(false);
    CarPriceAdapter priceAdapter = new CarPriceAdapter(carPriceList);
    priceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()){
        case R.id.ll_container:
          if (carPriceList != null && carPriceList.size() > position) {
            // In single-choice mode, at most one price is selected across all types. A tap on
            // price 1 of type B also clears a selection held in type A.
            if (isMultiChoice) {//可多选
              carPriceList.get(position).setSelect();
            } else {
              if (carTypeList != null) {
                for (CarTypeEntity type : carTypeList) {
                  for (CarPriceEntity price : type.getVendorDetails()) {
                    price.setSelect(false);
                  }
                }
              }
              for (int i = 0; i < carPriceList.size(); i++) {
                carPriceList.get(i).setSelect(i == position);
              }
            }
            // The tabs are refreshed as well because each tab shows its count of selected prices.
            adapter.notifyDataSetChanged();
            if (carTypeAdapter != null) {
              carTypeAdapter.notifyDataSetChanged();
            }
          }
          break;
        case R.id.tv_price:
          // The detail dialog is built from carType and the tapped position, and only when that
          // position exists in its vendor list.
          if (carType != null && carType.getVendorDetails().size() > position) {
            new CarPriceDetailsDialog(context).build(carType,position);
          }
          break;
      }
    });
    rvCarPrice.setAdapter(priceAdapter);

  }

  //查询车型及价格
  private void queryCarPrice(CarQueryParams params){
    // Both callbacks hide the loading indicator before updating the views.
    showLoading(true);
    addSubscribe(NetHelper.getInstance().api()
        .queryCarPrice(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
        .compose(RxUtils.rxSchedulerHelper())
        .subscribeWith(new BaseObserver<List<CarTypeEntity>>(){

          @Override
          protected void onSuccess(BaseResp<List<CarTypeEntity>> baseResp) throws Exception {
            hideLoading();
            initCarType(baseResp.getResultData());
          }

          @Override
          protected void onFailure(HSThrowable throwable, boolean netError) throws Exception {
            hideLoading();
            ToastUtils.showShort(throwable.getMessage());
            // On failure, an empty list is passed so that initCarType shows the no-result view.
            initCarType(new ArrayList<>());
          }
        }));
  }

  /**
   * Only drive queries are issued here, so the bus, ride and walk callbacks do nothing.
   */
  @Override
  public void onBusRouteSearched(BusRouteResult result, int errorCode) {

  }

  @Override
  public void onRideRouteSearched(RideRouteResult result, int errorCode) {

  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

  }

  /**
   * Renders one tab per type. The count badge shows only when prices are selected, the indicator
   * is gone unless the type is checked, and a checked type gets a bold black title and black start
   * price.
   */
  class CarTypeAdapter extends BaseQuickAdapter<CarTypeEntity,BaseViewHolder> {

    private CarTypeAdapter(@Nullable List<CarTypeEntity> data) {
      super(R.layout.tab_car_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity item) {
      helper.setText(R.id.tv_count,String.valueOf(item.getSelectCarPrice().size()))
          .setVisible(R.id.tv_count,item.getSelectCarPrice().size() > 0)
          .setGone(R.id.v_container, !item.isCheck());
          TextView tvTitle = helper.getView(R.id.tv_title);
          tvTitle.setText(item.getName());
          tvTitle.getPaint().setFakeBoldText(item.isCheck());
          tvTitle.setTextColor(ContextCompat.getColor(context, item.isCheck() ? R.color.black : com.lib.app.core.R.color.gray_9));
          TextView tvPriceStart = helper.getView(R.id.tv_price_start);
          tvPriceStart.setText(AndroidUtils.getStr(context,R.string.x_yuan_start,String.valueOf(item.getLowPrice())));
          tvPriceStart.setTextColor(ContextCompat.getColor(context, item.isCheck() ? R.color.black : com.lib.app.core.R.color.gray_9));
          ImageView ivImg = helper.getView(R.id.iv_img);
          Glide.with(context).load(item.getImage()).apply(HsUtil.getGlideOptions()).into(ivImg);
    }
  }

  class CarPriceAdapter extends BaseQuickAdapter<CarPriceEntity,BaseViewHolder> {

    private CarPriceAdapter(@Nullable List<CarPriceEntity> data) {
      super(R.layout.adapter_car_price,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPriceEntity item) {
      // Each price row shows the vendor name, the formatted price and a checkbox that reflects
      // isSelect. Taps on tv_price and ll_container go to the child click listener set in
      // initCarPrice.
      helper.setText(R.id.tv_title,item.getVendorName())
          .setText(R.id.tv_price,StrUtil.doubleFormat(item.getPrice()))
          .setChecked(R.id.cb_select, item.isSelect());
      helper.addOnClickListener(R.id.tv_price).addOnClickListener(R.id.ll_container);
      ImageView ivImg = helper.getView(R.id.iv_img);
      Glide.with(context).load(item.getVendorImage()).apply(HsUtil.getGlideOptions()).into(ivImg);
    }
  }
}
