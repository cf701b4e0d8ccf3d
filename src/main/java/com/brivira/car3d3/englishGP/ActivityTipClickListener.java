/*
 * Handler for the tip's other button; like the cancel handler, it only dismisses
 * MainMenuRenderer.tipDialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the activity tip.
 */
final class ActivityTipClickListener implements View.OnClickListener {
	ActivityTipClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.tipDialog.dismiss();
	}
}
