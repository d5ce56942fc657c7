/*
 * Checks RcMangeActity in two ways: opened from the company menu at position 6, which shows four
 * product tabs, and built directly with only the isFlight and isHotel extras. save fills the
 * latest dialog's et_content, taps save and waits for the dialog to close. Before adding, the
 * tests count requests with sent, so the later wait can see the reload that the add causes. The
 * first tab decides the ReasonCodeType of a new reason: 1, the low-price kind, when that tab is
 * present, and 2 otherwise.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.manage.fragment.RcFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.count;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Reason codes by product, edited and added through RcEditDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RcMangeActityTest {

    private static RecyclerView firstList(RcMangeActity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_flight_rank);
        // Waits until the first tab's list, rv_flight_rank, has rows.
        AppTestUtil.waitUntil(() -> count(list) > 0);
        return list;
    }

    private static void save(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        tap(dialog.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void reasonCodesAreEditedAndAdded() {
        MainCActy main = openCompany();
        RcMangeActity screen = openMenu(main, R.id.rv_company_manage, 6, RcMangeActity.class);
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.tl_tabs)).getTabCount());
        RecyclerView list = firstList(screen);
        assertEquals("客户指定航班", ((TextView) item(list, 0).findViewById(R.id.tv_rc_name)).getText().toString());
        // The first load asks for page 1.
        assertTrue(body("reasoncode/getReasonCodes").contains("\"PageIndex\":1"));

        // The count is taken before the edit, so the final wait needs the loads that follow both
        // the edit and the add.
        long loads = sent("reasoncode/getReasonCodes");
        // Tapping the whole row opens the edit dialog.
        tap(item(list, 1));
        save("会议日程临时调整");
        // The body carries the Id, ProductType 1, ReasonCodeType 2 and the new text, in that
        // order.
        assertTrue(body("reasoncode/editReasonCode").contains("\"Id\":\"RC02\",\"ProductType\":1,\"ReasonCodeType\":2,\"ReasonDescription\":\"会议日程临时调整\""));

        // A new low-price reason (the first tab's kind) reloads the open tab.
        tap(screen.findViewById(R.id.iv_add_rc));
        save("已选择最低价航班");
        assertTrue(body("reasoncode/addReasonCode").contains("\"ProductType\":1,\"ReasonCodeType\":1"));
        // Two more loads since the count: one after the edit and one after the add.
        AppTestUtil.waitUntil(() -> sent("reasoncode/getReasonCodes") >= loads + 2);
    }

    @Test
    public void aNewReasonReloadsItsOpenTabWithoutTheLowPriceTab() {
        // The company may manage flight and hotel reasons only: flight is then the first tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcMangeActity.class)
                .putExtra("isFlight", true).putExtra("isHotel", true);
        // Built directly rather than from the company page, so the two extras alone choose which
        // tabs exist.
        RcMangeActity screen = Robolectric.buildActivity(RcMangeActity.class, intent).setup().get();
        firstList(screen);
        long loads = sent("reasoncode/getReasonCodes");
        tap(screen.findViewById(R.id.iv_add_rc));
        save("航班时刻不合适");
        // Without the low-price tab, a new flight reason takes type 2.
        assertTrue(body("reasoncode/addReasonCode").contains("\"ProductType\":1,\"ReasonCodeType\":2"));
        AppTestUtil.waitUntil(() -> sent("reasoncode/getReasonCodes") > loads);
        // The reload asks for business type 1 with the same type 2, which is the tab that is open.
        assertTrue(body("reasoncode/getReasonCodes").contains("\"BusinessType\":1,\"ReasonCodeType\":2"));
    }
}
