/*
 * Opens the invoice-title screen from company menu position 7 and reads its two rows by view id
 * through text(). The first row has every field filled in. The second row has a blank bank
 * account, which is shown as the R.string.empty text.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static org.junit.Assert.assertEquals;

/**
 * The company's invoice titles.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketManageActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void invoiceTitlesAreListedWithBlankFieldsMarked() {
        TicketManageActivity screen = openMenu(openCompany(), R.id.rv_company_manage, 7, TicketManageActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_ticket);
        // Waits on the adapter's data rather than on child views, because rows are laid out only
        // when item is called.
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);

        View head = item(list, 0);
        assertEquals("上海华东精密仪器有限公司", text(head, R.id.tv_invoices_title));
        assertEquals("91310115MA1K3ABC2X", text(head, R.id.tv_tax_identi_num));
        assertEquals("招商银行上海张江支行", text(head, R.id.tv_bank_name));
        View branch = item(list, 1);
        assertEquals("华东精密（苏州）分公司", text(branch, R.id.tv_invoices_title));
        // A blank bank account is shown as the empty-value string, not left as empty text.
        assertEquals(screen.getString(R.string.empty), text(branch, R.id.tv_bank_account));
    }
}
