/*
 * Helps the traveller and contact tests reach and use their lists. openPersonal signs in, opens
 * the management tab and waits until menu() finds the personal page's menu and the permissions are
 * stored. It then taps a row and returns the screen that row opened. row lays a RecyclerView out
 * at a fixed size before looking up a holder, because there are no holders before layout.
 * waitForRows, tapRow and row all count positions in the adapter's data, and add
 * BaseQuickAdapter's header count where a view position is needed.
 */
package com.zenvevan.homsom.business.activity.user;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.fragment.manage.ManagePFragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the traveller and contact tests: the management tab's personal page, and the
 * rows of the lists these screens show.
 */
final class ManageSteps {

    private ManageSteps() {
    }

    /**
     * Starts the main screen with a stored TOKEN, opens the management tab and taps the row of its
     * personal page (0 travellers, 1 contacts) once the permissions have been stored (the last key
     * HSApplication stores is IsAllowAddCustomItem).
     */
    static <T extends Activity> T openPersonal(int row, Class<T> expected) {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        HSApplication.setPermissionsInfo(null);
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        AppTestUtil.tap(main.findViewById(R.id.main_rb_bottom_check));
        // The Hawk default of false keeps the wait going while the key is still absent.
        AppTestUtil.waitUntil(() -> menu(main) != null && menu(main).getAdapter().getItemCount() == 2
                && Hawk.get("IsAllowAddCustomItem", false));
        tapRow(menu(main), row);
        return AppTestUtil.openNext(main, expected);
    }

    /**
     * The personal page's menu, or null while the page is not there yet.
     */
    private static RecyclerView menu(MainCActy main) {
        // Searches the activity's fragments and one level of their child fragments, so a personal
        // page nested inside a tab fragment is found; deeper nesting is not searched.
        List<Fragment> fragments = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof ManagePFragment && fragment.getView() != null) {
                RecyclerView menu = fragment.getView().findViewById(R.id.rv_personal_manage);
                // A page whose menu has no adapter yet counts as not there, so the wait keeps
                // polling.
                return menu.getAdapter() != null ? menu : null;
            }
        }
        return null;
    }

    /**
     * Waits until the list's adapter holds the given number of rows (headers and footers aside).
     */
    static void waitForRows(RecyclerView rows, int count) {
        // Counts getData(), the items alone, so header and footer views never change the count.
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count);
    }

    /**
     * Lays the list out and taps the row of the adapter's item at the position (headers aside).
     */
    static void tapRow(RecyclerView rows, int position) {
        AppTestUtil.tap(row(rows, position));
    }

    /**
     * The laid-out row of the adapter's item at the position (headers aside).
     */
    static View row(RecyclerView rows, int position) {
        // Measuring and laying out at 1080 x 1920 creates holders for the rows that fit; for a row
        // outside that area the lookup returns null and reading itemView throws.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Adapter positions include the header layout, so with one header, item 0 is at adapter
        // position 1.
        int headers = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount();
        return rows.findViewHolderForAdapterPosition(headers + position).itemView;
    }
}
