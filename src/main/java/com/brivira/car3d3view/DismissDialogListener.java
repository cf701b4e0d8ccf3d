/*
 * Any click dismisses InviteDialog.noticeDialog, read statically; the clicked view is not used.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * Closes the friends dialog's notice.
 */
final class DismissDialogListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		InviteDialog.noticeDialog.dismiss();
	}
}
