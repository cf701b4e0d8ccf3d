/*
 * Dismisses infoDialog and clears alertOpen, the same as the confirm button, and saves nothing.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * The hidden left button of the personal info dialog: closes it.
 */
final class InfoExtraClickListener implements View.OnClickListener {
	InfoExtraClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.infoDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
	}
}
