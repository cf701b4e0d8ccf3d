/*
 * Cancel button of the repair dialog; it only dismisses the shared alertDialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the repair dialog.
 */
final class RepairCarCancelClickListener implements View.OnClickListener {
	RepairCarCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
	}
}
