/*
 * Wraps each subclass layout in the shared base_activity frame, which carries an action bar. The
 * inflated layout goes inside base_content at full width and height. setContentView then wires the
 * bar's back button and sets the title from setTitle. Subclasses customize the bar by overriding
 * setTitle and onClickBackOperation.
 */
package com.zenvevan.homsom.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.ClickDelayUtils;

/**
 * 带了actionbar的界面
 * <p>
 */
public abstract class BaseTopActivity<T extends AbstractPresenter> extends BaseHsActivity<T> {

    protected RelativeLayout llActionBar;
    protected LinearLayout llActionBarBack;

    @SuppressLint("InflateParams")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // A layout id of 0 returns without setting any content, leaving llActionBar and
        // llActionBarBack null.
        if (layoutResID == 0) {
            return;
        }
        super.setContentView(R.layout.base_activity);
        View contentView = View.inflate(this, layoutResID, null);
        LinearLayout llContent = findViewById(R.id.base_content);
        if (contentView != null) {
            llContent.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        llActionBar = (RelativeLayout) findView(com.lib.app.core.R.id.ll_actionbar);
        llActionBarBack = (LinearLayout) findView(R.id.ll_actionbar_back);

        // Fast double clicks are dropped and the keyboard is hidden. The activity finishes only
        // when onClickBackOperation returns true.
        llActionBarBack.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            hideInput();
            if (onClickBackOperation()) {
                finish();
            }
        });

        TextView tvActionBarTitle = (TextView) findView(com.lib.app.core.R.id.tv_actionbar_title);
        if (tvActionBarTitle != null) {
            tvActionBarTitle.setText(setTitle());
        }
    }

    /**
     * Subclasses override this to supply the bar title; the default empty string leaves it blank.
     */
    protected String setTitle() {
        return "";
    }

}
