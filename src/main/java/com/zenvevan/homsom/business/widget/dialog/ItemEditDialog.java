/*
 * Full-screen form for adding, renaming or removing one node of a tree of departments, cost
 * centers, business units or custom items, chosen by itemType 1 to 4. A caller passes the parent
 * and the node to setItem, where a null node means add mode, then calls build with a label and the
 * type. initData fills the form from those fields. Save goes through nextStep to addItem or
 * editItem, and the delete button goes through a confirmation to deleteItem. Each request ends in
 * handleItem or handleAddItem, which report to DialogListener with a handle type and close the
 * dialog only on success.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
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
import com.zenvevan.homsom.business.data.entity.manage.TreeItemEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ItemEditDialog extends BaseDialog {

    private LinearLayout llActionbarBack;
    private TextView tvTitle;
    private TextView tvSave;
    private LinearLayout llParentName;
    private TextView tvParentTitle;
    private TextView tvParentName;
    private TextView tvNameTitle;
    private EditText etName;
    private LinearLayout llRemark;
    private EditText etRemark;
    private TextView tvDelete;
    /**
     * True when setItem got no node. It picks add or edit wording, hides the delete button and
     * sends Save to addItem instead of editItem. It stays true after nextStep creates a node.
     */
    private boolean isAdd;
    private String titleName;
    private TreeItemEntity treeParentItem, treeItem;
    /**
     * 1 is department, 2 cost center, 3 business unit and 4 custom item, matching the API calls in
     * addItem, editItem and deleteItem. For any other value those methods send no request and the
     * dialog stays open.
     */
    private int itemType;
    private DialogListener listener;

    /**
     * handleType is 1 after an edit, 2 after an add and 3 after a delete. For an add, treeItem is
     * the entity the server returned.
     */
    public interface DialogListener {
        void select(TreeItemEntity treeItem, int handleType);
    }

    /**
     * Stores what initData and nextStep read, so it belongs before build. The parent may be null;
     * then the parent row is hidden and an empty ParentID is sent.
     */
    public ItemEditDialog setItem(TreeItemEntity treeParentItem, TreeItemEntity treeItem) {
        this.treeParentItem = treeParentItem;
        this.isAdd = treeItem == null;
        this.treeItem = treeItem;
        return this;
    }

    /**
     * For type 1 the passed title is ignored and the department string is used, so every label
     * built from titleName refers to a department.
     */
    public void build(String titleName, int itemType) {
        this.titleName = itemType == 1 ? getString(R.string.department) : titleName;
        this.itemType = itemType;
        setContentView(R.layout.dialog_edit_item);
        show();
    }

    public ItemEditDialog(Activity activity, DialogListener listener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
    }

    @Override
    public void initView() {
        llActionbarBack = findViewById(R.id.ll_actionbar_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        llParentName = findViewById(R.id.ll_parent_name);
        tvParentTitle = findViewById(R.id.tv_parent_title);
        tvParentName = findViewById(R.id.tv_parent_name);
        tvNameTitle = findViewById(R.id.tv_name_title);
        etName = findViewById(R.id.et_name);
        llRemark = findViewById(R.id.ll_remark);
        etRemark = findViewById(R.id.et_remark);
        tvDelete = findViewById(R.id.tv_delete);
    }

    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(AndroidUtils.getStr(context, isAdd ? R.string.add_x : R.string.edit_x, titleName));
        String parentTitle = treeParentItem != null ? treeParentItem.getName() : "";
        llParentName.setVisibility(StrUtil.isNotEmpty(parentTitle) ? View.VISIBLE : View.GONE);
        tvParentTitle.setText(AndroidUtils.getStr(context, R.string.parent_x, titleName));
        tvParentName.setText(parentTitle);
        tvNameTitle.setText(AndroidUtils.getStr(context, R.string.name_x, titleName));
        etName.setText(treeItem != null ? treeItem.getName() : "");
        // Only custom items (type 4) show the remark field, but nextStep still reads the remark
        // and sends it for every type.
        llRemark.setVisibility(itemType == 4 ? View.VISIBLE : View.GONE);
        etRemark.setText(treeItem != null ? treeItem.getRemark() : "");
        tvDelete.setVisibility(!isAdd ? View.VISIBLE : View.GONE);
        tvDelete.setText(AndroidUtils.getStr(context, R.string.remove_x, titleName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                dismiss();
                break;
            case R.id.tv_delete:
                // Deleting needs confirmation; deleteItem runs only from the alert's listener.
                new AlertDialog(context, AndroidUtils.getStr(context, R.string.remove_x_dialog, titleName))
                        .setListener(() -> deleteItem()).build();
                break;
            case R.id.tv_save:
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * A name that is empty after trimming stops here with a toast and sends no request. Otherwise
     * the node is updated in place, or created when adding. The values are then serialized in the
     * key order Id, Name, ParentID, Remark, which the LinkedHashMap keeps.
     */
    private void nextStep() {
        String name = etName.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, titleName));
        } else {
            // In add mode there is no node yet, so a new one carries the name and remark. Its Id
            // goes into the body as whatever a fresh entity returns.
            if (treeItem == null) treeItem = new TreeItemEntity();
            treeItem.setName(name);
            treeItem.setRemark(remark);
            Map<String, Object> stringObjectMap = new LinkedHashMap<>();
            stringObjectMap.put("Id", treeItem.getId());
            stringObjectMap.put("Name", treeItem.getName());
            stringObjectMap.put("ParentID", treeParentItem != null ? treeParentItem.getId() : "");
            stringObjectMap.put("Remark", treeItem.getRemark());
            RequestBody requestBody = HsUtil.getRequestBody(stringObjectMap);
            if (isAdd) addItem(requestBody);
            else editItem(requestBody);
        }
    }

    private void editItem(RequestBody requestBody) {
        if (itemType == 1) handleItem(NetHelper.getInstance().api().editDepartment(requestBody), 1);
        else if (itemType == 2)
            handleItem(NetHelper.getInstance().api().editCostCenters(requestBody), 1);
        else if (itemType == 3) handleItem(NetHelper.getInstance().api().editBu(requestBody), 1);
        else if (itemType == 4)
            handleItem(NetHelper.getInstance().api().editCustomizations(requestBody), 1);
    }

    /**
     * Sends Id, Name and ParentID but no Remark; a null node or parent falls back to empty
     * strings. The delete button is shown only in edit mode, so treeItem is normally set here.
     */
    private void deleteItem() {
        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
        stringObjectMap.put("Id", treeItem != null ? treeItem.getId() : "");
        stringObjectMap.put("Name", treeItem != null ? treeItem.getName() : "");
        stringObjectMap.put("ParentID", treeParentItem != null ? treeParentItem.getId() : "");
        RequestBody requestBody = HsUtil.getRequestBody(stringObjectMap);
        if (itemType == 1) handleItem(NetHelper.getInstance().api().deleteDepartment(requestBody), 3);
        else if (itemType == 2)
            handleItem(NetHelper.getInstance().api().deleteCostCenters(requestBody), 3);
        else if (itemType == 3) handleItem(NetHelper.getInstance().api().deleteBu(requestBody), 3);
        else if (itemType == 4)
            handleItem(NetHelper.getInstance().api().deleteCustomizations(requestBody), 3);
    }

    /**
     * Shared by edit and delete. It shows loading, runs the call through the RxUtils scheduler
     * helper and registers it with addSubscribe. On success it hands the local treeItem and
     * handleType to the listener and dismisses. On failure it only shows a toast and leaves the
     * dialog open for another try.
     */
    private void handleItem(Observable<BaseResp<Boolean>> observable, int handleType) {
        showLoading();
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        if (listener != null) listener.select(treeItem, handleType);
                        dismiss();
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    private void addItem(RequestBody requestBody) {
        if (itemType == 1) handleAddItem(NetHelper.getInstance().api().addDepartment(requestBody));
        else if (itemType == 2) handleAddItem(NetHelper.getInstance().api().addCostCenters(requestBody));
        else if (itemType == 3) handleAddItem(NetHelper.getInstance().api().addBu(requestBody));
        else if (itemType == 4) handleAddItem(NetHelper.getInstance().api().addCustomizations(requestBody));
    }

    /**
     * Like handleItem but for adds. The listener receives resp.getResultData() with handle type 2,
     * so the caller gets the server's copy of the new node rather than the local treeItem. A null
     * resp skips the callback but still dismisses.
     */
    private void handleAddItem(Observable<BaseResp<TreeItemEntity>> observable) {
        showLoading();
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TreeItemEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TreeItemEntity> resp) throws Exception {
                        hideLoading();
                        if (listener != null && resp != null) listener.select(resp.getResultData(), 2);
                        dismiss();
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }

}
