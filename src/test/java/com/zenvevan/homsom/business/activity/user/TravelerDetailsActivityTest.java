/*
 * Drives the traveller details screen from the traveller management list, which
 * ManageSteps.openPersonal reaches with row 0. The tests fill fields with type and save with save,
 * then check the toast, the request count or body, and the result intent. One test adds a private
 * traveller and changes the nationality through the search dialog. Another edits one listed
 * traveller and deletes another. The third adds a travel card picked from the airline dialog and
 * saves it with the traveller.
 */
package com.zenvevan.homsom.business.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.widget.dialog.flight.AirlineCompanyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add, edit and delete a frequent traveller (RouterCenter.toTravelerDetails from the
 * traveller management screen: addFrequentTraveler, modifyFrequentTraveler, deleteFrequentTraveler,
 * getNationList), with its nationality picker, travel cards (getAllAirLines) and name-rules page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelerDetailsActivityTest {

    /**
     * The management screen of the current test; openManage sets it, and the screens that follow
     * are opened from it.
     */
    private TravelerManageActivity manage;

    /**
     * Waits for the three listed travellers; the tests use rows 0 to 2.
     */
    private RecyclerView openManage() {
        manage = ManageSteps.openPersonal(0, TravelerManageActivity.class);
        RecyclerView rows = manage.findViewById(R.id.rv_traveler);
        ManageSteps.waitForRows(rows, 3);
        return rows;
    }

    private void type(TravelerDetailsActivity details, int id, String text) {
        ((EditText) details.findViewById(id)).setText(text);
    }

    /**
     * Sleeps on the test thread; an interruption fails the test rather than being ignored.
     */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the request count from before the tap, so a caller can show that a refused save sent
     * nothing; the toasts are reset first, so the latest toast is one this tap showed.
     */
    private long save(TravelerDetailsActivity details, String path) {
        long before = AppTestUtil.sent(path);
        ShadowToast.reset();
        AppTestUtil.tap(details.findViewById(R.id.tv_save));
        return before;
    }

    @Test
    public void newPrivateTravellerIsSavedOnceNameAndIdCardAreRight() {
        openManage();
        AppTestUtil.tap(manage.findViewById(R.id.iv_add_traveler));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestUtil.tap(popup.getContentView().findViewById(R.id.ll_add_personal));
        TravelerDetailsActivity details = AppTestUtil.openNext(manage, TravelerDetailsActivity.class);

        // A blank form is refused for the missing name; the count kept here is compared later to
        // show no add was sent.
        long sent = save(details, "frequentTraveler/add");
        assertEquals(details.getString(R.string.show_name_not_empty), ShadowToast.getTextOfLatestToast());
        // A new traveller is Chinese until chosen otherwise, once the nations have loaded.
        TextView nation = details.findViewById(R.id.tv_nationality);
        AppTestUtil.waitUntil(() -> "中国".contentEquals(nation.getText()));
        AppTestUtil.tap(details.findViewById(R.id.ll_nationality));
        Dialog nations = ShadowDialog.getLatestDialog();
        // The search box ignores its first (empty) text, which it reports 0.1 s after opening.
        pause(500);
        ((EditText) nations.findViewById(R.id.et_search)).setText("日本");
        // The matching row appears in rv_head, under the same parent as this container, once the
        // container is visible.
        View found = nations.findViewById(R.id.ll_container);
        AppTestUtil.waitUntil(() -> found.getVisibility() == View.VISIBLE);
        ManageSteps.tapRow(((View) found.getParent()).findViewById(R.id.rv_head), 0);
        assertEquals("日本", nation.getText().toString());
        type(details, R.id.et_name, "赵磊");
        // This number differs from the accepted one below only in its last character, and is
        // refused with the ID-card toast.
        type(details, R.id.et_certificate_number, "440306199006150033");
        type(details, R.id.et_phone, "13800138000");
        save(details, "frequentTraveler/add");
        assertEquals(details.getString(R.string.show_id_card_input_error), ShadowToast.getTextOfLatestToast());
        // Neither refused save sent an add request.
        assertEquals(sent, AppTestUtil.sent("frequentTraveler/add"));

        type(details, R.id.et_certificate_number, "440306199006150032");
        save(details, "frequentTraveler/add");
        // A valid save sends one add and finishes the screen with the new traveller as its result.
        AppTestUtil.waitUntil(details::isFinishing);
        String body = server.lastBody("frequentTraveler/add");
        assertTrue(body, body.contains("\"ChName\":\"赵磊\"") && body.contains("\"CredentialNo\":\"440306199006150032\"")
                && body.contains("\"Mobile\":\"13800138000\"") && body.contains("\"TravelType\":1"));
        Intent result = shadowOf(details).getResultIntent();
        // The result carries the traveller id from the add answer and sets the isPrivate flag.
        assertEquals("T30002", ((TravelerEntity) result.getSerializableExtra("selectTraveler")).getTravelerID());
        assertTrue(result.getBooleanExtra("isPrivate", false));
    }

    @Test
    public void editedTravellerIsSavedAndAnotherDeleted() {
        // Row 1 opens with its name filled in from the list; only the phone is changed before
        // saving.
        RecyclerView rows = openManage();
        AppTestUtil.tap(ManageSteps.row(rows, 1).findViewById(R.id.tv_edit));
        TravelerDetailsActivity details = AppTestUtil.openNext(manage, TravelerDetailsActivity.class);
        assertEquals("王芳", ((EditText) details.findViewById(R.id.et_name)).getText().toString());
        type(details, R.id.et_phone, "13911112222");
        save(details, "frequentTraveler/put");
        AppTestUtil.waitUntil(details::isFinishing);
        String body = server.lastBody("frequentTraveler/put");
        assertTrue(body, body.contains("\"TravelerID\":\"T20002\"") && body.contains("\"Mobile\":\"13911112222\""));
        // The result carries position 1, the row that was edited.
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("position", -1));

        // Row 2 is opened from the same list and deleted after confirming the dialog.
        AppTestUtil.tap(ManageSteps.row(rows, 2).findViewById(R.id.tv_edit));
        details = AppTestUtil.openNext(manage, TravelerDetailsActivity.class);
        AppTestUtil.tap(details.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTestUtil.tap(confirm.findViewById(R.id.tv_right));
        AppTestUtil.waitUntil(details::isFinishing);
        // Delete sends only the traveller id, and a removal toast follows.
        assertEquals("{\"TravelerID\":\"T30001\"}", server.lastBody("frequentTraveler/delete"));
        assertEquals(details.getString(R.string.show_remove_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void travelCardPickedFromTheAirlinesIsSavedWithTheTraveller() {
        RecyclerView rows = openManage();
        AppTestUtil.tap(ManageSteps.row(rows, 0).findViewById(R.id.tv_edit));
        TravelerDetailsActivity details = AppTestUtil.openNext(manage, TravelerDetailsActivity.class);
        AppTestUtil.tap(details.findViewById(R.id.iv_name_notice));
        // The only check here is that the name-rules page opens from the notice icon.
        AppTestUtil.openNext(details, NameExplainWebActivity.class);

        AppTestUtil.tap(details.findViewById(R.id.ll_travel_card));
        TravelCardListActivity cardList = AppTestUtil.openNext(details, TravelCardListActivity.class);
        RecyclerView cards = cardList.findViewById(R.id.rv_travel_card);
        ManageSteps.waitForRows(cards, 1);
        ManageSteps.row(cards, 0);
        // Adding a card appends a row at position 1, and its name field opens the airline picker.
        AppTestUtil.tap(cardList.findViewById(R.id.ll_add));
        AppTestUtil.tap(ManageSteps.row(cards, 1).findViewById(R.id.tv_card_name));
        // The picker opens once the airlines have come (a loading dialog shows meanwhile).
        AppTestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AirlineCompanyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        LinearLayout hot = ShadowDialog.getLatestDialog().findViewById(R.id.ll_hot);
        // Picks the first airline in the hot row.
        AppTestUtil.tap(hot.getChildAt(0));
        ((EditText) ManageSteps.row(cards, 1).findViewById(R.id.et_card_no)).setText(" 9988776655 ");
        // The card number typed with spaces around it is saved trimmed, as the final body shows.
        AppTestUtil.tap(cardList.findViewById(R.id.tv_confirm));
        AppTestUtil.waitUntil(cardList::isFinishing);
        // The card list returns both cards, the new one second with the picked airline's name.
        List<TravelCardEntity> picked = (List<TravelCardEntity>) shadowOf(cardList).getResultIntent().getSerializableExtra("travelCardList");
        assertEquals(2, picked.size());
        assertEquals("中国国际航空", picked.get(1).getAirLineName());
        // Passes the card list's result back to the details screen the way the framework would.
        shadowOf(details).receiveResult(shadowOf(details).peekNextStartedActivityForResult().intent,
                shadowOf(cardList).getResultCode(), shadowOf(cardList).getResultIntent());

        save(details, "frequentTraveler/put");
        AppTestUtil.waitUntil(details::isFinishing);
        String body = server.lastBody("frequentTraveler/put");
        // The saved traveller carries the picked airline's code CA and the trimmed card number.
        assertTrue(body, body.contains("\"AirLineCode\":\"CA\"") && body.contains("\"CardNo\":\"9988776655\""));
    }
}
