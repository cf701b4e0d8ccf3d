/*
 * Gives immediate pressed feedback on the friends dialog's two tab images. On ACTION_DOWN it swaps
 * the touched tab's image for its pressed drawable, looked up by view id.
 */
package com.brivira.car3d3view;

import android.view.MotionEvent;
import android.view.View;

import com.brivira.car3d3.englishGP.R;

/**
 * Shows a tab pressed as soon as it is touched; the touch is not consumed, so TabClickListener
 * still gets the click.
 */
final class PaihangTouchListener implements View.OnTouchListener
{
	final InviteDialog dialog;

	PaihangTouchListener(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if (view.getId() == R.id.button_friend_paihang)
			{
				// The image is loaded through changeAcc with InviteDialog's static appContext, not
				// the view's context.
				dialog.friendTabButton.setImageDrawable(changeAcc.loadDrawable(InviteDialog.appContext, R.drawable.button_friend_paihang2));
			}
			if (view.getId() == R.id.button_paihang_paihang)
			{
				dialog.rankTabButton.setImageDrawable(changeAcc.loadDrawable(InviteDialog.appContext, R.drawable.button_paihang_paihang2));
			}
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still runs
		// afterwards.
		return false;
	}
}
