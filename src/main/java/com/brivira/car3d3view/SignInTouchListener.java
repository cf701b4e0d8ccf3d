/*
 * Gives the sign-in and skip buttons a pressed image on touch-down and hands touch-up to the
 * activity's onButtonReleased.
 */
package com.brivira.car3d3view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brivira.car3d3.englishGP.R;

final class SignInTouchListener implements View.OnTouchListener
{
	final sign_in activity;

	SignInTouchListener(sign_in signIn)
	{
		activity = signIn;
	}

	public boolean onTouch(View view, MotionEvent event)
	{
		int id = view.getId();

		// Both buttons are looked up again on every touch event before either is used.
		activity.skipButton = (ImageView) activity.findViewById(R.id.skip);
		activity.signInButton = (ImageView) activity.findViewById(R.id.signin);
		
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN :
				Log.w("Rid", id + "--2131427442");

				if (id == R.id.signin) {
					activity.signInButton.setImageDrawable(changeAcc.loadDrawable(activity.context, R.drawable.qiandao_qiandao2));
				}
				if (id == R.id.skip) {
					activity.skipButton.setImageDrawable(changeAcc.loadDrawable(activity.context, R.drawable.qiandao_tiaoguo2));
				}
				break;
			case MotionEvent.ACTION_UP :
				activity.onButtonReleased();
				break;
		}
		// Returning false leaves the event unconsumed, so the view still handles it and its click
		// listener runs.
		return false;
	}
}
