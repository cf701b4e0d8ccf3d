/*
 * Cancel button of the prompt; it only dismisses the shared alertDialog.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * Closes the prompt.
 */
final class PromptCancelClickListener implements View.OnClickListener {
	PromptCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenuRenderer.alertDialog.dismiss();
	}
}
