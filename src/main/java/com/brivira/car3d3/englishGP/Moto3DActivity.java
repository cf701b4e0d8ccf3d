/*
 * Hosts the game in one GLSurfaceView whose renderer, touch listener and tilt listener all forward
 * to the menu and race objects built in onCreate. Those objects are built before setRenderer,
 * because the GL thread can call into them once the surface exists. The accelerometer listener is
 * registered in onResume and removed in onPause, alongside the surface's own resume and pause.
 */
package com.brivira.car3d3.englishGP;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.brivira.car3d3.englishGP.game.GameState;
import com.brivira.car3d3.englishGP.game.RaceRenderer;

/**
 * The game screen: one GLSurfaceView showing the menu or the race, as GameState.nextScreen says
 * (1 the menu, 2 the race). Touches are scaled to the 800 x 480 space both draw in.
 */
public class Moto3DActivity extends Activity {
	/** The running game screen. */
	public static Moto3DActivity instance;
	public PayManager payHelper;

	GLSurfaceView surfaceView;
	MainMenuRenderer menu;
	RaceRenderer race;
	/** The surface's renderer; it hands each GL callback to the menu or the race. */
	public GLSurfaceView.Renderer renderer = new ScreenRenderer(this);
	View.OnTouchListener touchListener = new ScreenTouchListener(this);
	SensorEventListener tiltListener = new TiltListener(this);
	SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MyApplication.getInstance().addActivity(this);
		instance = this;
		payHelper = new PayManager(this);
		menu = new MainMenuRenderer(this);
		race = new RaceRenderer(this);
		surfaceView = new GLSurfaceView(this);
		surfaceView.setRenderer(renderer);
		surfaceView.setOnTouchListener(touchListener);
		setContentView(surfaceView);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		surfaceView.onResume();
		// The null check skips registration on devices that have no accelerometer, so tilt input
		// never arrives there.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(tiltListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		surfaceView.onPause();
		sensorManager.unregisterListener(tiltListener);
	}

	/**
	 * In the race the keys are the race's (Back pauses it); on the menu Back leaves to index.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In the race every key goes to race.onKeyDown first; if that returns false, the key falls
		// through to the default handling below.
		if (GameState.nextScreen == 2) {
			if (race.onKeyDown(keyCode)) {
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops the game and goes to index before this screen finishes; returning true keeps
			// the default Back handling from finishing it a second time.
			MainMenuRenderer.stopGame();
			MainMenuRenderer.exitToIndex(this);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// On the menu, key-ups always go to the default handling.
		if (GameState.nextScreen == 2 && race.onKeyUp(keyCode)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
