/*
 * Drives the friends dialog from the index screen against the in-memory FriendScoreManager and a
 * test contacts provider, with binding, invites and scores set up before each click. start() first
 * empties every static store, because these stores outlive a single test. Rows are read straight
 * from the list's adapter, so assertions see the name and score texts it would show.
 */
package com.brivira.car3d3view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;
import com.jallatro.scores.FriendScoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The friends dialog index opens: contacts to invite, the friends' ranking, binding the phone. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	index home;
	FriendScoreManager server;

	@Before
	public void start() {
		// Dropping the cached instance first makes getInstance below build a new one for this
		// test's application.
		FriendScoreManager.reset();
		// These are statics, so entries from an earlier test would otherwise remain.
		InviteDialog.invitedLog = "";
		GameConfig.displayNames.clear();
		Context app = RuntimeEnvironment.getApplication();
		server = FriendScoreManager.getInstance(app);
		// The provider is registered under the authority that Phone.CONTENT_URI uses, so
		// addContact and the dialog's contact query both reach it; it has to come before
		// addContact.
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
		addContact(app, "Alice", "5550001");
		addContact(app, "Bob", "5550002");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
		home = Robolectric.buildActivity(index.class).setup().get();
	}

	@Test
	public void invitesAContactAndShowsTheRanking() {
		// Once bound, the dialog opens on the contacts; map 1's 300 is also the local player's map
		// 0 total.
		server.bindDevice();
		server.submitScore(1, 300);
		openFriends();
		// Contact rows put the number in item_score, so each row reads as name and number.
		assertEquals("[Alice 5550001, Bob 5550002]", rows().toString());
		row(0).findViewById(R.id.item_invite).performClick();
		assertEquals("Your invitation already sent, please wait for your friend.", ShadowToast.getTextOfLatestToast());
		assertEquals("[Bob 5550002]", rows().toString());
		InviteDialog.instance.findViewById(R.id.button_paihang_paihang).performClick();
		assertEquals("[Myself 300]", rows().toString());
	}

	@Test
	public void anUnboundPhoneIsAskedToBindAndBindingPaysTheBonus() {
		// Nothing is bound after start(), so opening shows the bind prompt instead of the list.
		openFriends();
		int before = InviteDialog.prefs.getInt("money", 0);
		TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_msg);
		assertTrue(notice.getText().toString().startsWith("Bind your phone"));
		ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_button_left).performClick();
		assertEquals(before + GameConfig.bindBonus, InviteDialog.prefs.getInt("money", 0));
		assertTrue(GameConfig.isPhoneBound);
		assertTrue(InviteDialog.prefs.getBoolean("isBindPhone", false));
	}

	@Test
	public void invitedContactsStayOffTheListAndAnAcceptedInvitePaysOnce() {
		addContact(RuntimeEnvironment.getApplication(), "Bob", "5550002"); // saved twice
		server.bindDevice();
		server.inviteFriend("5550001");
		// Both numbers are invited but only Alice accepted, so there is one success paying 5000
		// and only Alice ranks.
		server.inviteFriend("5550002");
		FriendScoreManager.acceptInvite("5550001");
		// The stub reads this only when initFriends runs, which happens inside openFriends.
		FriendScoreManager.inviteGoldEach = 5000;
		FriendScoreManager.setScore("5550001", 1, 800);
		server.submitScore(1, 300);
		int money = RuntimeEnvironment.getApplication().getSharedPreferences("Moto3DActivity", 0).getInt("money", 0);
		openFriends();
		assertEquals(money + 5000, InviteDialog.prefs.getInt("money", 0));
		// Every contact number is invited, so none is offered, including the duplicate Bob.
		assertEquals("[]", rows().toString());
		TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_msg);
		assertTrue(notice.getText().toString().startsWith("Congratulations, you have successively invited 1 friend"));
		InviteDialog.instance.findViewById(R.id.button_paihang_paihang).performClick();
		// Names show as contact names; 800 and 300 are the two map 0 totals.
		assertEquals("[Alice 800, Myself 300, Alice 800]", rows().toString());
		InviteDialog.instance.findViewById(R.id.close).performClick();
		// Reopening runs initFriends again; 5550001 is already in reported, so it counts 0
		// successes and 0 gold and the balance stays the same.
		openFriends();
		assertEquals(money + 5000, InviteDialog.prefs.getInt("money", 0));
	}

	private void openFriends() {
		home.findViewById(R.id.index_friends).performClick();
		// Runs any work posted to the main thread during the click before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asks the adapter for a fresh view rather than using the ListView's children, which exist
	 * only after layout.
	 */
	private static View row(int position) {
		ListView list = (ListView) InviteDialog.instance.findViewById(R.id.lxlist);
		return list.getAdapter().getView(position, null, list);
	}

	/** The rows the list shows, as "name score". */
	private static ArrayList<String> rows() {
		ListView list = (ListView) InviteDialog.instance.findViewById(R.id.lxlist);
		ListAdapter adapter = list.getAdapter();
		ArrayList<String> rows = new ArrayList<String>();
		// A list with no adapter yet counts as empty and gives "[]".
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = row(i);
			rows.add(((TextView) row.findViewById(R.id.item_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.item_score)).getText());
		}
		return rows;
	}

	private static void addContact(Context context, String name, String number) {
		ContentValues values = new ContentValues();
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		context.getContentResolver().insert(Phone.CONTENT_URI, values);
	}

	/** The device's contacts: rows of display name and number. */
	public static final class Contacts extends ContentProvider {
		/**
		 * Rows are kept in insert order, duplicates included, so Bob added twice gives two rows.
		 */
		final ArrayList<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// Returns the 1-based row count: the second insert gives the URI with "/2" appended.
			return Uri.withAppendedPath(uri, "" + rows.size());
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
