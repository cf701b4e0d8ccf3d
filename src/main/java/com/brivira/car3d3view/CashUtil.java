/*
 * Queries TelephonyManager on each call, with nothing cached. getCarrierType maps the SIM operator
 * code to a carrier number, and isAvailable checks the SIM state.
 */
package com.brivira.car3d3view;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone carrier, which decides how a purchase is charged.
 */
public final class CashUtil {
	/**
	 * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or no SIM, read from the SIM's
	 * operator code.
	 */
	public static int getCarrierType(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// Any code not listed below also ends at 0.
		if (operator == null) {
			return 0;
		}
		// Three codes share carrier 1. Matching is exact, so a longer code does not match.
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
			return 1;
		}
		if (operator.equals("46001")) {
			return 2;
		}
		if (operator.equals("46003")) {
			return 3;
		}
		return 0;
	}

	/**
	 * True when a SIM is ready, so the carrier can be charged.
	 */
	public static boolean isAvailable(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
