/*
 * Callback for the loaded friend ranking. It marks the ranking half of the dialog's data as
 * loaded, then schedules the dialog's shared refresh on its handler.
 */
package com.brivira.car3d3view;

import com.jallatro.scores.ScoreCallback;

import java.util.ArrayList;

/**
 * The friend ranking's answer: the list is refreshed, and reads the ranking from the service.
 */
final class VerifyResultListener implements ScoreCallback
{
	final InviteDialog dialog;

	VerifyResultListener(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onScoresLoaded(int mapId, ArrayList scores)
	{
		// Set before the refresh is posted, so the refresh always sees the ranking as loaded.
		dialog.rankLoaded = true;
		// Both answers may come before the refresh runs; it then runs once for both.
		dialog.handler.removeCallbacks(dialog.refreshRunnable);
		dialog.handler.post(dialog.refreshRunnable);
	}
}
