/*
 * Checks that importing a company employee from the traveller management screen sends the import
 * request and makes the traveller list reload when the user comes back. Progress is read from the
 * test server: the test counts list requests before the import and passes once a later list
 * request raises that count. The employee screen reports back through its result intent, which the
 * test hands to the management screen itself.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The management tab's personal page → travellers (getFrequentTraveler with the settings)
 * → import an employee (getBookPersons, importFrequentTraveler).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelerManageActivityTest {

    @Test
    public void importedEmployeeRefreshesTheTravellers() {
        TravelerManageActivity manage = ManageSteps.openPersonal(0, TravelerManageActivity.class);
        RecyclerView rows = manage.findViewById(R.id.rv_traveler);
        ManageSteps.waitForRows(rows, 3);
        // This is the baseline count of list requests, taken after the first load, so only a
        // reload afterwards can exceed it.
        long lists = AppTestUtil.sent("frequentTraveler/list");

        AppTestUtil.tap(manage.findViewById(R.id.iv_add_traveler));
        // The add button opens a popup rather than a new screen, so the import entry is found in
        // the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestUtil.tap(popup.getContentView().findViewById(R.id.ll_import_business));
        EmployeeHandleActivity employees = AppTestUtil.openNext(manage, EmployeeHandleActivity.class);
        RecyclerView people = employees.findViewById(R.id.rv_employee);
        ManageSteps.waitForRows(people, 2);

        AppTestUtil.tap(ManageSteps.row(people, 0).findViewById(R.id.tv_add_to));
        // The add button on the row is hidden once the import has been answered, and that marks
        // the request as done.
        AppTestUtil.waitUntil(() -> ManageSteps.row(people, 0).findViewById(R.id.tv_add_to).getVisibility() == View.GONE);
        // The import body carries the employee's ID with TravelType 0.
        assertEquals("{\"ID\":\"20003\",\"TravelType\":0}", server.lastBody("frequentTraveler/import"));

        // Going back finishes the employee screen with the needBackRefresh flag in its result
        // intent.
        employees.onBackPressed();
        assertTrue(employees.isFinishing());
        Intent result = shadowOf(employees).getResultIntent();
        assertTrue(result.getBooleanExtra("needBackRefresh", false));
        // Robolectric does not pass results between activities by itself. The test therefore
        // replays the pending start intent with the employee screen's result code and data.
        shadowOf(manage).receiveResult(shadowOf(manage).peekNextStartedActivityForResult().intent,
                shadowOf(employees).getResultCode(), result);
        // The reload shows up as one more list request than the baseline.
        AppTestUtil.waitUntil(() -> AppTestUtil.sent("frequentTraveler/list") > lists);
    }
}
