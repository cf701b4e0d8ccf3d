/*
 * Confirm button of the personal info dialog; it dismisses infoDialog and clears alertOpen without
 * saving the edited name.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the personal info dialog.
 */
final class InfoConfirmClickListener implements View.OnClickListener {
	InfoConfirmClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.infoDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
	}
}
