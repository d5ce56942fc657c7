/*
 * Lets the user edit a list of CredentialEntity rows handed in by the caller and returns the
 * edited list as the activity result. initData reads two optional serializable extras: the rows
 * already held and the supported types a row may take. initAdapter shows the held rows in a
 * RecyclerView with an add footer, and child clicks on a row toggle delete mode, delete it, pick
 * its type from the supported types no row uses yet, or pick its effective date. Each row's
 * EditText writes its text straight into the row's entity, so credentialList always holds the
 * current edits. On confirm, rows of type -1 or with an empty number are dropped, and a type-1
 * number that fails IdcardValidator blocks the return with a toast.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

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
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IdcardValidator;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.module.picker.BottomDateDialog;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificateTypeListActivity extends BaseHsActivity {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rv_certificate_type)
    RecyclerView rvCertificateType;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * supportCredentialList is only read, to offer type choices; credentialList is the list being
     * edited, and the adapter is given this same list object, so adds and removes on it show up
     * after a notify call.
     */
    private List<CredentialEntity> supportCredentialList, credentialList;

    private CertificateAdapter certificateAdapter;


    @Override
    protected int getLayoutId() {return R.layout.acty_certificate_type;}

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view ->{
            finish();
        });

        tvConfirm.setOnClickListener(view -> {
            // The result is a fresh list so skipped rows stay out of it, but it holds the same
            // entity objects, so the trim and delete-mode reset below also change the rows in
            // credentialList.
            List<CredentialEntity> credentialList = new ArrayList<>();
            if (this.credentialList!=null && this.credentialList.size()>0) {
                for (CredentialEntity credential : this.credentialList ) {
                    if (credential.getCredentialType() == -1 || !StrUtil.isNotEmpty(credential.getCredentialNo())) {
                        continue;
                    }
                    // The stored number is trimmed before it is returned, and canDelete is reset
                    // so a returned row is not in delete mode.
                    credential.setCredentialNo(credential.getCredentialNo().trim());
                    credential.setCanDelete(false);
                    credentialList.add(credential);
                    // The type-1 check runs after the row is added; one failure shows a toast and
                    // returns from the listener, so no result is set and the screen stays open
                    // with all rows still editable.
                    if(credential.getCredentialType() == 1 && StrUtil.isNotEmpty(credential.getCredentialNo())
                            && !IdcardValidator.isValidatedAllIdcard(credential.getCredentialNo())){
                        ToastUtils.showShort(R.string.show_id_card_input_error);
                        return;
                    }
                }
            }

            // The filtered list goes back under the same "credentialList" key it came in with;
            // when no row qualifies, an empty list is still returned with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("credentialList", (Serializable) credentialList);
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras are optional; a missing supported list just leaves the type picker with
        // nothing to offer.
        if (intent.hasExtra("supportCredentialList")) {
            supportCredentialList = (List<CredentialEntity>)intent.getSerializableExtra("supportCredentialList");
        }

        if (intent.hasExtra("credentialList")) {
            credentialList = (List<CredentialEntity>)intent.getSerializableExtra("credentialList");
        }

        initAdapter(credentialList);
        // initAdapter has already replaced a null list with an empty one, so this size check reads
        // the field safely; the empty view shows only when there are no rows.
        llEmpty.setVisibility(HsUtil.getVisibility(credentialList.size() <= 0));
    }

    /**
     * Returns null when any row already has the same type, else the argument itself; for example
     * with rows of types 1 and 2, a supported entry of type 2 gives null and one of type 3 is
     * returned.
     */
    private CredentialEntity getExists(CredentialEntity it ) {
        if (credentialList != null) {
            for (CredentialEntity credential : credentialList ) {
                if (credential.getCredentialType() == it.getCredentialType() ) {
                    return null;
                }
            }
        }
        return it;
    }
    //返回当前可选的证件列表
    private List<CredentialEntity> getCredentialOptionals() {
        // Keeps supported types in their given order and drops each one already used by any row,
        // the row being edited included; supported [1, 2, 3] with rows [2] gives [1, 3], and no
        // supported list gives an empty list.
        List<CredentialEntity> newList = new ArrayList<>();
        if (supportCredentialList != null) {
            for (CredentialEntity credential : supportCredentialList) {
                CredentialEntity newCredential = getExists(credential);
                if (newCredential != null ) {
                    newList.add(newCredential);
                }
            }
        }
        return newList;
    }

    public void initAdapter(List<CredentialEntity> credentialList) {
        // The passed list becomes the shared field, with an empty list standing in for null so
        // every later handler can use it without a null check.
        this.credentialList = credentialList;
        if (this.credentialList == null) {
            this.credentialList = new ArrayList<>();
        }

        certificateAdapter = new CertificateAdapter(this.credentialList);
        // The footer is attached once per adapter and carries the add action built below.
        certificateAdapter.addFooterView(buildViewFooterAdd());
        rvCertificateType.setLayoutManager(new LinearLayoutManager(context));
        rvCertificateType.setHasFixedSize(true);
        rvCertificateType.setNestedScrollingEnabled(false);
        rvCertificateType.setAdapter(certificateAdapter);
        certificateAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            // Taps within ClickDelayUtils' window are ignored, so one quick double tap cannot open
            // two pickers or delete twice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // Guards against a position at or past the end of the list before get() is called.
            if (this.credentialList != null && this.credentialList.size() > position) {
                CredentialEntity it = this.credentialList.get(position);

                switch (view.getId()){
                    //显示删除按钮
                    case R.id.ll_delete:
                        // Setting canDelete makes convert hide ll_delete and show tv_delete with
                        // its slide animation; the full notify rebinds every row.
                        it.setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    //确认删除操作
                    case R.id.tv_delete:
                        // Removes the row from the shared list, so the adapter loses it too, and
                        // rechecks whether the empty view should show.
                        this.credentialList.remove(position);
                        adapter.notifyDataSetChanged();
                        llEmpty.setVisibility(HsUtil.getVisibility(this.credentialList.size() <= 0));
                        break;

                    case R.id.ll_container_info:
                        // Tapping the info area leaves delete mode for this row only.
                        it.setCanDelete(false);
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.tv_certificate_type:
                        // The picker opens only when some supported type is still unused; each
                        // option keys on the type, shows the name and carries the supported
                        // entity.
                        if (getCredentialOptionals().size() > 0) {
                            List<SelectEntity> optionals = new ArrayList<>();
                            for (CredentialEntity credential :getCredentialOptionals() ) {
                                optionals.add(new SelectEntity(credential.getCredentialType(), credential.getCredentialName(), credential));
                            }
                            new BottomPickerDialog<>(context, (position1, previous) ->{
                                if (previous.getData() != null && previous.getData() instanceof CredentialEntity) {
                                    CredentialEntity item = ((CredentialEntity)previous.getData());
                                    // The chosen entity's ID, type and name are copied into the
                                    // row, while its number and date stay as they were.
                                    it.setID(item.getID());
                                    it.setCredentialType(item.getCredentialType());
                                    it.setCredentialName(item.getCredentialName());
                                    certificateAdapter.notifyDataSetChanged();
                                }
                            }).build(optionals);
                        }
                        break;

                    case R.id.tv_certificate_expired: {
                        // The row's current effective date seeds the dialog, and the chosen value
                        // is written into the row before all rows are rebound.
                        String ymd = "";
                        if (it != null) {
                            ymd = it.getEffectiveDate();
                        }
                        new BottomDateDialog(context, (value ) ->{
                            if (it != null) {
                                it.setEffectiveDate(value);
                            }
                            certificateAdapter.notifyDataSetChanged();

                        }).setTitle(getResources().getString(R.string.effective_date)).setYMD(ymd, 3).build(50 );
                        break;
                    }

                }
            }
        });


    }

    /**
     * Builds the footer once: the divider is hidden, the label set, and each tap appends a
     * CredentialEntity(-1, "") row.
     */
    public View buildViewFooterAdd() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_travel_card_foor_add_travel, null);

        LinearLayout llAdd = view.findViewById(R.id.ll_add);
        TextView tvAdd = view.findViewById(R.id.tv_add);

        View vLine = view.findViewById(R.id.v_line);
        vLine.setVisibility(View.GONE);

        tvAdd.setText(getResources().getString(R.string.certificate_add));

        llAdd.setOnClickListener(view1 ->{
            if (credentialList == null) {
                credentialList = new ArrayList<>();
            }
            credentialList.add(new CredentialEntity(-1, ""));
            // setNewData is given the same list object, so the adapter keeps pointing at
            // credentialList and all rows rebind with the new one last.
            certificateAdapter.setNewData(credentialList);
            llEmpty.setVisibility(HsUtil.getVisibility(credentialList.size() <= 0));
        });
        return view;
    }



    /**
     * Binds one CredentialEntity per row and registers the child views whose clicks the activity's
     * listener switches on.
     */
    class CertificateAdapter extends BaseQuickAdapter<CredentialEntity, BaseViewHolder>{

        private CertificateAdapter(@Nullable List<CredentialEntity> data) {
            super(R.layout.adapter_certificate_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CredentialEntity item ) {
            // Stops this holder being reused for another position, so the watcher added below
            // stays tied to the entity it was bound with.
            helper.setIsRecyclable(false);

            // An empty date, as HsUtil.isEmptyforYMD judges it, shows as blank text rather than
            // the raw stored value.
            boolean isCertificateExpiredEmpty = HsUtil.isEmptyforYMD(item.getEffectiveDate());

            // setGone here shows the view when its flag is true and removes it when false: outside
            // delete mode only ll_delete shows, in delete mode tv_delete and ll_container_info
            // show.
            helper
                    .setText(R.id.tv_certificate_type, item.getCredentialName())
                    .setText(R.id.tv_certificate_expired,isCertificateExpiredEmpty ? "" : item.getEffectiveDate())
                    .setGone(R.id.ll_delete, !item.isCanDelete())
                    .setGone(R.id.tv_delete, item.isCanDelete())
                    .setGone(R.id.ll_container_info, item.isCanDelete());

            EditText etCertificateNo = helper.getView(R.id.et_certificate_no);
            // The stored number is set before the watcher is attached, so filling the field does
            // not trigger this watcher.
            etCertificateNo.setText(item.getCredentialNo());
            etCertificateNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the raw, untrimmed text; trimming happens only on confirm.
                    item.setCredentialNo(editable.toString());
                }

            });

            if (item.isCanDelete()) {
                // Each bind of a row in delete mode reruns the slide on tv_delete, using 60 dp
                // converted to pixels, 120 px at density 2, over 600 ms.
                int width = AndroidUtils.dp2px(CoreApplication.getApplication(), 60.0F);
                AnimUtil.doAnimRight(helper.getView(R.id.tv_delete), width, 600L);
            }

            helper.addOnClickListener(R.id.tv_certificate_type)
                    .addOnClickListener(R.id.tv_certificate_expired)
                    .addOnClickListener(R.id.ll_container_info)
                    .addOnClickListener(R.id.ll_delete)
                    .addOnClickListener(R.id.tv_delete);
        }
    }

}
