/*
 * Dismisses alertDialog and clears boxDialogShown, leaving box counts, gold and the opening
 * animation untouched.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the open-box dialog.
 */
final class OpenBoxCancelClickListener implements View.OnClickListener {
	OpenBoxCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.boxDialogShown = false;
	}
}
