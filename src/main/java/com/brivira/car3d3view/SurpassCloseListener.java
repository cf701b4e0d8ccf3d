/*
 * Close-button handler for SurpassDialog; dismissing through its override also removes any queued
 * animation step.
 */
package com.brivira.car3d3view;

import android.util.Log;
import android.view.View;

final class SurpassCloseListener implements View.OnClickListener {

	final SurpassDialog surpassDialog;

	SurpassCloseListener(SurpassDialog surpassDialog) {
		this.surpassDialog = surpassDialog;
	}

	@Override
	public final void onClick(View v) {
		Log.w("sssss", "click");

		surpassDialog.dismiss();
	}

}
