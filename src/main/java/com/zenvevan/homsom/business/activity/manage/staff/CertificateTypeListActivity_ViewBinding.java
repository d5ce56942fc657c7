/*
 * Binds the four view fields of CertificateTypeListActivity to views found by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; each
 * findRequiredViewAsType call throws IllegalStateException if the id is absent or the view has
 * another type. unbind works once: it nulls target first, so a second call throws.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class CertificateTypeListActivity_ViewBinding implements Unbinder {
    private CertificateTypeListActivity target;

    @UiThread
    public CertificateTypeListActivity_ViewBinding(CertificateTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateTypeListActivity_ViewBinding(CertificateTypeListActivity target, View source) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rvCertificateType = Utils.findRequiredViewAsType(source, R.id.rv_certificate_type, "field 'rvCertificateType'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificateTypeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail fast instead of touching
        // the activity again.
        this.target = null;

        target.llActionbarBack = null;
        target.tvConfirm = null;
        target.rvCertificateType = null;
        target.llEmpty = null;
    }
}
