/*
 * Builds a complete car order bean by hand: the chosen ride, its price groups, a passenger, a
 * contact, the pay type and the purpose. The bean goes to the submit screen as a JSON string
 * extra. After the shown fields are checked, the test taps submit, confirms the dialog and waits
 * for the activity to finish. It then checks the submit body the server recorded and the tracking
 * page intent that the submit started on the application.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.start.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.car.CarSteps.chosenRide;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confirmed car order is submitted and its tracking page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSubmitActivityTest {

    @Test
    public void submittedOrderOpensItsTrackingPage() {
        CarQueryBean ride = chosenRide();
        CarSubmitBean order = new CarSubmitBean();
        order.setCarQuery(ride);
        order.setPriceGroups(ride.getPriceGroupsList(5.0));
        // Gson needs a TypeToken to keep the element type of a generic list; without it the
        // elements would come back as maps instead of traveller entities.
        order.setPassengers(new Gson().<List<TravelerEntity>>fromJson("[{\"ID\":\"20002\",\"TravelerID\":\"T2\","
                + "\"Name\":\"王芳\",\"ChName\":\"王芳\",\"Mobile\":\"13987654321\"}]", new TypeToken<List<TravelerEntity>>() {
        }.getType()));
        order.setContacts(new Gson().<List<ContactEntity>>fromJson("[{\"ID\":\"K1\",\"Name\":\"张伟\","
                + "\"Mobile\":\"13812345678\",\"Email\":\"zhangwei@hdjm.example.com\"}]", new TypeToken<List<ContactEntity>>() {
        }.getType()));
        // Pay type 2 is shown as personal payment and is sent in the body as PayType 2.
        order.setPayType(2);
        order.setPurpose("客户拜访");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSubmitActivity.class)
                .putExtra("carSubmitInfo", JSONTools.objectToJson(order));
        CarSubmitActivity submit = Robolectric.buildActivity(CarSubmitActivity.class, intent).setup().get();
        View screen = submit.getWindow().getDecorView();
        assertEquals("虹桥火车站", text(screen, R.id.tv_from_adress));
        assertEquals("经济型", text(screen, R.id.tv_car_type));
        assertEquals("个人支付", text(screen, R.id.tv_pay));
        // With personal payment, the button label is "submit and pay".
        assertEquals(submit.getString(R.string.submit_and_pay), text(screen, R.id.tv_submit));

        click(submit.findViewById(R.id.tv_submit));
        // The submit is sent only after the confirm dialog's right button is tapped.
        click(shown(AlertDialog.class).findViewById(R.id.tv_right));
        // The screen finishes after handling the submit response, so once it is finishing the
        // request and the tracking page start have both happened.
        waitUntil(submit::isFinishing);
        String sent = TestHSApplication.server.lastBody("car/Order/OrderSubmit");
        // The estimate price key comes from the vendor price that chosenRide marks as selected.
        assertTrue(sent, sent.contains("\"PayType\":2") && sent.contains("\"EstimatePriceKey\":\"SQ-1-2680\"")
                && sent.contains("\"Purpose\":\"客户拜访\""));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tracking page URL is built from the test server's host and the ride number from the
        // submit response, not from any order ID sent.
        assertEquals(TestHSApplication.server.hostUrl() + "/static/html/car_track.html?orderNo=YC2027011500012",
                web.getStringExtra("url"));
    }
}
