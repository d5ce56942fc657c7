/*
 * Opens the city picker from the flight query form and checks what a pick leaves behind: the
 * form's label, the route city in Hawk, and the domestic or international history in Hawk. A
 * picker is tapped only once the fragment's domestic list field, read by reflection, is set.
 * Search types only after a real one-second sleep and waits on the results adapter. The cache test
 * counts getFlightCityList requests recorded by the test server to show that a second opening
 * reads the greenDAO table, and that a new CurFlightVersion hides the cached rows.
 */
package com.zenvevan.homsom.module.city;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.module.PickerSteps;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.view.CityPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import server.BookingServer;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.cityRow;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.cityRow;
import static com.zenvevan.homsom.module.PickerSteps.openFlightQuery;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The city picker as the flight query screen opens it (PickerCity → CityPopupWindow): a city from
 * the list, a keyword search through flight/searchAirportCity, and the greenDAO city cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerCityTest {

    @Test
    public void pickingCitiesFromTheListsSetsTheRoute() {
        FlightFragment fragment = openFlightQuery();
        CityPopupWindow dialog = openPicker(fragment, R.id.ll_depart_city);
        // The title shows depart_city because the departure field opened the picker.
        assertEquals(fragment.getString(R.string.depart_city), text(dialog.getWindow().getDecorView(), R.id.tv_title));

        click(cityRow(dialog.findViewById(R.id.rv_domestic_city), "北京"));

        assertFalse(dialog.isShowing());
        assertEquals("北京", text(fragment.getView(), R.id.tv_depart_city));
        assertEquals("BJS", Hawk.<CityEntity>get("FlightDepartCity").getCode());
        // The pick also heads the domestic history list kept in Hawk under HistoryFlight.
        assertEquals("BJS", Hawk.<List<CityEntity>>get("HistoryFlight").get(0).getCode());

        // Reopened: the pick is listed once under location and history, after the location cell.
        CityPopupWindow arrive = openPicker(fragment, R.id.ll_arrive_city);
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) arrive.findViewById(R.id.rv_domestic_city)).getAdapter()).getData();
        assertEquals("BJS", ((CityMultiEntity) rows.get(2)).getCityEntity().getCode());
        assertEquals(1, ((CityMultiEntity) rows.get(3)).getItemType());

        // The international tab opens on its hot-and-history group.
        TabLayout tabs = arrive.findViewById(R.id.tab_city);
        // The second tab shows rv_intl_city, whose rows cityRow then searches.
        tabs.getTabAt(1).select();
        click(cityRow(arrive.findViewById(R.id.rv_intl_city), "东京"));

        assertEquals("东京", text(fragment.getView(), R.id.tv_arrive_city));
        // International picks go to their own Hawk history, HistoryIntlFlight.
        assertEquals("TYO", Hawk.<List<CityEntity>>get("HistoryIntlFlight").get(0).getCode());
    }

    @Test
    public void keywordSearchOffersTheCityAndItsAirports() throws Exception {
        FlightFragment fragment = openFlightQuery();
        CityPopupWindow dialog = openPicker(fragment, R.id.ll_arrive_city);

        click(dialog.findViewById(R.id.ll_search_start));
        // The field's first text is skipped after the 500 ms quiet time; type after it.
        Thread.sleep(1000);
        ((EditText) dialog.findViewById(R.id.et_search)).setText("上海");
        // The wait ends only when the results adapter holds exactly three rows, the city and its
        // airports.
        RecyclerView results = dialog.findViewById(R.id.rv_search_city);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);

        String body = server.lastBody("flight/searchAirportCity");
        // The body, also the failure message, must carry the keyword as typed and a CountryType of
        // 0.
        assertTrue(body, body.contains("\"KeyWord\":\"上海\"") && body.contains("\"CountryType\":0"));
        // cityRow casts each result to CityMultiEntity, so search results share the list's row
        // type.
        click(cityRow(results, "上海浦东"));

        assertFalse(dialog.isShowing());
        assertEquals("上海浦东", text(fragment.getView(), R.id.tv_arrive_city));
        // An airport picked from the search is stored with its own code.
        assertEquals("PVG", Hawk.<CityEntity>get("FlightArriveCity").getCode());
    }

    @Test
    public void cityListsAreCachedInTheDatabaseUntilTheVersionChanges() {
        openFlightQuery();
        // The lists reach the table some time after the screen opens, so both query types are
        // polled until they hold rows.
        waitUntil(() -> CityTableUtils.query(1).size() > 0 && CityTableUtils.query(5).size() > 0);
        assertEquals(19, CityTableUtils.query(1).size());
        assertEquals(10, CityTableUtils.query(5).size());

        // Opened again: the lists come from the table, not from the server.
        int fetched = count("flight/getFlightCityList");
        FlightFragment again = openFlightQuery();
        CityPopupWindow dialog = openPicker(again, R.id.ll_depart_city);
        assertEquals(fetched, count("flight/getFlightCityList"));
        click(cityRow(dialog.findViewById(R.id.rv_domestic_city), "厦门"));
        // A city from the cached rows reaches Hawk just as one from the server does.
        assertEquals("XMN", Hawk.<CityEntity>get("FlightDepartCity").getCode());

        // A new city version from the home screen makes the cache stale.
        Hawk.put("CurFlightVersion", "2");
        // No rows were deleted, yet query returns none once CurFlightVersion differs, as with the
        // nation cache.
        assertTrue(CityTableUtils.query(1).isEmpty());
    }

    /**
     * Taps a city field once the city lists have arrived and returns the picker it opens.
     */
    private static CityPopupWindow openPicker(FlightFragment fragment, int field) {
        waitUntil(() -> listsOf(fragment) != null);
        click(fragment.getView().findViewById(field));
        return shown(CityPopupWindow.class);
    }

    /**
     * The domestic city list the query screen handed to its form, or null before it arrived.
     */
    private static Object listsOf(FlightFragment fragment) {
        try {
            // getDeclaredField does not search superclasses, hence getSuperclass(); a renamed or
            // moved field gives NoSuchFieldException, turned into an AssertionError.
            Field lists = fragment.getClass().getSuperclass().getDeclaredField("domesticCityList");
            lists.setAccessible(true);
            return lists.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(String path) {
        int n = 0;
        // Counts every recorded request whose path equals this one exactly.
        for (BookingServer.Request request : server.requests()) {
            if (request.getPath().equals(path)) {
                n++;
            }
        }
        return n;
    }
}
