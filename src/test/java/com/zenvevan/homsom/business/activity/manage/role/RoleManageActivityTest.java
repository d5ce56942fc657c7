/*
 * Walks the role management screen, which the staff menu opens, and waits for its two roles to
 * load. It expands one role to show its permissions, then collapses and expands it again. A
 * request counter read before the first expand proves that the details are fetched only once.
 * Last, it follows the role's member link into BindListActivity and checks that the members show
 * without delete controls.
 */
package com.zenvevan.homsom.business.activity.manage.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.manage.approval.BindListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;

/**
 * The company's roles, a role's permissions (loaded once) and its members.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleManageActivityTest {

    /**
     * Reads the text of the child with that id; the cast throws ClassCastException if the view is
     * not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rolesOpenTheirPermissionsAndMembers() {
        RoleManageActivity screen = openMenu(openCompany(), R.id.rv_staff_manage, 2, RoleManageActivity.class);
        RecyclerView roles = screen.findViewById(R.id.rv_role);
        // Waits on the adapter's data rather than on child views, since the list fills only after
        // the server answers.
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) roles.getAdapter()).getData().size() == 2);
        // Row 1's count must read as the how_many_people string formatted with 48.
        assertEquals(screen.getString(R.string.how_many_people, 48), text(item(roles, 1), R.id.tv_person_count));
        assertEquals(View.GONE, item(roles, 0).findViewById(R.id.ll_role_details).getVisibility());

        // Holds the number of detail requests made before this test taps, so the later check
        // counts only this test's requests.
        long details = sent("role/getRoleDetail");
        tap(item(roles, 0));
        AppTestUtil.waitUntil(() -> item(roles, 0).findViewById(R.id.ll_role_details).getVisibility() == View.VISIBLE);
        assertEquals("员工管理、差旅标准、审批设置", text(item(roles, 0), R.id.tv_permission));
        // Closing and opening again needs no second request.
        tap(item(roles, 0));
        assertEquals(View.GONE, item(roles, 0).findViewById(R.id.ll_role_details).getVisibility());
        tap(item(roles, 0));
        assertEquals(View.VISIBLE, item(roles, 0).findViewById(R.id.ll_role_details).getVisibility());
        // Expand, collapse and expand again add exactly one request: a count of 0 before must be 1
        // now.
        assertEquals(details + 1, sent("role/getRoleDetail"));

        // tv_role_person inside the expanded row opens this role's members.
        tap(item(roles, 0).findViewById(R.id.tv_role_person));
        BindListActivity members = AppTestUtil.openNext(screen, BindListActivity.class);
        RecyclerView persons = members.findViewById(R.id.rv_person_bind);
        // The member list also fills from the server, so the test waits for both members before it
        // reads row 0.
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) persons.getAdapter()).getData().size() == 2);
        // Members are read only: no add row, no delete button.
        assertEquals("张伟", text(item(persons, 0), R.id.tv_name));
        assertEquals(View.GONE, item(persons, 0).findViewById(R.id.ll_delete).getVisibility());
    }
}
