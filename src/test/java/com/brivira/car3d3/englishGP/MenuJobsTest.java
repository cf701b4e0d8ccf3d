/*
 * End-to-end Robolectric tests of the GL menu. Each test drives a GameScreen with taps at fixed
 * 800 x 480 coordinates, presses dialog buttons by id, and then checks Prefs, GameData and
 * MainMenuRenderer's statics. resetMenu puts every static these flows touch back to its start
 * value before each test, and MenuRulesTest reuses it along with press and title. Gold and wear
 * are written to Prefs before a GameScreen is built so the screen starts from them.
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.engine.BaseRenderer;
import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.engine.audio.SoundEffects;
import com.brivira.car3d3.englishGP.engine.audio.SoundPlayer;
import com.brivira.car3d3.englishGP.engine.text.TextRenderer;
import com.brivira.car3d3.englishGP.game.GameState;
import com.brivira.car3d3.englishGP.scene.SceneModels;
import com.brivira.car3d3.englishGP.track.TrackBuilder;
import com.brivira.car3d3.englishGP.track.TrackLibrary;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.brivira.car3d3view.index;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Billing;

/**
 * The menu's jobs as a player meets them: taps on the GL menu, the dialogs' buttons and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/** The menu's statics, as a fresh start leaves them. */
	static void resetMenu() {
		// The menu's state lives in statics, which are not reset between tests in the same run, so
		// every test starts from these values.
		MainMenuRenderer.setPage(1);
		MainMenuRenderer.alertOpen = false;
		MainMenuRenderer.purchasePending = false;
		MainMenuRenderer.boxDialogShown = false;
		MainMenuRenderer.boxOpening = false;
		MainMenuRenderer.shopItemOpen = false;
		MainMenuRenderer.shopItemId = -1;
		MainMenuRenderer.survivalMode = false;
		MainMenuRenderer.rankPanelOpen = false;
		MainMenuRenderer.sdPageStart = 0;
		GameState.nextScreen = 1;
		TrackUnlocks.level = 0;
		GameConfig.paying = false;
		// Payments are answered as unpaid and no earlier order is left behind, so payment checks
		// start from an empty order list.
		Billing.answerPaid(false);
		Billing.orders.clear();
	}

	@Before
	public void setUp() {
		resetMenu();
	}

	@Test
	public void settingsHoldAfterRestart() {
		GameScreen screen = new GameScreen();
		// Each tap below flips one setting once from its default, moving between the settings page
		// and the sound page.
		screen.tap(600, 300); // settings (page 6)
		screen.tap(200, 230); // view
		screen.tap(200, 290); // control mode
		screen.tap(200, 380); // display quality
		screen.tap(200, 140); // sound page (14)
		screen.tap(200, 140); // sound
		screen.tap(200, 230); // music
		screen.tap(200, 290); // vibrate

		// A new process starts from the fields' defaults and restores what was saved.
		GameData.cockpitView = false;
		GameData.controlMode = 0;
		BaseRenderer.lowEnd = false;
		SoundEffects.unmute();
		SoundPlayer.enabled = true;
		Prefs.vibrateOn = true;
		((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
		new GameScreen();

		// Each setting was tapped once from the defaults set above, so each is expected at the
		// opposite value: cockpit view on, control mode 1, low end, sound muted, music off,
		// vibrate off.
		assertTrue(GameData.cockpitView);
		assertEquals(1, GameData.controlMode);
		assertTrue(BaseRenderer.lowEnd);
		assertTrue(SoundEffects.isMuted());
		assertFalse(SoundPlayer.enabled);
		assertFalse(Prefs.vibrateOn);
	}

	@Test
	public void buyTheFirstCarWithGold() {
		Prefs.putInt("money", 500000);
		GameScreen screen = new GameScreen();
		screen.tap(100, 40); // car select (page 4)
		screen.tap(700, 440); // buy
		GameScreen.press(R.id.l_alert_dialog_button_left); // Confirm

		// The expected balance uses the menu's own carPrices, so the test follows any price
		// change. A car0 value of 1 marks the car as owned.
		assertEquals(500000 - screen.activity.menu.carPrices[0], Prefs.getInt("money", -1));
		assertEquals(1, Prefs.getInt("car0", -1));
	}

	@Test
	public void repairTakesTheCostAndClearsWearOrShowsTheShortage() {
		Prefs.putInt("money", 500000);
		// Wear of 50 falls in the 1 to 100 tier, which costs 200000, so 500000 is expected to drop
		// to 300000 with the wear cleared.
		Prefs.putInt("abrade_car0", 50);
		GameScreen screen = new GameScreen();
		screen.tap(100, 40);
		screen.tap(300, 240); // repair
		GameScreen.press(R.id.l_alert_dialog_button_left); // Yes
		assertEquals(300000, Prefs.getInt("money", -1));
		assertEquals(0, Prefs.getInt("abrade_car0", -1));

		// With 100000 gold against a 200000 repair, confirming changes nothing and leaves a notice
		// titled "Gold not enough".
		Prefs.putInt("money", 100000);
		Prefs.putInt("abrade_car0", 50);
		// The screen is still on the car page, so only the repair tap is needed.
		screen.tap(300, 240);
		GameScreen.press(R.id.l_alert_dialog_button_left);
		assertEquals(100000, Prefs.getInt("money", -1));
		assertEquals(50, Prefs.getInt("abrade_car0", -1));
		assertEquals("Gold not enough", title());
	}

	@Test
	public void shopSellsTenBoosts() {
		Prefs.putInt("money", 500000);
		GameScreen screen = new GameScreen();
		screen.tap(230, 40); // shop (page 88)
		screen.tap(90, 200); // the boost
		// The item panel opens at quantity 10, so one buy costs ten times the boost's price.
		screen.tap(280, 370); // buy
		GameScreen.press(R.id.l_alert_dialog_button_left);

		assertEquals(10, GameData.getInventory()[0]);
		assertEquals(500000 - GameConfig.itemPrices[0] * 10, Prefs.getInt("money", -1));
	}

	@Test
	public void boxOpensFreeAndGivesItsReward() {
		// One box in stock and no opens recorded yet, so the first open is free. The device id
		// lets a code reward be stored.
		Prefs.putInt("baoxiang_num", 1);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class))
				.setDeviceId("AB12345678");
		// Snapshot taken before the screen is built, to compare against after the open.
		int[] items = GameData.getInventory();
		int money = Prefs.getInt("money", -1);
		GameScreen screen = new GameScreen();
		screen.tap(230, 40);
		screen.tap(560, 200); // the box
		GameScreen.press(R.id.l_alert_dialog_button_left); // Open

		assertEquals(0, Prefs.getInt("baoxiang_num", -1));
		assertEquals(1, Prefs.getInt("openBoxN", -1));
		assertTrue(MainMenuRenderer.boxOpening);
		// The reward is random, so the test accepts any reward: more gold, a stored exchange code,
		// or more of any of the first five items.
		boolean rewarded = Prefs.getInt("money", -1) > money || Prefs.getString("duijiangCode", null) != null;
		for (int i = 0; i < 5; i++) {
			rewarded |= GameData.getInventory()[i] > items[i];
		}
		assertTrue("reward " + MainMenuRenderer.pendingItemType, rewarded);
		// A free open must never lower the gold.
		assertTrue(Prefs.getInt("money", -1) >= money);
	}

	@Test
	public void trackSelectShowsUnfinishedAndStartsWithACar() throws Exception {
		GameScreen screen = new GameScreen();
		screen.tap(350, 40); // track select (page 10)
		// The key format is size, colour and text, as GameScreen.drawn describes it; the unplayed
		// level's best time is expected to read "Best:Unfinished".
		Field made = TextRenderer.class.getDeclaredField("made");
		made.setAccessible(true);
		assertTrue(((Map<?, ?>) made.get(null)).containsKey("20 34 Best:Unfinished"));

		// Start leaves the menu, so no frame is drawn after the press.
		press(screen, 500, 200); // Start without a car
		assertEquals("Please select your car", ShadowToast.getTextOfLatestToast());
		// Without an owned car, Start shows a toast and switches to the car page (page 4) while
		// nextScreen stays at 1.
		assertEquals(4, MainMenuRenderer.getPage());
		assertEquals(1, GameState.nextScreen);

		Prefs.putInt("car0", 1);
		screen.tap(350, 40);
		press(screen, 500, 200);
		// Once car0 is owned, the same Start moves nextScreen to 2.
		assertEquals(2, GameState.nextScreen);
	}

	@Test
	public void backOnTheMenuGoesHome() {
		GameScreen screen = new GameScreen();
		screen.key(KeyEvent.KEYCODE_BACK);
		// Back on the menu is expected to start index and finish the game activity.
		Intent next = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(index.class.getName(), next.getComponent().getClassName());
		assertTrue(screen.activity.isFinishing());
	}

	@Test
	public void sceneModelsAndTrackMeshesAreBuilt() {
		new GameScreen(); // the menu loads the scene models and makes its cars
		for (int car = 0; car < 11; car++) {
			// Car ids 0 to 4 are used as they are, and 5 to 10 become 12 to 17. For example, car 5
			// builds model 12 and car 10 builds model 17.
			assertTrue(SceneModels.createCar(car > 4 ? car + 7 : car).model.triangleCount > 0);
		}
		// The track meshes are built explicitly, since only the scene models are built when the
		// menu starts.
		TrackBuilder.buildMeshes();
		TrackLibrary.buildTracks();
		assertTrue(TrackBuilder.roadMesh.triangleCount > 0);
		assertTrue(TrackBuilder.carMeshA.triangleCount > 0);
		assertTrue(TrackLibrary.trackOne.triangleCount > 0);
		assertTrue(TrackLibrary.trackThirteen.triangleCount > 0);
	}

	/** A press and lift without a frame, for taps that leave the menu. */
	static void press(GameScreen screen, float x, float y) {
		screen.touch(MotionEvent.ACTION_DOWN, x, y);
		screen.touch(MotionEvent.ACTION_UP, x, y);
	}

	static String title() {
		// Reads the title of the most recently shown dialog, so that dialog must use the
		// l_alert_dialog layout.
		return ((TextView) GameScreen.dialog().findViewById(R.id.l_alert_dialog_title)).getText().toString();
	}
}
