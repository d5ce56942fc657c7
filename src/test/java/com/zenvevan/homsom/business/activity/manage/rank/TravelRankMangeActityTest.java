/*
 * Drives the travel policy screen against the test server through the shared ManageSteps helpers
 * and AppTestUtil. The company menu opens the list screen, and the test checks its product tabs
 * and the flight list. Tapping a policy opens the details screen, and the test compares the
 * request body the server recorded with the one expected. The keyword search runs last, on the
 * list screen that is still held after the details screen has opened. It is checked through the
 * bodies of the train and flight list requests.
 */
package com.zenvevan.homsom.business.activity.manage.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.count;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;

/**
 * The travel policies by product, a policy's details, and the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRankMangeActityTest {

    @Test
    public void policiesAreListedByProductOpenedAndSearched() throws InterruptedException {
        // The menu entry at position 5 of rv_company_manage is expected to start
        // TravelRankMangeActity.
        TravelRankMangeActity screen = openMenu(openCompany(), R.id.rv_company_manage, 5, TravelRankMangeActity.class);
        TabLayout tabs = screen.findViewById(R.id.tl_tabs);
        // There are four product tabs, and the tab at index 2 must carry the international hotel
        // label.
        assertEquals(4, tabs.getTabCount());
        assertEquals(screen.getString(R.string.intl_hotel), tabs.getTabAt(2).getText().toString());
        RecyclerView flights = screen.findViewById(R.id.rv_flight_rank);
        // The flight list fills only after the server answers, so the test polls until row 1
        // exists before it reads that row.
        AppTestUtil.waitUntil(() -> count(flights) > 1);
        View staffRank = item(flights, 1);
        assertEquals("员工标准", ((TextView) staffRank.findViewById(R.id.tv_rank_name)).getText().toString());

        tap(staffRank);
        TravelRankDetailsActity details = AppTestUtil.openNext(screen, TravelRankDetailsActity.class);
        // The test takes ll_container turning visible as the point where the policy details have
        // been applied to the screen.
        AppTestUtil.waitUntil(() -> details.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.rank_flight), ((TextView) details.findViewById(com.lib.app.core.R.id.tv_actionbar_title)).getText().toString());
        // The details request body must be exactly the Id of the tapped policy, FR2, with no other
        // field.
        assertEquals("{\"Id\":\"FR2\"}", body("flightrank/getFlightRank"));
        // The policy's name comes first, then its rules.
        View name = item(details.findViewById(R.id.rv_rank), 0);
        assertEquals(details.getString(R.string.rank_name), ((TextView) name.findViewById(R.id.tv_rank_name)).getText().toString());
        assertEquals("员工标准", ((TextView) ((LinearLayout) name.findViewById(R.id.ll_rank_container)).getChildAt(0)).getText().toString());
        View cabin = item(details.findViewById(R.id.rv_rank), 1);
        assertEquals("舱位", ((TextView) cabin.findViewById(R.id.tv_rank_name)).getText().toString());
        // Row 1 is the cabin rule, and its container must hold exactly two child views.
        assertEquals(2, ((LinearLayout) cabin.findViewById(R.id.ll_rank_container)).getChildCount());

        // The keyword goes to every product's list. The screen drops the first value its 600 ms
        // debounce lets through (meant as the empty text of the opening), so the user types later.
        Thread.sleep(1500);
        ((EditText) screen.findViewById(R.id.et_key)).setText("标准");
        // Each product list sends its own request, so the train and flight bodies are polled one
        // after the other, each until it carries the keyword.
        AppTestUtil.waitUntil(() -> body("trainrank/getTrainRanks").contains("\"KeyWord\":\"标准\""));
        AppTestUtil.waitUntil(() -> body("flightrank/getFlightRanks").contains("\"KeyWord\":\"标准\""));
    }
}
