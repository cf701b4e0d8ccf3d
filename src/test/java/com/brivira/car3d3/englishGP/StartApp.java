/*
 * Walks the app's startup under Robolectric and prints each screen instead of asserting results.
 * It builds the launcher activity, then repeatedly takes the intent the current activity started,
 * builds that activity and prints its view tree and showing dialogs. Along the way it presses skip
 * and index_start to move on. At the end it drives the game activity's renderer through surface
 * creation, a resize to 800x480 and one frame with PlainGL10, then prints the menu page and the
 * draw-call count. It fails only when an activity started no screen or names a class that cannot
 * be loaded.
 */
package com.brivira.car3d3.englishGP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.PlainGL10;

/**
 * The start, under Robolectric as the host: launches the launcher activity, follows the screens
 * it starts and prints what each shows; skips the sign-in, starts the game from index and draws
 * the GL menu with the GL stand-in. Not a test (its name does not end in Test); run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Activity launcher = Robolectric.buildActivity(LogActivity.class).setup().get();
		show(launcher);
		AlarmManager alarms = (AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE);
		// The shadow AlarmManager reports the alarms the launcher scheduled while starting.
		System.out.println("  alarms scheduled: " + shadowOf(alarms).getScheduledAlarms().size());

		Activity signIn = follow(launcher);
		press(signIn, R.id.skip);

		Activity home = follow(signIn);
		press(home, R.id.index_start);

		Moto3DActivity game = (Moto3DActivity) follow(home);
		PlainGL10 gl = new PlainGL10();
		// The GL callbacks are called in the order a surface would call them, with no EGLConfig.
		game.renderer.onSurfaceCreated(gl, null);
		game.renderer.onSurfaceChanged(gl, 800, 480);
		game.renderer.onDrawFrame(gl);
		System.out.println("  GL menu: page " + MainMenuRenderer.getPage() + ", " + gl.drawCalls + " draw calls in the first frame");
	}

	/**
	 * Starts the activity the given one started last, as Android would, and prints it.
	 */
	private static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call to follow takes the
		// next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(name(from) + " started no screen");
		}
		Class<? extends Activity> screen;
		try {
			// asSubclass throws ClassCastException if the named class is not an Activity.
			screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		System.out.println(name(from) + (from.isFinishing() ? " (closed)" : "") + " -> " + screen.getSimpleName());
		// The activity is built with the same intent so its extras reach it; setup runs it through
		// create, start and resume.
		Activity next = Robolectric.buildActivity(screen, intent).setup().get();
		show(next);
		return next;
	}

	private static void press(Activity activity, int id) {
		System.out.println("press " + activity.getResources().getResourceEntryName(id) + " on " + name(activity));
		activity.findViewById(id).performClick();
		// Idling the main looper runs work the click posted, including any startActivity, before
		// the next follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void show(Activity activity) {
		System.out.println("== " + name(activity));
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
		// getShownDialogs also returns dialogs already dismissed, so only those still showing are
		// printed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("  dialog " + dialog.getClass().getSimpleName());
				print(dialog.getWindow().getDecorView().findViewById(android.R.id.content), "    ");
			}
		}
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		// Ids that are not resources make getResourceEntryName throw, and the raw id is printed
		// instead.
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
			try {
				line.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				line.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view.getVisibility() != View.VISIBLE) {
			line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
		}
		System.out.println(line);
		// Children are printed depth-first, each level indented two more spaces.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String name(Activity activity) {
		return activity.getClass().getSimpleName();
	}
}
