/*
 * Handles the invite notice's confirm click. It invites the friend named by InviteDialog's static
 * tempName, then dismisses InviteDialog's static noticeDialog, so both must be set before the
 * notice is shown.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * Invites the friend the notice asks about (tempName), then closes the notice.
 */
final class InviteClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		InviteDialog.inviteFriend(InviteDialog.tempName);
		InviteDialog.noticeDialog.dismiss();
	}
}
