/*
 * Closes the Moto3DTeachActivity it was given when clicked, so the platform shows the activity
 * beneath it again.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

/**
 * The teaching screen's back button: closes it, back to the screen under it.
 */
final class TeachBackListener implements View.OnClickListener {
	final Moto3DTeachActivity activity;

	TeachBackListener(Moto3DTeachActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
