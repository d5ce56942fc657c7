/*
 * Exercises the staff and non-staff lists and the shared details form against the test server.
 * openList opens one of the two lists from the staff menu and waits for rows. openRow opens a
 * row's form and waits until the form is shown, and type fills one field. After tapping save, each
 * test reads either the request body the server recorded and the finished form's result, or the
 * latest toast and a request counter that show validation sent nothing. The certificate test hands
 * the certificate screen's result back to the form itself through receiveResult.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company's staff and non-staff lists, and their details form.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffManageActivityTest {

    /**
     * The tests pass position 0 for the staff list and position 1 for the non-staff list. The wait
     * on the adapter's data makes sure rows exist before callers index into them.
     */
    private static StaffManageActivity openList(int position) {
        MainCActy main = openCompany();
        StaffManageActivity list = openMenu(main, R.id.rv_staff_manage, position, StaffManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_traveler);
        AppTestUtil.waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0);
        return list;
    }

    /**
     * Opens the details form of the row (the list's header is the "add" entry) and waits until it
     * shows its data.
     */
    private static StaffDetailsActivity openRow(StaffManageActivity list, int row) {
        // row + 1 skips the header, so row 0 is the first person, and tv_edit is that row's edit
        // action.
        tap(item(list.findViewById(R.id.rv_traveler), row + 1).findViewById(R.id.tv_edit));
        StaffDetailsActivity details = AppTestUtil.openNext(list, StaffDetailsActivity.class);
        AppTestUtil.waitUntil(() -> details.findViewById(R.id.ll_container).isShown());
        return details;
    }

    /**
     * Sets the text directly, so any TextWatcher on the field runs just as it does for typed
     * input.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void staffAreEditedAndNonStaffAdded() {
        StaffManageActivity staff = openList(0);
        // Row 1 is the first person, because row 0 of rv_traveler is the add header.
        TextView name = item(staff.findViewById(R.id.rv_traveler), 1).findViewById(R.id.tv_name);
        assertEquals("刘洋 LIU/YANG", name.getText().toString());

        StaffDetailsActivity details = openRow(staff, 0);
        // A shown container is not enough, so the test also waits until the name field holds the
        // stored name.
        AppTestUtil.waitUntil(() -> "刘洋".contentEquals(((TextView) details.findViewById(R.id.et_name)).getText()));
        assertEquals("研发成本中心", ((TextView) details.findViewById(R.id.tv_cost_center)).getText().toString());
        type(details, R.id.et_phone, "13761234599");
        tap(details.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(details::isFinishing);
        assertTrue(body("employee/editEmployee").contains("\"Mobile\":\"13761234599\""));
        // A successful save finishes the form with result code 100, and the edit request carries
        // the new mobile number.
        assertEquals(100, shadowOf(details).getResultCode());

        StaffManageActivity nonStaff = openList(1);
        // The add action sits on row 0, the header, as its tv_add view.
        tap(item(nonStaff.findViewById(R.id.rv_traveler), 0).findViewById(R.id.tv_add));
        StaffDetailsActivity add = AppTestUtil.openNext(nonStaff, StaffDetailsActivity.class);
        // The new traveller is Chinese unless changed.
        AppTestUtil.waitUntil(() -> "中国".contentEquals(((TextView) add.findViewById(R.id.tv_nationality)).getText()));
        type(add, R.id.et_name, "周杰");
        type(add, R.id.et_phone, "13661230003");
        tap(add.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(add::isFinishing);
        String sentBody = body("nupemployee/addNupEmployee");
        // The message argument prints the whole body when either part is missing. Code CN is
        // expected alongside the name because the nationality was left at its default.
        assertTrue(sentBody, sentBody.contains("\"ChName\":\"周杰\"") && sentBody.contains("\"Code\":\"CN\""));
    }

    @Test
    public void formChecksShowTheirMessageAndSendNothing() {
        StaffManageActivity nonStaff = openList(1);
        // Edit requests are counted before the loop, so the final check can prove that none was
        // added.
        long edits = sent("nupemployee/editNupEmployee");
        // 陈刚's stored ID card number has a wrong check digit.
        StaffDetailsActivity details = openRow(nonStaff, 1);
        // Each row holds the name, last name, first name, phone, email and the expected message
        // id, written as a string. The rows run in order against the same open form. The last row
        // passes every field check, so only the stored ID card number is left to fail.
        String[][] cases = {
                {"", "", "", "13661230002", "", R.string.show_name_not_empty + ""},
                {"陈刚", "", "GANG", "13661230002", "", R.string.show_last_name_not_empty + ""},
                {"陈刚", "CHEN1", "GANG", "13661230002", "", R.string.show_last_name_error + ""},
                {"陈刚", "", "", "", "", R.string.show_phone_not_empty + ""},
                {"陈刚", "", "", "1366123", "", R.string.show_phone_error + ""},
                {"陈刚", "", "", "13661230002", "chen@", R.string.show_email_error + ""},
                {"陈刚", "", "", "13661230002", "", R.string.show_id_card_input_error + ""},
        };
        for (String[] c : cases) {
            type(details, R.id.et_name, c[0]);
            type(details, R.id.et_last_name, c[1]);
            type(details, R.id.et_first_name, c[2]);
            type(details, R.id.et_phone, c[3]);
            type(details, R.id.et_email, c[4]);
            tap(details.findViewById(R.id.tv_save));
            // Integer.parseInt turns the message column back into the resource id, whose text must
            // match the latest toast.
            assertEquals(details.getString(Integer.parseInt(c[5])), ShadowToast.getTextOfLatestToast());
        }
        // Equal counts mean that none of the seven save taps reached the server.
        assertEquals(edits, sent("nupemployee/editNupEmployee"));
    }

    @Test
    public void certificatesAreCheckedThenReturnedToTheForm() {
        StaffDetailsActivity details = openRow(openList(1), 0);
        tap(details.findViewById(R.id.ll_credential_info));
        CertificateTypeListActivity certificates = AppTestUtil.openNext(details, CertificateTypeListActivity.class);
        // Row 0 of the certificate list holds the number field, filled in advance with the stored
        // number.
        EditText number = item(certificates.findViewById(R.id.rv_certificate_type), 0).findViewById(R.id.et_certificate_no);
        assertEquals("310101198805120028", number.getText().toString());

        // Changing only the last character gives a number the screen rejects: a toast appears and
        // the screen stays open.
        number.setText("310101198805120027");
        tap(certificates.findViewById(R.id.tv_confirm));
        assertEquals(certificates.getString(R.string.show_id_card_input_error), ShadowToast.getTextOfLatestToast());
        assertFalse(certificates.isFinishing());

        number.setText("110105198501011234");
        tap(certificates.findViewById(R.id.tv_confirm));
        // An accepted number finishes the certificate screen.
        assertTrue(certificates.isFinishing());
        // Robolectric does not deliver the result on its own, so the test passes the certificate
        // screen's result intent to the form with RESULT_OK.
        shadowOf(details).receiveResult(certificates.getIntent(), Activity.RESULT_OK, shadowOf(certificates).getResultIntent());
        LinearLayout shown = details.findViewById(R.id.ll_credential_container);
        assertEquals("110105198501011234", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_credential_no)).getText().toString());

        tap(details.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(details::isFinishing);
        // Saving the form sends the returned number in the non-staff edit request.
        assertTrue(body("nupemployee/editNupEmployee").contains("\"CredentialNo\":\"110105198501011234\""));
    }
}
