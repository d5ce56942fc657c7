/*
 * Walks the contact manager, reached from the management tab's personal page, through import, edit
 * and delete, and checks each request body at the test server. Reloads are detected by reading the
 * AppTestUtil.sent count before an action and waiting for it to grow. The results of the import
 * and details screens are fed back with receiveResult. A refused save is shown by the send count
 * staying the same.
 */
package com.zenvevan.homsom.business.activity.user;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The management tab's personal page → contacts (getDefaultContacts) → import a booker
 * (getBookPersons, addDefaultContact), edit one (setDefaultContact) and delete one
 * (deleteDefaultContact).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactManagerActivityTest {

    @Test
    public void contactsAreImportedEditedAndDeleted() {
        ContactManagerActivity manager = ManageSteps.openPersonal(1, ContactManagerActivity.class);
        RecyclerView rows = manager.findViewById(R.id.rv_contact);
        ManageSteps.waitForRows(rows, 2);

        AppTestUtil.tap(manager.findViewById(R.id.tv_import));
        ContactHandleActivity bookers = AppTestUtil.openNext(manager, ContactHandleActivity.class);
        RecyclerView people = bookers.findViewById(R.id.rv_contact);
        ManageSteps.waitForRows(people, 2);
        // Count before adding; adding a booker reloads the contacts, seen as one more
        // getDefaultContacts request.
        long lists = AppTestUtil.sent("user/getDefaultContacts");
        AppTestUtil.tap(ManageSteps.row(people, 0).findViewById(R.id.tv_add));
        AppTestUtil.waitUntil(() -> AppTestUtil.sent("user/getDefaultContacts") > lists);
        assertEquals("{\"ContactUpId\":\"20003\",\"Name\":\"李强\",\"Mobile\":\"13765432109\","
                + "\"Email\":\"liqiang@hdjm.example.com\"}", server.lastBody("user/addDefaultContact"));
        // Leaving the import screen and passing its result back reloads again, so the count must
        // grow past the first count by more than one.
        bookers.onBackPressed();
        shadowOf(manager).receiveResult(shadowOf(manager).peekNextStartedActivityForResult().intent,
                shadowOf(bookers).getResultCode(), shadowOf(bookers).getResultIntent());
        AppTestUtil.waitUntil(() -> AppTestUtil.sent("user/getDefaultContacts") > lists + 1);

        // Row 1 is the contact with ID K2, as the later request bodies show.
        AppTestUtil.tap(ManageSteps.row(rows, 1).findViewById(R.id.tv_edit));
        ContactDetailsActivity details = AppTestUtil.openNext(manager, ContactDetailsActivity.class);
        EditText name = details.findViewById(R.id.et_name);
        name.setText("");
        long saves = AppTestUtil.sent("user/setDefaultContact");
        AppTestUtil.tap(details.findViewById(R.id.tv_save));
        assertEquals(details.getString(R.string.show_name_not_empty), ShadowToast.getTextOfLatestToast());
        // The empty name is refused before any request: the setDefaultContact count is unchanged.
        assertEquals(saves, AppTestUtil.sent("user/setDefaultContact"));
        name.setText("王芳芳");
        AppTestUtil.tap(details.findViewById(R.id.tv_save));
        AppTestUtil.waitUntil(details::isFinishing);
        String body = server.lastBody("user/setDefaultContact");
        // The body starts with the contact's ID and carries the new name.
        assertTrue(body, body.startsWith("{\"ID\":\"K2\"") && body.contains("\"Name\":\"王芳芳\""));

        // The same row is opened again, this time to delete it; the confirm dialog is the latest
        // dialog shown.
        AppTestUtil.tap(ManageSteps.row(rows, 1).findViewById(R.id.tv_edit));
        details = AppTestUtil.openNext(manager, ContactDetailsActivity.class);
        AppTestUtil.tap(details.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTestUtil.tap(confirm.findViewById(R.id.tv_right));
        AppTestUtil.waitUntil(details::isFinishing);
        // Delete sends only the ID.
        assertEquals("{\"ID\":\"K2\"}", server.lastBody("user/deleteDefaultContact"));
    }
}
