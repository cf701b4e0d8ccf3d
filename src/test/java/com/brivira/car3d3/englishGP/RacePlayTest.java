/*
 * Plays whole races as a player would, starting them by tapping menu pages on a GameScreen. Each
 * race is then advanced by calling the race's update directly in 0.1-second steps, with a rendered
 * frame every hundred steps. Results are read back from Prefs keys built from level and mode, such
 * as score, mBest, money, abrade_car0 and unlockedCount, and from the strings screen.drawn()
 * collected. finish drives until the race leaves screen 2 and then renders the menu. reward
 * recomputes the expected star gold from TrackRewards, so the money checks follow that table
 * rather than fixed sums.
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.game.GameState;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.brivira.car3d3view.SurpassDialog;
import com.jallatro.scores.FriendScoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The race as a player runs it: started from the menu of Moto3DActivity, steered and paused
 * through its touch and keys, and back on the menu afterwards. Time runs through the race's
 * update, a tenth of a second a step.
 */
@RunWith(RobolectricTestRunner.class)
public class RacePlayTest {
	GameScreen screen;
	/**
	 * Money before the race, the baseline that every reward check adds to.
	 */
	int gold;

	@Before
	public void openMenu() {
		FriendScoreManager.reset();
		GameState.nextScreen = 1;
		GameData.state = GameData.stateMenu;
		GameConfig.advanceTrack = false;
		GameConfig.pendingPage = -1;
		MainMenuRenderer.survivalMode = false;
		MainMenuRenderer.rankList = null;
		MainMenuRenderer.rankPanelOpen = false;
		MainMenuRenderer.alertOpen = false;
		TrackUnlocks.level = 0;
		TrackUnlocks.modeType = TrackUnlocks.modeStandard;
		screen = new GameScreen();
		Prefs.putInt("car0", 1);
		gold = Prefs.getInt("money", 0);
	}

	/** Level 1 from track select, driven straight: best, stars' gold, next level open and selected. */
	@Test
	public void standardRaceRunsToTheEnd() {
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		// nextScreen 2 means the race is running; finish relies on it leaving 2 when the race
		// ends.
		assertEquals(2, GameState.nextScreen);
		finish();

		assertEquals(10, MainMenuRenderer.getPage());
		int best = Prefs.getInt("mBest_0_0", -1);
		int score = Prefs.getInt("score0_0", 0);
		assertTrue(best > 0);
		// A 70-second best, for example, gives 100000 - 35000 = 65000.
		assertEquals(100000 - 500 * best, score);
		assertEquals(gold + reward(0, TrackUnlocks.modeStandard, score), Prefs.getInt("money", 0));
		// The unlock is stored in Prefs, and level moves on to 1. The next level has never been
		// raced, so track select draws Best:Unfinished for it.
		assertEquals(2, Prefs.getInt("unlockedCount", 1));
		assertEquals(1, TrackUnlocks.level);
		assertTrue(screen.drawn().contains("20 34 Best:Unfinished"));
	}

	@Test
	public void boostIsSpentAndSpeedsTheCar() throws Exception {
		Prefs.putInt("boost_num", 2);
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		// Thirty seconds of straight driving give a cruising speed to compare the boost against.
		drive(30);
		float top = speed();
		// The tap at 600,40 spends a boost during the race; backPausesAndResumes checks that the
		// same tap does nothing while paused.
		screen.tap(600, 40);
		drive(2);
		assertEquals(1, Prefs.getInt("boost_num", 0));
		assertTrue(speed() > top + 5);
	}

	/** Steered onto the right lane: obstacles there wear the car; car select repairs it. */
	@Test
	public void obstacleWearIsShownAndRepaired() {
		// Control mode 1 is set before steerRight, which steers by touching the screen.
		GameData.controlMode = 1;
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		steerRight();
		finish();
		int money = Prefs.getInt("money", 0);

		screen.tap(100, 40);
		assertEquals(4, MainMenuRenderer.getPage());
		// One obstacle hit adds 10 wear in RaceRulesTest, so 20 here means two hits on the right
		// lane.
		assertEquals(20, Prefs.getInt("abrade_car0", 0));
		screen.tap(300, 240);
		GameScreen.press(R.id.l_alert_dialog_button_left);
		assertEquals(0, Prefs.getInt("abrade_car0", 0));
		// The repair sets wear back to 0 and costs 200000.
		assertEquals(money - 200000, Prefs.getInt("money", 0));
	}

	/** The box in the middle of level 1, then the coin on the right lane past its obstacles. */
	@Test
	public void coinAndBoxPickedUpOnTheRoad() {
		GameData.controlMode = 1;
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		// Sixty seconds in the middle lane reach the box before the car steers right toward the
		// coin.
		drive(60);
		steerRight();
		finish();

		assertEquals(0, Prefs.getInt("abrade_car0", 0));
		// The coin adds 10000 on top of the standard-mode star gold; wear stays 0, so no obstacle
		// was hit.
		assertEquals(gold + 10000 + reward(0, 0, Prefs.getInt("score0_0", 0)), Prefs.getInt("money", 0));
		screen.tap(230, 40);
		assertEquals(88, MainMenuRenderer.getPage());
		// Shop page 88 counts the box picked up in shopCounts[3].
		assertEquals(1, screen.activity.menu.shopCounts[3]);
	}

	/**
	 * The menu starts a chase only on page 16 (no button there calls it); the starter car cannot
	 * catch the opponent: lost, nothing saved or unlocked.
	 */
	@Test
	public void chaseRaceIsLost() {
		MainMenuRenderer.setPage(16);
		MainMenuRenderer.startSelectedLevel();
		// A frame is needed after startSelectedLevel before the mode is checked.
		screen.frame();
		assertEquals(TrackUnlocks.modeChase, TrackUnlocks.modeType);
		finish();

		assertEquals(10, MainMenuRenderer.getPage());
		// Chase results use the _1 suffix; a lost chase stores neither best nor score.
		assertEquals(-1, Prefs.getInt("mBest_" + TrackUnlocks.level + "_1", -1));
		assertEquals(0, Prefs.getInt("score" + TrackUnlocks.level + "_1", 0));
		assertEquals(1, TrackUnlocks.unlockedCount);
		// The tap at 30,250 opens the rank panel, as in RankingTest.
		screen.tap(30, 250);
		assertTrue(screen.drawn().contains("No1:None"));
	}

	/** Started from page 17, driven straight until the obstacles wreck the car. */
	@Test
	public void survivalScoresTheDistance() {
		MainMenuRenderer.setPage(17);
		screen.tap(600, 350);
		assertEquals(TrackUnlocks.modeSurvival, TrackUnlocks.modeType);
		finish();

		int level = TrackUnlocks.level;
		int score = Prefs.getInt("score" + level + "_2", 0);
		// Levels 6 to 11 put their third middle-lane obstacle 2400 m or more from the start (hit
		// from 2 m before it); a score in seconds would be far less.
		assertTrue(score > 2000);
		assertEquals(score, Prefs.getInt("mBest_" + level + "_2", -1));
		assertTrue(Prefs.getInt("money", 0) >= gold + reward(level, TrackUnlocks.modeSurvival, score));
		// Thirty wear is three hits of 10, the number that ends a survival run in RaceRulesTest.
		assertEquals(30, Prefs.getInt("abrade_car0", 0));
		assertEquals(17, MainMenuRenderer.getPage());
		screen.tap(600, 350);
		assertEquals(2, GameState.nextScreen);
	}

	/**
	 * Two activity runs, each from the activity page through car select and back on it; the
	 * better distance is the Score of the info dialog and of the player's ranking row.
	 */
	@Test
	public void activityRunsKeepTheBestAsTheRankingScore() {
		// The tap at 465,40 opens the activity page, 16. Each run then goes through car select and
		// starts mode 3.
		screen.tap(465, 40);
		for (int run = 0; run < 2; run++) {
			screen.tap(600, 420);
			screen.tap(700, 440);
			assertEquals(3, TrackUnlocks.modeType);
			finish();
			assertEquals(16, MainMenuRenderer.getPage());
		}
		int best = 0;
		// The level an activity run uses is not fixed by the test, so the best _3 score is taken
		// over levels 5 to 10.
		for (int level = 5; level <= 10; level++) {
			best = Math.max(best, Prefs.getInt("score" + level + "_3", 0));
		}
		assertTrue(best > 0);
		screen.tap(100, 390);
		assertTrue(screen.drawn().contains("22 7 Score\uff1a" + best));
		screen.tap(575, 40);
		assertEquals("Score:" + best, ((TextView) GameScreen.dialog().findViewById(R.id.my_jifen)).getText().toString());
	}

	/** Back pauses: time stands and the items wait; Back again resumes. */
	@Test
	public void backPausesAndResumes() {
		Prefs.putInt("boost_num", 1);
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		drive(1);
		screen.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameData.statePaused, GameData.state);
		// While paused, drive's updates and the boost tap must leave frameTime, boost_num and
		// nextScreen unchanged.
		long frame = GameData.frameTime;
		drive(5);
		screen.frame();
		screen.tap(600, 40);
		assertEquals(frame, GameData.frameTime);
		assertEquals(1, Prefs.getInt("boost_num", 0));
		assertEquals(2, GameState.nextScreen);

		screen.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameData.stateRunning, GameData.state);
		drive(1);
		assertTrue(GameData.frameTime > frame);
	}

	/** Two friends on level 1's ranking; the race passes the lower one. */
	@Test
	public void passingAFriendShowsTheSurpassDialog() {
		FriendScoreManager scores = FriendScoreManager.getInstance(screen.activity);
		// Each friend is invited and then accepted before their score counts on the ranking.
		for (String friend : new String[] { "7", "8" }) {
			scores.inviteFriend(friend);
			FriendScoreManager.acceptInvite(friend);
		}
		// The player's score falls between 1000 and 99999 on track 1. The dialog therefore shows
		// the player at rank 2 and friend 7 pushed down to rank 3.
		FriendScoreManager.setScore("7", 1, 1000);
		FriendScoreManager.setScore("8", 1, 99999);
		MainMenuRenderer.setPage(10);
		screen.tap(560, 200);
		finish();

		assertTrue(GameScreen.dialog() instanceof SurpassDialog);
		assertTrue(GameScreen.dialog().isShowing());
		assertEquals("2", text(R.id.upid));
		assertEquals(String.valueOf(Prefs.getInt("score0_0", 0)), text(R.id.myjifen));
		assertEquals("3", text(R.id.downid));
		assertEquals("7", text(R.id.downname));
		assertEquals("1000", text(R.id.downjifen));
	}

	/** Steps the race until it ends (at most 2000 s), a frame now and then, then the menu's frame. */
	void finish() {
		drive(2000);
		assertFalse(GameState.nextScreen == 2);
		screen.frame();
	}

	void drive(float seconds) {
		// The loop runs seconds times 10 steps of 0.1 s and stops as soon as nextScreen leaves 2,
		// so finish's drive(2000) runs at most 20000 steps. A frame is rendered on step 0 and on
		// every hundredth step after it.
		for (int i = 0; i < seconds * 10 && GameState.nextScreen == 2; i++) {
			screen.activity.race.update(0.1F);
			if (i % 100 == 0) {
				screen.frame();
			}
		}
	}

	/** Holds the right half of the screen for 0.4 s: about 2 road units to the right. */
	void steerRight() {
		screen.touch(MotionEvent.ACTION_DOWN, 700, 300);
		for (int i = 0; i < 4; i++) {
			screen.activity.race.update(0.1F);
		}
		screen.touch(MotionEvent.ACTION_UP, 700, 300);
	}

	float speed() throws Exception {
		// speed is read by reflection on the race's own class, since this test lives outside the
		// game package. RaceRulesTest, inside that package, reads the same field directly.
		java.lang.reflect.Field field = screen.activity.race.getClass().getDeclaredField("speed");
		field.setAccessible(true);
		return field.getFloat(screen.activity.race);
	}

	static String text(int id) {
		return ((TextView) GameScreen.dialog().findViewById(id)).getText().toString();
	}

	/** The gold of the stars track select shows for the score (drawSdSelect's thresholds). */
	static int reward(int level, int mode, int score) {
		// Rows are indexed by mode value 0, 1 or 2, and gold by level + 1 and by the number of
		// stars. With standard limits of 65000 and 60000, for example, a score of 59500 earns 1
		// star, 60000 earns 2 and 65000 earns 3.
		int[][] limits = { { 65000, 60000 }, { 60000, 55000 }, { 11000, 8000 } };
		int stars = score >= limits[mode][0] ? 3 : score >= limits[mode][1] ? 2 : 1;
		return new TrackRewards().gold[level + 1][stars];
	}
}
