/*
 * Reads the cost, name and pref key from the MessageDialog it dismisses, so the menu must fill
 * them in before showing the dialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.jallatro.dialog.MessageDialog;

/**
 * Pays the repair in gold and clears the car's wear (its prefKey set to 0); with too little gold
 * the shortage dialog shows instead.
 */
final class RepairCarClickListener implements View.OnClickListener {
	RepairCarClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MessageDialog dialog = MainMenuRenderer.alertDialog;
		dialog.dismiss();
		int money = Prefs.getInt("money", -1);
		// An exact match is enough: with 500 gold and 500 required, money becomes 0 and the wear
		// is cleared. A missing money key reads as -1.
		if (money < dialog.requiredAmount) {
			MainMenuRenderer.showNotEnoughGold(MainMenuRenderer.context, money, dialog.requiredAmount, dialog.itemName);
		} else {
			Prefs.putInt("money", money - dialog.requiredAmount);
			Prefs.putInt(dialog.prefKey, 0);
		}
	}
}
