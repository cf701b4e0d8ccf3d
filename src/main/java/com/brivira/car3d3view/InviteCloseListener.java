package com.brivira.car3d3view;

import android.view.View;

import com.brivira.car3d3.englishGP.MainMenuRenderer;

/**
 * Closes the notice, clears the data, dismisses the loading dialogs and refreshes the overlay,
 * then dismisses the current instance.
 */
final class InviteCloseListener implements View.OnClickListener {

	final InviteDialog	dialog;

	InviteCloseListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (InviteDialog.noticeDialog != null) InviteDialog.noticeDialog.dismiss();
		dialog.clearData();
		MainMenuRenderer.inviteShowing = false;
		index.requestManager.dismissAll();
		MainMenuRenderer.overlay.refresh();
		InviteDialog.instance.dismiss();
	}
}
