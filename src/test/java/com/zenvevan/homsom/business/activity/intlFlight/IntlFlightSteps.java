/*
 * Shared Robolectric steps for the international flight tests; each step returns a screen only
 * once its first server answer is shown. searchRoundTrip stores the cities and date in Hawk and
 * searches from the query screen. openFares builds on it by picking both legs, and openBooking
 * carries the fares screen one step further. openOrders takes a separate path through the main
 * screen's me tab. The helpers orders, flights, opened and pick reach into the list adapters, so
 * tests can read and tap rows without counting header, footer or load-more rows.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.activity.intlFlight.adatepr.IntlFlightAdapter;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.openFlightQuery;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the international flight tests.
 */
public final class IntlFlightSteps {

    /**
     * The class holds only static steps, and the private constructor keeps it from being created.
     */
    private IntlFlightSteps() {
    }

    /**
     * Searches Shanghai → Tokyo round trip from the flight query screen, as the home tab opens it,
     * and returns the first leg's result list once its flights have arrived.
     */
    public static IntlFlightQueryListActivity searchRoundTrip() {
        // Stored before the query screen opens, so the search starts from SHA to TYO one day
        // (86,400,000 ms) after now.
        Hawk.put("FlightDepartCity", city("SHA", "上海", 1));
        Hawk.put("FlightArriveCity", city("TYO", "东京", 2));
        Hawk.put("FlightGoDate", System.currentTimeMillis() + 86_400_000L);
        FlightFragment fragment = openFlightQuery();
        ((TabLayout) fragment.getActivity().findViewById(R.id.tl_tabs)).getTabAt(1).select();
        RecyclerView quick = fragment.getView().findViewById(R.id.rv_quick_traveler);
        // The cabin text and the quick traveller rows both come from server answers, so the search
        // is tapped only once both are present.
        waitUntil(() -> !text(fragment.getView(), R.id.tv_cabin_domestic).isEmpty()
                && quick.getAdapter().getItemCount() > 1);
        // Selects the first quick traveller before searching.
        click(quick.findViewHolderForAdapterPosition(0).itemView);
        click(fragment.getView().findViewById(R.id.tv_search));
        return opened(openNext(fragment.getActivity(), IntlFlightQueryListActivity.class));
    }

    /**
     * Searches the round trip, picks MU523 out and NH920 back and returns the fares screen once
     * its fares have arrived. The traveller may book international flights.
     */
    public static IntlFlightQueryDetailsActivity openFares() {
        // Stores the international booking permission before the search starts, so every later
        // screen in the flow finds it.
        BookPermissionBean permission = new BookPermissionBean(null);
        permission.setEnableBookIntlFlight(true);
        Hawk.put("BookPermission", permission);
        IntlFlightQueryListActivity go = searchRoundTrip();
        pick(go, 0);
        IntlFlightQueryListActivity back = opened(openNext(go, IntlFlightQueryListActivity.class));
        pick(back, 1);
        // The fares screen is not passed to opened, which only knows list screens; it waits on its
        // own rv_cabins instead.
        IntlFlightQueryDetailsActivity fares = openNext(back, IntlFlightQueryDetailsActivity.class);
        RecyclerView list = fares.findViewById(R.id.rv_cabins);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return fares;
    }

    /**
     * Books the first fare (MU523 out, NH920 back, economy) from the fares screen and returns the
     * booking screen once its set-up has arrived.
     */
    public static IntlFlightBookActivity openBooking(IntlFlightQueryDetailsActivity fares) {
        click(row(fares.findViewById(R.id.rv_cabins), 0).findViewById(R.id.tv_book));
        IntlFlightBookActivity book = openNext(fares, IntlFlightBookActivity.class);
        // The pay text is filled from the booking set-up, so a non-empty text marks the set-up as
        // done.
        waitUntil(() -> !text(book.getWindow().getDecorView(), R.id.tv_pay).isEmpty());
        return book;
    }

    /**
     * Opens the international flight orders from the "me" tab of the signed-in main screen and
     * returns the list once its first page has arrived.
     */
    public static IntlFlightOrderListActivity openOrders() {
        // A stored token makes the main screen start as signed in.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        main.findViewById(R.id.main_rb_bottom_me).performClick();
        // Right after the click the menu may not exist yet, so the wait checks for its view before
        // it reads the adapter.
        waitUntil(() -> main.findViewById(R.id.rv_order_menu) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order_menu)).getAdapter().getItemCount() > 1);
        RecyclerView menu = main.findViewById(R.id.rv_order_menu);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        // Scans the menu for the item of type 31 and taps the row at the same index.
        for (int i = 0; ; i++) {
            if (((OrderMenuEntity) items.getItem(i)).getType() == 31) {
                click(row(menu, i));
                break;
            }
        }
        IntlFlightOrderListActivity orders = openNext(main, IntlFlightOrderListActivity.class);
        waitUntil(() -> orders(orders).size() > 0);
        return orders;
    }

    /**
     * The orders the list shows (its adapter also counts the load-more row).
     */
    public static List<?> orders(IntlFlightOrderListActivity list) {
        // getData holds only the order items, unlike getItemCount, which also counts the load-more
        // row.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_intl_flight_order)).getAdapter()).getData();
    }

    /**
     * Waits for the list screen's flights and returns the screen.
     */
    public static IntlFlightQueryListActivity opened(IntlFlightQueryListActivity list) {
        // Used after each list screen is opened, because its flights arrive after the activity has
        // started.
        waitUntil(() -> flights(list).getCount() > 0);
        return list;
    }

    /**
     * The list screen's flights, without its header and footer rows.
     */
    public static IntlFlightAdapter flights(IntlFlightQueryListActivity list) {
        ListView view = list.findViewById(R.id.lv_flights);
        // The ListView has header and footer views, so its adapter is a HeaderViewListAdapter. The
        // flights adapter is the one it wraps.
        return (IntlFlightAdapter) ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    /**
     * Taps the flight at that index of the list (past its header rows), later than the double-tap
     * guard allows.
     */
    public static void pick(IntlFlightQueryListActivity list, int index) {
        ListView view = list.findViewById(R.id.lv_flights);
        // Advances the main looper by one second, so this tap falls outside the double-tap guard's
        // window after the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ListView positions count header rows, so the header count is added to the index. The
        // null view and the id 0 are passed as the click's view and row id.
        view.performItemClick(null, view.getHeaderViewsCount() + index, 0);
    }

    /**
     * Builds a city whose display name equals its name. The tests use nation type 1 for SHA and 2
     * for TYO and SEL.
     */
    static CityEntity city(String code, String name, int nationType) {
        CityEntity city = new CityEntity(code, name);
        city.setDisplayName(name);
        city.setNationType(nationType);
        return city;
    }
}
