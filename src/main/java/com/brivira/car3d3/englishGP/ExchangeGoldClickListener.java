/*
 * Dismisses MainMenuRenderer.goldDialog and changes no gold, flags or other dialog state.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * The gold dialog's Cancel button: closes the gold dialog.
 */
final class ExchangeGoldClickListener implements View.OnClickListener {
	ExchangeGoldClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.goldDialog.dismiss();
	}
}
