/*
 * Score callback that stores the loaded list in MainMenuRenderer.rankList as it comes. mapId is
 * ignored, so a late answer for another track still replaces the list.
 */
package com.brivira.car3d3.englishGP;

import com.jallatro.scores.ScoreCallback;

import java.util.ArrayList;

/**
 * The answer to the track-select rank panel's friend score request: the rows it shows. Clearing
 * friendScoresRequested lets the panel ask again.
 */
final class FriendScoreListener implements ScoreCallback {
	final MainMenuRenderer renderer;

	FriendScoreListener(MainMenuRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void onScoresLoaded(int mapId, ArrayList scores) {
		MainMenuRenderer.rankList = scores;
		MainMenuRenderer.friendScoresRequested = false;
	}
}
