/*
 * Cancel button of the notice; it only dismisses the static NoticeDialog.instance.
 */
package com.brivira.car3d3.englishGP;

import android.view.View;

import com.brivira.car3d3view.NoticeDialog;

/**
 * Closes the notice.
 */
final class NoticeCancelClickListener implements View.OnClickListener {
	NoticeCancelClickListener() {
	}

	@Override
	public final void onClick(View view) {
		NoticeDialog.instance.dismiss();
	}
}
