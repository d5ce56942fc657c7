/*
 * Opens the ride map through the router with a ride between two places, then waits for the
 * estimate price response. The driving route search cannot reach the map servers here, so the test
 * passes a route built by hand to the search callback to check the drawing. Car types and their
 * vendor prices are then chosen, and a fare detail dialog is opened along the way. Pressing next
 * starts the booking screen, and its intent is written to a parcel and read back to show that the
 * chosen types, vendors and fare details carry over.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.CarTypeEntity;
import com.zenvevan.homsom.business.widget.dialog.car.CarPriceDetailsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.car.CarSteps.place;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map of a ride with its driving route and the estimated prices of each car type;
 * the chosen prices go on to the booking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCarActivityTest {

    @Test
    public void chosenPricesOfTheRouteGoOnToBooking() {
        // Both ends are built with CarSteps.place, so they match what the address search keeps.
        CarQueryBean ride = new CarQueryBean(place("虹桥火车站", "申贵路1500号", 31.1945, 121.3205),
                place("东方明珠", "世纪大道1号", 31.2397, 121.4998));
        ride.setDepartureTime("2027-01-15 09:30:00");
        ride.setOrderType(1);
        // A real query activity is the context the router starts from; openNext then reads the map
        // activity that it started.
        CarQueryActivity query = Robolectric.buildActivity(CarQueryActivity.class).setup().get();
        RouterCenter.toQueryCar(query, ride);
        MapCarActivity map = openNext(query, MapCarActivity.class);

        // The route search needs the map's servers, which are out of reach here; the prices come.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(AMapException.AMAP_CLIENT_UNKNOWHOST_EXCEPTION));
        RecyclerView types = map.findViewById(R.id.rv_car_type);
        // The adapter is set only after the estimate response is bound, so the checks below see
        // the prices.
        waitUntil(() -> types.getAdapter() != null);
        String sent = TestHSApplication.server.lastBody("car/Order/EstimatePrice");
        // The arrival latitude is sent as a string, and the key keeps its spelling as it stands.
        assertTrue(sent, sent.contains("\"DepartureAddress\":\"虹桥火车站\"") && sent.contains("\"ArrivelLatitude\":\"31.2397\"")
                && sent.contains("\"DepartureTime\":\"2027-01-15 09:30:00\""));
        assertEquals("About 26.8km, around 45 min", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, types.getAdapter().getItemCount());
        // The next button shows only once there are prices to choose from.
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_next).getVisibility());

        // The route as the map's search answers it is drawn on the map.
        MapView mapView = map.findViewById(R.id.gdmap_view);
        // The callback is called directly, as the SDK would call it, with 1000, the code AMap uses
        // for success.
        map.onDriveRouteSearched(route(), 1000);
        // Drawing the route adds markers to the map, and four are expected on screen after it.
        assertEquals(2 + 2, mapView.getMap().getMapScreenMarkers().size());

        click(map.findViewById(R.id.tv_next));
        // Next with no price chosen is refused with a toast asking for a travel price.
        assertEquals("请选择出行价格", ShadowToast.getTextOfLatestToast());
        RecyclerView prices = map.findViewById(R.id.rv_car_price);
        assertEquals("滴滴出行", text(row(prices, 0), R.id.tv_title));
        // Tapping a price row's container selects that vendor price for the current car type.
        click(row(prices, 1).findViewById(R.id.ll_container));
        // Scrolling first makes sure the second type's row is laid out before it is read.
        types.scrollToPosition(1);
        click(row(types, 1));
        // The second car type has only one vendor price.
        assertEquals(1, prices.getAdapter().getItemCount());
        click(row(prices, 0).findViewById(R.id.ll_container));
        // Tapping the price text, not the container, opens the fare detail dialog for that price.
        click(row(prices, 0).findViewById(R.id.tv_price));
        CarPriceDetailsDialog details = shown(CarPriceDetailsDialog.class);
        assertEquals("舒适型", text(details.getWindow().getDecorView(), R.id.tv_car_name));
        assertEquals(2, ((android.view.ViewGroup) details.findViewById(R.id.ll_container_price_type)).getChildCount());
        // Dismissing the dialog keeps it from covering the map before next is tapped.
        details.dismiss();

        click(map.findViewById(R.id.tv_next));
        Intent book = shadowOf(map).getNextStartedActivity();
        assertEquals(CarBookActivity.class.getName(), book.getComponent().getClassName());
        // The system hands the intent to the next screen in a parcel, fare details and all.
        Parcel parcel = Parcel.obtain();
        // Writing, resetting the read position to 0 and reading back copies the intent the way a
        // start across screens does; reading without the reset would start at the end of the data.
        book.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        book = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        List<CarTypeEntity> chosen = ((CarQueryBean) book.getSerializableExtra("carQuery")).getCarPriceList();
        assertEquals(2, chosen.size());
        assertEquals("首汽约车", chosen.get(0).getVendorDetails().get(0).getVendorName());
        // The first type lists at least two prices, but only the tapped one is passed on.
        assertEquals(1, chosen.get(0).getVendorDetails().size());
        assertEquals("舒适型", chosen.get(1).getName());
        // The fare detail lines survive the parcel as part of the serializable ride.
        assertEquals("起步价", chosen.get(1).getVendorDetails().get(0).getDetails().get(0).getChargeDesc());
    }

    /**
     * A driving route of two steps from Hongqiao to the Bund's far side.
     */
    private static DriveRouteResult route() {
        // The two steps share their middle point, so the polyline is continuous, and the start and
        // target match its first and last points.
        DriveStep first = new DriveStep();
        first.setRoad("延安高架路");
        first.setPolyline(Arrays.asList(new LatLonPoint(31.1945, 121.3205), new LatLonPoint(31.2050, 121.4000)));
        DriveStep second = new DriveStep();
        second.setRoad("延安东路隧道");
        second.setPolyline(Arrays.asList(new LatLonPoint(31.2050, 121.4000), new LatLonPoint(31.2397, 121.4998)));
        DrivePath path = new DrivePath();
        path.setSteps(Arrays.asList(first, second));
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(Collections.singletonList(path));
        result.setStartPos(new LatLonPoint(31.1945, 121.3205));
        result.setTargetPos(new LatLonPoint(31.2397, 121.4998));
        return result;
    }
}
