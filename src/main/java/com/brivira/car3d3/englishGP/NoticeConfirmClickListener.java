/*
 * Confirm button of the notice; it only dismisses the static NoticeDialog.instance.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

import com.brivira.car3d3view.NoticeDialog;

/**
 * Closes the notice.
 */
final class NoticeConfirmClickListener implements View.OnClickListener {
	NoticeConfirmClickListener() {
	}

	@Override
	public final void onClick(View view) {
		NoticeDialog.instance.dismiss();
	}
}
