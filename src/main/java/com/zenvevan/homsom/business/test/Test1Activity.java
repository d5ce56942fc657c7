/*
 * Activity built on the top-bar base that only inflates acty_aatest; its data setup and click
 * handler do nothing.
 */
package com.zenvevan.homsom.business.test;

import android.view.View;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.base.BaseTopActivity;

public class Test1Activity extends BaseTopActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.acty_aatest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Keeps the base class's event setup, and adds nothing.
        super.initEvent();
    }

    @Override
    public void onClick(View v) {

    }
}
