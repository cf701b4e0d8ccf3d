/*
 * Closes the static result dialog held by sign_in and leaves the activity itself open.
 */
package com.brivira.car3d3view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
	final sign_in activity;
	
	DismissClickListener(sign_in signIn)
	{
		activity = signIn;
	}
	
	public final void onClick(View view)
	{
		sign_in.resultDialog.dismiss();
	}
}
