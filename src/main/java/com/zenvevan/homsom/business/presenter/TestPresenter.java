/*
 * Ties the test contract's view to the base presenter, adding nothing else.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.zenvevan.homsom.business.contract.TestContract;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {
}
