/*
 * Keeps the duihuan activity it was built with and passes every click to its closeAndGoIndex.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * The about screen's back button: back to index.
 */
final class DuihuanBackListener implements View.OnClickListener
{
	final duihuan activity;

	DuihuanBackListener(duihuan activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.closeAndGoIndex();
	}
}
