/*
 * Checks that every purchase path first places an order with Billing and grants gold, a refit or a
 * level only when the billing answer is paid. Each test builds a GameScreen over reset static menu
 * state and drives it by tapping screen coordinates and pressing dialog buttons. It then reads the
 * orders Billing recorded and the values kept in Prefs. The flags on MainMenuRenderer, GameConfig
 * and TrackUnlocks are static and outlive a test, so start clears them before the screen is built.
 * Billing answers unpaid until a test calls answerPaid(true).
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Billing;

/** Purchases: billing is asked, and only a paid answer grants the gold, the refit or the level. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	GameScreen screen;

	@Before
	public void start() {
		// Orders pile up in a static list, so it is cleared here; each test then compares the
		// whole list as one string.
		Billing.orders.clear();
		Billing.answerPaid(false);
		GameConfig.paying = false;
		MainMenuRenderer.alertOpen = false;
		MainMenuRenderer.purchasePending = false;
		MainMenuRenderer.shopItemOpen = false;
		MainMenuRenderer.boxOpening = false;
		MainMenuRenderer.lastGoldDialogTime = 0;
		TrackUnlocks.level = 0;
		GameData.selectedCar = 0;
		screen = new GameScreen();
		// Every test's first tap is made from page 1.
		MainMenuRenderer.setPage(1);
	}

	@Test
	public void buyingGoldAsksBillingAndAnUnpaidAnswerGrantsNothing() {
		int money = Prefs.getInt("money", 0);
		screen.tap(230, 40);
		screen.tap(700, 200);
		GameScreen.press(R.id.btn_2);
		assertEquals("[gold]", Billing.orders.toString());
		assertEquals("Payment not completed, nothing was bought.", ShadowToast.getTextOfLatestToast());
		assertEquals(money, Prefs.getInt("money", 0));
	}

	@Test
	public void aPaidGoldPackAddsItsGold() {
		Billing.answerPaid(true);
		int money = Prefs.getInt("money", 0);
		screen.tap(230, 40);
		screen.tap(700, 200);
		GameScreen.press(R.id.btn_3);
		// This pack is ordered under a numeric id rather than "gold", and once paid it adds 200000
		// to money.
		assertEquals("[20140405]", Billing.orders.toString());
		assertEquals(money + 200000, Prefs.getInt("money", 0));
	}

	@Test
	public void theRefitIsGrantedOnlyWhenPaid() {
		Prefs.putInt("car0", 1);
		screen.tap(110, 40);
		screen.tap(400, 240);
		assertEquals(18, MainMenuRenderer.getPage());
		screen.tap(700, 440);
		// The unpaid answer still records the order but leaves gaizhuang_0 unset.
		assertEquals("[1001]", Billing.orders.toString());
		assertFalse(Prefs.getBoolean("gaizhuang_0", false));
		Billing.answerPaid(true);
		screen.tap(700, 440);
		assertTrue(Prefs.getBoolean("gaizhuang_0", false));
		screen.tap(700, 440);
		// Three taps placed only two orders, so once the refit is owned the same tap asks Billing
		// for nothing more.
		assertEquals("[1001, 1001]", Billing.orders.toString());
	}

	@Test
	public void aLockedLevelOpensOnlyWhenPaid() {
		screen.tap(350, 40);
		// This tap moves track select to level 1, which is still locked because unlockedCount is
		// 1.
		screen.tap(750, 400);
		assertEquals(1, TrackUnlocks.level);
		screen.tap(500, 200);
		assertEquals("[1003]", Billing.orders.toString());
		assertEquals(1, TrackUnlocks.unlockedCount);
		Billing.answerPaid(true);
		screen.tap(500, 200);
		assertEquals(2, TrackUnlocks.unlockedCount);
		// A paid unlock also stores sdunlock and returns to track select, page 10.
		assertEquals(1, Prefs.getInt("sdunlock", -1));
		assertEquals(10, MainMenuRenderer.getPage());
	}

	@Test
	public void whilePayingAnotherPurchaseShowsTheTipAndTheAnswerClearsTheFlag() {
		GameData.selectedCar = 1;
		screen.tap(110, 40);
		// While paying is set, the next purchase shows the wait tip in the alert dialog instead of
		// placing an order.
		GameConfig.paying = true;
		screen.tap(700, 440);
		GameScreen.press(R.id.l_alert_dialog_button_left);
		assertEquals("Please wait....", message());
		assertTrue(Billing.orders.isEmpty());
		GameScreen.press(R.id.l_alert_dialog_button_left);
		// With the flag cleared, the same purchase reaches Billing.
		GameConfig.paying = false;
		screen.tap(700, 440);
		GameScreen.press(R.id.l_alert_dialog_button_left);
		assertEquals("[gold]", Billing.orders.toString());
		// The billing answer, unpaid here, leaves paying false afterwards.
		assertFalse(GameConfig.paying);
	}

	private static String message() {
		return ((TextView) GameScreen.dialog().findViewById(R.id.l_alert_dialog_msg)).getText().toString();
	}
}
