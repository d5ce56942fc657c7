/*
 * Fills ChangeBindPhoneStep2Activity's four view fields from a source view by resource id and
 * clears them in unbind. Each lookup is required, so a missing id or a wrong view class throws
 * while the binding is being constructed.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ChangeBindPhoneStep2Activity_ViewBinding implements Unbinder {

    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private ChangeBindPhoneStep2Activity target;

    @UiThread
    public ChangeBindPhoneStep2Activity_ViewBinding(ChangeBindPhoneStep2Activity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeBindPhoneStep2Activity_ViewBinding(ChangeBindPhoneStep2Activity target, View source) {
        this.target = target;
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeBindPhoneStep2Activity target = this.target;
        // Throws on a second unbind, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvInfo = null;
        target.etPhone = null;
        target.llContainer = null;
        target.tvNext = null;
    }
}
