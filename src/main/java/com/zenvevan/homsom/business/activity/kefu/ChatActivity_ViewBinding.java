/*
 * Binds thirteen views of the chat screen onto fields of a ChatActivity by resource id, and clears
 * those fields again in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches under the given source view and assigns each found view, cast
 * to its field's type. unbind may be called once per binding: it nulls the target reference, so a
 * second call finds it null and throws.
 */
package com.zenvevan.homsom.business.activity.kefu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; a null value marks the bindings as already cleared.
     */
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the requested
        // class; the quoted field description names the failing field in that error.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llBack'", LinearLayout.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tiger, "field 'ivAvatar'", ImageView.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
        target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        // Nulling every field stops the activity from keeping these views after unbind.
        target.llBack = null;
        target.tvKefu = null;
        target.ivAvatar = null;
        target.rvChat = null;
        target.swipeRefreshView = null;
        target.etQuestion = null;
        target.ivEmoji = null;
        target.ivAdd = null;
        target.ivSend = null;
        target.rvEmoji = null;
        target.rvOther = null;
        target.ivVoice = null;
        target.tvVoice = null;
    }
}
