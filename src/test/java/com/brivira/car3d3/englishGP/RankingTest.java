/*
 * Checks the friends' scores drawn on the rank panel of track select and the game centre ranking
 * opened from the activity page. Scores are seeded through the static FriendScoreManager and
 * GameCenter, and display names through GameConfig.displayNames. Navigation is by screen taps and
 * drags on a GameScreen, and results are read from screen.drawn() and from the info dialog's
 * fields. start resets the static score stores, names and panel flags so that each test sees only
 * its own data.
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.jallatro.scores.FriendScoreManager;
import com.jallatro.scores.GameCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/**
 * The friends' scores on the track-select page's rank panel and the game centre's ranking the
 * activity page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	/**
	 * The number serves as the friend id and as the game centre id.
	 */
	static final String ALICE = "5550001";
	GameScreen screen;

	@Before
	public void start() {
		FriendScoreManager.reset();
		GameConfig.displayNames.clear();
		MainMenuRenderer.rankPanelOpen = false;
		MainMenuRenderer.friendScoresRequested = false;
		MainMenuRenderer.alertOpen = false;
		TrackUnlocks.level = 0;
		screen = new GameScreen();
		MainMenuRenderer.setPage(1);
	}

	@Test
	public void trackSelectPanelListsTheFriendsScoresOfTheTrack() {
		friend(ALICE, "Alice");
		// Alice's track 2 score must not appear while the panel shows track 1; the player's own
		// 300 on track 1 is listed as Myself.
		FriendScoreManager.setScore(ALICE, 1, 900);
		FriendScoreManager.setScore(ALICE, 2, 5000);
		FriendScoreManager.getInstance(screen.activity).submitScore(1, 300);
		screen.tap(350, 40);
		assertEquals(10, MainMenuRenderer.getPage());
		// The tap at 30,250 opens the panel, and the tap at 150,250 asks for the scores that are
		// then drawn.
		screen.tap(30, 250);
		screen.tap(150, 250);
		Set<String> drawn = screen.drawn();
		assertTrue(drawn.toString(), drawn.contains("No1:Alice") && drawn.contains("900"));
		assertTrue(drawn.toString(), drawn.contains("No2:Myself") && drawn.contains("300"));
		assertTrue(drawn.toString(), drawn.contains("No3:None") && !drawn.contains("5000"));
	}

	@Test
	public void panelAsksAgainForTheNextTrack() {
		friend(ALICE, "Alice");
		FriendScoreManager.setScore(ALICE, 2, 700);
		screen.tap(350, 40);
		screen.tap(30, 250);
		screen.tap(150, 250);
		assertTrue(screen.drawn().contains("No1:None"));
		// After moving to the next level, the panel must be asked again before Alice's track 2
		// score shows.
		screen.tap(750, 400);
		screen.tap(150, 250);
		Set<String> drawn = screen.drawn();
		assertTrue(drawn.toString(), drawn.contains("No1:Alice") && drawn.contains("700"));
	}

	@Test
	public void activityPageOpensTheRankingWithThePlayersRowAndInfo() {
		GameCenter.setScore(ALICE, 900);
		GameCenter.getInstance(screen.activity, GameConfig.channelId).submitScore(300);
		screen.tap(465, 40);
		assertEquals(16, MainMenuRenderer.getPage());
		screen.tap(100, 390);
		assertEquals(15, MainMenuRenderer.getPage());
		Set<String> drawn = screen.drawn();
		// The player's row is drawn with the 22 7 prefix, and other rows with 22 34.
		assertTrue(drawn.toString(), drawn.contains("22 34 No1") && drawn.contains("22 34 " + ALICE));
		assertTrue(drawn.toString(), drawn.contains("22 7 No2") && drawn.contains("22 7 Player1")
				&& drawn.contains("22 7 Score\uff1a300"));
		screen.tap(575, 40);
		Dialog info = GameScreen.dialog();
		assertTrue(info.isShowing());
		assertEquals("User ID:1", text(info, R.id.myid));
		assertEquals("Player1", text(info, R.id.my_name));
		assertEquals("Bonus Code:0011", text(info, R.id.my_code));
		assertEquals("Rank:2", text(info, R.id.my_mingci));
	}

	@Test
	public void modifiedNameStaysOnTheRankingAndInfo() {
		GameCenter.getInstance(screen.activity, GameConfig.channelId).submitScore(300);
		screen.tap(465, 40);
		screen.tap(100, 390);
		screen.tap(575, 40);
		((EditText) GameScreen.dialog().findViewById(R.id.my_name)).setText("Racer");
		// Submitting stores the new name; the tap at 690,40 returns to the activity page, and the
		// ranking and info dialog both show Racer after reopening.
		GameScreen.press(R.id.my_submit);
		screen.tap(690, 40);
		assertEquals(16, MainMenuRenderer.getPage());
		screen.tap(100, 390);
		Set<String> drawn = screen.drawn();
		assertTrue(drawn.toString(), drawn.contains("22 7 Racer"));
		screen.tap(575, 40);
		assertEquals("Racer", text(GameScreen.dialog(), R.id.my_name));
	}

	@Test
	public void aPlayerWithoutScoresIsRankedNone() {
		GameCenter.setScore(ALICE, 900);
		screen.tap(465, 40);
		screen.tap(100, 390);
		screen.tap(575, 40);
		// With no score submitted, the player has no rank.
		assertEquals("Rank:None", text(GameScreen.dialog(), R.id.my_mingci));
	}

	@Test
	public void draggingTheRankingScrollsARowPerDragWithinTheList() {
		for (int i = 1; i <= 8; i++) {
			// Eight entries score 100 to 800 and rank No1 to No8. Six rows show at a time.
			GameCenter.setScore("555000" + i, 100 * i);
		}
		screen.tap(465, 40);
		screen.tap(100, 390);
		for (int i = 0; i < 3; i++) {
			drag(300, 200);
		}
		Set<String> drawn = screen.drawn();
		// Three upward drags stopped after two rows, at No3 to No8, since 8 - 6 = 2 rows is the
		// furthest the list scrolls.
		assertTrue(drawn.toString(), drawn.contains("No3") && drawn.contains("No8") && !drawn.contains("No2"));
		drag(200, 300);
		drawn = screen.drawn();
		assertTrue(drawn.toString(), drawn.contains("No2") && !drawn.contains("No8"));
		for (int i = 0; i < 3; i++) {
			drag(200, 300);
		}
		drawn = screen.drawn();
		// Three downward drags from No2 stop at the top, showing No1 to No6.
		assertTrue(drawn.toString(), drawn.contains("No1") && drawn.contains("No6") && !drawn.contains("No7"));
	}

	private void drag(float fromY, float toY) {
		// A drag is only a down and an up event with no move between them; the sign of the y
		// difference sets the direction.
		screen.touch(android.view.MotionEvent.ACTION_DOWN, 300, fromY);
		screen.touch(android.view.MotionEvent.ACTION_UP, 300, toY);
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private void friend(String number, String name) {
		FriendScoreManager.getInstance(screen.activity).inviteFriend(number);
		FriendScoreManager.acceptInvite(number);
		GameConfig.displayNames.put(number, name);
	}
}
