/*
 * Callback for the sign-in answer on the sign_in activity. It closes that activity's loading
 * spinner, adds any missing check marks by driving addCheckRunnable, then builds and shows a fresh
 * NoticeDialog wired to the activity's OK and Close listeners.
 */
package com.brivira.car3d3view;

import com.jallatro.signin.SignInCallback;
import com.jallatro.signin.SignInTask;

/**
 * The sign-in service's answer: closes the spinner, shows a check mark for each day signed in a
 * row and the result dialog. Its OK goes on to index after a new sign-in.
 */
final class SignInResultListener implements SignInCallback
{
	final sign_in activity;

	SignInResultListener(sign_in signIn)
	{
		activity = signIn;
	}

	@Override
	public final void onSignIn(int status, int signedDays)
	{
		// dismissAll closes every spinner the activity's manager shows, so the result dialog is
		// not shown underneath one.
		activity.loadingManager.dismissAll();
		// Check marks already shown stay; only the days after them get one.
		for (; activity.checkedDays < signedDays; activity.checkedDays++)
		{
			// checkLayoutId is how the runnable learns its target layout, so it is set before each
			// run. For example, with checkedDays 2 and signedDays 4, the runnable runs for indices
			// 2 and 3, leaving checkedDays at 4. signedDays must not exceed the seven entries of
			// checkLayoutIds.
			activity.checkLayoutId = sign_in.checkLayoutIds[activity.checkedDays];
			// Runs synchronously on the thread that delivered this callback; it is not posted.
			activity.addCheckRunnable.run();
		}
		// A new dialog is made on every answer and kept in the static field, so the OK listener
		// can read its status.
		sign_in.resultDialog = new NoticeDialog(activity);
		sign_in.resultDialog.status = status;
		sign_in.resultDialog.title = "Sign in";
		// Any status other than SIGNED is worded as already signed in today.
		if (status == SignInTask.SIGNED)
		{
			sign_in.resultDialog.message = "Signed in! You have signed in " + signedDays + " day(s) in a row.";
		}
		else
		{
			sign_in.resultDialog.message = "You have already signed in today (" + signedDays + " day(s) in a row).";
		}
		sign_in.resultDialog.leftText = "OK";
		sign_in.resultDialog.leftListener = activity.resultClickListener;
		sign_in.resultDialog.rightText = "Close";
		sign_in.resultDialog.rightListener = activity.dismissClickListener;
		// With cancelling off, only OK or Close can close the dialog.
		sign_in.resultDialog.setCancelable(false);
		sign_in.resultDialog.show();
	}
}
