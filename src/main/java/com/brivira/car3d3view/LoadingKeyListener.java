/*
 * Key handler for a manager's loading dialog. It lets Back close a dialog that cannot be
 * cancelled, reaching the dialog through the manager it was built with.
 */
package com.brivira.car3d3view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The loading dialog is not cancelable, so Back is handled here: it closes the loading dialog,
 * which the manager keeps for its next show.
 */
final class LoadingKeyListener implements DialogInterface.OnKeyListener
{
	final LoadingDialogManager manager;

	LoadingKeyListener(LoadingDialogManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Back is consumed on both its down and up events, so the dialog's own key handling never
		// sees it. Only the up event dismisses, which gives one dismiss per press; every other key
		// returns false and gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_UP)
			{
				manager.loadingDialog.dismiss();
			}
			return true;
		}
		return false;
	}
}
