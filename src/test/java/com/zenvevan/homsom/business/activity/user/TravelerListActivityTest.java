/*
 * Drives the passenger picker the way a booking screen would. A plain activity launches it through
 * RouterCenter.toTravelerList, then the test waits for the traveller rows, taps rows and reads the
 * result handed back to the caller. Each test calls open first, because open checks the request
 * code and builds the picker from the queued launch intent. Each test creates its own booking
 * activity, so no selection carries over from one test to the next.
 */
package com.zenvevan.homsom.business.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A booking screen picks its passengers (RouterCenter.toTravelerList, getFrequentTraveler).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelerListActivityTest {

    /**
     * Opens the passenger list as a flight booking screen does (business type 1, nothing chosen
     * yet, no room) and waits for the travellers.
     */
    static TravelerListActivity open(Activity booking, int limitCount) {
        RouterCenter.toTravelerList(booking, 1, null, new ConfigureEntity(), new ConfigureNoticeInfo(),
                limitCount, false, -1);
        // The router must start the picker for a result with request code 100. The peek leaves the
        // intent queued, so openNext below can still build the picker from it.
        assertEquals(100, shadowOf(booking).peekNextStartedActivityForResult().requestCode);
        TravelerListActivity list = AppTestUtil.openNext(booking, TravelerListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_traveler);
        // Three rows are expected from the frequent-traveller answer. Both tests rely on that
        // order, and the row at index 2 is the one without a mobile number.
        ManageSteps.waitForRows(rows, 3);
        return list;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedPassengersGoBackToTheBookingScreen() {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        TravelerListActivity list = open(booking, 9);
        RecyclerView rows = list.findViewById(R.id.rv_traveler);

        // Tapping an unselected complete row selects it, and the counter reflects the new total of
        // one.
        ManageSteps.tapRow(rows, 1);
        assertEquals(list.getString(R.string.selected_traveler, 1),
                ((TextView) list.findViewById(R.id.tv_total_selected)).getText().toString());
        // The third traveller has no mobile number: he cannot be picked until edited.
        ManageSteps.tapRow(rows, 2);
        // The refused tap leaves the count at one, which is why the confirmed result below holds a
        // single traveller.
        assertEquals(list.getString(R.string.incomplete_information_by_edit), ShadowToast.getTextOfLatestToast());

        AppTestUtil.tap(list.findViewById(R.id.tv_confirm));
        // Confirm finishes with result code 1 and puts the chosen travellers, as a serializable
        // List, under the selectTravelerList extra.
        assertEquals(1, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        List<TravelerEntity> picked = (List<TravelerEntity>) result.getSerializableExtra("selectTravelerList");
        assertEquals(1, picked.size());
        // This is the traveller from row 1. The credential text joins the credential type name and
        // its number with a single space.
        assertEquals("王芳", picked.get(0).getName());
        assertEquals("身份证 310104199208230046", picked.get(0).getCredentialInfo());
    }

    @Test
    public void noMorePassengersThanTheBookingAllows() {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        // A limit of 1 means a second pick goes over the allowance.
        TravelerListActivity list = open(booking, 1);
        RecyclerView rows = list.findViewById(R.id.rv_traveler);

        ManageSteps.tapRow(rows, 0);
        // Row 1 is refused because row 0 already fills the only place. The toast is formatted with
        // the limit as its argument.
        ManageSteps.tapRow(rows, 1);
        assertEquals(list.getString(R.string.limit_traveler_passenger, 1), ShadowToast.getTextOfLatestToast());
        // Taking one back frees the place for another.
        ManageSteps.tapRow(rows, 0);
        ManageSteps.tapRow(rows, 1);
        assertEquals(list.getString(R.string.selected_traveler, 1),
                ((TextView) list.findViewById(R.id.tv_total_selected)).getText().toString());
    }
}
