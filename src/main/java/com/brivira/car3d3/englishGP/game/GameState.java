/*
 * Holds two statics shared across the program: the screen number, which TiltListener tests and
 * RaceRenderer sets back to 1, and one GameData.
 */
package com.brivira.car3d3.englishGP.game;

import com.brivira.car3d3.englishGP.GameData;

/**
 * The screen the activity's renderer draws: 1 the menu, 2 the race.
 */
public final class GameState {
	public static int nextScreen = 1;
	public static GameData gameData = new GameData();
}
