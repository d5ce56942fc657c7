/*
 * Opens the company page through the ManageSteps helpers, taps the consultant entry and checks the
 * dialog it shows. The dialog should have two consultant rows: the first has a description and
 * four children in its info container, the second has three. The cancel area should dismiss the
 * dialog.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.count;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The company page's exclusive travel consultants.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveConsultantDialogTest {

    @Test
    public void consultantsAreShownWithTheirContactLines() {
        MainCActy main = openCompany();
        tap(main.findViewById(R.id.tv_company_tc));
        // getLatestDialog returns the most recently shown dialog, so the type check fails if
        // anything else was shown after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExclusiveConsultantDialog);
        RecyclerView consultants = dialog.findViewById(R.id.rv_container);
        assertEquals(2, count(consultants));

        View first = item(consultants, 0);
        assertEquals("专属差旅顾问，负责贵司机票、酒店、火车票预订及行程变更", ((TextView) first.findViewById(R.id.tv_description)).getText().toString());
        LinearLayout lines = first.findViewById(R.id.ll_container_info);
        // The counts differ per consultant, four against three, so the info lines are built from
        // each consultant's data; child 1 is the phone line.
        assertEquals(4, lines.getChildCount());
        assertEquals("手机：13912345678", ((TextView) lines.getChildAt(1)).getText().toString());
        assertEquals(3, ((LinearLayout) item(consultants, 1).findViewById(R.id.ll_container_info)).getChildCount());

        tap(dialog.findViewById(R.id.ll_cancel));
        assertFalse(dialog.isShowing());
    }
}
