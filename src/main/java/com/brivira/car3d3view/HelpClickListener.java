/*
 * Switches on the clicked view's id; ids other than the two buttons do nothing.
 */
package com.brivira.car3d3view;

import android.content.Intent;
import android.view.View;

import com.brivira.car3d3.englishGP.Moto3DTeachActivity;
import com.brivira.car3d3.englishGP.R;

/**
 * The help screen's buttons: login_back goes back to index, tech opens the teaching screen, which
 * comes back here.
 */
final class HelpClickListener implements View.OnClickListener
{
	final help activity;

	HelpClickListener(help activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.login_back:
			activity.goBack();
			break;
		// help is not finished here, so it stays beneath the teaching screen.
		case R.id.tech:
			Intent intent = new Intent();
			intent.setClass(activity, Moto3DTeachActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
