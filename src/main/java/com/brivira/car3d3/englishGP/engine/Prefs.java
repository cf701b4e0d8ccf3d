/*
 * Wraps one SharedPreferences file in static getters and putters. init loads the file and pushes
 * the stored vibration, quality, sound and music settings into this class, BaseRenderer,
 * SoundEffects and SoundPlayer. Every other method dereferences prefs, so init must come first.
 */
package com.brivira.car3d3.englishGP.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivira.car3d3.englishGP.engine.audio.SoundEffects;
import com.brivira.car3d3.englishGP.engine.audio.SoundPlayer;

/**
 * The game's saved values, in the SharedPreferences file "Moto3DActivity" that help and
 * InviteDialog read too. Each put is applied at once, so the next get and those screens see it;
 * save writes the file out.
 */
public final class Prefs {
	public static boolean vibrateOn = true;
	private static SharedPreferences prefs;

	/**
	 * Called once at start, before any other engine use: keeps the application context for the
	 * engine and restores the settings the menu saves ("vibrate", "lowEnd", "soundOn",
	 * "musicOn").
	 */
	public static void init(Context context) {
		// The application context rather than the caller's, so the statics never keep an activity
		// alive.
		BaseRenderer.appContext = context.getApplicationContext();
		prefs = context.getSharedPreferences("Moto3DActivity", Context.MODE_PRIVATE);
		vibrateOn = prefs.getBoolean("vibrate", true);
		BaseRenderer.lowEnd = prefs.getBoolean("lowEnd", false);
		// A missing key counts as sound on, so the pool is unmuted.
		if (prefs.getBoolean("soundOn", true)) {
			SoundEffects.unmute();
		} else {
			SoundEffects.mute();
		}
		// Music also defaults to on when the key is missing.
		SoundPlayer.enabled = prefs.getBoolean("musicOn", true);
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		// apply updates the in-memory values immediately and queues the disk write, so the next
		// get sees the new value.
		prefs.edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public static void save() {
		// commit runs synchronously, unlike the apply calls above.
		prefs.edit().commit();
	}
}
