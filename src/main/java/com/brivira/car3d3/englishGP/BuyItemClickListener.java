/*
 * Completes an item purchase from the values the menu left in MainMenuRenderer's pending fields,
 * so those fields must be set before this dialog is shown.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

import com.brivira.car3d3.englishGP.engine.Prefs;

/**
 * Pays pendingCost in gold for pendingCount of the item of pendingSlot, then closes the dialog and
 * the item panel.
 */
final class BuyItemClickListener implements View.OnClickListener {
	BuyItemClickListener() {
	}

	@Override
	public final void onClick(View view) {
		Prefs.putInt("money", Prefs.getInt("money", 0) - MainMenuRenderer.pendingCost);
		// pendingSlot indexes GameData.itemKeys, so it must be 0..4; for example, slot 0 with
		// count 5 adds 5 to boost_num.
		String key = GameData.itemKeys[MainMenuRenderer.pendingSlot];
		Prefs.putInt(key, Prefs.getInt(key, 0) + MainMenuRenderer.pendingCount);
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.itemPurchaseActive = false;
		MainMenuRenderer.shopItemOpen = false;
		MainMenuRenderer.shopItemId = -1;
	}
}
