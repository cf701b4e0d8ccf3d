/*
 * Dismisses the shared unlock dialog without spending any gold, and clears
 * MainMenuRenderer.purchasePending.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the car unlock dialog.
 */
final class UnlockCarBackClickListener implements View.OnClickListener {
	UnlockCarBackClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.purchasePending = false;
	}
}
