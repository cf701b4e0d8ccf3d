/*
 * Passes accelerometer readings on to the race, but only while GameState says screen 2 is drawn.
 */
package com.brivira.car3d3.englishGP;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.brivira.car3d3.englishGP.game.GameState;

/**
 * The accelerometer, for steering by tilt: in the race each change goes to the race (the landscape
 * tilt is values[1]).
 */
final class TiltListener implements SensorEventListener {
	final Moto3DActivity activity;

	TiltListener(Moto3DActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// On any other screen the reading is dropped, and the race keeps the last tilt it was
		// given.
		if (GameState.nextScreen == 2) {
			// values[1] is sent as it is; RaceRenderer.update scales it and clamps it into a
			// steering amount.
			activity.race.onTilt(event.values[1]);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
