/*
 * Checks the race's rules on level 1 by setting RaceRenderer's fields directly and calling update
 * once, so only the rule under test fires. open builds a Moto3DActivity and a RaceRenderer with
 * PlainGL10, and zeroes money so later money checks are exact sums of gold entries. start sets the
 * static TrackUnlocks and GameData fields for level 0, track 1 and the first trap set, then
 * reloads the race. A test may call start several times, once per scenario.
 */
package com.brivira.car3d3.englishGP.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.brivira.car3d3.englishGP.GameData;
import com.brivira.car3d3.englishGP.Moto3DActivity;
import com.brivira.car3d3.englishGP.TrackRewards;
import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.track.TrackData2;
import com.brivira.car3d3.englishGP.track.TrackLayoutAltData;
import com.brivira.car3d3.englishGP.track.TrackLayoutData;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.jallatro.scores.FriendScoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlainGL10;

/**
 * The race's rules on level 1 (track 1, its first trap set), with the race placed where a rule
 * applies.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceRulesTest {
	final PlainGL10 gl = new PlainGL10();
	/**
	 * Row 1 of the gold table belongs to level 0, indexed by the number of stars.
	 */
	final int[] gold = new TrackRewards().gold[1];
	RaceRenderer race;

	@Before
	public void open() {
		FriendScoreManager.reset();
		GameConfig.advanceTrack = false;
		Moto3DActivity activity = Robolectric.buildActivity(Moto3DActivity.class).setup().get();
		race = new RaceRenderer(activity);
		race.onSurfaceCreated(gl, null);
		Prefs.putInt("money", 0);
	}

	void start(int mode) {
		TrackUnlocks.modeType = mode;
		TrackUnlocks.level = 0;
		TrackUnlocks.trackId = 1;
		TrackUnlocks.levelParam = 200;
		TrackUnlocks.trapSet = TrackUnlocks.traps[0];
		GameData.trackScene = 0;
		GameData.selectedCar = 0;
		GameState.nextScreen = 2;
		GameData.state = GameData.stateLoading;
		race.load(gl);
	}

	@Test
	public void eachModeEndsOnItsCondition() {
		start(TrackUnlocks.modeStandard);
		race.playerZ = race.trackLength - 1;
		race.speed = 0;
		// At speed 0 the car stays short of the end, so the race keeps running.
		race.update(0.01F);
		assertEquals(2, GameState.nextScreen);
		race.speed = 200;
		// At speed 200, 0.01 s moves the car 2 units, past the 1 unit left, so the race ends and
		// the menu is asked for page 10.
		race.update(0.01F);
		assertEquals(1, GameState.nextScreen);
		assertEquals(10, GameConfig.pendingPage);
		assertEquals(null, GameData.activeSession);

		start(TrackUnlocks.modeChase);
		// An opponent reaching the end finishes the chase as lost, with no score.
		race.opponentZ = race.trackLength;
		race.update(0.01F);
		assertEquals(1, GameState.nextScreen);
		assertEquals(0, Prefs.getInt("score0_1", 0));

		start(TrackUnlocks.modeChase);
		// One unit behind at 200, the car passes the opponent within the step and the chase is
		// won.
		race.playerZ = race.opponentZ - 1;
		race.speed = 200;
		race.update(0.01F);
		assertTrue(Prefs.getInt("score0_1", 0) > 0);

		start(TrackUnlocks.modeSurvival);
		race.playerZ = race.trackLength - 1;
		// Crossing the end in survival does not finish the run; lapDistance grows by trackLength,
		// the traps are reset and play goes on.
		race.trapTaken[0] = true;
		race.speed = 200;
		race.update(0.01F);
		assertEquals(2, GameState.nextScreen);
		assertEquals(race.trackLength, race.lapDistance, 0);
		assertFalse(race.trapTaken[0]);
		// Lane x 2 is where trap 0 stands; three hits in a row end survival, scoring lapDistance
		// plus playerZ, truncated.
		race.playerX = 2;
		for (int i = 0; i < 3; i++) {
			race.playerZ = race.trapZ[0] - 1;
			race.trapTaken[0] = false;
			race.speed = 200;
			race.update(0.01F);
		}
		assertEquals(1, GameState.nextScreen);
		assertEquals((int) (race.lapDistance + race.playerZ), Prefs.getInt("score0_2", 0));
	}

	/** Each scene's table places its scenery beside the road, each row holding nothing past its distance. */
	@Test
	public void everySceneStandsBesideTheRoad() {
		int[][][] tables = { TrackLayoutData.layoutRows, TrackLayoutAltData.layoutRows, TrackData2.trackPieces };
		start(TrackUnlocks.modeStandard);
		for (int scene = 0; scene < tables.length; scene++) {
			GameData.trackScene = scene;
			race.load(gl);
			for (int i = 0; i < tables[scene].length; i++) {
				// Scenery stays within 25 units of the road's centre.
				assertTrue(scene + ":" + i, Math.abs(race.sceneryX[i]) <= 25);
				for (int k = 5; k < tables[scene][i].length; k++) {
					assertEquals(scene + ":" + i, 0, tables[scene][i][k]);
				}
			}
		}
	}

	/** Stars by drawSdSelect's thresholds; best and score keep the better; only standard unlocks. */
	@Test
	public void finishPaysTheStarsAndUnlocksOnlyAWonStandardRace() {
		start(TrackUnlocks.modeChase);
		// A chase won in 80 s pays three stars and stores 80 as best, but unlocks nothing.
		finishAfter(80, race.opponentZ);
		assertEquals(gold[3], Prefs.getInt("money", 0));
		assertEquals(80, Prefs.getInt("mBest_0_1", -1));
		assertEquals(1, Prefs.getInt("unlockedCount", 1));
		assertFalse(GameConfig.advanceTrack);

		start(TrackUnlocks.modeSurvival);
		// A distance of 5000 + 3000 = 8000 with 3 hits ends the run, and 8000 meets the two-star
		// survival limit.
		race.lapDistance = 5000;
		race.playerZ = 3000;
		race.hits = 3;
		race.update(0);
		assertEquals(gold[3] + gold[2], Prefs.getInt("money", 0));
		assertEquals(8000, Prefs.getInt("mBest_0_2", -1));
		assertEquals(1, Prefs.getInt("unlockedCount", 1));

		start(TrackUnlocks.modeStandard);
		// A standard race of 70 s scores 65000, which is three stars, and it unlocks level 2 and
		// sets advanceTrack.
		finishAfter(70, race.trackLength);
		assertEquals(65000, Prefs.getInt("score0_0", 0));
		assertEquals(2, Prefs.getInt("unlockedCount", 1));
		assertTrue(GameConfig.advanceTrack);
		start(TrackUnlocks.modeStandard);
		// At 81 s the score is 59500, below 60000, so it pays one star while best and score keep
		// 70 and 65000.
		finishAfter(81, race.trackLength);
		assertEquals(70, Prefs.getInt("mBest_0_0", -1));
		assertEquals(65000, Prefs.getInt("score0_0", 0));
		assertEquals(2 * gold[3] + gold[2] + gold[1], Prefs.getInt("money", 0));
	}

	void finishAfter(float seconds, float z) {
		race.raceTime = seconds;
		race.playerZ = z;
		// A step of 0 lets only the finish check act, using raceTime as the time.
		race.update(0);
		assertEquals(1, GameState.nextScreen);
	}

	/** A shield is spent once, breaks the obstacle without wear or slowing; expired, it does not. */
	@Test
	public void shieldBlocksWear() {
		Prefs.putInt("fanghu_num", 2);
		start(TrackUnlocks.modeStandard);
		// The first press spends a shield; the second, while it is still active, spends none, so
		// the count goes from 2 to 1.
		race.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN);
		race.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, Prefs.getInt("fanghu_num", 0));
		race.playerX = 2;
		race.playerZ = race.trapZ[0] - 1;
		race.speed = 50;
		race.update(0.1F);
		assertTrue(race.trapTaken[0]);
		assertEquals(0, Prefs.getInt("abrade_car0", 0));
		// The speed may differ by up to 1 from 50.
		assertEquals(50, race.speed, 1);

		// A step of shieldSeconds runs the shield out, so the next trap wears the car by 10 and
		// drops its speed below 20.
		race.update(RaceRenderer.shieldSeconds);
		race.playerZ = race.trapZ[3] - 1;
		race.speed = 50;
		race.update(0.1F);
		assertEquals(10, Prefs.getInt("abrade_car0", 0));
		assertTrue(race.speed < 20);
	}
}
