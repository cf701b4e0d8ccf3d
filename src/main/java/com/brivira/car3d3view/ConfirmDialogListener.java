/*
 * Ignores the clicked view and dismisses the static InviteDialog.noticeDialog, which must already
 * exist.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * Confirms the friends dialog's notice, which closes it.
 */
final class ConfirmDialogListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		InviteDialog.noticeDialog.dismiss();
	}
}
