/*
 * Opens the pre-payment records from the balance on the "me" tab and checks the list: a balance
 * head, record rows, and a load-more row. The first test reads the shipped first page. The second
 * changes the server's answers so that paging happens, refuses page 2 once, and checks that
 * tapping the row after the failure asks for page 2 again and appends it. Answers are changed
 * through AppTestUtil and requests counted by path.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * "me" → pre-payment records (getPrePaymentRecordDetails) under the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PrePaymentRActivityTest {

    /**
     * The second test calls its copy() before changing any answers with changeAnswer.
     */
    @Rule
    public AppTestUtil.DataCopy data = new AppTestUtil.DataCopy();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowUnderTheBalance() {
        MainCActy main = MineSteps.openMe();
        // The balance container is the entry to the records and must be visible on the "me" tab.
        assertEquals(View.VISIBLE, MineSteps.mine(main).getView().findViewById(R.id.ll_pre_payment_container).getVisibility());
        PrePaymentRActivity screen = MineSteps.openFromMe(main, R.id.ll_pre_payment_container, PrePaymentRActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_pre_payment);
        // More than three items means the head and at least the three records read below are
        // bound.
        AppTestUtil.waitUntil(() -> list.getAdapter().getItemCount() > 3);

        // The first request asks for page 1 with 30 records per page.
        assertTrue(server.lastBody("user/getPrePaymentRecordDetails").contains("\"PageIndex\":1,\"PageSize\":30"));
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 is the balance head, not a record; records start at position 1.
        assertEquals("15000", text(head, R.id.tv_pre_payment));
        View topUp = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("充值", text(topUp, R.id.tv_name));
        // Top-ups are shown with a plus sign and debits with a minus, both with two decimals.
        assertEquals("+20000.00", text(topUp, R.id.tv_price));
        assertEquals("2024-05-18", text(topUp, R.id.tv_date));
        View hotel = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("国内酒店扣款", text(hotel, R.id.tv_name));
        assertEquals("-3730.00", text(hotel, R.id.tv_price));
        assertEquals("上海浦东丽思卡尔顿酒店 2 晚", text(hotel, R.id.tv_details));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() throws IOException {
        data.copy();
        String path = "user/getPrePaymentRecordDetails";
        // A full first page, so the list's end asks for page 2.
        AppTestUtil.changeAnswer(path, answer -> {
            JsonArray items = answer.getAsJsonObject("ResultData").getAsJsonArray("Items");
            // Repeats the first record until the page holds 30, the page size, so that the list
            // sees a full page and asks for more.
            while (items.size() < 30) {
                items.add(items.get(0).deepCopy());
            }
        });
        PrePaymentRActivity screen = MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_pre_payment_container, PrePaymentRActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_pre_payment);
        // 32 rows: the balance head, the 30 records and the load-more row.
        AppTestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 32);

        long asked = AppTestUtil.sent(path);
        AppTestUtil.refuse(path, 0, "网络异常");
        // The balance head and 30 records come before the load-more row.
        AppTestUtil.waitUntil(() -> ((ViewGroup) AppTestUtil.row(list, 31)).getChildAt(1).getVisibility() == View.VISIBLE);
        // Reaching the list's end asked for page 2 exactly once.
        assertEquals(asked + 1, AppTestUtil.sent(path));
        // Makes the next answer succeed, so the retry can load the page.
        AppTestUtil.changeAnswer(path, answer -> answer.addProperty("IsSuccess", true));
        ((ViewGroup) AppTestUtil.row(list, 31)).getChildAt(1).performClick();
        AppTestUtil.row(list, 31);
        // The tap on that child sends the second page-2 request.
        AppTestUtil.waitUntil(() -> AppTestUtil.sent(path) == asked + 2);
        assertTrue(server.lastBody(path).contains("\"PageIndex\":2,"));
        // 62 rows: the head, 30 records from each page and the load-more row.
        AppTestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 62);
    }
}
