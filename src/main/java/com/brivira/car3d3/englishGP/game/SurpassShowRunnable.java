/*
 * Wraps the opening of a SurpassDialog in a Runnable, so the render side can hand it to the UI
 * thread, where Android dialogs must be built.
 */
package com.brivira.car3d3.englishGP.game;

import com.brivira.car3d3view.SurpassDialog;

/**
 * Shows, on the UI thread, who the race's score passed on the track's ranking (GameData's ranking
 * fields).
 */
final class SurpassShowRunnable implements Runnable {

	final RaceRenderer raceRenderer;

	SurpassShowRunnable(RaceRenderer raceRenderer) {
		this.raceRenderer = raceRenderer;
	}

	@Override
	public final void run() {
		// Builds a new dialog on every run, from the context the renderer holds.
		new SurpassDialog(raceRenderer.context).show();
	}
}
