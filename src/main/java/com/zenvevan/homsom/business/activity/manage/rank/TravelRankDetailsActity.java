/*
 * Activity that loads one travel rank by its "Id" intent extra and lists its items, with the save
 * button hidden. initData reads "rankType", sets the title and hint, and passes one of four API
 * observables to loadDate. loadDate shows loading and subscribes. On success it hands the result
 * to loadDateSuccess, which reveals the container and fills the RecyclerView through RankAdapter.
 * On failure it shows an error view whose retry runs loadDate again with the same observable.
 */
package com.zenvevan.homsom.business.activity.manage.rank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.TravelRankEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankItemEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TravelRankDetailsActity extends BaseHsActivity {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_mangae_travel_rank_edit;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Kept invisible until a response arrives, so the empty layout is not shown while loading;
        // only a non-null result in loadDateSuccess makes it visible.
        llContainer.setVisibility(View.INVISIBLE);

        // No save action exists on this screen, so the shared layout's save button is hidden.
        tvSave.setVisibility(View.GONE);
        llActionbarBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing. Any value other than 1, 2, 3 or 5 sets no title
        // and sends no request, so the container stays invisible.
        int rankType = getIntent().getIntExtra("rankType", 0);

        Map<String, Object> params = new LinkedHashMap<>();
        // The id is the only request parameter; the same body is used whichever rank type is
        // chosen below.
        params.put("Id", getIntent().getStringExtra("Id"));

        RequestBody body = HsUtil.getRequestBody(params);

        // Codes: 1 flight, 2 hotel, 5 international hotel, 3 train, the same codes
        // TravelRankMangeActity uses. Only flight has its own hint; the other three share
        // manage_not_edit_hint.
        if (rankType == 1) {
            tvTitle.setText(getResources().getString(R.string.rank_flight));
            tvTitleHint.setText(getResources().getString(R.string.manage_rank_flight_hint));

            loadDate(NetHelper.getInstance().api().getFlightRankDetails(body));
        } else if (rankType == 2) {
            tvTitle.setText(getResources().getString(R.string.rank_hotel));
            tvTitleHint.setText(getResources().getString(R.string.manage_not_edit_hint));

            loadDate(NetHelper.getInstance().api().getHotelRankDetails(body));
        }else if (rankType == 5) {
            tvTitle.setText(getResources().getString(R.string.rank_intlhotel));
        	tvTitleHint.setText(getResources().getString(R.string.manage_not_edit_hint));

        	loadDate(NetHelper.getInstance().api().getIntlHotelRankDetails(body));
        } else if (rankType == 3) {
            tvTitle.setText(getResources().getString(R.string.rank_train));
            tvTitleHint.setText(getResources().getString(R.string.manage_not_edit_hint));

            loadDate(NetHelper.getInstance().api().getTrainRankDetails(body));
        }
    }

    /**
     * A null result keeps the container invisible and binds an adapter over an empty list. The
     * layout manager and adapter are created anew on each call, for example after a retry
     * succeeds.
     */
    public void loadDateSuccess(TravelRankEntity data) {
        llContainer.setVisibility(data != null ? View.VISIBLE : View.INVISIBLE);

        rvRank.setLayoutManager(new LinearLayoutManager(context));
        rvRank.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setAdapter(new RankAdapter(data != null ? data.getRankItems() : new ArrayList<>()));
    }

    /**
     * Takes the observable rather than building it, so the retry in onFailure can subscribe to the
     * same request again; the subscription is registered through addSubscribe.
     */
    final void loadDate(Observable<BaseResp<TravelRankEntity>> observable) {
        showLoading();

        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankEntity> resp) throws Exception {
                        hideLoading(true);

                        loadDateSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable tr, boolean isNetWorkError) throws Exception {
                        // Retrying calls loadDate again, which shows loading before resubscribing;
                        // the server message is also shown as a toast.
                        showErrorView(tr, () -> loadDate(observable));
                        ToastUtils.showShort(tr.getMessage());
                    }
                }));
    }

    /**
     * One row per TravelRankItemEntity: the item name, followed by one TextView for each
     * description string.
     */
    class RankAdapter extends BaseQuickAdapter<TravelRankItemEntity, BaseViewHolder> {

        private RankAdapter(@Nullable List<TravelRankItemEntity> data) {
            super(R.layout.adapter_travel_rank_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TravelRankItemEntity item) {
            holder.setText(R.id.tv_rank_name, item.getItemName());

            LinearLayout llContainer = holder.getView(R.id.ll_rank_container);
            // Holders are recycled, so lines added for a previously bound item are removed first;
            // without this, description lines would pile up across rebinds.
            llContainer.removeAllViews();

            // A null or empty description list leaves the container with no lines.
            if (item.getItemDescs() != null && item.getItemDescs().size() > 0) {
                for (String text : item.getItemDescs()) {
                    llContainer.addView(bulidTextView(text));
                }
            }
        }

        /**
         * Builds one description line at wrap-content size, with a 10-pixel top padding, 14.4 sp
         * text (setTextSize with a float uses sp) and the black_4 colour.
         */
        private TextView bulidTextView(String text) {
            TextView tvItem = new TextView(TravelRankDetailsActity.this.context);
            LinearLayout.LayoutParams lp =
                    LPUtils.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvItem.setPadding(0, 10, 0, 0);
            tvItem.setTextSize(14.4f);
            tvItem.setTextColor(ContextCompat.getColor(TravelRankDetailsActity.this.context, R.color.black_4));
            tvItem.setLayoutParams(lp);
            tvItem.setText(text);
            return tvItem;
        }
    }
}
