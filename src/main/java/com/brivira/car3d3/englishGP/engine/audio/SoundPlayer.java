/*
 * Holds the one music MediaPlayer and the enabled flag that Prefs.init restores; stop tears the
 * player down.
 */
package com.brivira.car3d3.englishGP.engine.audio;

import android.media.MediaPlayer;

/**
 * The music track, one MediaPlayer at a time. enabled is the music setting ("musicOn", restored
 * by Prefs at start).
 */
public final class SoundPlayer {
	public static boolean enabled = true;
	static MediaPlayer player;

	/**
	 * Stops and releases the track that plays, if any.
	 */
	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			// Nulled so a second stop does nothing and no call reaches a released player.
			player = null;
		}
	}
}
