/*
 * The dialog is dismissed first, then requestAction is asked for payCodeGeneric with the static
 * menu context, which starts the default gold pack purchase.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the box recharge prompt and opens the gold purchase.
 */
final class BoxRechargeClickListener implements View.OnClickListener {
	BoxRechargeClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
		MainMenuRenderer.requestAction(MainMenuRenderer.context, MainMenuRenderer.payCodeGeneric);
	}
}
