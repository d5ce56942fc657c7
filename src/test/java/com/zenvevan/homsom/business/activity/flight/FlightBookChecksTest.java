/*
 * Checks the refusals the booking screen makes before moving on, with each test reshaping one
 * server answer through changeAnswer before the screen opens. A refusal is detected by
 * nextRefused: the tap on next must show a toast without sending the vetting and reason-code
 * check, whose count the server keeps. Checks that do pass go through that request and on to a
 * reason dialog, a repeated-booking alert or the confirmation screen, and the later request bodies
 * and screens must carry what was picked.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks the booking screen makes before the confirmation screen: required fields and
 * the appointed approver, the contacts, a reason for a broken travel rule and a repeated booking.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookChecksTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Before
    public void dataCopy() throws IOException {
        // Runs before every test, so the data is copied before any changeAnswer call in the test
        // bodies.
        data.copy();
    }

    /**
     * Parses a JSON object literal used to replace or add parts of an answer; text that is not an
     * object makes the call throw.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static boolean showing(Class<? extends Dialog> type) {
        // Searches every dialog shown so far rather than only the latest one, and counts one only
        // if it is of the type and still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing());
    }

    /**
     * Taps "next" and returns the toast it showed, with no check request sent.
     */
    private static String nextRefused(FlightBookActivity book) {
        // The check requests are counted before and after the tap, and an equal count shows that
        // the screen refused without asking the server.
        long checks = sent("flight/checkVettingAndReasonCode");
        click(book.findViewById(R.id.tv_next));
        assertEquals(checks, sent("flight/checkVettingAndReasonCode"));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void requiredFieldsStopNextUntilFilled() throws IOException {
        // Turns on three requirements in the flight settings: a required custom item, a required
        // purpose and vetting of type 3.
        changeAnswer("customer/getSettings", answer -> {
            JsonObject normal = answer.getAsJsonObject("ResultData").getAsJsonObject("FlightSettings").getAsJsonObject("NormalSettings");
            normal.getAsJsonObject("CustomItemSettings").addProperty("IsRequiredCustomItem", true);
            normal.getAsJsonObject("PurposeSettings").addProperty("IsRequiredPurpose", true);
            normal.add("VettingSettings", json("{\"IsEnableVetting\":true,\"VettingType\":3}"));
        });
        FlightBookActivity book = FlightSteps.openBooking();
        View screen = book.getWindow().getDecorView();

        // The refusals come in this order, and each one only shows once the field before it is
        // filled.
        assertEquals(book.getString(R.string.please_choose_x, "项目编号"), nextRefused(book));
        click(book.findViewById(R.id.ll_custom_item_container));
        RecyclerView items = shown(ItemManageDialog.class).findViewById(R.id.rv_container);
        // Waits for more than one item, because row 1 is the one picked.
        waitUntil(() -> items.getAdapter().getItemCount() > 1);
        click(row(items, 1));
        assertEquals("北京分公司筹建", text(screen, R.id.tv_custom_item));

        assertEquals(book.getString(R.string.show_purpose_not_empty), nextRefused(book));
        ((EditText) book.findViewById(R.id.et_purpose)).setText("北京客户拜访");

        // With the item and the purpose filled in, only the appointed approver is still missing.
        assertEquals(book.getString(R.string.show_vetting_not_empty), nextRefused(book));
        click(book.findViewById(R.id.ll_vetting_container));
        // Row 1 of the approver list is picked.
        click(row(shown(ItemSelectDialog.class).findViewById(R.id.rv_container), 1));
        assertEquals("王强", text(screen, R.id.tv_vetting));

        FlightSubmitActivity submit = FlightSteps.confirm(book);
        String check = server.lastBody("flight/checkVettingAndReasonCode");
        assertTrue(check.contains("\"CustomItem\":{\"ID\":\"P002\""));
        // The check request carries the appointed approver's ID and name side by side, in this
        // order.
        assertTrue(check.contains("\"AppointVettingPersonID\":\"A2002\",\"AppointVettingPersonName\":\"王强\""));
        assertEquals("北京客户拜访", text(submit.getWindow().getDecorView(), R.id.tv_purpose));
    }

    @Test
    public void contactsAreNeededWithAValidMobile() throws IOException {
        // The default contact is given a ten-digit mobile number, which the screen rejects.
        changeAnswer("flight/loadBookingInfo", answer -> answer.getAsJsonObject("ResultData")
                .getAsJsonObject("DefaultContact").addProperty("Mobile", "1380013800"));
        FlightBookActivity book = FlightSteps.openBooking();

        // The refusal is the contact's name followed by the phone error.
        assertEquals("张伟" + book.getString(R.string.show_phone_error), nextRefused(book));
        RecyclerView contacts = book.findViewById(R.id.rv_contact);
        // Deleting a contact takes two taps, first on the row's delete area and then on its delete
        // button.
        click(row(contacts, 0).findViewById(R.id.ll_delete));
        click(row(contacts, 0).findViewById(R.id.tv_delete));
        // With no contact left, the refusal changes to the empty-contacts message.
        assertEquals(book.getString(R.string.show_contact_not_empty), nextRefused(book));
    }

    @Test
    public void brokenTravelRuleAsksForAReasonTheOrderCarries() throws IOException {
        // The answer says the booking breaks a travel rule, offers two reason codes and needs
        // vetting.
        changeAnswer("flight/checkVettingAndReasonCode", answer -> answer.add("ResultData", json("{"
                + "\"IsViolate\":true,\"IsDisplayOtherItem\":true,\"ViolateRankResult\":1,"
                + "\"ViolateRankTitle\":\"违反差旅标准\","
                + "\"ViolateRankInfos\":[{\"CountDesc\":\"1\",\"CustomerInfoDesc\":\"张伟\",\"RankItemDesc\":\"须预订最低价航班\"}],"
                + "\"ReasonCodes\":[{\"ID\":\"R1\",\"ReasonDescription\":\"会议时间调整\"},{\"ID\":\"R2\",\"ReasonDescription\":\"最低价航班时间不合适\"}],"
                + "\"ReasonCodeCustomersToFlights\":[{\"SelectedFlight\":{\"FlightNo\":\"CA1858\",\"DepartDate\":\"{{date+1}} 08:30\"},"
                + "\"Passengers\":[{\"UpID\":\"E1001\",\"Name\":\"张伟\",\"ViolateRankResult\":1}]}],"
                + "\"IsNeedVetting\":true,"
                + "\"VettingProcessToFlights\":[{\"VettingProcessList\":[{\"VettingTemplateID\":1,\"VettingTemplateName\":\"机票审批\","
                + "\"Passengers\":[{\"UpID\":\"E1001\",\"Name\":\"张伟\"}],"
                + "\"ProcessNodes\":[{\"VettingLevel\":\"1\",\"ProcessPersonID\":\"A2001\",\"ProcessPersonName\":\"李娜\"}]}]}]}")));
        FlightBookActivity book = FlightSteps.openBooking();

        // Repeat-booking checks are counted so the test can show that the reason dialog holds the
        // next step back until a reason is picked.
        long repeatChecks = sent("flight/checkRepeatBooking");
        click(book.findViewById(R.id.tv_next));
        waitUntil(() -> showing(ReasonCodeDialog.class));
        ReasonCodeDialog reasons = shown(ReasonCodeDialog.class);
        // Going on needs a reason.
        click(reasons.findViewById(R.id.tv_continue_book));
        assertEquals(book.getString(R.string.show_select_reason_code), ShadowToast.getTextOfLatestToast());
        // No repeat check was sent while the reason was still missing.
        assertEquals(repeatChecks, sent("flight/checkRepeatBooking"));
        // Row 1 is the second reason offered.
        click(row(reasons.findViewById(R.id.rv_container), 1));
        click(reasons.findViewById(R.id.tv_continue_book));

        // Peeks rather than removes, so that openNext below can still take the same intent.
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        String order = shadowOf(book).peekNextStartedActivity().getStringExtra("orderParams");
        // The reason goes on the order and on the flight the rule was broken on.
        assertTrue(order.contains("{\"ViolationCabinRankName\":\"张伟\",\"ViolationCabinRankReason\":\"最低价航班时间不合适\""));
        assertTrue(order.contains("\"ViolationCabinRankReason\":\"最低价航班时间不合适\",\"isNeedVetting\":true"));
        FlightSubmitActivity submit = openNext(book, FlightSubmitActivity.class);
        View screen = submit.getWindow().getDecorView();
        assertEquals("最低价航班时间不合适", text(screen, R.id.tv_reason_code));
        // The vetting icon shows because the check answer asked for vetting.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.iv_vetting).getVisibility());
    }

    @Test
    public void repeatedBookingGoesOnOnlyWhenKept() throws IOException {
        // The repeat answer flags the booking as repeated and gives the message shown in the
        // alert.
        changeAnswer("flight/checkRepeatBooking", answer -> answer.add("ResultData",
                json("{\"IsRepeat\":true,\"Message\":\"张伟已预订同日CA1858航班，是否继续预订？\"}")));
        FlightBookActivity book = FlightSteps.openBooking();

        long repeatChecks = sent("flight/checkRepeatBooking");
        click(book.findViewById(R.id.tv_next));
        waitUntil(() -> showing(AlertDialog.class));
        AlertDialog repeat = shown(AlertDialog.class);
        assertEquals("张伟已预订同日CA1858航班，是否继续预订？", text(repeat.getWindow().getDecorView(), com.lib.app.core.R.id.tv_content));
        assertEquals(book.getString(R.string.keep), text(repeat.getWindow().getDecorView(), com.lib.app.core.R.id.tv_right));
        // The left button declines, and no next screen is started.
        click(repeat.findViewById(com.lib.app.core.R.id.tv_left));
        assertEquals(null, shadowOf(book).peekNextStartedActivity());

        click(book.findViewById(R.id.tv_next));
        waitUntil(() -> showing(AlertDialog.class));
        // Each tap on next sends one repeat check, including the declined one, so two have been
        // sent.
        assertEquals(repeatChecks + 2, sent("flight/checkRepeatBooking"));
        // The right button, labelled keep, goes on to the confirmation screen.
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        assertEquals(FlightSubmitActivity.class.getName(), shadowOf(book).peekNextStartedActivity().getComponent().getClassName());
    }
}
