/*
 * Static fields hold the game's shared state for the whole process, with nothing per instance.
 * getInventory reads the item counts fresh from Prefs on every call. init copies the saved
 * settings into these fields once, so it must run after Prefs.init.
 */
package com.brivira.car3d3.englishGP;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.game.RaceRenderer;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the game shared by the menu, the race and the scene.
 */
public final class GameData {
	/**
	 * The values that state takes; state starts at stateMenu.
	 */
	public static final int stateMenu = 0;
	public static final int stateLoading = 1;
	public static final int stateRunning = 2;
	public static final int statePaused = 3;

	public static int state = stateMenu;
	public static int stateTimer = 0;
	public static int gameState = 0;
	public static long frameTime = 0;
	public static int gameMode = 0;
	public static int selectedCar = 0;
	/** 0 tilt, 1 touch, 2 keys. */
	public static int controlMode = 0;
	public static boolean cockpitView = false;
	/** The scenery table of the track: see TrackUnlocks.trackScenes. */
	public static int trackScene = 0;
	/** The race being run, null when none runs. */
	public static RaceRenderer activeSession = null;
	/** After a race: the player's place on the track's ranking, score and how many were passed. */
	public static int myRanking = 0;
	public static int myScore = 0;
	public static int surpassCount = 0;
	/** The track's ranking (ScoreEntry) the player was placed in. */
	public static List mapPlayerList = new ArrayList();

	/** Pref keys of the five items, by shop item id. */
	static String[] itemKeys = { "boost_num", "miss_num", "shuangdan_num", "dilei_num", "fanghu_num" };

	/**
	 * The five item counts, by shop item id.
	 */
	public static int[] getInventory() {
		// The count 5 matches the length of itemKeys; a key that was never saved reads as 0.
		int[] counts = new int[5];
		for (int i = 0; i < 5; i++) {
			counts[i] = Prefs.getInt(itemKeys[i], 0);
		}
		return counts;
	}

	/**
	 * Restores the saved settings once at start, after Prefs.init. On the first run the player gets
	 * the gold the first car costs (MainMenuRenderer's carPrices[0]), so there is a car to race
	 * with.
	 */
	public static void init() {
		// The default -1 marks a key that was never written, so only a first run or stored
		// negative money gets the 200000; a saved 0 stays 0.
		if (Prefs.getInt("money", -1) < 0) {
			Prefs.putInt("money", 200000);
		}
		controlMode = Prefs.getInt("controlMode", 0);
		cockpitView = Prefs.getBoolean("cockpitView", false);
		GameConfig.isPhoneBound = Prefs.getBoolean("isBindPhone", false);
		// Defaults to 1, so a first run starts with an unlocked count of 1.
		TrackUnlocks.unlockedCount = Prefs.getInt("unlockedCount", 1);
	}
}
