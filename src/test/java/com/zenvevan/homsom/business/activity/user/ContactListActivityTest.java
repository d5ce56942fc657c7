/*
 * Uses a bare Activity as the booking screen. It opens the contact list through RouterCenter with
 * one chosen contact, picks a second row, and edits that row with bad and then good input. The
 * edit screen's result is fed back to the list by hand, and the list is confirmed. Robolectric
 * does not pass one activity's result to another by itself, so receiveResult delivers it. The
 * result handed back must hold both contacts, the second with the corrected mobile.
 */
package com.zenvevan.homsom.business.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A booking screen picks its contacts (RouterCenter.toContactList, getDefaultContacts) and
 * edits one on the way (ContactEditDetailsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pickedAndEditedContactsGoBackToTheBookingScreen() {
        // A plain Activity is enough as the caller, since only the started intent and the returned
        // result are checked.
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        ContactEntity self = new ContactEntity();
        self.setID("K1");
        self.setName("张伟");
        self.setMobile("13812345678");
        List<ContactEntity> chosen = new ArrayList<>();
        chosen.add(self);
        RouterCenter.toContactList(booking, 1, chosen, new ConfigureNoticeInfo());
        // toContactList starts the list for a result with request code 300.
        assertEquals(300, shadowOf(booking).peekNextStartedActivityForResult().requestCode);
        ContactListActivity list = AppTestUtil.openNext(booking, ContactListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_contact);
        // Waits for the two contacts the list shows before a row is tapped.
        ManageSteps.waitForRows(rows, 2);

        ManageSteps.tapRow(rows, 1);
        AppTestUtil.tap(ManageSteps.row(rows, 1).findViewById(R.id.tv_edit));
        ContactEditDetailsActivity edit = AppTestUtil.openNext(list, ContactEditDetailsActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        EditText phone = edit.findViewById(R.id.et_phone);
        // An empty name is refused first, whatever the phone holds.
        name.setText("");
        AppTestUtil.tap(edit.findViewById(R.id.tv_save));
        assertEquals(edit.getString(R.string.show_name_not_empty), ShadowToast.getTextOfLatestToast());
        name.setText("王芳");
        phone.setText("1391111");
        AppTestUtil.tap(edit.findViewById(R.id.tv_save));
        // A 7-digit phone is refused, and the toast puts the contact's name before the message.
        assertEquals("王芳" + edit.getString(R.string.show_phone_error), ShadowToast.getTextOfLatestToast());
        phone.setText("13911112222");
        AppTestUtil.tap(edit.findViewById(R.id.tv_save));
        assertTrue(edit.isFinishing());
        // Hands the edit screen's result to the list the way the framework would, using the intent
        // the list started it with.
        shadowOf(list).receiveResult(shadowOf(list).peekNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        AppTestUtil.tap(list.findViewById(R.id.tv_confirm));
        // Confirm returns result code 1 with the picked contacts under selectContactList.
        assertEquals(1, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        List<ContactEntity> picked = (List<ContactEntity>) result.getSerializableExtra("selectContactList");
        assertEquals(2, picked.size());
        assertEquals("13911112222", picked.get(1).getMobile());
    }
}
