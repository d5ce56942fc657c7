/*
 * Shows an editable list of cards, each pairing an airline with a card number, starting from a
 * list passed in the launching Intent, and hands the edited list back as the activity result. The
 * inner adapter binds each row and writes typed card numbers straight into the row's entity. Child
 * clicks on a row open an airline picker dialog, switch the row into delete mode, or remove it.
 * The airline options are fetched from the network and then reused from a field while that list is
 * non-empty. On confirm, rows missing an airline code or card number are dropped and rows
 * repeating the same code plus number are collapsed before the result is set.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.user.AirLinesCompanyEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;
import com.zenvevan.homsom.business.widget.dialog.flight.AirlineCompanyDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.loopj.android.image.SmartImageView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 乘机人 常用卡
 */
public class TravelCardListActivity extends BaseHsActivity {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_travel_card)
    RecyclerView rvTravelCard;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * travelCardList backs the adapter and is indexed directly by the child-click position;
     * airLineList holds the picker options, already flattened into TravelCardEntity rows, and is
     * filled only by the picker callback.
     */
    private List<TravelCardEntity> travelCardList,airLineList;
    private TravelCardAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_travel_card;
    }

    @Override
    protected void initData() {
        initAdapter();

        // The Intent list replaces the empty list that initAdapter created; the null fallback lets
        // later size() and add() calls run when no extra was passed.
        Intent intent = getIntent();
        if (intent.hasExtra("travelCardList")){
            travelCardList = (List<TravelCardEntity>) intent.getSerializableExtra("travelCardList");
        }
        if (travelCardList == null){
            travelCardList = new ArrayList<>();
        }
        cardAdapter.setNewData(travelCardList);
        // The empty view is driven by a zero count here and again after each add or delete.
        llEmpty.setVisibility(HsUtil.getVisibility(travelCardList.size() <= 0));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());

        tvConfirm.setOnClickListener(view -> {
            Intent intent = new Intent();
            List<TravelCardEntity> travelCardList = new ArrayList<>();
            // Card numbers are trimmed in place on the shown entities, so the trimmed text is what
            // gets tested and returned.
            if (this.travelCardList!=null&&this.travelCardList.size()>0) {
                for (TravelCardEntity travelCardEntity : this.travelCardList) {
                    travelCardEntity.setCardNo(travelCardEntity.getCardNo().trim());
                    if (StrUtil.isNotEmpty(travelCardEntity.getAirLineCode())&&
                            StrUtil.isNotEmpty(travelCardEntity.getCardNo())) {
                        // Kept cards are taken out of delete mode before they are returned.
                        travelCardEntity.setCanDelete(false);
                        travelCardList.add(travelCardEntity);
                    }
                }
            }

            // Distinct keeps the first card for each airline code plus number, e.g. two rows with
            // code "MU" and number "123" give the key "MU123" and only the first is returned.
            addSubscribe(Observable.fromIterable(travelCardList)
                    .distinct(travelCardEntity -> travelCardEntity.getAirLineCode() + travelCardEntity.getCardNo())
                    .toList().subscribe(cards -> {
                        if (cards == null) {
                            cards = new ArrayList<>();
                        }

                        // The result uses the same extra key that initData reads, so the caller
                        // can pass it back in unchanged.
                        intent.putExtra("travelCardList", (Serializable) cards);
                        setResult(RESULT_OK, intent);
                        finish();
                    })
            );
        });
    }

    /**
     * Runs at the start of initData, before the Intent list is read, so header, footer and layout
     * manager are in place before any data is set.
     */
    public void initAdapter(){
        travelCardList = new ArrayList<>();
        cardAdapter = new TravelCardAdapter(travelCardList);
        cardAdapter.addHeaderView(buildViewHeader());
        cardAdapter.addFooterView(buildViewFooterAdd());
        rvTravelCard.setLayoutManager(new LinearLayoutManager(context));
        rvTravelCard.setHasFixedSize(true);
        rvTravelCard.setNestedScrollingEnabled(false);
        rvTravelCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(ClickDelayUtils.isFastDoubleClick()){
                return;
            }
            // The size check guards against a click index past the end of the list.
            if (travelCardList!=null&&travelCardList.size()>i){
                TravelCardEntity travelCardEntity = travelCardList.get(i);
                switch (view.getId()){
                    // A tap on the info area while the row is in delete mode only cancels delete
                    // mode; otherwise control falls through to open the picker.
                    case R.id.ll_card_info:
                        if (travelCardEntity.isCanDelete()) {
                            travelCardEntity.setCanDelete(false);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // falls through: open the airline picker
                    case R.id.tv_card_name:
                        // The callback runs at once when airlines are cached, or later after a
                        // successful request; storing the list here is what fills the cache.
                        getAirlineCompany(airLineList -> {
                            this.airLineList = airLineList;
                            AirlineCompanyDialog companyDialog = new AirlineCompanyDialog(
                                    context, this.airLineList, entity -> {
                                        // The chosen airline's name, code and logo are copied into
                                        // this row's entity, then the whole list is rebound to
                                        // show them.
                                        travelCardEntity.setAirLineName(entity.getAirLineName());
                                        travelCardEntity.setAirLineCode(entity.getAirLineCode());
                                        travelCardEntity.setAirLineLogoUrl(entity.getAirLineLogoUrl());
                                        adapter.notifyDataSetChanged();
                                    });
                            companyDialog.build();
                        });
                        break;
                    case R.id.ll_delete:
                        // Puts the row into delete mode; the entity is removed only by a later tap
                        // on tv_delete.
                        travelCardEntity.setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete:
                        travelCardList.remove(i);
                        adapter.notifyDataSetChanged();
                        llEmpty.setVisibility(HsUtil.getVisibility(travelCardList.size() <= 0));
                        break;
                }
            }
        });
    }

    /**
     * Each tap on the footer appends a blank card and rebinds the whole list so the new row
     * appears above the footer.
     */
    public View buildViewFooterAdd(){
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_travel_card_foor_add_travel, null);
        LinearLayout llAdd = footerView.findViewById(R.id.ll_add);
        llAdd.setOnClickListener(view -> {
            if (travelCardList == null){
                travelCardList = new ArrayList<>();
            }
            travelCardList.add(new TravelCardEntity());
            cardAdapter.setNewData(travelCardList);
            llEmpty.setVisibility(HsUtil.getVisibility(travelCardList.size() <= 0));
        });
        return footerView;
    }

    public View buildViewHeader(){
        return LayoutInflater.from(context).inflate(R.layout.view_travel_card_head_travel, null);
    }

    /**
     * Takes the cached path only when the list is non-empty and a listener exists; otherwise it
     * shows a loading state and requests all airlines.
     */
    public void getAirlineCompany(AirlineListener listener){
        if (airLineList!=null && airLineList.size()>0&&listener!=null){
            listener.getAirLineSuccess(airLineList);
        }else{
            showLoading();
            addSubscribe(NetHelper.getInstance()
                    .api()
                    .getAllAirLines()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<List<AirLinesCompanyEntity>>() {
                        @Override
                        protected void onSuccess(BaseResp<List<AirLinesCompanyEntity>> baseResp) throws Exception {
                            TravelCardListActivity.this.hideLoading();

                            // Flattens the grouped response, e.g. groups of 3 and 5 airlines give
                            // one list of 8; each airline takes its group's label as the sort key
                            // and is marked hot when that label equals "热门".
                            List<TravelCardEntity> airLineList = new ArrayList<>();
                            if (listener!= null && baseResp != null && baseResp.getResultData() != null){
                                for (AirLinesCompanyEntity companyEntity : baseResp.getResultData()){
                                    boolean isHot = StrUtil.equals(companyEntity.getLabel(), "热门");
                                    for (TravelCardEntity flightAirLine : companyEntity.getFlightAirLines()){
                                        flightAirLine.setSort(companyEntity.getLabel());
                                        flightAirLine.setHot(isHot);
                                        airLineList.add(flightAirLine);
                                    }
                                }
                                listener.getAirLineSuccess(airLineList);
                            }
                        }

                        @Override
                        protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                            // On failure the loading state is cleared and the error message is
                            // shown; the listener is not called, so no dialog opens.
                            TravelCardListActivity.this.hideLoading();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }));
        }
    }

    /**
     * Callback that receives the flattened airline list, either from the cache or from a
     * successful request.
     */
    public interface AirlineListener{
        void getAirLineSuccess(List<TravelCardEntity> dataList);
    }

    /**
     * Inner class so the row binding can reach the activity's click handling through the child
     * click ids it registers.
     */
    class TravelCardAdapter extends BaseQuickAdapter<TravelCardEntity, BaseViewHolder>{

        private TravelCardAdapter(@Nullable List<TravelCardEntity> data) {
            super(R.layout.adapter_travel_card_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelCardEntity item) {
            // Keeps this row's views, including the EditText whose watcher writes into item, from
            // being handed to another item through the recycled pool.
            helper.setIsRecyclable(false);
            SmartImageView sivAir = helper.getView(R.id.sm_air);
            if (StrUtil.isNotEmpty(item.getAirLineLogoUrl())){
                sivAir.setVisibility(View.VISIBLE);
                sivAir.setImageUrl(item.getAirLineLogoUrl(),R.mipmap.img_error);
            }else{
                sivAir.setVisibility(View.GONE);
            }

            // With isCanDelete true, tv_delete and ll_card_info are shown and ll_delete is hidden;
            // with false it is the reverse.
            helper.setText(R.id.tv_card_name,item.getAirLineName())
                    .setGone(R.id.tv_delete,item.isCanDelete())
                    .setGone(R.id.ll_card_info,item.isCanDelete())
                    .setGone(R.id.ll_delete,!item.isCanDelete());

            EditText editText = helper.getView(R.id.et_card_no);
            // The text is set before this bind's watcher is added, so this watcher does not see
            // the initial fill.
            editText.setText(item.getCardNo());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit goes straight into the entity, which is what the confirm handler
                    // later trims and filters.
                    item.setCardNo(editable.toString());
                }
            });
            if (item.isCanDelete()){
                // Animates tv_delete with an offset of 60 dp converted to pixels and 600 as the
                // duration argument whenever the row is bound in delete mode.
                AnimUtil.doAnimRight(helper.getView(R.id.tv_delete), AndroidUtils.dp2px(CoreApplication.getApplication(),60), 600);
            }
            // Registering these ids is what routes taps on them to the activity's child click
            // listener.
            helper.addOnClickListener(R.id.ll_card_info)
                    .addOnClickListener(R.id.tv_card_name)
                    .addOnClickListener(R.id.ll_delete)
                    .addOnClickListener(R.id.tv_delete);
        }
    }
}
