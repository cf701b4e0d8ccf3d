/*
 * Charges for one box open and applies it, keeping every count in Prefs so the counts last between
 * runs. Each constructor registers itself in current, so the dialog's open button always works
 * through the most recently built helper.
 */
package com.brivira.car3d3.englishGP;

import android.text.format.Time;

import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3view.GameConfig;

/**
 * Opens one treasure box: free for the first two opens ("openBoxN") and twice in the 14:00 hour
 * ("openBoxFN"), else for boxOpenCost gold. The menu makes one before it asks; OpenBoxClickListener
 * opens the box through the latest one.
 */
final class BoxOpenHelper {
	/**
	 * Set by each constructor and null until the menu has built one; OpenBoxClickListener calls
	 * through it without a check.
	 */
	static BoxOpenHelper current;

	final MainMenuRenderer renderer;

	BoxOpenHelper(MainMenuRenderer renderer) {
		this.renderer = renderer;
		current = this;
	}

	/**
	 * Takes one "baoxiang_num", applies one reward drawn at random and starts the animation that
	 * shows it.
	 */
	final void openBox() {
		Time time = new Time();
		time.setToNow();
		int opened = Prefs.getInt("openBoxN", 0);
		int freeOpened = Prefs.getInt("openBoxFN", 0);
		// The count is read before it is raised, so opens 0 and 1 skip this. From the third on, an
		// open at 14:30 with freeOpened 0 is free and charges no gold.
		if (opened >= 2) {
			if (time.hour == 14 && freeOpened < 2) {
				Prefs.putInt("openBoxFN", freeOpened + 1);
			} else {
				Prefs.putInt("money", Prefs.getInt("money", 0) - GameConfig.boxOpenCost);
			}
		}
		Prefs.putInt("openBoxN", opened + 1);
		Prefs.putInt("baoxiang_num", Prefs.getInt("baoxiang_num", 0) - 1);
		int code = PayManager.rewardCodes[GameConfig.random(0, PayManager.rewardCodes.length - 1)];
		MainMenuRenderer.applyReward(code, "Congratulations!\nYou got " + PayManager.rewardName(code));
		MainMenuRenderer.boxFrame = -1;
		MainMenuRenderer.boxShowText = true;
		MainMenuRenderer.boxOpening = true;
	}
}
