/*
 * Fills ChangeBindPhoneStep1Activity's three text view fields from a source view, failing with an
 * exception if an id is missing or of another class, and clears them in unbind.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ChangeBindPhoneStep1Activity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live. unbind resets it.
     */
    private ChangeBindPhoneStep1Activity target;

    @UiThread
    public ChangeBindPhoneStep1Activity_ViewBinding(ChangeBindPhoneStep1Activity target) {
        // Searches from the decor view, so it needs the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeBindPhoneStep1Activity_ViewBinding(ChangeBindPhoneStep1Activity target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
        target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeBindPhoneStep1Activity target = this.target;
        // Rejects a repeated unbind with an exception, so the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvIsBind = null;
        target.tvChangePhone = null;
    }
}
