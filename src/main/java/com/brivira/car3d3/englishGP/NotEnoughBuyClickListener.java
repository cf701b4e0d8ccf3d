/*
 * Clears alertOpen and purchasePending before asking for the generic gold pack, so the shortage
 * prompt is fully closed when the purchase starts.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the shortage dialog and opens the gold purchase.
 */
final class NotEnoughBuyClickListener implements View.OnClickListener {
	NotEnoughBuyClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.alertOpen = false;
		MainMenuRenderer.purchasePending = false;
		MainMenuRenderer.requestAction(MainMenuRenderer.context, MainMenuRenderer.payCodeGeneric);
	}
}
