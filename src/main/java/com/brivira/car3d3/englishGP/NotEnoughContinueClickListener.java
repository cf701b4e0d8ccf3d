/*
 * Dismisses the shortage dialog and clears alertOpen and purchasePending, which drops the purchase
 * without opening any payment.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the shortage dialog.
 */
final class NotEnoughContinueClickListener implements View.OnClickListener {
	NotEnoughContinueClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
		MainMenuRenderer.purchasePending = false;
	}
}
