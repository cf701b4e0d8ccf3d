/*
 * Routes clicks on the sign-in screen: the sign-in button shows a progress dialog and starts a
 * SignInTask with the device id and the activity's callback, while skip opens index and closes the
 * sign-in activity.
 */
package com.brivira.car3d3view;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.brivira.car3d3.englishGP.R;
import com.jallatro.signin.SignInTask;

final class SignInClickListener implements View.OnClickListener
{
	final sign_in activity;

	SignInClickListener(sign_in signIn)
	{
		activity = signIn;
	}

	public final void onClick(View view)
	{
		switch(view.getId()){
		case R.id.signin:
			Log.w("click","click");
			
			activity.loadingManager.showProgress(activity.context,"Still loading, please wait...");
			// getDeviceId needs the phone-state permission; the task reports back through
			// activity.signInCallback.
			new SignInTask(activity.context,((TelephonyManager)activity.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(),activity.signInCallback).start();
			break;
		case R.id.skip:
			Intent intent = new Intent();
			intent.setClass(activity, index.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
		
	}
}
