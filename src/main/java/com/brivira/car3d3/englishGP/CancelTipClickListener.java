/*
 * Cancel button of the tip; it only dismisses the shared alertDialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the tip.
 */
final class CancelTipClickListener implements View.OnClickListener {
	CancelTipClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
	}
}
