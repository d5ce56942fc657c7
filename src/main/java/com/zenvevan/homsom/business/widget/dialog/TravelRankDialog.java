/*
 * Bottom sheet, 95% of the screen high, that shows a travel policy note and, for each group of
 * passengers, their names and the rank rules that apply to them. The constructor keeps the
 * TravelRankResult, build records a type, sets the layout and shows the dialog, and initData turns
 * the result into views. Each group gets an inflated section with its own vertical list, and that
 * list's adapter adds one text line for each rule description.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseBottomDialog;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.TravelRankItemEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankToTravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class TravelRankDialog extends BaseBottomDialog {

    private LinearLayout llClose;
    private LinearLayout llRankContainer;
    private TextView tvRankRemarks;

    private TravelRankResult travelRank;
    private int rankType;

    public void build(int type) {
        this.rankType = type;
        setContentView(R.layout.dialog_travel_rank);

        show();
    }

    public TravelRankDialog(@NonNull Activity activity, TravelRankResult travelRank) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.travelRank = travelRank;
    }

    @Override
    public void initView() {
        llClose = findView(R.id.ll_close);
        llRankContainer = findView(R.id.ll_rank_container);
        tvRankRemarks = findView(R.id.tv_rank_remarks);
    }

    @Override
    public void initEvent() {
        llClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // A missing result gives an empty policy, which hides the note instead of leaving a blank
        // line.
        String travelPolicy = travelRank != null ? travelRank.getTravelPolicy() : "";
        tvRankRemarks.setText(travelPolicy);
        tvRankRemarks.setVisibility(StrUtil.isNotEmpty(travelPolicy) ?
                View.VISIBLE : View.GONE);

        // Cleared first so a second initData does not stack duplicate sections; a null ranks list
        // adds none.
        llRankContainer.removeAllViews();
        if (travelRank != null && travelRank.getRanks() != null) {
            for (int i = 0; i < travelRank.getRanks().size(); i++) {
                llRankContainer.addView(buildRankView(travelRank.getRanks().get(i), i));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setHeight() {
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Builds one passenger group section; a group with no travel rank gets an empty rule list.
     */
    private View buildRankView(TravelRankToTravelerEntity rankData, int postion) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_travel_rank_item, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        RecyclerView rvRank = view.findViewById(R.id.rv_rank);

        // The passenger names are joined with commas and then passed through StrUtil.appendTo.
        tvName.setText(StrUtil.appendTo(StrUtil.joinString(",", rankData.getPsgNames())));

        rvRank.setLayoutManager(new LinearLayoutManager(context));
        rvRank.setHasFixedSize(true);
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setAdapter(new RankAdapter(rankData.getTravelRank() != null ?
                        rankData.getTravelRank().getRankItems() : new ArrayList<>()));

        // Only sections after the first get a divider, so the list never starts with a line.
        view.findViewById(R.id.v_line).setVisibility(postion > 0 ? View.VISIBLE : View.GONE);

        return view;
    }

    class RankAdapter extends BaseQuickAdapter<TravelRankItemEntity, BaseViewHolder> {

        private RankAdapter(@Nullable List<TravelRankItemEntity> data) {
            super(R.layout.adapter_travel_rank_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TravelRankItemEntity item) {

            holder.setText(R.id.tv_rank_name, item.getItemName());

            LinearLayout llRankContainer = holder.getView(R.id.ll_rank_container);
            // Rows are recycled, so the previous item's description lines are removed before this
            // item's are added; without this they would pile up.
            llRankContainer.removeAllViews();
            if (item.getItemDescs() != null && item.getItemDescs().size() > 0) {
                for (String desc : item.getItemDescs()) {
                    llRankContainer.addView(bulidTextView(desc));
                }
            }

        }

        private TextView bulidTextView(String desc) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams lp = LPUtils.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setPadding takes pixels, so the 10 top gap is in device pixels, while
            // setTextSize(float) is in sp.
            tv.setPadding(0, 10, 0, 0);
            tv.setTextSize(14.4f);
            tv.setTextColor(ContextCompat.getColor(context, R.color.black_4));
            tv.setLayoutParams(lp);
            tv.setText(desc);

            return tv;
        }
    }
}
