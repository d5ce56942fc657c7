/*
 * Reruns the booking path with personal payment. Before each test, the DataCopy rule copies the
 * answer data and the booking info is rewritten so that pay type 2 is its only one, which every
 * later screen reads. submit() taps submit, checks the confirm dialog's message, accepts it and
 * returns the activity started once the screen finishes. One test leaves approval off and expects
 * the payment screen; the other rewrites the vetting answer to require approval and expects the
 * success page marked as awaiting approval.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.business.activity.SuccessActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.widget.approval.MultiApprovalProcessDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A personally paid order goes on to payment unless it needs approval first, which the
 * confirmation screen shows and tells before submitting.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSubmitPaymentTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Before
    public void personalPayment() throws IOException {
        // The data is copied before any changeAnswer call, the order both this step and the
        // approval test keep.
        data.copy();
        // PayTypes is replaced with a one-element array, so the booking screen has only pay type 2
        // to offer.
        changeAnswer("flight/loadBookingInfo", answer -> answer.getAsJsonObject("ResultData")
                .add("PayTypes", JsonParser.parseString("[2]")));
    }

    /**
     * Submits the order on the confirmation screen, checking the question asked first, and
     * returns the screen the order went on to.
     */
    private static Intent submit(FlightSubmitActivity submit, int question) {
        click(submit.findViewById(R.id.tv_submit));
        AlertDialog ask = shown(AlertDialog.class);
        // The question depends on approval: alert_submit_order without it, alert_submit_tickt_pay
        // with it.
        assertEquals(submit.getString(question), text(ask.getWindow().getDecorView(), com.lib.app.core.R.id.tv_content));
        click(ask.findViewById(com.lib.app.core.R.id.tv_right));
        waitUntil(submit::isFinishing);
        // Returns the next unread start recorded on the application, read only after the screen
        // has finished.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutApprovalTheOrderGoesToPayment() {
        FlightSubmitActivity submit = FlightSteps.confirm(FlightSteps.openBooking());
        assertEquals(submit.getString(R.string.submit_and_pay), text(submit.getWindow().getDecorView(), R.id.tv_submit));

        Intent pay = submit(submit, R.string.alert_submit_order);
        // Without approval the order goes to the payment entry activity. The zero delta means the
        // total must be exactly 750.0.
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("F2612140001", pay.getStringExtra("orderID"));
        assertEquals(750, pay.getDoubleExtra("totalPrice", 0), 0);
        assertEquals(1, pay.getIntExtra("businessType", 0));
    }

    @Test
    public void withApprovalTheOrderWaitsForItBeforePayment() throws IOException {
        // The vetting answer is changed before the booking path starts, because the confirmation
        // screen already reflects it when opened.
        changeAnswer("flight/checkVettingAndReasonCode", answer -> {
            answer.getAsJsonObject("ResultData").addProperty("IsNeedVetting", true);
            // Defines one approval process for one flight, with a single passenger and a single
            // level-1 approver.
            answer.getAsJsonObject("ResultData").add("VettingProcessToFlights", JsonParser.parseString(
                    "[{\"SelectedFlights\":[{\"FlightNo\":\"CA1858\",\"DepartDate\":\"{{date+1}} 08:30\"}],"
                            + "\"VettingProcessList\":[{\"VettingTemplateID\":1,\"VettingTemplateName\":\"机票审批\","
                            + "\"Passengers\":[{\"UpID\":\"E1001\",\"Name\":\"张伟\"}],"
                            + "\"ProcessNodes\":[{\"VettingLevel\":\"1\",\"ProcessPersonID\":\"A2001\",\"ProcessPersonName\":\"李娜\"}]}]}]"));
        });
        FlightSubmitActivity submit = FlightSteps.confirm(FlightSteps.openBooking());
        // With approval needed, the button reads submit_order rather than submit_and_pay.
        assertEquals(submit.getString(R.string.submit_order), text(submit.getWindow().getDecorView(), R.id.tv_submit));
        click(submit.findViewById(R.id.ll_vetting_container));
        // The dialog's first row is the process for CA1858 and names its approver.
        View process = row(shown(MultiApprovalProcessDialog.class).findViewById(R.id.rv_approval), 0);
        assertTrue(text(process, R.id.tv_passport).contains("CA1858"));
        assertEquals("李娜", text(process, R.id.tv_approval_name));

        Intent success = submit(submit, R.string.alert_submit_tickt_pay);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success page learns that the order awaits approval through isVetting.
        assertTrue(((BookSuccessBean) success.getSerializableExtra("bookSuccess")).isVetting());
    }
}
