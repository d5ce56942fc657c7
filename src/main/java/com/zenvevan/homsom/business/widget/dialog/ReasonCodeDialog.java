/*
 * Bottom sheet that asks the user to pick a reason code from a list or type a custom reason, then
 * passes the resulting text to DialogListener.select. It can be built from a plain reason list or
 * from a CheckRankResult, whose violation type sets the mode: type 1 adds a back button, and type
 * 2 turns it into a centred notice with no reason section whose button only closes it. The
 * constructors and fluent setters only store fields, build settles showOther and then calls
 * setContentView and show, and initView, initEvent and initData read those fields. The click
 * handlers and the adapter share isOther and selectReasonEntity, so a list tick and a typed reason
 * never count at the same time.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseBottomDialog;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.user.RankTitleEntity;
import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReasonCodeDialog extends BaseBottomDialog {

    private LinearLayout llBack, llContainer;
    private LinearLayout llClose;
    private LinearLayout llRankContainer, llReasonContainer;
    private LinearLayout llOther;

    private TextView tvTitle, tvReasonTitle;
    private TextView tvTravelStandard;//签审标准
    private TextView tvContinueBook;

    private RecyclerView rvContainer;
    private EditText etReason;
    private ImageView ivOther;

    private ItemAdapter itemAdapter;

    private List<ReasonCodesEntity> reasonCodesList;//ITEM列表
    private List<RankTitleEntity> rankTitleList;//顶部分类

    private String title;//默认标题
    private String reasonTitle;//原因标题

    private String bookName;//继续操作-按钮名称

    private boolean showOther;//是否显示-其他-选项
    /**
     * Set when the text box is tapped or focused and cleared when a list row is tapped; while it
     * is true no row shows a tick and confirm uses the typed text.
     */
    private boolean isOther;//是否选择了其他
    private String toastReason;//提示文本
    /**
     * Stays 0 when built from a plain list; from a CheckRankResult, 1 shows the back button and 2
     * makes the dialog a notice only.
     */
    private int dialogType;//from checkRank

    private DialogListener listener;

    public interface DialogListener {
        void select(Dialog dialog, String reason);
    }

    /**
     * When set, the travel standard link takes the close button's place and tapping the link runs
     * this callback.
     */
    private MyCallback rankCallback;
    /**
     * The current list choice, which setDefaultReasonCode can preset; rows are matched to it by
     * ID, not by instance.
     */
    private ReasonCodesEntity selectReasonEntity;

    public ReasonCodeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReasonCodeDialog setBookName(String bookName) {
        this.bookName = bookName;
        return this;
    }

    public ReasonCodeDialog setToastReason(String content) {
        this.toastReason = content;
        return this;
    }

    public ReasonCodeDialog setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
        return this;
    }

    public ReasonCodeDialog setDefaultReasonCode(ReasonCodesEntity selectReasonEntity) {
        this.selectReasonEntity = selectReasonEntity;
        return this;
    }

    public ReasonCodeDialog setViolateRank(MyCallback rankCallback) {
        this.rankCallback = rankCallback;
        return this;
    }

    public void build(boolean showOther) {
        this.showOther = showOther;

        // Only an empty list forces Other on; a null list leaves showOther as it was passed.
        if (!this.showOther && reasonCodesList != null && reasonCodesList.size() == 0) {
            //没有数据直接显示其他
            this.showOther = true;
        }

        // Type 2 overrides the rule above, so the notice never offers a choice even when the
        // result carried reason codes.
        if (dialogType == 2) {
            //仅提示，不显示原因选项
            this.showOther = false;
            reasonCodesList = new ArrayList<>();
        }

        setContentView(R.layout.dialog_reaconcode_choose);
        show();
    }

    public ReasonCodeDialog(Activity activity, DialogListener listener, List<ReasonCodesEntity> reasonCodesList) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
        // Null becomes an empty list so the adapter and the size check in build always get a list.
        this.reasonCodesList = reasonCodesList != null ? reasonCodesList : new ArrayList<>();
    }

    public ReasonCodeDialog(Activity activity, DialogListener listener, CheckRankResult result) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;

        // The violation result code becomes dialogType, and the reason list comes straight from
        // the result, so unlike the other constructor reasonCodesList may be null here.
        dialogType = result.getViolateRankResult();
        title = getString(R.string.violation_of_travel_rank);
        reasonTitle = result.getViolateRankTitle();
        rankTitleList = result.getViolateRankInfos();
        reasonCodesList = result.getReasonCodes();
        // A type 2 notice labels its button with the not-book text because the button only closes
        // it.
        bookName = getString(dialogType == 2 ? R.string.not_book : R.string.next_book);
    }

    @Override
    public void initView() {
        this.llContainer = findViewById(R.id.ll_container);
        llBack = findViewById(R.id.ll_back);
        llClose = findViewById(R.id.ll_close);
        tvTravelStandard = findViewById(R.id.tv_travel_standard);
        tvTitle = findViewById(R.id.tv_title);
        tvReasonTitle = findViewById(R.id.tv_reason_title);
        llRankContainer = findViewById(R.id.ll_rank_container);
        llReasonContainer = findViewById(R.id.ll_reason_container);
        rvContainer = findViewById(R.id.rv_container);
        etReason = findViewById(R.id.et_reason);
        ivOther = findViewById(R.id.iv_other);
        llOther = findViewById(R.id.ll_other);
        tvContinueBook = findViewById(R.id.tv_continue_book);

        llOther.setVisibility(showOther ? View.VISIBLE : View.GONE);

        // Type 2 only closes. Otherwise, while Other is active a typed reason is required, and if
        // not a list choice is required; when the requirement is missing a toast is shown, built
        // from toastReason or from a default text.
        tvContinueBook.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // Trimmed so input made only of spaces counts as empty.
            String content = etReason.getText().toString().trim();

            if (dialogType == 2) {
                //提示后只需要关闭弹窗
                dismiss();
            } else {
                if (isOther) {
                    if (StrUtil.isNotEmpty(content)) {
                        // The dialog is dismissed before the listener runs, so the listener gets
                        // an already dismissed dialog; the typed text is sent with the Other label
                        // in front.
                        dismiss();
                        listener.select(this, "其他:" + content);
                    } else {
                        String prompt = StrUtil.isNotEmpty(toastReason) ?
                                AndroidUtils.getStr(R.string.please_input_x, toastReason) :
                                getString(R.string.show_input_reason_code);
                        ToastUtils.showShort(prompt);
                    }
                    // Returning here ignores any list choice made earlier while Other is active.
                    return;
                }

                if (selectReasonEntity != null) {
                    dismiss();
                    listener.select(this, selectReasonEntity.getReasonDescription());
                } else {
                    String prompt = StrUtil.isNotEmpty(toastReason) ?
                            AndroidUtils.getStr(R.string.please_choose_or_input_x, toastReason) :
                            getString(R.string.show_select_reason_code);
                    ToastUtils.showShort(prompt);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        llBack.setOnClickListener(this);
        llClose.setOnClickListener(this);
        tvTravelStandard.setOnClickListener(this);

        ivOther.setVisibility(View.GONE);
        // Tapping or focusing the text box switches to Other and redraws the list so that convert
        // drops the tick; selectReasonEntity itself is kept and becomes active again if a row is
        // tapped.
        etReason.setOnClickListener(v -> {
            isOther = true;
            ivOther.setVisibility(View.VISIBLE);
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        });
        etReason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isOther = true;
                ivOther.setVisibility(View.VISIBLE);
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });

        itemAdapter = new ItemAdapter(reasonCodesList);
        // A row tap leaves Other mode, records the row and redraws so only this row shows a tick;
        // the keyboard is hidden because the text box is no longer used.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {

            isOther = false;
            ivOther.setVisibility(View.GONE);
            selectReasonEntity = itemAdapter.getItem(position);

            adapter.notifyDataSetChanged();

            hideInput();
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemAdapter);

        // INVISIBLE rather than GONE keeps the back button's space when it is hidden.
        llBack.setVisibility(dialogType == 1 ? View.VISIBLE : View.INVISIBLE);
        // Only one of the close button and the travel standard link is shown, chosen by whether
        // setViolateRank supplied a callback.
        llClose.setVisibility(rankCallback == null ? View.VISIBLE : View.GONE);
        tvTravelStandard.setVisibility(rankCallback != null ? View.VISIBLE : View.GONE);

        llContainer.setBackgroundResource(dialogType == 2 ?
                com.lib.app.core.R.drawable.core_bg_white : R.drawable.bg_dialog_white);
        llReasonContainer.setVisibility(dialogType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped so that one tap dismisses once or runs the callback once.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_back://返回按钮
                dismiss();
                break;
            case R.id.ll_close://关闭按钮
                dismiss();
                break;
            case R.id.tv_travel_standard:
                if (rankCallback != null) {
                    rankCallback.callback();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        tvReasonTitle.setText(reasonTitle);

        tvReasonTitle.setVisibility(StrUtil.isNotEmpty(reasonTitle) ?
                View.VISIBLE : View.GONE);

        // Cleared first so a second initData does not duplicate the rank rows; null entries are
        // skipped.
        llRankContainer.removeAllViews();
        if (rankTitleList != null && rankTitleList.size() > 0) {
            for (RankTitleEntity title : rankTitleList) {
                if (title != null) {
                    llRankContainer.addView(buildTitleView(title));
                }
            }
        }

        // Uses the next-book label when no button name was given.
        tvContinueBook.setText(StrUtil.isNotEmpty(bookName) ? bookName : getString(R.string.next_book));
    }

    /**
     * Rows read the dialog's isOther, selectReasonEntity and showOther directly, so after those
     * fields change a notifyDataSetChanged is enough to refresh them.
     */
    class ItemAdapter extends BaseQuickAdapter<ReasonCodesEntity, BaseViewHolder> {

        ItemAdapter(@Nullable List<ReasonCodesEntity> data) {
            super(R.layout.adapter_reason_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ReasonCodesEntity item) {

            // Index of the last row. The divider gets false only on that row and only when no
            // Other row follows: with 3 codes and showOther false, hide is 2, so rows 0 and 1 get
            // true and row 2 gets false; with showOther true all three get true.
            int hide = reasonCodesList != null ? reasonCodesList.size() - 1 : 0;

            // A tick needs Other to be off and the IDs to match, so an entity preset with
            // setDefaultReasonCode marks its row even though it is a different object.
            holder.setText(R.id.tv_title, item.getReasonDescription())
                    .setVisible(R.id.iv_select, !isOther
                            && selectReasonEntity != null
                            && StrUtil.equals(selectReasonEntity.getID(), item.getID()))
                    .setGone(R.id.v_line, showOther || holder.getLayoutPosition() != hide);
        }
    }

    /**
     * Builds one violation row: the count text, then the customer info followed by a full-width
     * colon and the rank item in bold.
     */
    private View buildTitleView(RankTitleEntity titleEntity) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reason_title, null);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvNumber.setText(titleEntity.getCountDesc());
        TextSpanUtil.create(context)
                .addSection(titleEntity.getCustomerInfoDesc() + "：")
                .addStyleSection(titleEntity.getRankItemDesc(), Typeface.BOLD)
                .showIn(tvTitle);

        return view;
    }

    @Override
    public int setAnimation() {
        //仅提示时使用居中样式
        if (dialogType == 2) {
            return R.style.animation_dialog_show;
        } else {
            return super.setAnimation();
        }
    }

    @Override
    public int setGravity() {
        //仅提示时使用居中样式
        if (dialogType == 2) {
            return Gravity.CENTER;
        } else {
            return Gravity.BOTTOM;
        }
    }

    @Override
    public int setWidth() {
        //仅提示时使用居中样式
        if (dialogType == 2) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            return super.setWidth();
        }
    }

    @Override
    public int setHeight() {
        //仅提示时使用50%高度，其余使用93%高度
        return dialogType == 2 ?
                fullHeight(0.5) : fullHeight(0.93);
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        //仅提示时不能点击其他地方关闭
        return dialogType != 2
                && super.setCanceledOnTouchOutside();
    }
}
