/*
 * Handles approvals from the management tab: deciding on the orders waiting for the user, viewing
 * those already decided, and viewing the ones the user launched. open taps a tab entry and waits
 * for the two rows the test server returns; decide taps a row's button, fills the dialog and waits
 * for the list to reload. The checks read the vetting/get query and the vettingHandleOrder body to
 * see which list was asked for and what decision was sent, then check which rows offer buttons and
 * what each row opens.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.VettingOrderItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.personal.MineSteps.sent;
import static com.zenvevan.homsom.business.activity.personal.MineSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approving or rejecting the orders waiting for me, and viewing the approvals I launched,
 * from the personal page of the management tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VettingManageActivityTest {

    /**
     * Opens the approval list from the management tab's entry and waits for its rows.
     */
    private static VettingManageActivity open(MainCActy main, int entryId) {
        // The entries appear after the management tab has loaded, so the test waits for them
        // before tapping.
        waitUntil(() -> main.findViewById(entryId) != null && main.findViewById(entryId).getVisibility() == View.VISIBLE);
        tap(main.findViewById(entryId));
        // The approval list is started by the main screen, so openNext reads it from main.
        VettingManageActivity vetting = openNext(main, VettingManageActivity.class);
        RecyclerView list = vetting.findViewById(R.id.rv_vetting);
        // The test data holds two orders for each list; the list counts as loaded when both are
        // shown.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        return vetting;
    }

    /**
     * Taps approve or reject on a row, writes the remark and confirms.
     */
    private static void decide(RecyclerView list, int position, int buttonId, String remark) {
        // The count of list loads before the decision, used to spot the reload it causes.
        long lists = sent("vetting/get");
        // The list shown before the decision; a reload puts a different list object in the
        // adapter.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        tap(row(list, position).findViewById(buttonId));
        // The approve and reject buttons both open a remark dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(remark);
        tap(dialog.findViewById(R.id.tv_right));
        // A handled order reloads the list; waits until the reload's rows are shown, so that no
        // answer is still on its way when the next step begins.
        waitUntil(() -> sent("vetting/get") > lists && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
    }

    @Test
    public void pendingOrdersAreApprovedOrRejectedAndLaunchedOnesOnlyViewed() {
        // Signs in by a stored TOKEN, like MineSteps.openMe, but stays on the management tab.
        Hawk.put("TOKEN", "5e8b2d14c7a94f3e9b0a6c1d2f4e8a77");
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        tap(main.findViewById(R.id.main_rb_bottom_check));

        VettingManageActivity pending = open(main, R.id.ll_pending_approval);
        assertEquals(pending.getString(R.string.pending_approval), ((TextView) pending.findViewById(R.id.tv_vetting_title)).getText().toString());
        String query = TestHSApplication.server.lastBody("vetting/get");
        // The pending list asks for VettingStatus 1 from QuerySource 0.
        assertTrue(query, query.contains("\"VettingStatus\":1") && query.contains("\"QuerySource\":0"));
        RecyclerView list = pending.findViewById(R.id.rv_vetting);

        decide(list, 0, R.id.tv_vetting_pass, "同意出差");
        // Approving sends VettingContent 1 with the order's ID, instance and node IDs, the remark
        // and the business type of row 0.
        assertEquals("{\"ID\":\"F202612140021\",\"InstanceID\":5012,\"TemplateNodeID\":31,\"VettingContent\":1,"
                + "\"VettingMemo\":\"同意出差\",\"BusinessType\":2}", TestHSApplication.server.lastBody("vetting/vettingHandleOrder"));
        decide(list, 1, R.id.tv_vetting_reject, "行程与申请不符");
        // Rejecting row 1 sends VettingContent 0 with that order's own IDs and business type.
        assertEquals("{\"ID\":\"T202612130008\",\"InstanceID\":5013,\"TemplateNodeID\":32,\"VettingContent\":0,"
                + "\"VettingMemo\":\"行程与申请不符\",\"BusinessType\":9}", TestHSApplication.server.lastBody("vetting/vettingHandleOrder"));

        // Orders I have already decided on offer no decision.
        long lists = sent("vetting/get");
        // The finished tab asks again with VettingStatus 2.
        tap(pending.findViewById(R.id.rb_finish_approval));
        waitUntil(() -> sent("vetting/get") > lists);
        assertTrue(TestHSApplication.server.lastBody("vetting/get").contains("\"VettingStatus\":2"));
        // Waits for the finished tab's answer to be shown.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2
                && !((VettingOrderItemEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).isNeedVetting());
        // A decided order hides the approve button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_vetting_pass).getVisibility());

        // A row opens its order's details as the approver (from type 1).
        tap(row(list, 0).findViewById(R.id.ll_container));
        // The details screen is read from the application's started intents.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("F202612140021", details.getStringExtra("orderID"));
        // From the approver's list the details open with fromType 1.
        assertEquals(1, details.getIntExtra("fromType", -1));

        // The approvals I launched offer no decision and open as the booker (from type 0).
        VettingManageActivity launched = open(main, R.id.ll_launch_approval);
        // The launched list asks with QuerySource 1.
        assertTrue(TestHSApplication.server.lastBody("vetting/get").contains("\"QuerySource\":1"));
        RecyclerView mine = launched.findViewById(R.id.rv_vetting);
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.tv_vetting_pass).getVisibility());
        tap(row(mine, 1).findViewById(R.id.ll_container));
        details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("T202612130008", details.getStringExtra("orderID"));
        // Launched orders open their details with fromType 0.
        assertEquals(0, details.getIntExtra("fromType", -1));
    }
}
