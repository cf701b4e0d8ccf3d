package com.brivira.car3d3view;

import android.content.Intent;
import android.view.View;

final class SignInDialogClickListener implements View.OnClickListener
{
	final sign_in activity;

	SignInDialogClickListener(sign_in signIn)
	{
		activity = signIn;
	}

	public final void onClick(View view)
	{
		// Only status 0 goes on to index and closes this screen; any other status just closes the
		// dialog.
		if(sign_in.resultDialog.status==0){
			Intent intent = new Intent();
			intent.setClass(activity, index.class);
			activity.startActivity(intent);
			activity.finish();
		}
		sign_in.resultDialog.dismiss();
	}
}
