package com.brivira.car3d3view;

import android.content.Intent;
import android.view.View;

import com.jallatro.signin.SignInTask;

final class SignInDialogClickListener implements View.OnClickListener
{
	final sign_in activity;

	SignInDialogClickListener(sign_in signIn)
	{
		activity = signIn;
	}

	public final void onClick(View view)
	{
		// Only SIGNED goes on to index and closes this screen; any other status just closes the
		// dialog.
		if(sign_in.resultDialog.status==SignInTask.SIGNED){
			Intent intent = new Intent();
			intent.setClass(activity, index.class);
			activity.startActivity(intent);
			activity.finish();
		}
		sign_in.resultDialog.dismiss();
	}
}
