/*
 * Creates a check-mark ImageView on the sign_in activity, keeps it in the activity's checkMark
 * field and appends it to the layout whose id the activity holds in checkLayoutId.
 */
package com.brivira.car3d3view;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivira.car3d3.englishGP.R;

final class AddCheckRunnable implements Runnable
{
	final sign_in activity;

	AddCheckRunnable(sign_in signIn)
	{
		activity = signIn;
	}

	@Override
	public final void run()
	{
		RelativeLayout rl = (RelativeLayout) activity.findViewById(activity.checkLayoutId);
		activity.checkMark = new ImageView(activity.context);
		activity.checkMark.setImageResource(R.drawable.qiandao_duihao);
		rl.addView(activity.checkMark);
	}
}
