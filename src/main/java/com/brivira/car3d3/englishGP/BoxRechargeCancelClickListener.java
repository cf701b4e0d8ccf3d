/*
 * Cancel button of the recharge prompt; it dismisses the shared alertDialog and changes no gold or
 * box counts.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the box recharge prompt.
 */
final class BoxRechargeCancelClickListener implements View.OnClickListener {
	BoxRechargeCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
	}
}
