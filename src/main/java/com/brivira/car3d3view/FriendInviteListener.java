/*
 * Holds one contact's number, captured when its row is bound, and passes it to the static
 * InviteDialog.inviteFriend on click.
 */
package com.brivira.car3d3view;

import android.view.View;

/**
 * A contact row's invite button: invites that contact's number.
 */
final class FriendInviteListener implements View.OnClickListener
{
	final String number;

	FriendInviteListener(String number)
	{
		this.number = number;
	}

	@Override
	public final void onClick(View view)
	{
		InviteDialog.inviteFriend(number);
	}
}
