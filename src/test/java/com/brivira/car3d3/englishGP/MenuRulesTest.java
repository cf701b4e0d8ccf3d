/*
 * Robolectric tests for the numeric rules behind the menu: what each reward code adds, when a box
 * open is free, repair tiers, the shop quantity limits, shortage handling and level unlocking. Two
 * of them swap GameConfig's private static random through reflection for a fixed sequence, and
 * tearDown always puts the saved one back. toHour moves the shadow clock forward to a chosen hour,
 * so the free-open rules for before and after 14:00 can be exercised in one test. Every test
 * starts from MenuJobsTest.resetMenu.
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.game.GameState;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.jallatro.pay.PayCodes;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.Billing;

/**
 * The rules the menu's jobs rest on: rewards, the box's price, repair prices, the shop's
 * quantity and shortage, and level unlocking.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {
	/**
	 * The order of KEYS matches the four change columns of the reward table and the array that
	 * counts returns.
	 */
	private static final String[] KEYS = { "money", "boost_num", "miss_num", "fanghu_num" };
	private final Application app = RuntimeEnvironment.getApplication();
	private Random random;

	@Before
	public void setUp() throws Exception {
		MenuJobsTest.resetMenu();
		// Saved before any test replaces it; tearDown restores it so later tests get the original
		// generator.
		random = (Random) randomField().get(null);
	}

	@After
	public void tearDown() throws Exception {
		randomField().set(null, random);
	}

	@Test
	public void applyRewardGrantsWhatEachCodeNames() {
		MainMenuRenderer.context = app;
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("AB12345678");
		// code, then the change to money, boosts, missiles and shields
		int[][] rewards = { { PayCodes.boost, 0, 1, 0, 0 }, { PayCodes.missile, 0, 0, 1, 0 },
				{ PayCodes.shield, 0, 0, 0, 1 }, { 3, 100000, 0, 0, 0 }, { 4, 200000, 0, 0, 0 }, { 5, 0, 5, 0, 0 },
				{ 6, 0, 0, 5, 0 }, { 7, 0, 0, 0, 5 }, { 8, 300000, 0, 0, 0 }, { 9, 600000, 0, 0, 0 },
				{ 10, 0, 10, 0, 0 }, { 11, 0, 0, 10, 0 }, { 12, 0, 0, 0, 10 }, { 13, 1000000, 0, 0, 0 },
				{ 14, 2000000, 0, 0, 0 }, { 16, 3000000, 0, 0, 0 }, { 17, 6000000, 0, 0, 0 },
				{ PayCodes.redeemCodeItem, 0, 0, 0, 0 }, { PayCodes.redeemPrizeItem, 0, 0, 0, 0 },
				{ PayCodes.redeemGiftItem, 0, 0, 0, 0 } };
		// Expected counts are read fresh before each code, so rewards add up across rows. For
		// example, code 3 adds 100000 gold on top of whatever earlier rows gave.
		for (int[] reward : rewards) {
			int[] expected = counts();
			for (int k = 0; k < KEYS.length; k++) {
				expected[k] += reward[k + 1];
			}
			// Every known code must return true, including the redeem codes, which change none of
			// the four counters.
			assertTrue("code " + reward[0], MainMenuRenderer.applyReward(reward[0], ""));
			assertArrayEquals("code " + reward[0], expected, counts());
		}
		// The redeem codes store the device id under duijiangCode.
		assertEquals("AB12345678", Prefs.getString("duijiangCode", null));

		int[] before = counts();
		// Codes just outside the table, 20 and -1, must return false and leave all counters as
		// they were.
		assertFalse(MainMenuRenderer.applyReward(20, ""));
		assertFalse(MainMenuRenderer.applyReward(-1, ""));
		assertArrayEquals(before, counts());
	}

	@Test
	public void boxIsFreeTwiceThenAtTwoOClockTwiceThenCostsGold() throws Exception {
		// Every draw returns 0, so each open gives one boost and the gold changes only through the
		// box's price.
		randomField().set(null, new Random() {
			@Override
			public int nextInt(int bound) {
				return 0; // the reward is one boost, which leaves the gold alone
			}
		});
		BoxOpenHelper box = new BoxOpenHelper(new MainMenuRenderer(app));
		// Six boxes and 1000000 gold: two free opens before 14:00, one paid, then two free and one
		// paid after it.
		Prefs.putInt("baoxiang_num", 6);
		Prefs.putInt("money", 1000000);
		toHour(10);
		// At 10:00 the first two opens are free; the third takes boxOpenCost.
		box.openBox();
		box.openBox();
		assertEquals(1000000, Prefs.getInt("money", -1));
		box.openBox();
		assertEquals(1000000 - GameConfig.boxOpenCost, Prefs.getInt("money", -1));

		// At 14:00 two more free opens are counted in openBoxFN, and only the sixth open costs
		// gold again. That gives two costs in all, no boxes left, and six boosts, one per open.
		toHour(14);
		box.openBox();
		box.openBox();
		assertEquals(2, Prefs.getInt("openBoxFN", -1));
		assertEquals(1000000 - GameConfig.boxOpenCost, Prefs.getInt("money", -1));
		box.openBox();
		assertEquals(1000000 - 2 * GameConfig.boxOpenCost, Prefs.getInt("money", -1));
		assertEquals(0, Prefs.getInt("baoxiang_num", -1));
		assertEquals(6, Prefs.getInt("boost_num", -1));
	}

	@Test
	public void boxTapAsksForGoldOnlyWhenNoFreeOpenIsLeft() {
		Prefs.putInt("baoxiang_num", 1);
		// openBoxN of 2 means both morning free opens are used; with no gold, the box tap at 10:00
		// offers "Buy", sets no boxDialogShown and uses no box.
		Prefs.putInt("openBoxN", 2);
		Prefs.putInt("money", 0);
		toHour(10);
		GameScreen screen = new GameScreen();
		screen.tap(230, 40);
		screen.tap(560, 200);
		assertEquals("Buy", button());
		assertFalse(MainMenuRenderer.boxDialogShown);
		assertEquals(1, Prefs.getInt("baoxiang_num", -1));

		// At 14:00 the afternoon free opens apply, so the same tap offers "Open".
		toHour(14);
		screen.tap(560, 200);
		assertEquals("Open", button());
		assertTrue(MainMenuRenderer.boxDialogShown);

		// Cleared so the next tap is handled as a new attempt.
		MainMenuRenderer.boxDialogShown = false;
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		screen.tap(560, 200);
		assertEquals("Network error, please check the network and resend again.", ShadowToast.getTextOfLatestToast());

		// The network is still missing here, yet the "no box" toast is expected, so an empty stock
		// is reported before the network is checked.
		Prefs.putInt("baoxiang_num", 0);
		screen.tap(560, 200);
		assertEquals("No Box available now.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void repairPriceFollowsTheWear() {
		Prefs.putInt("money", 0);
		GameScreen screen = new GameScreen();
		screen.tap(100, 40);
		// Wear 1 to 100 costs 200000, 101 to 200 costs 500000, 201 to 500 costs 1200000, and 501
		// gives a required amount of 0. With no gold, each tap leaves a dialog holding that
		// amount.
		int[][] tiers = { { 1, 200000 }, { 100, 200000 }, { 101, 500000 }, { 200, 500000 }, { 201, 1200000 },
				{ 500, 1200000 }, { 501, 0 } };
		for (int[] tier : tiers) {
			Prefs.putInt("abrade_car0", tier[0]);
			screen.tap(300, 240);
			assertEquals("wear " + tier[0], tier[1], MainMenuRenderer.alertDialog.requiredAmount);
		}
		// With wear 0 the tap must show no new dialog at all.
		int shown = ShadowDialog.getShownDialogs().size();
		Prefs.putInt("abrade_car0", 0);
		screen.tap(300, 240);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void shopQuantityStaysWithinOneToFifty() {
		Prefs.putInt("money", 10000000);
		GameScreen screen = new GameScreen();
		screen.tap(230, 40);
		screen.tap(400, 220); // the protector, on the spot where the open panel's minus sits
		// With the panel closed, that spot picks the item and opens it at 10 instead of acting as
		// minus.
		assertEquals(10, screen.activity.menu.shopQuantity);
		screen.tap(550, 370); // close the panel
		screen.tap(90, 200);
		// Twelve minuses from 10 would reach -2; the quantity stops at 1.
		for (int i = 0; i < 12; i++) {
			MenuJobsTest.press(screen, 400, 220); // minus
		}
		assertEquals(1, screen.activity.menu.shopQuantity);
		// Sixty pluses from 1 would reach 61; the quantity stops at 50, so the buy costs 50 times
		// the price.
		for (int i = 0; i < 60; i++) {
			MenuJobsTest.press(screen, 520, 220); // plus
		}
		screen.tap(280, 370);
		GameScreen.press(R.id.l_alert_dialog_button_left);
		assertEquals(50, GameData.getInventory()[0]);
		assertEquals(10000000 - 50 * GameConfig.itemPrices[0], Prefs.getInt("money", -1));
	}

	@Test
	public void purchaseWithTooLittleGoldShowsOneShortageAndBuysNothing() {
		Prefs.putInt("money", 1000);
		GameScreen screen = new GameScreen();
		screen.tap(230, 40);
		screen.tap(90, 200);
		screen.tap(280, 370);
		assertEquals("Gold not enough", MenuJobsTest.title());
		// While the shortage notice is open, a second buy tap must not show another dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		screen.tap(280, 370);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		// Continue closes the notice and clears alertOpen, leaving the gold and the stock
		// untouched.
		GameScreen.press(R.id.l_alert_dialog_button_right); // Continue
		assertFalse(MainMenuRenderer.alertOpen);
		assertEquals(1000, Prefs.getInt("money", -1));
		assertEquals(0, GameData.getInventory()[0]);
	}

	@Test
	public void unlockOnlyRaisesTheCountAndARestartKeepsIt() {
		TrackUnlocks.unlockedCount = 1;
		// From 1, unlock(3) raises the count to 4; unlock(1) would lower it, so it is ignored.
		TrackUnlocks.unlock(3);
		TrackUnlocks.unlock(1);
		assertEquals(4, TrackUnlocks.unlockedCount);
		// The count is cleared in memory, and init is expected to restore 4 from what unlock
		// saved.
		TrackUnlocks.unlockedCount = 1;
		GameData.init();
		assertEquals(4, TrackUnlocks.unlockedCount);
	}

	@Test
	public void lockedLevelAsksForPaymentAndUnpaidUnlocksNothing() {
		Prefs.putInt("car0", 1);
		GameScreen screen = new GameScreen();
		screen.tap(350, 40);
		// The third level is index 2 and is still locked with only one level open.
		screen.tap(470, 400); // the third level, locked
		assertEquals(2, TrackUnlocks.level);
		screen.tap(500, 200); // Start
		// Start places an order with the payment service first. Because resetMenu makes it answer
		// unpaid, the count and sdunlock stay unset, paying is cleared and the game does not
		// start.
		assertEquals("1003", Billing.orders.get(0));
		assertEquals("Payment not completed, nothing was bought.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, TrackUnlocks.unlockedCount);
		assertEquals(-1, Prefs.getInt("sdunlock", -1));
		assertFalse(GameConfig.paying);
		assertEquals(1, GameState.nextScreen);

		// An sdunlock of 2 matches the chosen level index, so Start goes ahead without asking for
		// payment.
		Prefs.putInt("sdunlock", 2); // a level bought before starts at once
		MenuJobsTest.press(screen, 500, 200);
		assertEquals(2, GameState.nextScreen);
	}

	private static int[] counts() {
		int[] counts = new int[KEYS.length];
		for (int k = 0; k < KEYS.length; k++) {
			// A key never written reads as 0, so the first comparison starts from zero counts.
			counts[k] = Prefs.getInt(KEYS[k], 0);
		}
		return counts;
	}

	/** Moves the clock on to the next time it is the given hour. */
	private static void toHour(int hour) {
		Time now = new Time();
		now.setToNow();
		// The offset is taken modulo 24 and the clock only moves forward. For example, from 15 to
		// 10 it moves (10 - 15 + 24) % 24 = 19 hours. Minutes are kept, so the clock lands inside
		// the target hour rather than at its start.
		ShadowSystemClock.advanceBy(Duration.ofHours((hour - now.hour + 24) % 24));
	}

	private static String button() {
		return ((android.widget.TextView) GameScreen.dialog().findViewById(R.id.l_alert_dialog_button_left)).getText()
				.toString();
	}

	private static Field randomField() throws Exception {
		// random is a private static field of GameConfig, so it is reached by reflection for both
		// the swap and the restore.
		Field field = GameConfig.class.getDeclaredField("random");
		field.setAccessible(true);
		return field;
	}
}
