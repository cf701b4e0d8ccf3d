/*
 * Named constants for the reward codes of single items: one boost, missile or shield, plus the
 * three redeem kinds. They are passed to MainMenuRenderer.applyReward.
 */
package com.jallatro.pay;

/**
 * Reward codes of the single items; MainMenuRenderer.applyReward knows the gold and pack codes 3
 * to 14, 16 and 17 by their numbers, so these stay clear of them.
 */
public final class PayCodes {
	public static final int boost = 0;
	public static final int missile = 1;
	public static final int shield = 2;
	public static final int redeemCodeItem = 15;
	public static final int redeemPrizeItem = 18;
	public static final int redeemGiftItem = 19;
}
