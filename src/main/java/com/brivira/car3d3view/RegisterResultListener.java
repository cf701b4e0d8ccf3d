/*
 * Callback for the loaded friend list. It maps each entry onto the contact list kept in
 * GameConfig, then marks the friends half as loaded and schedules the dialog's shared refresh on
 * its handler.
 */
package com.brivira.car3d3view;

import com.jallatro.scores.FriendEntry;
import com.jallatro.scores.InviteCallback;

import java.util.ArrayList;

/**
 * The friend list's answer: each friend's number gets the contact's name to show, then the list
 * is refreshed.
 */
final class RegisterResultListener implements InviteCallback
{
	final InviteDialog dialog;

	RegisterResultListener(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onFriendsLoaded(ArrayList friends)
	{
		for (int i = 0; i < friends.size(); i++)
		{
			// The entry's name holds a number. friendIds and friendNames are parallel lists, so
			// the index found for the number picks the contact's name.
			String number = ((FriendEntry) friends.get(i)).getName();
			int contact = GameConfig.friendIds.indexOf(number);
			// A number with no matching contact gets no display name and is skipped.
			if (contact >= 0)
			{
				GameConfig.displayNames.put(number, GameConfig.friendNames.get(contact));
			}
		}
		// Set before the refresh is posted, so the refresh always sees this half as loaded.
		dialog.friendsLoaded = true;
		// Both answers may come before the refresh runs; it then runs once for both.
		dialog.handler.removeCallbacks(dialog.refreshRunnable);
		dialog.handler.post(dialog.refreshRunnable);
	}
}
