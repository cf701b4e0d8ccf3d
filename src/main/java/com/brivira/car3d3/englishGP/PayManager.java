/*
 * Tracks one purchase at a time. purchase records the action in pendingAction and sets
 * GameConfig.paying; onResult clears paying and grants by that recorded action. Starting another
 * purchase before the answer arrives replaces pendingAction.
 */
package com.brivira.car3d3.englishGP;

import android.app.Activity;
import android.widget.Toast;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.jallatro.pay.PayCodes;

import standin.Billing;

/**
 * Starts purchases through the billing service and grants each one only when the service answers
 * that it is paid. GameConfig.paying is true while a purchase is open.
 */
public final class PayManager implements Billing.Callback {
	public static PayManager instance;

	/** The reward codes MainMenuRenderer.applyReward knows. */
	static final int[] rewardCodes = { PayCodes.boost, PayCodes.missile, PayCodes.shield, 3, 4, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, PayCodes.redeemCodeItem, 16, 17, PayCodes.redeemPrizeItem, PayCodes.redeemGiftItem };
	/** The gold packs by product code, the first the default one, and the reward code each buys. */
	static final String[] goldProducts = { "gold", "20140405", "20140406", "cash10", "cash8" };
	/**
	 * Parallel to goldProducts, so both arrays must keep the same length and order; for example,
	 * "gold" at index 0 buys reward 13.
	 */
	static final int[] goldRewards = { 13, 4, 16, 14, 9 };

	final Activity activity;
	/**
	 * The action of the open purchase; onResult reads it to decide what to grant.
	 */
	int pendingAction;

	public PayManager(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	/**
	 * Buys the default gold pack.
	 */
	public final void pay() {
		pay(goldProducts[0]);
	}

	/**
	 * Buys the gold pack of a product code.
	 */
	public final void pay(String code) {
		// A code that is not in goldProducts starts no purchase and leaves paying false.
		for (int i = 0; i < goldProducts.length; i++) {
			if (goldProducts[i].equals(code)) {
				purchase(code, goldRewards[i]);
			}
		}
	}

	/**
	 * Buys what an action id stands for: payCodeRefit the refit of the selected car, payCodeSdLocked
	 * and payCodeSdUnlock the current level, payCodeGeneric the default gold pack, any other id that
	 * reward code.
	 */
	public final void buyAction(int actionId) {
		if (actionId == MainMenuRenderer.payCodeGeneric) {
			pay();
		} else {
			// The action id doubles as the product code, sent as its decimal string.
			purchase(String.valueOf(actionId), actionId);
		}
	}

	private void purchase(String code, int actionId) {
		GameConfig.paying = true;
		pendingAction = actionId;
		Billing.purchase(code, this);
	}

	@Override
	public final void onResult(String code, int result) {
		GameConfig.paying = false;
		// Any result other than PAID grants nothing; paying has already been cleared either way.
		if (result != Billing.PAID) {
			Toast.makeText(activity, "Payment not completed, nothing was bought.", Toast.LENGTH_SHORT).show();
			return;
		}
		if (pendingAction == MainMenuRenderer.payCodeRefit) {
			Prefs.putBoolean("gaizhuang_" + GameData.selectedCar, true);
		} else if (pendingAction == MainMenuRenderer.payCodeSdUnlock || pendingAction == MainMenuRenderer.payCodeSdLocked) {
			// Unlocks the level that is current when the answer arrives, so TrackUnlocks.level
			// must not change while the payment is open.
			TrackUnlocks.unlock(TrackUnlocks.level);
			Prefs.putInt("sdunlock", TrackUnlocks.level);
		} else {
			// Gold packs and all other codes go to applyReward; for example, the default pack
			// records 13 and shows "1000000 Gold".
			MainMenuRenderer.applyReward(pendingAction, rewardName(pendingAction));
		}
	}

	/**
	 * What a reward code gives, as the box shows it.
	 */
	static String rewardName(int code) {
		// The PayCodes constants in these cases must differ from 3..17 for the switch to compile;
		// any code without a case gets the recharge-card text.
		switch (code) {
		case PayCodes.boost:
			return MainMenuRenderer.speedItemName + " x1";
		case PayCodes.missile:
			return MainMenuRenderer.bombItemName + " x1";
		case PayCodes.shield:
			return MainMenuRenderer.protectItemName + " x1";
		case 3:
			return "100000 Gold";
		case 4:
			return "200000 Gold";
		case 5:
			return MainMenuRenderer.speedItemName + " x5";
		case 6:
			return MainMenuRenderer.bombItemName + " x5";
		case 7:
			return MainMenuRenderer.protectItemName + " x5";
		case 8:
			return "300000 Gold";
		case 9:
			return "600000 Gold";
		case 10:
			return MainMenuRenderer.speedItemName + " x10";
		case 11:
			return MainMenuRenderer.bombItemName + " x10";
		case 12:
			return MainMenuRenderer.protectItemName + " x10";
		case 13:
			return "1000000 Gold";
		case 14:
			return "2000000 Gold";
		case 16:
			return "3000000 Gold";
		case 17:
			return "6000000 Gold";
		default:
			return "Recharge card!\nSee your exchange code in Help";
		}
	}
}
