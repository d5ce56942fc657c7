/*
 * Centred dialog that pages through reminders sideways as cards, each with a title, content and a
 * confirm button. build stores the list, using an empty list for null, and shows the dialog;
 * initData sets up a horizontal list with a blank spacer before and after the cards. Confirming a
 * card removes it and every card before it, and the dialog dismisses itself once no cards remain.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.remid.RemidEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RemidDialog extends BaseDialog {

    private RecyclerView rvContainer;

    private RemidAdapter remidAdapter;
    private List<RemidEntity> remidList;

    public void build(List<RemidEntity> remidList) {
        this.remidList = remidList != null ? remidList : new ArrayList<>();
        setContentView(R.layout.dialog_remid);
        show();
    }

    public RemidDialog(@NonNull Activity activity) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
    }

    @Override
    public void initView() {
        rvContainer = findViewById(R.id.rv);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContainer.setLayoutManager(layoutManager);

        remidAdapter = new RemidAdapter(remidList);
        // Spacers are 10% of the screen wide and each card 80%, so the first and last cards can
        // sit centred: on a 1080 px screen, 108 + 864 + 108 = 1080. The -1 appends the view, and
        // the 0 is the orientation, which equals LinearLayout.HORIZONTAL.
        remidAdapter.addHeaderView(getPlaceHolderView(), -1, 0);
        remidAdapter.addFooterView(getPlaceHolderView(), -1, 0);
        remidAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_confirm:
                    //移除当前及之前的所有项
                    if (adapter.getData().size() > position) {
                        for (int i = 0; i <= position; i++) {
                            if (adapter.getData().size() > 0) {
                                adapter.remove(0);
                            }
                        }
                    }

                    // Closes once the last card has been confirmed.
                    if (adapter.getData().size() == 0) {
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        });

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Cards appear at once but take 300 ms to animate out when confirmed.
        itemAnimator.setAddDuration(0);
        itemAnimator.setRemoveDuration(300);
        rvContainer.setItemAnimator(itemAnimator);
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(remidAdapter);
    }

    @Override
    public int setAnimation() {
        return R.style.animation_dialog_show;
    }

    private View getPlaceHolderView() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (HSApplication.screenWidth * 0.1), ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    class RemidAdapter extends BaseQuickAdapter<RemidEntity, BaseViewHolder> {
        private int width;

        private RemidAdapter(@Nullable List<RemidEntity> data) {
            super(R.layout.adapter_remid, data);
            // Card width is computed once, so HSApplication.screenWidth must already be set when
            // the adapter is created.
            width = (int) (HSApplication.screenWidth * 0.8);
        }

        @Override
        protected void convert(BaseViewHolder holder, RemidEntity item) {
            LinearLayout ll_container = holder.getView(R.id.ll_container);
            ll_container.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());

            // Registers the confirm button with the child click listener set in initData.
            holder.addOnClickListener(R.id.tv_confirm);
        }
    }
}
