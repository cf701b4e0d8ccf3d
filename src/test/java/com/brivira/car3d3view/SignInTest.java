/*
 * Opens a fresh sign_in screen per device id, clicks a button, and idles the main looper so
 * SignInTask's posted answer arrives. It then checks the dialog, the check marks and the next
 * started activity. Sign-ins live in statics, so reset() clears them before every test.
 */
package com.brivira.car3d3view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;
import com.jallatro.signin.SignInTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily sign-in screen, through its buttons and its result dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	@Before
	public void reset() {
		SignInTask.reset();
	}

	@Test
	public void signInMarksTheDayAndGoesOnToIndex() {
		sign_in screen = open("111");
		click(screen, R.id.signin);
		// A first sign-in gives a streak of 1, so (1-1)%7+1 = 1 mark.
		assertEquals(1, checkMarks(screen));
		assertTrue(message().startsWith("Signed in!"));
		press(R.id.l_alert_dialog_button_left);
		assertEquals(index.class.getName(), startedScreen(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void skipGoesToIndex() {
		sign_in screen = open("111");
		click(screen, R.id.skip);
		assertEquals(index.class.getName(), startedScreen(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aSecondSignInTheSameDayIsRefusedAndStaysHere() {
		// This records today for "111", so the second screen's answer for the same device is
		// ALREADY_SIGNED.
		click(open("111"), R.id.signin);
		sign_in again = open("111");
		click(again, R.id.signin);
		assertTrue(message().startsWith("You have already signed in today"));
		press(R.id.l_alert_dialog_button_left);
		assertFalse(again.isFinishing());
		assertEquals(null, shadowOf(again).getNextStartedActivity());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eachDeviceSignsInOnceADayAndDaysInARowEachGetAMark() {
		SignInTask.addSignIn("222", SignInTask.today() - 1);
		// With today-1 and today-3 held, the gap at today-2 ends any streak.
		SignInTask.addSignIn("222", SignInTask.today() - 3);
		// Device "111" signs in as well, to show that its days are kept apart from "222".
		click(open("111"), R.id.signin);
		sign_in screen = open("222");
		click(screen, R.id.signin);
		assertTrue(message().startsWith("Signed in!"));
		// Today and today-1 are in a row, so the streak is 2 and gives 2 marks; today-3 lies past
		// the gap.
		assertEquals(2, checkMarks(screen));
	}

	private static sign_in open(String deviceId) {
		sign_in screen = Robolectric.buildActivity(sign_in.class).setup().get();
		// The id is set only after setup, so these tests depend on the screen reading it when the
		// button is clicked.
		shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
		return screen;
	}

	private static void click(sign_in screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int checkMarks(sign_in screen) {
		int marks = 0;
		for (int id : sign_in.checkLayoutIds) {
			ViewGroup day = (ViewGroup) screen.findViewById(id);
			for (int i = 0; i < day.getChildCount(); i++) {
				if (day.getChildAt(i) instanceof ImageView) {
					marks++;
				}
			}
		}
		return marks;
	}

	private static String message() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(R.id.l_alert_dialog_msg)).getText().toString();
	}

	private static void press(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String startedScreen(sign_in screen) {
		// Takes the next started intent; if nothing was started it is null and getComponent fails
		// with NullPointerException.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return intent.getComponent().getClassName();
	}
}
