/*
 * Chains the app's screens the way a user reaches them, so each train test starts from real screen
 * state. openQuery signs in and opens the query screen from the home menu, and searchOneWay writes
 * a route and date to Hawk and then searches. openTrain and openBook walk on to the seats and the
 * booking screen, and openSubmit goes on to the submit screen. Each step returns only after
 * waitUntil has seen the data it needs, so callers can assert at once. openOrderDetails enters
 * through ARouterCenter instead, and station builds the CityEntity values stored in Hawk.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.db.CityTableUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the train tests: the query screen as the home tab opens it, a search, and the
 * screens a picked train leads to.
 */
final class TrainSteps {

    /**
     * One day in milliseconds, added to the current time to get travel dates.
     */
    static final long DAY = 86_400_000L;

    private TrainSteps() {
    }

    /**
     * Opens the main screen signed in, taps train in the home tab's booking menu and waits until
     * the query screen has its settings, station list and quick travelers.
     */
    static TrainQueryActivity openQuery() {
        // A stored TOKEN lets the main screen start signed in.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        HSApplication.setPermissionsInfo(null);
        HSApplication.setCurrent(1);
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_travel_type);
        // The booking menu is ready once its adapter holds 4 entries; row 2 is the train entry.
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        tap(row(menu, 2));
        TrainQueryActivity query = openNext(main, TrainQueryActivity.class);
        RecyclerView quick = query.findViewById(R.id.rv_quick_traveler);
        // Waits for the quick travelers and for the station table read by CityTableUtils.query(3)
        // before anything is tapped.
        waitUntil(() -> quick.getAdapter().getItemCount() > 1 && !CityTableUtils.query(3).isEmpty());
        return query;
    }

    /**
     * Searches 上海 → 南京 one way for tomorrow with the first quick traveler, as stored from the
     * last search, and returns the result list once its trains have arrived.
     */
    static TrainQueryListActivity searchOneWay() {
        // The query screen takes its last route and date from these Hawk keys, so they must be
        // written before openQuery.
        Hawk.put("TrainDepartCity", station("SHH", "上海"));
        Hawk.put("TrainArriveCity", station("NJH", "南京"));
        Hawk.put("TrainGoDate", System.currentTimeMillis() + DAY);
        TrainQueryActivity query = openQuery();
        tap(row(query.findViewById(R.id.rv_quick_traveler), 0));
        tap(query.findViewById(R.id.tv_search));
        TrainQueryListActivity list = openNext(query, TrainQueryListActivity.class);
        waitUntil(() -> trains(list).getCount() > 0);
        return list;
    }

    /**
     * The list screen's trains, without its header and footer rows.
     */
    static ListAdapter trains(TrainQueryListActivity list) {
        ListView view = list.findViewById(R.id.lv_trains);
        // A ListView with header views wraps its adapter in a HeaderViewListAdapter; unwrapping it
        // leaves only the train rows, and the cast depends on the list having headers.
        return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    /**
     * Taps the train at the position of the list and opens its seats.
     */
    static TrainQueryDetailsActivity openTrain(TrainQueryListActivity list, int position) {
        ListView view = list.findViewById(R.id.lv_trains);
        tap(view);
        // performItemClick takes a position in the wrapped list, so the header count is added:
        // with two headers, train 0 is position 2.
        view.performItemClick(null, position + view.getHeaderViewsCount(), 0);
        return openNext(list, TrainQueryDetailsActivity.class);
    }

    /**
     * Searches, opens the first train and books its first seat class; returns the booking screen
     * once its set-up has arrived.
     */
    static TrainBookActivity openBook() {
        TrainQueryDetailsActivity details = openTrain(searchOneWay(), 0);
        // Taps the book button on the first laid-out seat row.
        tap(row(details.findViewById(R.id.rv_seats), 0).findViewById(R.id.tv_book));
        TrainBookActivity book = openNext(details, TrainBookActivity.class);
        // The base-info container turns visible once the booking set-up has been shown, which
        // marks the screen as ready.
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).getVisibility() == View.VISIBLE);
        return book;
    }

    /**
     * Goes on from the booking screen as it stands and opens the submit screen once the checks
     * have passed.
     */
    static TrainSubmitActivity openSubmit(TrainBookActivity book) {
        tap(book.findViewById(R.id.tv_next));
        // The submit screen starts only after the checks have run, so the wait is on a started
        // activity rather than on the tap.
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        return openNext(book, TrainSubmitActivity.class);
    }

    /**
     * Opens the stand-in's train order through the order-details route, as the order list (0) or
     * an approval (1) does, and waits until it has loaded.
     */
    static TrainOrderDetailsActivity openOrderDetails(int fromType) {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        // The route starts the activity from the application; the next started intent is built
        // with Robolectric, so the screen gets exactly the extras the route put in.
        ARouterCenter.toTraintOrderDetails(fromType, "T2026121400001", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrainOrderDetailsActivity details = Robolectric.buildActivity(TrainOrderDetailsActivity.class, intent).setup().get();
        // rl_container turns visible once the order has loaded.
        waitUntil(() -> details.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * Builds a station as a CityEntity of type 3, the same type the query screen's wait reads;
     * code and name are each set in both of their field pairs.
     */
    static CityEntity station(String code, String name) {
        CityEntity city = new CityEntity(3);
        city.setCityCode(code);
        city.setCode(code);
        city.setCityName(name);
        city.setName(name);
        city.setDisplayName(name);
        return city;
    }
}
