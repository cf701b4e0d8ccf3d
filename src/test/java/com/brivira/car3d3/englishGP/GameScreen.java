/*
 * Test driver for the real game activity under Robolectric. The constructor builds Moto3DActivity,
 * lays its surface out at 800 x 480, then calls the renderer's surface callbacks and one frame by
 * hand. Every action ends by idling the main looper, so posted work such as dialogs and toasts has
 * happened before a test asserts. tap adds one frame after the lift, while touch and key add none.
 * drawn reads the text renderer's private cache to list what a frame drew.
 */
package com.brivira.car3d3.englishGP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brivira.car3d3.englishGP.engine.text.TextRenderer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.PlainGL10;

/**
 * Test helper: the game screen as a player meets it. Starts Moto3DActivity, gives its renderer
 * the GL stand-in, and taps in the menu's 800 x 480 space through the activity's touch handling.
 */
final class GameScreen {
	final Moto3DActivity activity;
	final PlainGL10 gl = new PlainGL10();
	final View surface;

	GameScreen() {
		activity = Robolectric.buildActivity(Moto3DActivity.class).setup().get();
		surface = activity.surfaceView;
		// A laid-out size of 800 x 480 matches the width and height given to onSurfaceChanged, so
		// touch coordinates and menu coordinates agree.
		surface.layout(0, 0, 800, 480);
		// No GL thread runs in the test, so the callbacks are called directly, in the device's
		// order: created, then changed, then a first frame.
		activity.renderer.onSurfaceCreated(gl, null);
		activity.renderer.onSurfaceChanged(gl, 800, 480);
		frame();
	}

	void frame() {
		activity.renderer.onDrawFrame(gl);
		// Runs everything posted to the main thread, which is where dialogs, toasts and started
		// activities come from.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press and lift at (x, y), then one frame. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state. Each event is sent on its
		// own, so a tap is two separate events.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// Calls the activity's touch listener directly rather than dispatching through the view
		// tree.
		activity.touchListener.onTouch(surface, event);
		// obtain takes the event from a pool, so it is recycled once delivered.
		event.recycle();
	}

	void key(int keyCode) {
		// Sends down then up, as a real key press would, and then idles so any posted reaction has
		// run.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog shown last. */
	static Dialog dialog() {
		// The most recently shown dialog according to Robolectric, or null if none has been shown
		// yet.
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a button of the dialog shown last. */
	static void press(int id) {
		// The button is found in the latest dialog, so a test must first cause that dialog to be
		// shown.
		dialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts the next frame draws, each as "size colour text" and as the text alone. */
	Set<String> drawn() {
		try {
			// made is a private static cache keyed by text; it is cleared so that after one frame
			// it holds only what that frame drew.
			Field field = TextRenderer.class.getDeclaredField("made");
			field.setAccessible(true);
			HashMap<String, ?> made = (HashMap<String, ?>) field.get(null);
			made.clear();
			frame();
			Set<String> texts = new HashSet<String>();
			for (String key : made.keySet()) {
				texts.add(key);
				// The limit of 3 keeps spaces inside the text. For example, "20 34
				// Best:Unfinished" adds the whole key and "Best:Unfinished". A key with fewer than
				// two spaces would throw here.
				texts.add(key.split(" ", 3)[2]);
			}
			return texts;
		} catch (ReflectiveOperationException e) {
			// A reflection failure becomes a test failure rather than a checked exception.
			throw new AssertionError(e);
		}
	}
}
