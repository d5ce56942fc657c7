/*
 * Handles the result of an email recovery request for ForgetByEmailCActy. A true result shows a
 * confirmation dialog that closes this screen and the forgot-password screen. Any other result, or
 * a failure, shows a toast and leaves the screen open.
 */
package com.zenvevan.homsom.business.activity.root;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertWarnDialog;

/**
 * Result observer for the email recovery request; it hides loading on both success and failure.
 */
class ForgetByEmailObserver extends BaseObserver<Boolean>
{
	/**
	 * This is the owning screen, used for its context, its loading indicator and finish.
	 */
	final ForgetByEmailCActy activity;

	ForgetByEmailObserver(ForgetByEmailCActy activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected void onSuccess(BaseResp<Boolean> resp) throws Exception
	{
		// Loading is hidden before the result is checked, so it is already gone when the dialog or
		// toast appears.
		activity.hideLoading();
		// Only a non-null response whose data is true counts as sent; anything else shows the
		// send-fail toast.
		if (resp != null && resp.getResultData())
		{
			new AlertWarnDialog(activity.context, R.string.send_bind_email_success)
					.setListener(() -> {
						// On confirm, the forgot-password entry page is removed too, so the user
						// returns past both screens.
						ActivityCollector.getInstance().removeActivity(ForgetCActy.class);
						activity.finish();
					})
					.build();
		}
		else
		{
			// The screen stays open here, so the user can send again.
			ToastUtils.showShort(R.string.send_fail);
		}
	}

	@Override
	protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception
	{
		activity.hideLoading();
		// Failures show the throwable's message whether or not it was a network error.
		ToastUtils.showShort(throwable.getMessage());
	}
}
