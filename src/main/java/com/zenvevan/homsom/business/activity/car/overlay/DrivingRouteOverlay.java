/*
 * Draws one driving route from an AMap DrivePath onto a 2D map, and can remove it again. The
 * constructor converts the endpoints to LatLng. addToMap draws the route line first, either as one
 * plain polyline or as traffic-coloured segments. It then adds a node marker per step, then the
 * through, start and end markers, and records every object it adds in three lists. removeFromMap
 * removes exactly those objects and empties the lists. Each addToMap call adds a fresh set, so
 * removeFromMap must come first to redraw. zoomToSpan gathers the same points again to fit the
 * camera.
 */
package com.zenvevan.homsom.business.activity.car.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：在地图上画出一条驾车路线（起点、终点、途经点标记与路线折线），
 * 可选显示每个路段起点的节点标记，以及按路况分色显示路线。
 */
public class DrivingRouteOverlay {

    /**
     * 路线默认颜色
     */
    private static final int ROUTE_COLOR = Color.rgb(83, 126, 220);
    /**
     * The width used by every polyline in both drawing modes.
     */
    private static final float ROUTE_WIDTH = 18f;
    /**
     * zoomToSpan 时路线四周留白（像素）
     */
    private static final int SPAN_PADDING = 50;

    /**
     * The map that receives every marker and line.
     */
    private AMap aMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;

    /**
     * Gives node markers their visibility when addToMap creates them.
     */
    private boolean nodeIconVisible = true;
    /**
     * Colours the line by traffic unless it is turned off before addToMap.
     */
    private boolean isColorfulline = true;

    /**
     * Through, start and end markers. Node markers are kept apart so their visibility can change
     * without touching these.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<Marker> nodeMarkerList = new ArrayList<>();
    private List<Polyline> polylineList = new ArrayList<>();

    /**
     * @param context          调用方的界面（图层不需要用它）
     * @param throughPointList 途经点，可为 null
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        // toLatLng gives null for a null point; every later use skips a null endpoint.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * 设置路段节点标记是否显示；已画到地图上的节点标记随之显示或隐藏。
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
        // Only markers already drawn are changed. Before addToMap the list is empty, and the flag
        // takes effect at drawing.
        for (Marker marker : nodeMarkerList) {
            marker.setVisible(visible);
        }
    }

    /**
     * 设置是否按路况分色显示路线，下次 addToMap 时生效。
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * 把路线、起终点、途经点和节点标记画到地图上。
     */
    public void addToMap() {
        List<DriveStep> steps = getSteps();

        // Only the plain mode joins the start and end points onto the line. Colourful segments
        // cover the step polylines alone.
        if (isColorfulline) {
            addColorfulLine(steps);
        } else {
            PolylineOptions options = new PolylineOptions().width(ROUTE_WIDTH).color(ROUTE_COLOR);
            if (startPoint != null) {
                options.add(startPoint);
            }
            for (DriveStep step : steps) {
                // All steps become one polyline. For example, steps of 4, 5 and 6 points with both
                // endpoints give one line of 17 points.
                options.addAll(toLatLngList(step.getPolyline()));
            }
            if (endPoint != null) {
                options.add(endPoint);
            }
            polylineList.add(aMap.addPolyline(options));
        }

        // Each step with points gets a centred marker at its first point, with the road as title
        // and the instruction as snippet. Steps with no points get none.
        for (DriveStep step : steps) {
            List<LatLng> points = toLatLngList(step.getPolyline());
            if (points.isEmpty()) {
                continue;
            }
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(points.get(0))
                    .title(step.getRoad())
                    .snippet(step.getInstruction())
                    .visible(nodeIconVisible)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            nodeMarkerList.add(marker);
        }

        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                LatLng latLng = toLatLng(point);
                if (latLng != null) {
                    markerList.add(aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
                }
            }
        }

        if (startPoint != null) {
            markerList.add(aMap.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        if (endPoint != null) {
            markerList.add(aMap.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
    }

    /**
     * 从地图上移除本图层画出的所有标记和折线。
     */
    public void removeFromMap() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        for (Marker marker : nodeMarkerList) {
            marker.remove();
        }
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        markerList.clear();
        nodeMarkerList.clear();
        polylineList.clear();
    }

    /**
     * 移动地图，使整条路线（含起终点与途经点）都在可见范围内。
     */
    public void zoomToSpan() {
        // The camera moves only when at least one point was found. With no path, no endpoints and
        // no through points, nothing changes.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean hasPoint = false;
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                LatLng latLng = toLatLng(point);
                if (latLng != null) {
                    points.add(latLng);
                }
            }
        }
        for (DriveStep step : getSteps()) {
            points.addAll(toLatLngList(step.getPolyline()));
        }
        for (LatLng latLng : points) {
            builder.include(latLng);
            hasPoint = true;
        }
        if (hasPoint) {
            // SPAN_PADDING pixels are left around the fitted bounds.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
        }
    }

    /**
     * 按路况分段画线；没有路况数据的路段用默认颜色。
     */
    private void addColorfulLine(List<DriveStep> steps) {
        // For example, a step with three TMC segments becomes three polylines, while a step
        // without traffic data becomes one line in ROUTE_COLOR.
        for (DriveStep step : steps) {
            List<TMC> tmcs = step.getTMCs();
            if (tmcs == null || tmcs.isEmpty()) {
                List<LatLng> points = toLatLngList(step.getPolyline());
                if (!points.isEmpty()) {
                    polylineList.add(aMap.addPolyline(new PolylineOptions()
                            .addAll(points).width(ROUTE_WIDTH).color(ROUTE_COLOR)));
                }
                continue;
            }
            for (TMC tmc : tmcs) {
                List<LatLng> points = toLatLngList(tmc.getPolyline());
                if (!points.isEmpty()) {
                    polylineList.add(aMap.addPolyline(new PolylineOptions()
                            .addAll(points).width(ROUTE_WIDTH).color(getStatusColor(tmc.getStatus()))));
                }
            }
        }
    }

    /**
     * 路况状态（高德路况：畅通、缓行、拥堵、严重拥堵、未知）对应的颜色。
     */
    private int getStatusColor(String status) {
        // A null or unlisted status, including 未知, falls through to ROUTE_COLOR.
        if ("畅通".equals(status)) {
            return Color.GREEN;
        } else if ("缓行".equals(status)) {
            return Color.YELLOW;
        } else if ("拥堵".equals(status)) {
            return Color.RED;
        } else if ("严重拥堵".equals(status)) {
            return Color.rgb(153, 0, 0);
        }
        return ROUTE_COLOR;
    }

    private List<DriveStep> getSteps() {
        // A null path or null steps give an empty list, so only endpoints and through points are
        // drawn or included.
        if (drivePath == null || drivePath.getSteps() == null) {
            return new ArrayList<>();
        }
        return drivePath.getSteps();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point != null ? new LatLng(point.getLatitude(), point.getLongitude()) : null;
    }

    /**
     * A null list gives an empty result; otherwise each point is converted in order.
     */
    private static List<LatLng> toLatLngList(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                latLngs.add(toLatLng(point));
            }
        }
        return latLngs;
    }
}
