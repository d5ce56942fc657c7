/*
 * Screen that inflates acty_aatest, like Test1Activity, and pairs itself with a TestPresenter as
 * its TestContract view. Data setup and click handling are empty.
 */
package com.zenvevan.homsom.business.test;

import android.view.View;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.TestContract;
import com.zenvevan.homsom.business.presenter.TestPresenter;

public class TestActivity extends BaseHsActivity<TestPresenter> implements View.OnClickListener, TestContract.View {

    @Override
    protected TestPresenter createPresenter() {
        // Each call gives a fresh presenter, and the base class decides when to ask for it.
        return new TestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_aatest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Only the base class's event setup runs.
        super.initEvent();
    }

    @Override
    public void onClick(View v) {

    }
}
