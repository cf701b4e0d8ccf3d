/*
 * Handles the Bind button of the notice that InviteRefreshRunnable shows: it asks
 * FriendScoreManager to bind the device, and on success saves the bound flag and credits the bind
 * bonus. Whatever the outcome, it then closes the notice and the loading dialogs, while the invite
 * dialog itself stays open.
 */
package com.brivira.car3d3view;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.brivira.car3d3.englishGP.MainMenuRenderer;
import com.jallatro.scores.FriendScoreManager;

final class BindPhoneClickListener implements View.OnClickListener
{
	final InviteDialog	dialog;

	BindPhoneClickListener(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		if (FriendScoreManager.getInstance(InviteDialog.appContext).bindDevice())
		{
			InviteDialog.prefs.edit().putBoolean("isBindPhone", true).commit();
			GameConfig.isPhoneBound= true;
			SharedPreferences preferences = InviteDialog.prefs;
			// The bonus adds to the stored balance, e.g. 100 money with a bindBonus of 50 becomes
			// 150.
			preferences.edit().putInt("money", preferences.getInt("money", 0) + GameConfig.bindBonus).commit();
			Toast.makeText(InviteDialog.appContext, "Binding successively done", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(InviteDialog.appContext, "Binding erro", Toast.LENGTH_SHORT).show();
		}
		MainMenuRenderer.inviteShowing = false;
		index.requestManager.dismissAll();
		MainMenuRenderer.overlay.refresh();
		InviteDialog.noticeDialog.dismiss();
	}
}
