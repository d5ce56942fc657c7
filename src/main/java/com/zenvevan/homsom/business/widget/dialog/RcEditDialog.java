/*
 * Adds, edits or removes one reason code entry in a full-screen dialog. build fixes the mode,
 * product type and RC type, sets the content and shows the dialog. All clicks route through
 * onClick. Save checks the content and sends an add or edit request; delete asks for confirmation,
 * then sends a delete request. On success, or on back, listener.select receives 0 for a low-price
 * RC, otherwise the product type, plus the item. setDefault has to come before build, because
 * build reads its flags when no item is given.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.manage.RcItemEntity;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RcEditDialog extends BaseDialog {

    /**
     * Inserted into the title, the delete button text and the delete confirmation text.
     */
    private String title = "RC";

    private DialogListener listener;

    /**
     * True when build received null. It enables the type pickers, hides the delete button and
     * selects the add endpoint instead of edit.
     */
    private boolean isAdd;

    /**
     * Set by setDefault. They decide the default types in add mode and which product types the
     * picker offers.
     */
    private boolean isLowPrice;
    private boolean isFlight;
    private boolean isHotel;
    private boolean isTrain;

    /**
     * 1 flight, 2 hotel, 3 train, as shown by getProductTypeDesc. Any other value displays as
     * "all".
     */
    private int productType;
    /**
     * 1 is low price. Any other value displays as rank.
     */
    private int rcType;
    private RcItemEntity rcItem;

    private LinearLayout llActionbarBack;
    private TextView tvTitle;
    private TextView tvSave;
    private LinearLayout llProductType;
    private TextView tvProductType;
    private ImageView ivProductType;
    private LinearLayout llRcType;
    private TextView tvRcType;
    private ImageView ivRcType;
    private LinearLayout llContent;
    private EditText etContent;
    private TextView tvDelete;

    public RcEditDialog(Activity activity, DialogListener listener) {
        super(activity, R.style.Dialog_Fullscreen);
        this.listener = listener;
    }

    public void build(RcItemEntity rcItem) {
        isAdd = rcItem == null;
        // In add mode, flight or low price gives 1, else hotel gives 2, else 3. Example:
        // setDefault(false, false, true, true) gives 2.
        productType = rcItem != null ? rcItem.getProductType() : isFlight || isLowPrice ? 1 : isHotel ? 2 : 3;
        // Low price gives 1, otherwise 2. So setDefault with isLowPrice true yields product 1 and
        // RC type 1 together.
        rcType = rcItem != null ? rcItem.getReasonCodeType() : isLowPrice ? 1 : 2;

        this.rcItem = rcItem;

        setContentView(com.homsom.jingsuanpan.R.layout.dialog_edit_rc);

        // build both configures and displays the dialog. Calling it with an item switches to edit
        // mode.
        show();
    }

    /**
     * Returns this so it can be chained before build.
     */
    public RcEditDialog setDefault(boolean isLowPrice, boolean isFlight, boolean isHotel, boolean isTrain) {
        this.isLowPrice = isLowPrice;
        this.isFlight = isFlight;
        this.isHotel = isHotel;
        this.isTrain = isTrain;
        return this;
    }

    @Override
    public void initView() {
        llActionbarBack = findViewById(com.homsom.jingsuanpan.R.id.ll_actionbar_back);
        tvTitle = findViewById(com.homsom.jingsuanpan.R.id.tv_title);
        tvSave = findViewById(com.homsom.jingsuanpan.R.id.tv_save);
        llProductType = findViewById(com.homsom.jingsuanpan.R.id.ll_product_type);
        tvProductType = findViewById(com.homsom.jingsuanpan.R.id.tv_product_type);
        ivProductType = findViewById(com.homsom.jingsuanpan.R.id.iv_product_type);
        llRcType = findViewById(com.homsom.jingsuanpan.R.id.ll_rc_type);
        tvRcType = findViewById(com.homsom.jingsuanpan.R.id.tv_rc_type);
        ivRcType = findViewById(com.homsom.jingsuanpan.R.id.iv_rc_type);
        llContent = findViewById(com.homsom.jingsuanpan.R.id.ll_content);
        etContent = findViewById(com.homsom.jingsuanpan.R.id.et_content);
        tvDelete = findViewById(com.homsom.jingsuanpan.R.id.tv_delete);
    }

    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(this);
        llProductType.setOnClickListener(this);
        llRcType.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(AndroidUtils.getStr(context,
                isAdd ? com.homsom.jingsuanpan.R.string.add_x : com.homsom.jingsuanpan.R.string.edit_x, title));

        tvProductType.setText(getProductTypeDesc());
        AndroidUtils.textNoEditing(tvProductType, !isAdd);

        tvRcType.setText(getRcTypeDesc());
        AndroidUtils.textNoEditing(tvRcType, !isAdd);

        // Edit mode prefills the existing description. Add mode starts empty.
        etContent.setText(rcItem != null ? rcItem.getReasonDescription() : "");

        tvDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        tvDelete.setText(AndroidUtils.getStr(context, com.homsom.jingsuanpan.R.string.remove_x, title));
    }

    /**
     * Besides returning the label, this sets the row's enabled state and arrow visibility. It
     * therefore needs initView's fields, and calling it again after a pick reapplies that state.
     */
    private String getProductTypeDesc() {
        // 只有新增可选
        llProductType.setEnabled(isAdd);
        ivProductType.setVisibility(isAdd ? View.VISIBLE : View.GONE);

        if (productType == 1) {
            return AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.flight_ticket);
        } else if (productType == 2) {
            return AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.hotel);
        } else if (productType == 3) {
            return AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.train);
        }
        return AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.all);
    }

    /**
     * The RC type can be changed only when adding a flight entry. For other products it stays
     * fixed.
     */
    private String getRcTypeDesc() {
        boolean isEnable = isAdd && productType == 1;
        llRcType.setEnabled(isEnable);
        ivRcType.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        return AndroidUtils.getStr(rcType == 1 ? com.homsom.jingsuanpan.R.string.rc_type_low_price
                : com.homsom.jingsuanpan.R.string.rc_type_rank);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case com.homsom.jingsuanpan.R.id.ll_actionbar_back:
                if (listener != null) {
                    // Back also reports the current values, even unsaved ones. Example: editing a
                    // hotel rank RC reports (2, item). A low-price RC reports 0.
                    listener.select(rcType == 1 ? 0 : productType, rcItem);
                }
                dismiss();
                break;
            case com.homsom.jingsuanpan.R.id.ll_product_type:
                // Only the product types enabled by setDefault are offered. With all flags false
                // the list is empty.
                List<SelectEntity> productTypeList = new ArrayList<>();
                if (isFlight) productTypeList.add(new SelectEntity(1, getString(com.homsom.jingsuanpan.R.string.flight_ticket)));
                if (isHotel) productTypeList.add(new SelectEntity(2, getString(com.homsom.jingsuanpan.R.string.hotel)));
                if (isTrain) productTypeList.add(new SelectEntity(3, getString(com.homsom.jingsuanpan.R.string.train)));
                new BottomPickerDialog<>(context, (index, entity) -> {
                    productType = entity.getType();
                    tvProductType.setText(getProductTypeDesc());
                    // Leaving flight forces rank (2). Choosing flight keeps the current RC type.
                    rcType = productType == 1 ? rcType : 2;
                    tvRcType.setText(getRcTypeDesc());
                }).setDefault(tvProductType.getText().toString()).build(productTypeList);
                break;
            case com.homsom.jingsuanpan.R.id.ll_rc_type:
                List<SelectEntity> rcTypeList = new ArrayList<>();
                rcTypeList.add(new SelectEntity(1, getString(com.homsom.jingsuanpan.R.string.rc_type_low_price)));
                rcTypeList.add(new SelectEntity(2, getString(com.homsom.jingsuanpan.R.string.rc_type_rank)));
                new BottomPickerDialog<>(context, (index, entity) -> {
                    rcType = entity.getType();
                    tvRcType.setText(getRcTypeDesc());
                }).setDefault(tvRcType.getText().toString()).build(rcTypeList);
                break;
            case com.homsom.jingsuanpan.R.id.tv_delete:
                // deleteRc is passed as the confirmation callback, so no request is sent before
                // the user confirms.
                new AlertDialog(context, AndroidUtils.getStr(context, com.homsom.jingsuanpan.R.string.remove_x_dialog, title))
                        .setListener(this::deleteRc)
                        .build();
                break;
            case com.homsom.jingsuanpan.R.id.tv_save:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // The content is trimmed. If it is empty, a toast asks for input and no request or state
        // change happens.
        String content = etContent.getText().toString().trim();
        if (StrUtil.isEmpty(content)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, com.homsom.jingsuanpan.R.string.please_input_x,
                    getString(com.homsom.jingsuanpan.R.string.content)));
            return;
        }
        // In add mode a new entity is created and stored in the field, so the listener later
        // receives the saved values rather than null.
        if (rcItem == null) rcItem = new RcItemEntity();
        rcItem.setProductType(productType);
        rcItem.setReasonCodeType(rcType);
        rcItem.setReasonDescription(content);

        // LinkedHashMap keeps the keys in insertion order: Id, ProductType, ReasonCodeType,
        // ReasonDescription.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Id", rcItem != null ? rcItem.getId() : "");
        params.put("ProductType", productType);
        params.put("ReasonCodeType", rcType);
        params.put("ReasonDescription", rcItem != null ? rcItem.getReasonDescription() : "");
        RequestBody body = HsUtil.getRequestBody(params);

        // isAdd was fixed in build and is not changed by saving.
        if (isAdd) {
            handleItem(NetHelper.getInstance().api().addReasonCode(body));
        } else {
            handleItem(NetHelper.getInstance().api().editReasonCode(body));
        }

    }

    /**
     * Reachable only in edit mode, since the delete button is hidden when adding. It sends the
     * same four fields as a save, taken from the current state.
     */
    private void deleteRc() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Id", rcItem != null ? rcItem.getId() : "");
        params.put("ProductType", productType);
        params.put("ReasonCodeType", rcType);
        params.put("ReasonDescription", rcItem != null ? rcItem.getReasonDescription() : "");

        RequestBody body = HsUtil.getRequestBody(params);

        handleItem(NetHelper.getInstance().api().deleteReasonCode(body));
    }

    /**
     * Shared by add, edit and delete. On success it hides the loading indicator, notifies the
     * listener and dismisses. On failure it hides the indicator and toasts the error message, and
     * the dialog stays open for another try.
     */
    private void handleItem(Observable<BaseResp<Boolean>> observable) {
        showLoading();
        addSubscribe(
                observable.compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<Boolean>() {
                            @Override
                            protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                                hideLoading();
                                if (listener != null) {
                                    listener.select(rcType == 1 ? 0 : productType, rcItem);
                                }
                                dismiss();
                            }

                            @Override
                            protected void onFailure(HSThrowable error, boolean isNetWorkError) throws Exception {
                                hideLoading();
                                ToastUtils.showShort(error.getMessage());
                            }
                        }));
    }


    @Override
    public int setAnimation() {
        return com.homsom.jingsuanpan.R.style.animation_popup_right;
    }

    /**
     * productType is 0 for a low-price RC whatever its product, otherwise the product type code.
     */
    public interface DialogListener {
        void select(int productType, RcItemEntity itemEntity);
    }
}
