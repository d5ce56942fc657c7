/*
 * Shows one hotel as a marker on an AMap 2D map. The base activity's setup fills the view fields
 * in initView and reads the name and coordinates in initData, and onCreate then starts the MapView
 * and calls showHotel to add the marker and move the camera onto it. The remaining lifecycle
 * callbacks are passed on to the MapView, which depends on them to draw, pause and release the
 * map.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseHsActivity;

/**
 * 酒店地图。Shows the hotel passed in by HotelQueryDetailsActivity or HotelSubmitActivity
 * ("name", and "latitude" / "longitude" as text) as a marker on the AMap 2D map.
 */
public class HotelMapActivity extends BaseHsActivity {

    private LinearLayout llActionbarBack;
    private TextView tvTitle;
    private MapView mapView;

    /**
     * initData sets these from the intent, and showHotel reads them once to build the marker.
     */
    private String hotelName;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets its onCreate once the layout is bound and the extras are read.
        mapView.onCreate(savedInstanceState);
        showHotel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_map;
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        mapView = (MapView) findView(R.id.map_view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        hotelName = intent.getStringExtra("name");
        // Coordinates that are missing or not numbers read as 0.
        latitude = StrUtil.strToDouble(intent.getStringExtra("latitude"));
        longitude = StrUtil.strToDouble(intent.getStringExtra("longitude"));
        tvTitle.setText(hotelName);
    }

    /**
     * Puts the hotel marker, with its name in the info window, at the centre of the map.
     */
    private void showHotel() {
        AMap aMap = mapView.getMap();
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker's title is the hotel name, and that title is the text the info window
        // displays.
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(hotelName));
        // An empty name would open an info window with nothing in it, so in that case the window
        // stays closed.
        if (StrUtil.isNotEmpty(hotelName)) {
            marker.showInfoWindow();
        }
        // Jumps straight to the hotel at zoom level 16, with no animation. When both coordinates
        // default to 0, the map centres on latitude 0, longitude 0.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state written into outState comes back as savedInstanceState in onCreate, where
        // mapView.onCreate reads it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the map, so mapView must not be used after this call.
        mapView.onDestroy();
    }
}
