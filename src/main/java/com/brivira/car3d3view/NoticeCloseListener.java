/*
 * The default right-button handler that NoticeDialog creates for itself. A click dismisses the
 * dialog passed in at construction.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * A notice's Back button: closes the notice.
 */
final class NoticeCloseListener implements View.OnClickListener {
	final NoticeDialog dialog;

	NoticeCloseListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
