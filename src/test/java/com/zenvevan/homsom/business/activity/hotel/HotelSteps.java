/*
 * Holds the steps the hotel tests share; each step drives real activities under Robolectric and
 * waits on the test server's answers. openQuery builds the query screen and lastCity stores the
 * city it restores in Hawk. searchShanghai and searchTokyo combine these two with a traveler or
 * guest choice, then the private search taps search and opens the result list. passChecks walks a
 * booking screen through its reason dialog and its duplicate-order dialog. isShown turns the
 * assertion that shown throws into a boolean that can be used inside waits.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.activity.intlHotel.IntlHotelQueryListActivity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the hotel tests: the query screen as the home tab opens it, and a search from
 * it to the result list.
 */
public final class HotelSteps {

    /**
     * Never instantiated; every step is static.
     */
    private HotelSteps() {
    }

    /**
     * Opens the hotel query screen with the home tab's intent (bookType 0 shows both modes) and
     * waits for the quick travelers, which come after the company settings.
     */
    public static HotelQueryActivity openQuery(int bookType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelQueryActivity.class)
                .putExtra("bookType", bookType);
        // setup runs the whole lifecycle up to a visible screen, so the screen's requests start
        // before the wait below.
        HotelQueryActivity query = Robolectric.buildActivity(HotelQueryActivity.class, intent).setup().get();
        RecyclerView quick = query.findViewById(R.id.rv_quick_traveler);
        // The wait needs more than one item, not just one, before the list counts as loaded.
        waitUntil(() -> quick.getAdapter().getItemCount() > 1);
        return query;
    }

    /**
     * Stores the city the user last picked for the mode, which the query screen restores.
     */
    public static void lastCity(String key, String code, String name) {
        CityEntity city = new CityEntity(code, name);
        // The constructor takes only the code and the name, so the display name is set separately.
        city.setDisplayName(name);
        // The key picks the mode: searchShanghai uses HotelCity and searchTokyo uses
        // IntlHotelCity.
        Hawk.put(key, city);
    }

    /**
     * Searches Shanghai hotels from the query screen and returns the result list once its first
     * page has arrived.
     */
    public static HotelQueryListActivity searchShanghai() {
        lastCity("HotelCity", "SHA", "上海");
        HotelQueryActivity query = openQuery(0);
        // Picks the first quick traveler so the search has a traveler to book for.
        tap(row(query.findViewById(R.id.rv_quick_traveler), 0));
        return search(query, HotelQueryListActivity.class);
    }

    /**
     * Searches Tokyo hotels for one room from the query screen in international mode, with the
     * first guest picked in the traveler list, and returns the list once its first page has
     * arrived.
     */
    public static IntlHotelQueryListActivity searchTokyo() {
        lastCity("IntlHotelCity", "TYO", "东京");
        HotelQueryActivity query = openQuery(2);
        // In international mode guests are added per room, and row 0 is the first room; its add
        // button starts the traveler picker for a result.
        tap(row(query.findViewById(R.id.rv_guest), 0).findViewById(R.id.tv_add_guest));
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        // The picker start is removed from the plain started-activity queue too; otherwise the
        // peek in search would see the picker instead of the list.
        shadowOf(query).getNextStartedActivity();
        TravelerEntity guest = JSONTools.jsonToBean("{\"ID\":\"E1001\",\"Name\":\"张伟\",\"LastName\":\"ZHANG\","
                + "\"FirstName\":\"WEI\"}", TravelerEntity.class);
        // Room numbers count from 1 while rows count from 0, so the guest from row 0 goes to room
        // 1.
        guest.setGuestToRoomNo(1);
        // Hands the guest back the way the picker would, wrapped in an ArrayList so that putExtra
        // stores a Serializable list.
        shadowOf(query).receiveResult(pick.intent, 11,
                new Intent().putExtra("selectTravelerList", new ArrayList<>(Collections.singletonList(guest))));
        return search(query, IntlHotelQueryListActivity.class);
    }

    /**
     * Taps next on a booking screen and passes its checks: picks the reason at that row for the
     * rate above the travel standard and keeps the booking despite the similar order.
     */
    public static void passChecks(Activity book, int reasonRow) {
        tap(book.findViewById(R.id.tv_next));
        // The reason dialog appears only after the server answers, so the step waits for it
        // instead of reading it at once.
        waitUntil(() -> isShown(ReasonCodeDialog.class));
        ReasonCodeDialog reason = shown(ReasonCodeDialog.class);
        tap(row(reason.findViewById(R.id.rv_container), reasonRow));
        tap(reason.findViewById(R.id.tv_continue_book));
        // The duplicate-order dialog follows only after the reason is accepted, so it gets its own
        // wait.
        waitUntil(() -> isShown(AlertDialog.class));
        tap(shown(AlertDialog.class).findViewById(R.id.tv_right));
    }

    /**
     * Whether a dialog of that type is showing.
     */
    static boolean isShown(Class<? extends Dialog> type) {
        // shown fails with an AssertionError when no such dialog shows; catching only that error
        // still lets any other failure end the test.
        try {
            shown(type);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Searches from the query screen and opens the hotel list it starts, once its hotels show.
     */
    private static <T extends Activity> T search(Activity query, Class<T> type) {
        tap(query.findViewById(R.id.tv_search));
        // The list starts asynchronously, so openNext is called only once an intent is waiting;
        // peeking leaves that intent in the queue for openNext.
        waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        T list = openNext(query, type);
        RecyclerView hotels = list.findViewById(R.id.rv_hotels);
        // getData counts only hotels; in the domestic list the rows also hold the city's travel
        // tip at position 0.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) hotels.getAdapter()).getData().size() > 0);
        return list;
    }
}
