/*
 * Builds the flight booking path step by step. Hawk entries seed the query screen's last route,
 * the date and the booking permission; then each step taps the next control, waits for the answer
 * and opens the activity that was started. searchOneWay feeds openCabins, which uses bookCabin
 * inside openBooking, and confirm continues from the booking screen, so a test can start at
 * whichever screen it needs. Hawk holds state shared by these steps, so values put there before a
 * step change what every later screen reads.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.openFlightQuery;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the domestic flight tests.
 */
final class FlightSteps {

    private FlightSteps() {
    }

    /**
     * Stores the route of the last search, which the query screen shows again when it opens.
     */
    static void lastRoute(String fromCode, String fromName, String toCode, String toName) {
        // Both cities are written before the query screen opens, since it reads them when it
        // opens.
        Hawk.put("FlightDepartCity", city(fromCode, fromName));
        Hawk.put("FlightArriveCity", city(toCode, toName));
    }

    /**
     * Searches SHA → PEK one way for tomorrow from the query screen, as the home tab opens it, and
     * returns the result list once its first page has arrived.
     */
    static FlightQueryListActivity searchOneWay() {
        lastRoute("SHA", "上海", "PEK", "北京");
        // 86,400,000 ms is one day, so the departure date is always tomorrow relative to the
        // moment the test runs.
        Hawk.put("FlightGoDate", System.currentTimeMillis() + 86_400_000L);
        FlightFragment fragment = openFlightQuery();
        pickQuickTraveler(fragment);
        // Tapping search starts the list activity, and openNext builds that activity from the
        // started intent.
        click(fragment.getView().findViewById(R.id.tv_search));
        FlightQueryListActivity list = openNext(fragment.getActivity(), FlightQueryListActivity.class);
        // Counts the wrapped adapter so that header and footer rows, which the raw adapter also
        // counts, cannot make an empty list look loaded.
        waitUntil(() -> flights(list).getCount() > 0);
        return list;
    }

    /**
     * The list screen's flights, without its header and footer rows.
     */
    static ListAdapter flights(FlightQueryListActivity list) {
        ListView view = list.findViewById(R.id.lv_flights);
        // The cast holds only while the ListView has header or footer views, because only then
        // does ListView wrap its adapter in a HeaderViewListAdapter.
        return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    /**
     * Waits for the query screen's set-up and picks the first traveler of its quick list, which
     * the company's search-with-travelers setting asks for before a search.
     */
    static void pickQuickTraveler(Fragment fragment) {
        RecyclerView quick = fragment.getView().findViewById(R.id.rv_quick_traveler);
        // Waits for both the cabin-class text and at least two quick-list items, so that position
        // 0 has a bound view holder to tap.
        waitUntil(() -> !text(fragment.getView(), R.id.tv_cabin_domestic).isEmpty()
                && quick.getAdapter().getItemCount() > 1);
        click(quick.findViewHolderForAdapterPosition(0).itemView);
    }

    private static CityEntity city(String code, String name) {
        CityEntity city = new CityEntity(code, name);
        city.setDisplayName(name);
        city.setNationType(1);
        return city;
    }

    /**
     * Searches one way with flight booking allowed, taps the list's second flight (CA1858) and
     * returns its cabins screen once the cabins have arrived.
     */
    static FlightQueryDetailsActivity openCabins() {
        // The booking permission is stored before the search, so the list and cabin screens read
        // it with flight booking enabled.
        BookPermissionBean permission = new BookPermissionBean(null);
        permission.setEnableBookFlight(true);
        Hawk.put("BookPermission", permission);
        FlightQueryListActivity list = searchOneWay();
        ListView flights = list.findViewById(R.id.lv_flights);
        // A user's tap, later than the double-tap guard allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Positions count the header rows: the header count plus 0 is the first flight and plus 1
        // the second.
        flights.performItemClick(null, flights.getHeaderViewsCount() + 1, 0);

        FlightQueryDetailsActivity details = openNext(list, FlightQueryDetailsActivity.class);
        RecyclerView cabins = details.findViewById(R.id.rv_cabins);
        // Waits for an adapter holding more than three cabins, so callers can tap positions 0 to
        // 3.
        waitUntil(() -> cabins.getAdapter() != null && cabins.getAdapter().getItemCount() > 3);
        return details;
    }

    /**
     * Books the cabin at that position of the cabins screen and waits until the screen has started
     * the next one.
     */
    static void bookCabin(FlightQueryDetailsActivity details, int position) {
        RecyclerView cabins = details.findViewById(R.id.rv_cabins);
        // The cabin list gets no height of its own in the host's small screen: lay it out, then
        // tap (later than the double-tap guard allows) before any other layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list is measured at exactly 1080 by 1920 pixels so its rows get laid out.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        cabins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cabins.layout(0, 0, 1080, 1920);
        cabins.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_book).performClick();
        // The started activity is left queued for the caller to open with openNext.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
    }

    /**
     * Books the first economy cabin of CA1858 and returns the booking screen once its booking
     * data has arrived (the payment row is filled from it).
     */
    static FlightBookActivity openBooking() {
        FlightQueryDetailsActivity details = openCabins();
        bookCabin(details, 0);
        FlightBookActivity book = openNext(details, FlightBookActivity.class);
        waitUntil(() -> !text(book.getWindow().getDecorView(), R.id.tv_pay).isEmpty());
        return book;
    }

    /**
     * Taps "next" on the booking screen and opens the confirmation screen it starts after its
     * checks.
     */
    static FlightSubmitActivity confirm(FlightBookActivity book) {
        // Tapping next runs the screen's checks before anything starts, so the start is waited for
        // rather than assumed.
        click(book.findViewById(R.id.tv_next));
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        return openNext(book, FlightSubmitActivity.class);
    }
}
