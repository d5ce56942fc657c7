package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 82: "me" → pre-payment records (getPrePaymentRecordDetails) under the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PrePaymentRActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowUnderTheBalance() {
        MainCActy main = MineSteps.openMe();
        assertEquals(View.VISIBLE, MineSteps.mine(main).getView().findViewById(R.id.ll_pre_payment_container).getVisibility());
        PrePaymentRActivity screen = MineSteps.openFromMe(main, R.id.ll_pre_payment_container, PrePaymentRActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_pre_payment);
        AppTestUtil.waitUntil(() -> list.getAdapter().getItemCount() > 3);

        assertTrue(server.lastBody("user/getPrePaymentRecordDetails").contains("\"PageIndex\":1,\"PageSize\":30"));
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("15000", text(head, R.id.tv_pre_payment));
        View topUp = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("充值", text(topUp, R.id.tv_name));
        assertEquals("+20000.00", text(topUp, R.id.tv_price));
        assertEquals("2024-05-18", text(topUp, R.id.tv_date));
        View hotel = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("国内酒店扣款", text(hotel, R.id.tv_name));
        assertEquals("-3730.00", text(hotel, R.id.tv_price));
        assertEquals("上海浦东丽思卡尔顿酒店 2 晚", text(hotel, R.id.tv_details));
    }
}
