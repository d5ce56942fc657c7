/*
 * Opens the company page through ManageSteps, picks a menu entry and checks ItemMangeActivity
 * against the server recorder. Every tap goes through ManageSteps.tap, so clicks are spaced apart
 * and their posted work runs, and every row is read through item, so it is laid out first. saveAs
 * expects the latest dialog to be an ItemEditDialog, fills in the name, saves and waits for the
 * dialog to close. The assertions that follow rely on the request having been sent and the list
 * updated by that point. Company menu position 1 gives the department tree and position 3 the
 * business units.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemEntity;
import com.zenvevan.homsom.business.widget.dialog.ItemEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The company's departments (a tree) and business units (a flat list), each added, edited
 * and deleted through ItemEditDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemMangeActivityTest {

    @SuppressWarnings("unchecked")
    private static List<TreeItemEntity> rows(ItemMangeActivity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // The unchecked cast lets one helper read both rv_container and rv_search_container, whose
        // adapters hold TreeItemEntity rows.
        return ((BaseQuickAdapter<TreeItemEntity, ?>) list.getAdapter()).getData();
    }

    private static ItemMangeActivity open(MainCActy main, int position) {
        ItemMangeActivity screen = openMenu(main, R.id.rv_company_manage, position, ItemMangeActivity.class);
        // Waits for the first level to arrive so that callers can tap its rows straight away.
        AppTestUtil.waitUntil(() -> rows(screen, R.id.rv_container).size() > 0);
        return screen;
    }

    private static Dialog saveAs(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if some other dialog was the last one shown.
        assertTrue(dialog instanceof ItemEditDialog);
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        tap(dialog.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(() -> !dialog.isShowing());
        return dialog;
    }

    @Test
    public void departmentsAreBrowsedAddedEditedDeletedAndSearched() {
        MainCActy main = openCompany();
        ItemMangeActivity screen = open(main, 1);
        RecyclerView list = screen.findViewById(R.id.rv_container);
        assertEquals("上海华东精密仪器有限公司", ((TextView) screen.findViewById(R.id.tv_catalog)).getText().toString());

        // Into 研发部: the next level is asked for by its id.
        tap(item(list, 1).findViewById(R.id.ll_next));
        AppTestUtil.waitUntil(() -> rows(screen, R.id.rv_container).size() > 0);
        // Row 1 of the top level is the node with Id D02.
        assertTrue(body("department/getDepartmentDetailList").contains("\"Id\":\"D02\""));

        tap(screen.findViewById(R.id.ll_add));
        // The add dialog names the currently opened node as the parent.
        assertEquals("研发部", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_parent_name)).getText().toString());
        saveAs("测试部");
        // The new department takes the opened node's id as its ParentID.
        assertTrue(body("department/addDepartment").contains("\"ParentID\":\"D02\""));
        // The new row is inserted at index 0, both in the data and in the bound view.
        assertEquals("测试部", rows(screen, R.id.rv_container).get(0).getName());
        assertEquals("测试部", ((TextView) item(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // The new row now sits at index 0, so the node that was first (D01) has moved to index 1.
        tap(item(list, 1).findViewById(R.id.ll_edit));
        saveAs("总经理办公室");
        assertTrue(body("department/editDepartment").contains("\"Id\":\"D01\",\"Name\":\"总经理办公室\""));
        assertEquals("总经理办公室", ((TextView) item(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // Delete is reached through the edit dialog: tv_delete asks for confirmation, and the next
        // tap confirms it.
        tap(item(list, 2).findViewById(R.id.ll_edit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // Four rows remain after the delete.
        AppTestUtil.waitUntil(() -> rows(screen, R.id.rv_container).size() == 4);
        assertTrue(body("department/deleteDepartment").contains("\"Id\":\"D02\""));

        // Back goes up to the company level; a search hit opens the screen on that node.
        screen.onBackPressed();
        // Back at a child level moves up one level instead of finishing.
        assertFalse(screen.isFinishing());
        AppTestUtil.waitUntil(() -> rows(screen, R.id.rv_container).size() > 0);
        tap(screen.findViewById(R.id.ll_search_start));
        ((EditText) screen.findViewById(R.id.et_search)).setText("市场");
        // Search results fill rv_search_container, a separate list from rv_container.
        AppTestUtil.waitUntil(() -> rows(screen, R.id.rv_search_container).size() > 0);
        tap(item(screen.findViewById(R.id.rv_search_container), 2).findViewById(R.id.ll_next));
        ItemMangeActivity node = AppTestUtil.openNext(screen, ItemMangeActivity.class);
        // The screen opened from a search hit receives the hit's id as defaultId.
        assertEquals("D03", node.getIntent().getStringExtra("defaultId"));
    }

    @Test
    public void businessUnitsAreEditedByTappingTheRow() {
        MainCActy main = openCompany();
        ItemMangeActivity screen = open(main, 3);
        assertEquals("事业部", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The business-unit list is flat, so the search entry is hidden.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.ll_search_start).getVisibility());

        // A business unit opens its edit dialog from the whole row (ll_item), not from an edit
        // button.
        tap(item(screen.findViewById(R.id.rv_container), 0).findViewById(R.id.ll_item));
        saveAs("精密测量事业部");
        assertTrue(body("bu/editBu").contains("\"Id\":\"BU01\",\"Name\":\"精密测量事业部\""));
    }
}
