/*
 * Keeps process-wide static settings that the menu, race, shop and friend screens read and write
 * directly; this class neither synchronises nor persists them. Its helpers convert dp to pixels
 * and draw bounded random numbers from one shared Random. They also send an activity back to index
 * and load the contact lists that InviteDialog and FriendListAdapter use.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Settings and state shared by the menu, the race and the dialogs.
 */
public final class GameConfig {
	/** The channel whose ranking the activity page opens. */
	public static int channelId = 100000000;
	/** Unit prices of the five items, by shop item id. */
	public static int[] itemPrices = { 5000, 6000, 6000, 2000, 4000 };
	public static int boxOpenCost = 100000;
	public static String currencyName = "Gold";
	/** Gold added when the phone is bound. */
	public static int bindBonus = 100000;
	/**
	 * Names and numbers of the device's contacts, index-parallel, read when the friends dialog
	 * opens; InviteDialog shares these lists and removes invited friends from both.
	 */
	public static ArrayList friendNames = new ArrayList();
	public static ArrayList friendIds = new ArrayList();
	/** A score entry's name to the contact name shown for it. */
	public static Map displayNames = new HashMap();
	public static boolean isPhoneBound = false;
	public static int pendingPage = -1;
	public static boolean advanceTrack = false;
	public static int loadProgress = 0;
	public static boolean lowMemory = false;
	public static boolean reverseCamera = false;
	/** 1: the race shows the player's and the opponents' markers. */
	public static int mode = 1;
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static int bgStyle = 0;
	public static int currentTrackId = 1;
	public static boolean onlineEnabled = true;
	/** True while a purchase is open. */
	public static boolean paying = false;

	private static Random random = new Random();

	public static int dipToPx(Context context, float dp) {
		// Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * A whole number from a to b, both included.
	 */
	public static int random(int a, int b) {
		// For a = 1 and b = 3, nextInt(3) gives 0 to 2, so the result is 1 to 3. A b below a makes
		// the bound zero or negative, and nextInt throws IllegalArgumentException.
		return a + random.nextInt(b - a + 1);
	}

	/**
	 * Closes the activity and goes back to index, as duihuan does.
	 */
	public static void goBack(Activity activity) {
		// finish only marks the activity to close, so it can still start index afterwards.
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, index.class);
		activity.startActivity(intent);
	}

	/**
	 * Fills friendNames and friendIds with the names and numbers of the device's contacts.
	 */
	public static void readContacts(Context context) {
		// Cleared first so that reopening the dialog does not duplicate rows; a null cursor leaves
		// both lists empty.
		friendNames.clear();
		friendIds.clear();
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		if (cursor == null) {
			return;
		}
		// There is one row per phone number, so a contact with two numbers appears twice. Both
		// lists grow together and stay index-parallel.
		while (cursor.moveToNext()) {
			friendNames.add(cursor.getString(0));
			friendIds.add(cursor.getString(1));
		}
		cursor.close();
	}
}
