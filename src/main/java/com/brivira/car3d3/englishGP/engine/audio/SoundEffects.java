/*
 * Keeps one SoundPool and a muted flag that Prefs.init and the settings change together. mute and
 * unmute pause or resume every stream the pool holds.
 */
package com.brivira.car3d3.englishGP.engine.audio;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's short sounds, played through one SoundPool. Muting pauses whatever the pool plays;
 * Prefs restores the setting ("soundOn") at start.
 */
public final class SoundEffects {
	/**
	 * At most 8 streams play at once, on the music stream.
	 */
	static final SoundPool pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	private static boolean muted;

	public static boolean isMuted() {
		return muted;
	}

	public static void mute() {
		muted = true;
		// autoPause acts on every stream the pool has, not on a single sound.
		pool.autoPause();
	}

	public static void unmute() {
		muted = false;
		pool.autoResume();
	}
}
