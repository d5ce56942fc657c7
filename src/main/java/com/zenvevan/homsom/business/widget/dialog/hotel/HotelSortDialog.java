/*
 * Bottom sheet that lets the user pick one of four hotel sort orders and reports the choice as an
 * integer code. The constructor stores the current code and the callback, initView looks up the
 * four options, initEvent routes their taps to onClick, and initData colours the current option
 * red. A tap on an option passes its code to the callback and closes the sheet. The codes are 0
 * default, 1 star high to low, 2 price low to high and 3 price high to low.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;

/**
 * @decs: 酒店排序
 */
public class HotelSortDialog extends BaseDialog {

    private TextView tvDefaultPrice,tvLowToHighByPrice,tvHighToLowByPrice,tvHighToLowByStar;
    /**
     * Current sort code from the caller, expected in 0 to 3; any other value leaves no option
     * highlighted.
     */
    private int sortId;
    private ClickPopListener listener;
    @Override
    public void initView() {
        tvDefaultPrice = findViewById(R.id.tv_default_price);
        tvLowToHighByPrice = findViewById(R.id.tv_low_to_high_by_price);
        tvHighToLowByPrice = findViewById(R.id.tv_high_to_low_by_price);
        tvHighToLowByStar = findViewById(R.id.tv_high_to_low_by_star);
    }

    @Override
    public void initEvent() {
        tvDefaultPrice.setOnClickListener(this);
        tvLowToHighByPrice.setOnClickListener(this);
        tvHighToLowByPrice.setOnClickListener(this);
        tvHighToLowByStar.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Every option is first reset to the normal colour, so only the option matching sortId
        // ends up red below.
        tvDefaultPrice.setTextColor(ContextCompat.getColor(context,com.lib.app.core.R.color.black_2));
        tvLowToHighByPrice.setTextColor(ContextCompat.getColor(context,com.lib.app.core.R.color.black_2));
        tvHighToLowByPrice.setTextColor(ContextCompat.getColor(context,com.lib.app.core.R.color.black_2));
        tvHighToLowByStar.setTextColor(ContextCompat.getColor(context,com.lib.app.core.R.color.black_2));
        // The codes do not follow the order of the fields: code 1 is the star option, and onClick
        // uses the same mapping when reporting a choice.
        switch (sortId){
            case 0:
                tvDefaultPrice.setTextColor(ContextCompat.getColor(context,R.color.red_0));
                break;
            case 1:
                tvHighToLowByStar.setTextColor(ContextCompat.getColor(context,R.color.red_0));
                break;
            case 2:
                tvLowToHighByPrice.setTextColor(ContextCompat.getColor(context,R.color.red_0));
                break;
            case 3:
                tvHighToLowByPrice.setTextColor(ContextCompat.getColor(context,R.color.red_0));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each option sends its code to the callback and then dismisses; with no callback, tapping
        // an option does nothing and the sheet stays open.
        switch (v.getId()){
            case R.id.tv_default_price:
                if (listener != null) {
                    listener.onClick(0);
                    dismiss();
                }
                break;
            case R.id.tv_low_to_high_by_price:
                if (listener != null) {
                    listener.onClick(2);
                    dismiss();
                }
                break;
            case R.id.tv_high_to_low_by_price:
                if (listener != null) {
                    listener.onClick(3);
                    dismiss();
                }
                break;
            case R.id.tv_high_to_low_by_star:
                if (listener != null) {
                    listener.onClick(1);
                    dismiss();
                }
                break;
                // Clicks from any other view only close the sheet.
                default:
                    dismiss();
                    break;

        }


    }

    /**
     * Receives the chosen sort code, 0 to 3, just before the sheet dismisses.
     */
    public interface ClickPopListener{
        void onClick(int sortType);
    }

    public void build() {
        setContentView(R.layout.dialog_hotel_sort);

        show();
    }

    public HotelSortDialog(@NonNull Activity activity,int sortId,ClickPopListener listener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.sortId = sortId;
        this.listener = listener;
    }


    /**
     * Anchors the window to the bottom edge, and setHeight makes it only as tall as its content.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
