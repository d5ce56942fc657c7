/*
 * Lists a company's exclusive consultants in a RecyclerView, each row with a gender-based head
 * image, an introduction and one text line per extra field. The constructor keeps the company
 * info, initView binds the cancel row and the list, and initData sets a vertical linear layout
 * manager and the inner adapter. Tapping cancel dismisses the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.LPUtils;
import com.zenvevan.homsom.business.data.entity.CompanyInfoEntity;
import com.zenvevan.homsom.business.data.entity.ExclusiveConsultantInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveConsultantDialog extends BaseDialog {

    private LinearLayout llCancel;
    private RecyclerView rvContainer;

    private CompanyInfoEntity companyInfo;

    public void build() {
        setContentView(R.layout.dialog_exclusive_consultant);
        show();
    }

    public ExclusiveConsultantDialog(@NonNull Activity activity, CompanyInfoEntity companyInfo) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.companyInfo = companyInfo;
    }

    @Override
    public void initView() {
        llCancel = findView(R.id.ll_cancel);
        rvContainer = findView(R.id.rv_container);
    }

    @Override
    public void initEvent() {
        // The lambda dismisses directly, so onClick is not involved and stays empty.
        llCancel.setOnClickListener(view -> ExclusiveConsultantDialog.this.dismiss());
    }

    @Override
    public void initData() {
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        // A null companyInfo gives the adapter an empty list instead of null, so the list simply
        // shows no rows.
        rvContainer.setAdapter(new ExclusiveAdapter(companyInfo != null ? companyInfo.getExclusiveConsultant() : new ArrayList<>()));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returning 0 supplies no window animation resource.
     */
    @Override
    public int setAnimation() {
        return 0;
    }

    /**
     * Declared as an inner class so buildView can use the enclosing dialog's context.
     */
    class ExclusiveAdapter extends BaseQuickAdapter<ExclusiveConsultantInfoEntity, BaseViewHolder> {

        private ExclusiveAdapter(@Nullable List<ExclusiveConsultantInfoEntity> data) {
            super(R.layout.adapter_exclusive_consultant_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ExclusiveConsultantInfoEntity item) {
            // isGender() true picks the male head image, false the female one.
            helper.setImageResource(R.id.iv_head, item.isGender() ? R.mipmap.head_male : R.mipmap.head_female)
                    .setText(R.id.tv_description, item.getIntroduction());

            LinearLayout llContainerInfo = helper.getView(R.id.ll_container_info);
            // Rows are recycled, so old field lines must be cleared first; otherwise a reused row
            // would keep the previous consultant's lines and append the new ones after them.
            llContainerInfo.removeAllViews();

            // A null field list, like an empty one, leaves the info container with no lines.
            if (item.getExclusiveConsultantFields() != null) {
                for (String description : item.getExclusiveConsultantFields()) {
                    llContainerInfo.addView(buildView(description));
                }
            }
        }

        private View buildView(String description) {
            TextView tv = new TextView(context);
            // Wrap-content on both axes makes each line as wide as its text; setTextSize(float)
            // treats 14.4 as scaled pixels.
            LinearLayout.LayoutParams layoutParams = LPUtils.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setTextSize(14.4f);
            tv.setLayoutParams(layoutParams);
            tv.setText(description);
            return tv;
        }
    }
}
