package com.zenvevan.homsom.business.activity.flight;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.openFlightQuery;
import static com.zenvevan.homsom.module.PickerSteps.text;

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
        Hawk.put("FlightDepartCity", city(fromCode, fromName));
        Hawk.put("FlightArriveCity", city(toCode, toName));
    }

    /**
     * Searches SHA → PEK one way for tomorrow from the query screen, as the home tab opens it, and
     * returns the result list once its first page has arrived.
     */
    static FlightQueryListActivity searchOneWay() {
        lastRoute("SHA", "上海", "PEK", "北京");
        Hawk.put("FlightGoDate", System.currentTimeMillis() + 86_400_000L);
        FlightFragment fragment = openFlightQuery();
        pickQuickTraveler(fragment);
        click(fragment.getView().findViewById(R.id.tv_search));
        FlightQueryListActivity list = openNext(fragment.getActivity(), FlightQueryListActivity.class);
        waitUntil(() -> flights(list).getCount() > 0);
        return list;
    }

    /**
     * The list screen's flights, without its header and footer rows.
     */
    static ListAdapter flights(FlightQueryListActivity list) {
        ListView view = list.findViewById(R.id.lv_flights);
        return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    /**
     * Waits for the query screen's set-up and picks the first traveler of its quick list, which
     * the company's search-with-travelers setting asks for before a search.
     */
    static void pickQuickTraveler(Fragment fragment) {
        RecyclerView quick = fragment.getView().findViewById(R.id.rv_quick_traveler);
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
}
