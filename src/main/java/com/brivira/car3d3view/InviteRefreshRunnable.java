/*
 * Decides what the invite dialog shows once loading has been triggered. An unbound phone gets a
 * non-cancelable bind offer. A bound phone gets a result only after both friend and score loads
 * have finished: any invite reward is credited and announced, the lists are filled and trimmed,
 * the adapter is attached and the loading dialogs are closed.
 */
package com.brivira.car3d3view;

import android.util.Log;

import com.jallatro.scores.FriendScoreManager;
import com.jallatro.dialog.MessageDialog;

final class InviteRefreshRunnable implements Runnable
{
	final InviteDialog	dialog;

	InviteRefreshRunnable(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		// When FriendScoreManager reports the friend feature open, the phone is treated as bound
		// and the flag is saved, so later runs skip the bind offer.
		if (!GameConfig.isPhoneBound && FriendScoreManager.getInstance(InviteDialog.appContext).isFriendOpen())
		{
			InviteDialog.prefs.edit().putBoolean("isBindPhone", true).commit();
			GameConfig.isPhoneBound = true;
		}
		
		if (!GameConfig.isPhoneBound)
		{
			// The bind offer appears only when CashUtil reports availability; otherwise this run
			// shows nothing.
			if (CashUtil.isAvailable(InviteDialog.appContext)) {
				InviteDialog.noticeDialog = new MessageDialog(InviteDialog.appContext, "Notice", "Bind your phone to invite your friends and see their scores. Binding gives you " + GameConfig.bindBonus + " " + GameConfig.currencyName + "!", "Bind", this.dialog.bindListener, "Close", this.dialog.closeListener);
				InviteDialog.noticeDialog.setCancelable(false);
				InviteDialog.noticeDialog.show();
			}
		} else if ((this.dialog.friendsLoaded) && (this.dialog.rankLoaded)) {
			int money = InviteDialog.prefs.getInt("money", 0);
			int inviteGold = FriendScoreManager.getInstance(InviteDialog.appContext).getInviteGold();
			Log.w("inviteSuccess",FriendScoreManager.getInstance(InviteDialog.appContext).getInviteSuccess()+"--");
			if (FriendScoreManager.getInstance(InviteDialog.appContext).getInviteSuccess() > 0) {
				// The invite gold is added to the stored balance on every run with a positive
				// success count, e.g. 100 plus 20 gold gives 120.
				InviteDialog.prefs.edit().putInt("money", money + inviteGold).commit();
				InviteDialog.noticeDialog = new MessageDialog(InviteDialog.appContext, "Notice", "Congratulations, you have successively invited " + FriendScoreManager.getInstance(InviteDialog.appContext).getInviteSuccess() + " friend, you won " + inviteGold + "golds bonus from the system!", "", InviteDialog.inviteClickListener, "Back", InviteDialog.cancelClickListener);
				InviteDialog.noticeDialog.setCancelable(false);
				InviteDialog.noticeDialog.show();
			}
			this.dialog.invitedItems = FriendScoreManager.getInstance(InviteDialog.appContext).getFriendList();
			this.dialog.pendingItems = FriendScoreManager.getInstance(InviteDialog.appContext).getFriendList();
			this.dialog.rankItems = FriendScoreManager.getInstance(InviteDialog.appContext).getFriendScores(0);
			this.dialog.refreshLists();
			this.dialog.hasBound = true;
			InviteDialog.listView.setAdapter(InviteDialog.adapter);
			InviteDialog.adapter.notifyDataSetChanged();
			index.requestManager.dismissAll();
		}
	}
}
