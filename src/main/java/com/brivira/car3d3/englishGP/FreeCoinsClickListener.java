/*
 * Dismisses MainMenuRenderer.goldDialog and grants nothing; it does the same as the Cancel
 * handler.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * The gold dialog's second listener: closes the gold dialog.
 */
final class FreeCoinsClickListener implements View.OnClickListener {
	FreeCoinsClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.goldDialog.dismiss();
	}
}
