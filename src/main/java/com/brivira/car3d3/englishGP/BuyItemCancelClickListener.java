/*
 * Dismisses the shared alertDialog and clears itemPurchaseActive without paying, and without
 * changing any item count or the open shop panel.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the item purchase dialog.
 */
final class BuyItemCancelClickListener implements View.OnClickListener {
	BuyItemCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.itemPurchaseActive = false;
	}
}
