/*
 * Runs the car booking screen under Robolectric with the ride from CarSteps and the server answers
 * of the test setup. It checks what is shown, the passenger chosen on the traveller list, the
 * payment picked on the wheel, and the order handed to the confirmation screen or sent to the
 * server. openBooking and addPassenger are shared steps; every test opens the screen through
 * openBooking. Tests that alter an answer call data.copy() first, and they change answers or Hawk
 * values before openBooking, because the screen reads them when it opens.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.business.activity.user.TravelerListActivity;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.car.CarSteps.chosenRide;
import static com.zenvevan.homsom.business.activity.car.CarSteps.turn;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a chosen ride, with its passenger from the traveller list and the payment
 * picked on the wheel, goes on to the confirmation screen; an appointed approver goes with
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookActivityTest {

    @Rule
    public DataCopy data = new DataCopy();

    /**
     * setup() takes the activity through create, start and resume. The method returns only after
     * the base info container becomes visible, so the assertions run against a filled screen.
     */
    private static CarBookActivity openBooking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBookActivity.class)
                .putExtra("carQuery", chosenRide());
        CarBookActivity book = Robolectric.buildActivity(CarBookActivity.class, intent).setup().get();
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).getVisibility() == View.VISIBLE);
        return book;
    }

    /**
     * The passenger from the traveller list ("add traveller" is the quick list's only entry).
     */
    private static void addPassenger(CarBookActivity book) {
        click(row(book.findViewById(R.id.rv_quick_traveler), 0));
        // openNext turns the booking screen's next started intent into a running traveller list
        // activity.
        TravelerListActivity travelers = openNext(book, TravelerListActivity.class);
        RecyclerView rows = travelers.findViewById(R.id.rv_traveler);
        // Waits until the list holds at least three rows, so that row 1 exists before it is
        // clicked.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        click(row(rows, 1));
        click(travelers.findViewById(R.id.tv_confirm));
        // Robolectric does not deliver activity results by itself, so the traveller list's result
        // code and intent are passed back to the booking screen here.
        shadowOf(book).receiveResult(travelers.getIntent(), shadowOf(travelers).getResultCode(),
                shadowOf(travelers).getResultIntent());
        // Exactly one passenger must be listed after the pick.
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_passenger)).getAdapter().getItemCount());
    }

    @Test
    public void passengerAndPaymentGoOnToConfirmation() {
        CarBookActivity book = openBooking();
        View screen = book.getWindow().getDecorView();
        // These labels come from the ride and the answers the screen loads on opening.
        assertEquals("经济型", text(screen, R.id.tv_car_type));
        assertEquals("￥79.0", text(screen, R.id.tv_total_price));
        assertEquals("公司支付", text(screen, R.id.tv_pay));
        assertEquals("项目编号", text(screen, R.id.tv_custom_item_title));
        addPassenger(book);

        click(book.findViewById(R.id.ll_pay_container));
        BottomPickerDialog<?> payment = shown(BottomPickerDialog.class);
        // Moving the wheel to the second entry changes the label to 个人支付, and the order then
        // carries pay type 2.
        turn(payment.findViewById(R.id.vhell_picker), 1);
        click(payment.findViewById(R.id.tv_sure));
        assertEquals("个人支付", text(screen, R.id.tv_pay));

        click(book.findViewById(R.id.tv_next));
        // The confirmation screen is only recorded as the next intent, not started, so the order
        // can be read from its extras.
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(CarSubmitActivity.class.getName(), next.getComponent().getClassName());
        // The order travels as JSON in the "carSubmitInfo" extra and is parsed back here for
        // checking.
        CarSubmitBean order = JSONTools.jsonToBean(next.getStringExtra("carSubmitInfo"), CarSubmitBean.class);
        assertEquals(2, order.getPayType());
        assertEquals("王芳", order.getCarPassengers().get(0).getName());
        assertEquals("张伟", order.getContacts().get(0).getName());
        assertEquals("首汽约车", order.getCarQuery().getCarPriceList().get(0).getVendorDetails().get(0).getVendorName());
    }

    @Test
    public void theAppointedApproverGoesWithTheOrder() throws IOException {
        data.copy();
        // Turns approval on in the car settings and gives the order init answer one approver to
        // choose.
        changeAnswer("customer/getSettings", answer -> answer.getAsJsonObject("ResultData").getAsJsonObject("CarSettings")
                .add("VettingSettings", JsonParser.parseString("{\"IsEnableVetting\":true,\"VettingType\":3}")));
        changeAnswer("car/Order/Init", answer -> answer.getAsJsonObject("ResultData")
                .add("Approvers", JsonParser.parseString("[{\"ID\":\"A2002\",\"Name\":\"王强\"}]")));
        CarBookActivity book = openBooking();
        addPassenger(book);
        click(book.findViewById(R.id.ll_vetting_container));
        // Picks the first and only approver in the selection dialog.
        click(row(shown(ItemSelectDialog.class).findViewById(R.id.rv_container), 0));

        click(book.findViewById(R.id.tv_next));
        CarSubmitActivity submit = openNext(book, CarSubmitActivity.class);
        // The number of submit requests sent so far. The test waits for it to grow, so it knows
        // the submission actually left.
        long orders = sent("car/Order/OrderSubmit");
        click(submit.findViewById(R.id.tv_submit));
        // Submitting first asks for confirmation; the right button of the alert confirms it.
        click(shown(AlertDialog.class).findViewById(R.id.tv_right));
        waitUntil(() -> sent("car/Order/OrderSubmit") > orders);
        String order = server.lastBody("car/Order/OrderSubmit");
        // The appointed approver's ID and name must appear next to each other in the body sent to
        // the server.
        assertTrue(order, order.contains("\"AppointVettingPersonID\":\"A2002\",\"AppointVettingPersonName\":\"王强\""));
    }

    @Test
    public void prepaymentIsTheCompanysInEnglishToo() throws IOException {
        data.copy();
        // Offers a single pay type, so the label shows that type without any picking.
        changeAnswer("car/Order/Init", answer -> answer.getAsJsonObject("ResultData").add("PayTypes", JsonParser.parseString("[3]")));
        // Stored before the screen opens, because the label is read when the screen opens.
        Hawk.put("isEnglish", true);
        assertEquals("Company payment(Prepay)", text(openBooking().getWindow().getDecorView(), R.id.tv_pay));
    }
}
