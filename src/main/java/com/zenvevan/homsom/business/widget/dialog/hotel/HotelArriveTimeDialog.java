/*
 * Bottom sheet that lets the user pick an arrival time from a fixed list. The constructor stores
 * the time already chosen and a callback. build() sets the layout and shows the dialog, initView
 * finds the grid, and initEvent fills the grid through ArriveTimeAdapter. Tapping a cell hands its
 * label to the callback and closes the dialog. The dialog never updates arriveTime itself, so the
 * caller must pass the new value in again next time.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;

import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

public class HotelArriveTimeDialog extends BaseDialog {

    private RecyclerView rvArriveTime;
    private ArriveTimeAdapter arriveTimeAdapter;
    private ClickPopListener clickListener;
    /**
     * Time the caller had chosen, read only by the adapter to highlight the matching cell.
     */
    private String arriveTime;

    /**
     * Seventeen fixed labels in grid order, shared by every instance because the array is static.
     * With three columns they fill six rows, and the last row holds two cells.
     */
    private static String[] arr = {
            "14:00",
            "15:00",
            "16:00",
            "17:00",
            "18:00",
            "19:00",
            "20:00",
            "21:00",
            "22:00",
            "23:00",
            "23:59",
            "次日1点",
            "次日2点",
            "次日3点",
            "次日4点",
            "次日5点",
            "次日6点",
    };

    public interface ClickPopListener {
        void onClick(String s);
    }

    public void build() {
        // The layout is set before show() because initView looks up rv_arrive_time in it.
        setContentView(R.layout.dialog_arrive_time);
        show();
    }

    public HotelArriveTimeDialog(@NonNull Activity context, String arriveTime, ClickPopListener clickListener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.arriveTime = arriveTime;
        this.clickListener = clickListener;
    }

    @Override
    public void initView() {
        rvArriveTime = findViewById(R.id.rv_arrive_time);
    }

    @Override
    public void initEvent() {
        arriveTimeAdapter = new ArriveTimeAdapter(Arrays.asList(arr));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvArriveTime.setLayoutManager(gridLayoutManager);
        rvArriveTime.setHasFixedSize(true);
        rvArriveTime.setNestedScrollingEnabled(false);
        rvArriveTime.setAdapter(arriveTimeAdapter);
        arriveTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The label is read back from the adapter, so the value passed on is exactly the text
            // that was displayed.
            String str = (String) adapter.getItem(position);
            if (clickListener != null) {
                clickListener.onClick(str);
            }
            // Closes even when no listener was given.
            dismiss();

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    class ArriveTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ArriveTimeAdapter(@Nullable List<String> data) {
            super(R.layout.adapter_star_price_screen, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Only a cell whose label equals arriveTime gets red text and a red border. If
            // arriveTime matches none of the labels, every cell is drawn plain gray.
            boolean check = StrUtil.equals(item, arriveTime);

            helper.setText(R.id.tv_name, item)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, check ? R.color.red_0 : com.lib.app.core.R.color.black_2))
                    .setBackgroundRes(R.id.tv_name, check ? R.drawable.bg_border_red : R.drawable.bg_btn_gray_1);
        }
    }
}
