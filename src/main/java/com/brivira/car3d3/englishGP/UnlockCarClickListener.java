/*
 * Makes the unlock purchase: takes requiredAmount from "money", stores 1 under the dialog's
 * prefKey, then closes the dialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.jallatro.dialog.MessageDialog;

/**
 * Pays the car's price in gold and marks the car owned (its prefKey set to 1).
 */
final class UnlockCarClickListener implements View.OnClickListener {
	UnlockCarClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MessageDialog dialog = MainMenuRenderer.alertDialog;
		// The new balance is read and written in one step; Prefs applies it at once, so the menu's
		// next read sees it.
		Prefs.putInt("money", Prefs.getInt("money", 0) - dialog.requiredAmount);
		Prefs.putInt(dialog.prefKey, 1);
		dialog.dismiss();
		// Cleared after dismissing, just as the back listener does, so both ways out leave the
		// same state.
		MainMenuRenderer.purchasePending = false;
	}
}
