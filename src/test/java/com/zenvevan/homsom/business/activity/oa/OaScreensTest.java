/*
 * Checks the OA entry points and booking flows against the test server. Sign-in state goes into
 * Hawk before each test. mainFromLink starts the main screen with the extras an OA link carries.
 * The local tap, sent and text helpers step the clock, count requests and read views. Query
 * screens pass their search to the result lists partly through Hawk, under FlightQuery,
 * TrainQuery, HotelCityID and BeforeTravelerList, and partly through intent extras, so the tests
 * read both. getNextStartedActivity removes the intent it returns, so each check sees only starts
 * made after the one before it.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.flight.FlightQueryListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelQueryListActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryListActivity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An OA link opens the screen of its type, the list and details of my travel
 * applications, and booking a flight, hotel or train against an application.
 */
@RunWith(RobolectricTestRunner.class)
public class OaScreensTest {

    /**
     * The application code the link and list tests expect to see; the train test uses its own
     * code.
     */
    private static final String CODE = "SQ20261214001";

    /**
     * Runs before every test, so screens that read the token or the language flag from Hawk find
     * them set.
     */
    @Before
    public void signedIn() {
        // As after LaunchActivity or OALaunchActivity: a token and the language flag.
        Hawk.put("TOKEN", "5e8b2d14c7a94f3e9b0a6c1d2f4e8a77");
        Hawk.put("isEnglish", false);
    }

    /**
     * The main screen as OALaunchActivity opens it.
     */
    private static MainCActy mainFromLink(int oaSkipType, String oaAuthCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCActy.class)
                .putExtra("oaSkipType", oaSkipType).putExtra("oaAuthCode", oaAuthCode);
        // setup() takes the screen through create, start and resume, so whatever the link extras
        // trigger at start has already run.
        return Robolectric.buildActivity(MainCActy.class, intent).setup().get();
    }

    private static void tap(View view) {
        // Moves the Robolectric clock one second forward before each click, so quick taps in a row
        // are a second apart in the app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private static long sent(String path) {
        // Counts every recorded request whose path matches exactly. The tests compare it before
        // and after an action.
        return TestHSApplication.server.requests().stream().filter(r -> r.getPath().equals(path)).count();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void oaLinkOpensTheScreenOfItsType() {
        // Each row holds the skip type, the expected screen class and the expected businessType
        // extra. Because getIntExtra is read with a default of 0, an expected -1 means the extra
        // must be present and set to -1.
        Object[][] cases = {{12, OaDetailsActivity.class, -1}, {2, OaFlightQueryActivity.class, 1},
                {3, OaFlightQueryActivity.class, 6}, {4, OaHotelQueryActivity.class, 2},
                {5, OaHotelQueryActivity.class, 11}, {6, OaTrainQueryActivity.class, 10},
                {1, OaOrderListActivity.class, -1}};
        for (Object[] c : cases) {
            MainCActy main = mainFromLink((int) c[0], CODE);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The type goes into the message, so a failure names the row. The class name is
            // compared as a string because that is what the intent's component holds.
            assertEquals("type " + c[0], ((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(CODE, next.getStringExtra("oaAuthCode"));
            assertEquals(c[2], next.getIntExtra("businessType", 0));
            // Type 1 also shows the "me" tab under the list.
            assertEquals((int) c[0] == 1, ((RadioButton) main.findViewById(R.id.main_rb_bottom_me)).isChecked());
        }
        // Without a code no screen opens.
        assertNull(shadowOf(mainFromLink(2, "")).getNextStartedActivity());
    }

    @Test
    public void myApplicationsListOpensTheirDetailsBookingAndOrders() {
        // Built without link extras, as an ordinary start of the main screen.
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        tap(main.findViewById(R.id.main_rb_bottom_me));
        // The row may not be in the view tree yet, so the condition checks for null before reading
        // its visibility.
        waitUntil(() -> main.findViewById(R.id.ll_application_order) != null
                && main.findViewById(R.id.ll_application_order).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.ll_application_order));
        OaOrderListActivity list = openNext(main, OaOrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.rv_auth_order);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() == 2);
        // The list's first request asks for page 1.
        assertTrue(TestHSApplication.server.lastBody("oa/oaAuthList").contains("\"PageIndex\":1"));

        View first = row(orders, 0);
        // The code line is the label, a space and the code. The content line is the label, a
        // full-width colon, then the flight and hotel labels joined by a comma.
        assertEquals(list.getString(R.string.application_number) + " " + CODE, text(first, R.id.tv_code));
        assertEquals(list.getString(R.string.application_content) + "：" + list.getString(R.string.home_flight) + ","
                + list.getString(R.string.home_hotel), text(first, R.id.tv_content));
        // The first application shows no state stamp.
        assertEquals(View.GONE, first.findViewById(R.id.iv_state).getVisibility());
        // The expired application shows its stamp.
        assertEquals(View.VISIBLE, row(orders, 1).findViewById(R.id.iv_state).getVisibility());

        tap(first);
        OaDetailsActivity details = openNext(list, OaDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        // The details request body is only the application code.
        assertEquals("{\"Code\":\"" + CODE + "\"}", TestHSApplication.server.lastBody("oa/oaAuthDetail"));
        assertEquals("张伟", text(details, R.id.tv_passenger));
        RecyclerView business = details.findViewById(R.id.rv_business);
        assertEquals(2, business.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_order).getVisibility());

        // Booking the flight row opens the OA flight query for this application.
        tap(row(business, 0).findViewById(R.id.tv_book));
        // The booking intent goes out from the details screen, so that screen's shadow holds it.
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(OaFlightQueryActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(CODE, book.getStringExtra("oaAuthCode"));
        assertEquals(1, book.getIntExtra("businessType", 0));

        // A booked order opens its details through the router.
        Application app = RuntimeEnvironment.getApplication();
        tap(row(details.findViewById(R.id.rv_order), 0));
        // The order number must travel in the orderID extra of the intent the application started.
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals("F202612140017", order.getExtras().getString("orderID"));
    }

    /**
     * Overload for reading a view directly from an activity rather than from a row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the OA query screen has its application's data and taps search.
     */
    private static void search(Activity query) {
        // Tapping before the application data has loaded would search with empty fields.
        waitUntil(() -> query.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        tap(query.findViewById(R.id.tv_search));
    }

    @Test
    public void flightBookingHandsTheApplicationToTheFlightSearch() {
        OaFlightQueryActivity query = openNext(mainFromLink(2, CODE), OaFlightQueryActivity.class);
        waitUntil(() -> query.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        // With the application's traveler unselected the search stops.
        RecyclerView quick = query.findViewById(R.id.rv_quick_traveler);
        tap(row(quick, 0));
        search(query);
        assertEquals(query.getString(R.string.not_need_depart_passenger), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());

        // Tapping the same row again selects the traveler back.
        tap(row(quick, 0));
        search(query);
        // The body the query screen last sent carries the application code as AuthorizationCode,
        // and the departure city shows the value from that answer.
        assertEquals("{\"AuthorizationCode\":\"" + CODE + "\"}", TestHSApplication.server.lastBody("flight/getAuthorizationInfo"));
        assertEquals("上海", text(query, R.id.tv_from_city));

        assertEquals(FlightQueryListActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
        // The flight list gets its query from Hawk, so the test reads the stored bean rather than
        // intent extras.
        QueryFlightBean flight = Hawk.get("FlightQuery");
        assertEquals(CODE, flight.getOaAuthCode());
        assertEquals(DateUtils.convertToMillis(DateUtils.getTimeYMD(6)), flight.getOAStartDate());
        // getCityCode(1) and getCityCode(2) of the first segment must give SHA and BJS.
        assertEquals("SHA", flight.getQuerySegmentList().get(0).getCityCode(1));
        assertEquals("BJS", flight.getQuerySegmentList().get(0).getCityCode(2));
        // The application's traveler is stored for the booking under BeforeTravelerList.
        List<TravelerEntity> travelers = Hawk.get("BeforeTravelerList");
        assertEquals("张伟", travelers.get(0).getName());
    }

    @Test
    public void hotelBookingLoadsFiltersThenHandsTheApplicationToTheHotelSearch() {
        OaHotelQueryActivity query = openNext(mainFromLink(4, CODE), OaHotelQueryActivity.class);
        search(query);
        // The first search loads the city's filters and goes on when they arrive.
        waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        assertEquals("{\"cityID\":\"BJS\"}", TestHSApplication.server.lastBody("hotel/getHotelFilterCondition"));

        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(HotelQueryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CODE, next.getStringExtra("oaAuthCode"));
        // The end date travels as the oaEndDate extra in milliseconds, and the city ID is stored
        // in Hawk.
        assertEquals(DateUtils.convertToMillis(DateUtils.getTimeYMD(9)), next.getLongExtra("oaEndDate", 0));
        assertEquals("BJS", Hawk.get("HotelCityID"));
    }

    @Test
    public void trainBookingShowsTheTrainStandardAndHandsTheApplicationToTheTrainSearch() {
        OaTrainQueryActivity query = openNext(mainFromLink(6, "SQ20261214005"), OaTrainQueryActivity.class);
        waitUntil(() -> query.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);

        // The standard comes from the train rank, not the flight rank.
        long flightRanks = sent("homsomRank/flight");
        // The flight rank request count is read first, so the check after the tap can show that no
        // flight rank request was made.
        tap(query.findViewById(R.id.tv_standard));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TravelRankDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestHSApplication.server.lastBody("homsomRank/train").contains("张伟"));
        // The dialog is dismissed so that the search tap reaches the screen.
        assertEquals(flightRanks, sent("homsomRank/flight"));
        ShadowDialog.getLatestDialog().dismiss();

        search(query);
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(TrainQueryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SQ20261214005", next.getStringExtra("oaAuthCode"));
        // The start date travels as an extra, while the stations go through the TrainQuery bean in
        // Hawk.
        assertEquals(DateUtils.convertToMillis(DateUtils.getTimeYMD(3)), next.getLongExtra("oaStartDate", 0));
        TrainQueryBean train = Hawk.get("TrainQuery");
        assertEquals("SHH", train.getDepartStationCode());
        assertEquals("NJH", train.getArrivalStationCode());
    }
}
