/*
 * Confirm button. It requires BoxOpenHelper.current to be set, and it opens the box only after the
 * dialog flags are cleared.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the open-box dialog and opens one box (see BoxOpenHelper).
 */
final class OpenBoxClickListener implements View.OnClickListener {
	OpenBoxClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.boxDialogShown = false;
		BoxOpenHelper.current.openBox();
	}
}
