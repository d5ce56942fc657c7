/*
 * Drives the car booking screen with a ride prepared by CarSteps. It checks the texts filled from
 * the loaded booking data and adds a passenger through the traveller list. It then turns the
 * payment wheel to its second item and reads the order passed to the confirmation screen. The
 * traveller list is built as its own activity, so its result is handed back to the booking screen
 * by hand.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.zenvevan.homsom.business.activity.user.TravelerListActivity;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.car.CarSteps.chosenRide;
import static com.zenvevan.homsom.business.activity.car.CarSteps.turn;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a chosen ride, with its passenger from the traveller list and the payment
 * picked on the wheel, goes on to the confirmation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookActivityTest {

    @Test
    public void passengerAndPaymentGoOnToConfirmation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBookActivity.class)
                .putExtra("carQuery", chosenRide());
        CarBookActivity book = Robolectric.buildActivity(CarBookActivity.class, intent).setup().get();
        View screen = book.getWindow().getDecorView();
        // The base info block becoming visible marks the booking data as loaded.
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).getVisibility() == View.VISIBLE);
        assertEquals("经济型", text(screen, R.id.tv_car_type));
        assertEquals("￥79.0", text(screen, R.id.tv_total_price));
        assertEquals("公司支付", text(screen, R.id.tv_pay));
        assertEquals("项目编号", text(screen, R.id.tv_custom_item_title));

        // The passenger from the traveller list ("add traveller" is the quick list's only entry).
        click(row(book.findViewById(R.id.rv_quick_traveler), 0));
        TravelerListActivity travelers = openNext(book, TravelerListActivity.class);
        RecyclerView rows = travelers.findViewById(R.id.rv_traveler);
        // At least three rows shows the traveller list has loaded; row 1 is then picked and
        // confirmed.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        click(row(rows, 1));
        click(travelers.findViewById(R.id.tv_confirm));
        // The result code and intent the list set before finishing are delivered as if the list
        // had returned normally.
        shadowOf(book).receiveResult(travelers.getIntent(), shadowOf(travelers).getResultCode(),
                shadowOf(travelers).getResultIntent());
        // Exactly one passenger row appears for the one traveller confirmed.
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_passenger)).getAdapter().getItemCount());

        click(book.findViewById(R.id.ll_pay_container));
        BottomPickerDialog<?> payment = shown(BottomPickerDialog.class);
        // One step down the wheel selects the second payment item, personal payment.
        turn(payment.findViewById(R.id.vhell_picker), 1);
        click(payment.findViewById(R.id.tv_sure));
        assertEquals("个人支付", text(screen, R.id.tv_pay));

        click(book.findViewById(R.id.tv_next));
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(CarSubmitActivity.class.getName(), next.getComponent().getClassName());
        // The order travels as JSON in carSubmitInfo; parsed back, it holds pay type 2 for the
        // personal choice, the chosen passenger, the contact and the ride's vendor.
        CarSubmitBean order = JSONTools.jsonToBean(next.getStringExtra("carSubmitInfo"), CarSubmitBean.class);
        assertEquals(2, order.getPayType());
        assertEquals("王芳", order.getCarPassengers().get(0).getName());
        assertEquals("张伟", order.getContacts().get(0).getName());
        assertEquals("首汽约车", order.getCarQuery().getCarPriceList().get(0).getVendorDetails().get(0).getVendorName());
    }
}
