/*
 * Animation step for SurpassDialog: each run moves the left panel up 1 dp and the right panel down
 * 3 dp (2 on the first run), and it reposts itself until the left top margin reaches 20.
 */
package com.brivira.car3d3view;

import android.util.Log;

final class SurpassAnimRunnable implements Runnable {
	
	final SurpassDialog surpassDialog;
	
	SurpassAnimRunnable(SurpassDialog surpassDialog) {
		this.surpassDialog = surpassDialog;
	}
	
	@Override
	public final void run() {
		Log.w("ui", surpassDialog.topMarginValue + "--" + surpassDialog.rightTopMargin);
		surpassDialog.topMarginValue -= 1;
		surpassDialog.leftParams.topMargin = GameConfig.dipToPx(surpassDialog.context, surpassDialog.topMarginValue);
		surpassDialog.leftLayout.setLayoutParams(surpassDialog.leftParams);

		surpassDialog.rightTopMargin += 2;
		// Uses the value after the += 2 and then increments once more; from 80 the first run sets
		// 82 and leaves 83.
		surpassDialog.rightParams.topMargin = GameConfig.dipToPx(surpassDialog.context, surpassDialog.rightTopMargin++);
		surpassDialog.rightLayout.setLayoutParams(surpassDialog.rightParams);

		// From the initial 50 this stops after 30 runs, each posted with no delay.
		if (surpassDialog.topMarginValue != 20) {
			surpassDialog.handler.post(this);
		} else {
			surpassDialog.handler.removeCallbacks(surpassDialog.animRunnable);
		}
	}
}
