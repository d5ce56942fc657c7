/*
 * Walks the company's approval set-up screens with ManageSteps. openCompany and openMenu reach the
 * approval menu, and each test goes from there to the business list, templates, template details,
 * bound persons and the person picker, or to the designee and white lists. A screen is read only
 * after loaded has seen its adapter hold the expected number of rows. body returns the request
 * body the server recorded for an endpoint, which ties each screen to the IDs it sent.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approval set-up by business, a template's details and bound persons, the
 * designees and the white list.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalManageActivityTest {

    /**
     * Waits for an exact row count rather than any rows, so the checks read a list that has
     * finished loading. The list is returned for item lookups.
     */
    private static RecyclerView loaded(Activity screen, int listId, int size) {
        RecyclerView list = screen.findViewById(listId);
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == size);
        return list;
    }

    /**
     * Reads the text of the TextView with that id under the view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void templatePersonsAreShownBoundAndUnbound() {
        // Entry 0 of the approval manage menu opens the set-up by business.
        ApprovalManageActivity setup = openMenu(openCompany(), R.id.rv_approval_manage, 0, ApprovalManageActivity.class);
        RecyclerView businesses = loaded(setup, R.id.rv_approval, 3);
        // Read from the decor view because this label is not inside any list row.
        assertEquals("审批超过2小时未处理将提醒审批人", text(setup.getWindow().getDecorView(), R.id.tv_approval_out_time));

        tap(item(businesses, 0));
        ApprovalTemplateActivity templates = AppTestUtil.openNext(setup, ApprovalTemplateActivity.class);
        View first = item(loaded(templates, R.id.rv_tempate, 2), 0);
        assertEquals("国内机票", text(first, R.id.tv_business_type));
        // The first template is the domestic flight one, with 12 bound persons.
        assertEquals("12", text(first, R.id.tv_bind_person_count));

        tap(first);
        ApprovalTemplateDetailsActivity details = AppTestUtil.openNext(templates, ApprovalTemplateDetailsActivity.class);
        View node = item(loaded(details, R.id.rv_node, 2), 0);
        // The details request carries the tapped template T101 and business type 1 of the first
        // business row.
        assertEquals("{\"TemplateID\":\"T101\",\"VettingBusinessType\":1}", body("vettingsetting/getVettingTemplateDetail"));
        assertEquals("研发部机票审批", text(details.getWindow().getDecorView(), R.id.tv_template_name));
        assertEquals("王芳", text(node, R.id.tv_vetting_person));
        assertEquals("刘洋", text(node, R.id.tv_standby_person));
        assertEquals("票价 大于 2000元", text(node, R.id.tv_filter));

        tap(details.findViewById(R.id.ll_bind));
        BindListActivity bound = AppTestUtil.openNext(details, BindListActivity.class);
        RecyclerView persons = loaded(bound, R.id.rv_person_bind, 2);
        assertTrue(body("vettingsetting/getVettingTemplateBindUnitPersons").contains("\"TemplateID\":\"T101\""));

        // Unbind 赵敏: the delete button, then its confirmation.
        tap(item(persons, 2).findViewById(R.id.ll_delete));
        tap(item(persons, 2).findViewById(R.id.tv_delete));
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) persons.getAdapter()).getData().size() == 1);
        // The unbind body lists only the removed person's ID.
        assertTrue(body("vettingsetting/unBindUnitPersonsToVettingTemplate").contains("\"IDs\":[\"30103\"]"));
        // Add 周涛 from the persons bound to no template; the other one is tapped on and off again.
        tap(item(persons, 0).findViewById(R.id.tv_add));
        BindSelectActity select = AppTestUtil.openNext(bound, BindSelectActity.class);
        RecyclerView staff = loaded(select, R.id.rv_staff, 2);
        // Row 0 is picked. Row 1 is tapped twice, so it ends unselected and is not saved.
        tap(item(staff, 0));
        tap(item(staff, 1));
        tap(item(staff, 1));
        tap(select.findViewById(R.id.tv_save));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker is a separately built activity, so its result is delivered to the bound list
        // by hand.
        shadowOf(bound).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The list is asked for again once the server has bound them.
        loaded(bound, R.id.rv_person_bind, 2);
        // Only 30104 is bound, which shows that the twice-tapped person was dropped.
        assertEquals("{\"TemplateID\":\"T101\",\"VettingBusinessType\":1,\"IDs\":[\"30104\"],\"UpIDs\":[\"30104\"]}",
                body("vettingsetting/bindUnitPersonsToVettingTemplate"));
    }

    @Test
    public void customItemsAreOfferedForAProjectTemplate() {
        ApprovalManageActivity setup = openMenu(openCompany(), R.id.rv_approval_manage, 0, ApprovalManageActivity.class);
        // Business row 1 leads to the template whose person picker offers custom items instead of
        // staff.
        tap(item(loaded(setup, R.id.rv_approval, 3), 1));
        ApprovalTemplateActivity templates = AppTestUtil.openNext(setup, ApprovalTemplateActivity.class);
        tap(item(loaded(templates, R.id.rv_tempate, 2), 0));
        ApprovalTemplateDetailsActivity details = AppTestUtil.openNext(templates, ApprovalTemplateDetailsActivity.class);
        tap(details.findViewById(R.id.ll_bind));
        BindListActivity bound = AppTestUtil.openNext(details, BindListActivity.class);
        tap(item(loaded(bound, R.id.rv_person_bind, 1), 0).findViewById(R.id.tv_add));
        BindSelectActity select = AppTestUtil.openNext(bound, BindSelectActity.class);
        View row = item(loaded(select, R.id.rv_staff, 1), 0);
        assertEquals("P2026-002", text(row, R.id.tv_name));
        // The custom item shows its code as its name and hides the phone field.
        assertEquals(View.GONE, row.findViewById(R.id.tv_phone).getVisibility());
    }

    @Test
    public void designeesAndWhiteListAreListed() {
        MainCActy main = openCompany();
        ApprovalManageActivity setup = openMenu(main, R.id.rv_approval_manage, 0, ApprovalManageActivity.class);
        // Business row 2 opens the designee list directly, with no template step in between.
        tap(item(loaded(setup, R.id.rv_approval, 3), 2));
        BindListActivity designees = AppTestUtil.openNext(setup, BindListActivity.class);
        assertEquals("王芳", text(item(loaded(designees, R.id.rv_person_bind, 1), 1), R.id.tv_name));
        // The designee request carries VettingBusinessType 3.
        assertTrue(body("vettingsetting/getAppointVettingPersons").contains("\"VettingBusinessType\":3"));

        // Entry 1 of the same menu opens the white list, also a BindListActivity, and shows its
        // notice.
        BindListActivity white = openMenu(main, R.id.rv_approval_manage, 1, BindListActivity.class);
        assertEquals(View.VISIBLE, white.findViewById(R.id.tv_white_notice).getVisibility());
        assertEquals("张伟", text(item(loaded(white, R.id.rv_person_bind, 2), 1), R.id.tv_name));
    }
}
