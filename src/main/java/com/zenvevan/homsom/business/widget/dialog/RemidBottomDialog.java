/*
 * Bottom dialog, 80% of the screen high, that lists reminders as rows of title and content, with a
 * close button that dismisses it. build stores the list, using an empty list for null, then sets
 * the layout and shows the dialog; initData then gives that stored list to the adapter, so the
 * list can only come in through build.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.business.data.entity.remid.RemidEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RemidBottomDialog extends BaseDialog {

    private LinearLayout llClose;
    private RecyclerView rvRemid;

    private List<RemidEntity> remidList;

    public void build(List<RemidEntity> remidList) {
        // Null becomes an empty list so the adapter always receives a list.
        this.remidList = remidList != null ? remidList : new ArrayList<>();
        setContentView(R.layout.dialog_remid_bottom);

        show();
    }

    public RemidBottomDialog(@NonNull Activity activity) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
    }

    @Override
    public void initView() {
        llClose = findViewById(R.id.ll_close);
        rvRemid = findViewById(R.id.rv_remid_bottom);

        // Closing is wired here, which leaves initEvent and onClick with nothing to do.
        llClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

        rvRemid.setLayoutManager(new LinearLayoutManager(context));
        rvRemid.setAdapter(new RemidBottomAdapter(remidList));
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return fullHeight(0.8);
    }

    class RemidBottomAdapter extends BaseQuickAdapter<RemidEntity, BaseViewHolder> {

        private RemidBottomAdapter(@Nullable List<RemidEntity> data) {
            super(R.layout.adapter_remid_bottom, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RemidEntity item) {

            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());
        }
    }
}
