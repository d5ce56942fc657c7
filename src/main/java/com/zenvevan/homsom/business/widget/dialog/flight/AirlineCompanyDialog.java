/*
 * Lets the user pick an airline from a list grouped by a one-character sort key, with an optional
 * header of airlines marked hot. The constructor does all the grouping up front. It keeps the hot
 * entries in input order, then walks the 27 keys in array. For each key with at least one matching
 * airline, it appends the key to groupList and the matches to childList, so the two lists share
 * indexes. initEvent hands both lists to the expandable list adapter and adds the hot header.
 * Tapping a grouped row or a hot row reports the airline through AirlineListener and closes the
 * dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;
import com.zenvevan.homsom.business.widget.adapter.AirlineCompanyAdapter;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @explain:航空公司列表
 */
public class AirlineCompanyDialog extends BaseDialog {

    /**
     * Group keys in display order. An airline whose getSort() equals none of these 27 strings
     * appears in no group, though it can still appear in the hot header.
     */
    public static String[] array = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K","L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public void build(){
        setContentView(R.layout.dialog_airline_company);
        show();
    }

    private LinearLayout llBack;
    private ExpandableListView exlAirlineCompany;
    private List<TravelCardEntity> originAirlieList;
    private List<TravelCardEntity> hotAirlineList;
    private List<String> groupList;
    private List<List<TravelCardEntity>> childList;

    private AirlineCompanyAdapter airlineCompanyAdapter;
    private AirlineListener airlineListener;

    public AirlineCompanyDialog(@NonNull Activity activity, List<TravelCardEntity> originAirlieList, AirlineListener airlineListener) {
        super(activity, R.style.DialogTheme);
        this.airlineListener = airlineListener;
        this.originAirlieList = originAirlieList;

        // A null input list is treated as empty, which gives no groups and no hot header.
        if (this.originAirlieList == null) {
            this.originAirlieList = new ArrayList<>();
        }

        hotAirlineList = new ArrayList<>();
        for (TravelCardEntity airline : this.originAirlieList) {
            if (airline.isHot()) {
                hotAirlineList.add(airline);
            }
        }

        groupList = new ArrayList<>();
        childList = new ArrayList<>();

        List<String> arrayList = Arrays.asList(array);

        // Example: sort keys "C", "A", "C" give groupList [A, C] and childList [[the A airline],
        // [both C airlines in input order]]. Letters with no match are skipped.
        for (String str : arrayList) {
            List<TravelCardEntity> list = new ArrayList<>();
            for (TravelCardEntity airline : this.originAirlieList) {
                if (StrUtil.equals(airline.getSort(), str)) {
                    list.add(airline);
                }
            }
            if (list.size() > 0) {
                groupList.add(str);
                childList.add(list);
            }
        }
    }

    @Override
    public void initView() {
        exlAirlineCompany = findView(R.id.exl_airline_company);
        llBack = findView(R.id.ll_actionbar_back);
        llBack.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {
        airlineCompanyAdapter = new AirlineCompanyAdapter(childList, groupList, context);
        exlAirlineCompany.setAdapter(airlineCompanyAdapter);
        exlAirlineCompany.setOnChildClickListener((parent, v, groupPosition, childPosition, id) ->
        {
            // The group is copied into a new list and both indexes are bounds-checked, so a
            // position outside the data skips the callback. The dialog is dismissed in every case.
            List<TravelCardEntity> list = new ArrayList<>();
            if (childList != null && childList.size() > groupPosition) {
                list.addAll(childList.get(groupPosition));
            }
            if (list.size() > childPosition) {
                TravelCardEntity airline = list.get(childPosition);
                if (airlineListener != null) {
                    airlineListener.onSelectAirLine(airline);
                }
            }
            dismiss();
            return false;
        });

        // The header is added only when at least one airline is hot, so an empty hot list shows
        // just the grouped list.
        if (hotAirlineList != null && hotAirlineList.size() > 0) {
            exlAirlineCompany.addHeaderView(buildViewHeader());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }

    private View buildViewHeader(){
        View view =LayoutInflater.from(context).inflate(R.layout.view_airline_head,null);

        LinearLayout llHot = view.findViewById(R.id.ll_hot);
        if (hotAirlineList != null && hotAirlineList.size() > 0) {
            for (int i = 0; i < hotAirlineList.size(); i++) {
                TravelCardEntity airline = hotAirlineList.get(i);
                // The last hot row is flagged so that its divider line is hidden.
                llHot.addView(buildViewAir(airline, i == hotAirlineList.size() - 1));
            }
        }
        return view;
    }

    private View buildViewAir(TravelCardEntity airline, boolean isLast){
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_airline_company_child_item,null);

        View vLine = view.findViewById(R.id.v_line);
        TextView tvChildName = view.findViewById(R.id.tv_chile_name);
        SmartImageView smAir = view.findViewById(R.id.sm_air);

        smAir.setImageUrl(airline.getAirLineLogoUrl(), R.mipmap.img_error);
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        tvChildName.setText(airline.getAirLineName());
        // The spanned text replaces the plain name set just above. It shows getAirLineName(), a
        // space, then getAirLineName_EN() in gray_9.
        TextSpanUtil.create(context).addSection(airline.getAirLineName() + " ")
                .addForeColorSection(airline.getAirLineName_EN(), com.lib.app.core.R.color.gray_9).showIn(tvChildName);

        // A hot row reports its airline the same way a grouped row does and then closes the
        // dialog.
        view.setOnClickListener(v ->
        {
            if (airlineListener != null) {
                airlineListener.onSelectAirLine(airline);
            }
            dismiss();
        });
        return view;
    }

    public interface AirlineListener {
        void onSelectAirLine(TravelCardEntity airline);
    }
}
