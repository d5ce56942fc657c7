/*
 * Walks from a train search to the train's details, timetable and booking screens, checking the
 * seat list, the requests sent and the order handed to the submit screen. TrainSteps supplies the
 * search and booking screens. The DataCopy rule, changeAnswer and refuse alter the test server's
 * canned answers within one test. The later tests change the passenger-check answer before tapping
 * next, so that each case meets a failing check and the booking then stops, asks, or restarts the
 * search. The dialog shown over the booking screen decides what happens next, so the tests wait
 * for the dialog's type before acting on it.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.app.TestHSApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A train's seats, its timetable, and booking a seat with a chosen place that the
 * submit screen receives.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainBookActivityTest {

    /**
     * JUnit applies this rule around every test, and the tests that edit answers call its copy()
     * first.
     */
    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void bookingASeatWithItsPlaceOpensSubmit() {
        // Index 0 opens the first train of the one-way search result.
        TrainQueryDetailsActivity details = TrainSteps.openTrain(TrainSteps.searchOneWay(), 0);
        assertEquals("G7002", text(details.getWindow().getDecorView(), R.id.tv_train_code));
        RecyclerView seats = details.findViewById(R.id.rv_seats);
        // This train lists three seat classes.
        assertEquals(3, seats.getAdapter().getItemCount());

        tap(details.findViewById(R.id.tv_time_table));
        TableTimeActivity table = openNext(details, TableTimeActivity.class);
        RecyclerView stops = table.findViewById(R.id.rv_table_time);
        // The timetable loads through its own request, so the test waits for the three stops and
        // then checks that the request named the train shown.
        waitUntil(() -> stops.getAdapter().getItemCount() == 3);
        assertTrue(TestHSApplication.server.lastBody("train/getTrainStopInfo").contains("\"TrainCode\":\"G7002\""));

        // Booking from the first seat row starts the booking screen from the details screen, not
        // from the timetable.
        tap(row(seats, 0).findViewById(R.id.tv_book));
        TrainBookActivity book = openNext(details, TrainBookActivity.class);
        // The test waits for the base info block to become visible before it reads the places and
        // the price.
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).getVisibility() == View.VISIBLE);
        // One traveler: one row of second-class places; the total is seat plus service.
        RecyclerView places = book.findViewById(R.id.rv_seat);
        assertEquals(1, places.getAdapter().getItemCount());
        assertEquals("￥149.5", text(book.getWindow().getDecorView(), R.id.tv_total_price));

        // Ticking place F in the first row gives the order the ChooseSeats value 1F, from row 1
        // and place F.
        tap(row(places, 0).findViewById(R.id.cb_seat_f));
        tap(book.findViewById(R.id.tv_next));
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        TrainSubmitActivity submit = openNext(book, TrainSubmitActivity.class);

        // The booking passes its order to the submit screen as a JSON string extra named
        // orderParams, which is parsed here to find the chosen place.
        JsonObject order = JsonParser.parseString(submit.getIntent().getStringExtra("orderParams")).getAsJsonObject();
        assertTrue(order.toString(), order.toString().contains("\"ChooseSeats\":\"1F\""));
        assertEquals("G7002", text(submit.getWindow().getDecorView(), R.id.tv_train_code));
    }

    @Test
    public void passengerChecksStopOrAskBeforeSubmit() throws Exception {
        TrainBookActivity book = TrainSteps.openBook();
        data.copy();
        // The policy-check count before any tap. A refused traveler must add no check, and an
        // accepted question must add exactly one.
        long checks = sent("train/checkVettingAndReasonCode");

        // A traveler the railway refuses: a warning names him and the booking goes no further.
        verifyAnswers(-1, "");
        tap(book.findViewById(R.id.tv_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertWarnDialog);
        AlertWarnDialog refused = shown(AlertWarnDialog.class);
        // The warning's text is spread over the flex container's children, so their texts are
        // joined in order before comparing.
        ViewGroup chars = refused.findViewById(com.lib.app.core.R.id.flex_container);
        StringBuilder warning = new StringBuilder();
        for (int i = 0; i < chars.getChildCount(); i++) {
            warning.append(((TextView) chars.getChildAt(i)).getText());
        }
        // The expected text is validation_not_passed formatted with the traveler's name.
        assertEquals(book.getString(R.string.validation_not_passed, "张伟"), warning.toString());
        refused.findViewById(com.lib.app.core.R.id.confirm).performClick();
        // Confirming the refusal sends no policy check.
        assertEquals(checks, sent("train/checkVettingAndReasonCode"));

        // A phone check pending: the code to send is shown, and going on checks the policy.
        verifyAnswers(2, "666");
        // The next button takes one tap a second, in real time.
        Thread.sleep(1000);
        tap(book.findViewById(R.id.tv_next));
        // Status 2 with a code brings up a question dialog instead of a warning.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog phone = shown(AlertDialog.class);
        String message = text(phone.getWindow().getDecorView(), com.lib.app.core.R.id.tv_content);
        // The question shows the traveler's phone and the code from the answer, and nothing has
        // been started yet.
        assertTrue(message, message.contains("13812345678") && message.contains("666"));
        assertFalse(shadowOf(book).peekNextStartedActivity() != null);
        // Only after the right button is pressed is the policy checked once and the submit screen
        // started.
        phone.findViewById(com.lib.app.core.R.id.tv_right).performClick();
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals(checks + 1, sent("train/checkVettingAndReasonCode"));
        openNext(book, TrainSubmitActivity.class);
    }

    @Test
    public void staleTrainAnswerRestartsTheSearch() throws Exception {
        TrainBookActivity book = TrainSteps.openBook();
        data.copy();
        // The passenger check is refused with code 1004 and a message, which this test expects the
        // booking to treat as stale train data.
        AppTestUtil.refuse("train/verifyPassenger", 1004, "车次信息已过期");
        // The search count before the tap, so the restart shows up as exactly one new search.
        long searches = sent("train/getTrainRouteList");

        tap(book.findViewById(R.id.tv_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertWarnDialog);
        AlertWarnDialog stale = (AlertWarnDialog) ShadowDialog.getLatestDialog();
        stale.findViewById(com.lib.app.core.R.id.confirm).performClick();

        // The list, the train and the booking close; the list of the same query opens again.
        assertTrue(book.isFinishing());
        // The new list is started from the booking screen, and its repeated search asks for the
        // same arrival station as the original query.
        TrainQueryListActivity list = openNext(book, TrainQueryListActivity.class);
        waitUntil(() -> TrainSteps.trains(list).getCount() > 0);
        assertEquals(searches + 1, sent("train/getTrainRouteList"));
        assertTrue(TestHSApplication.server.lastBody("train/getTrainRouteList").contains("\"ArrivalStationCode\":\"NJH\""));
    }

    /**
     * Makes the railway's check of the traveler fail with the status and code to send.
     */
    private static void verifyAnswers(int status, String captcha) throws IOException {
        // Edits the answer so that IsSuccess is false and the first entry of PassengerVerifyStatus
        // carries the given status and code. Only the first traveler is changed.
        AppTestUtil.changeAnswer("train/verifyPassenger", answer -> {
            JsonObject result = answer.getAsJsonObject("ResultData");
            result.addProperty("IsSuccess", false);
            JsonObject traveler = result.getAsJsonArray("PassengerVerifyStatus").get(0).getAsJsonObject();
            traveler.addProperty("Status", status);
            traveler.addProperty("Captcha", captcha);
        });
    }
}
