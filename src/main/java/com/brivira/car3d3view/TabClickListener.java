/*
 * Click handler for the friends dialog's title bar. A tab click stores the chosen tab index in
 * InviteDialog's static tabIndex, lets updateTabImages set the tab images, then forces the chosen
 * tab pressed. It then tells the static adapter to redraw, so the list follows tabIndex.
 */
package com.brivira.car3d3view;

import android.view.View;

import com.brivira.car3d3.englishGP.R;

/**
 * The friends dialog's title buttons: the two tabs (friends to invite, ranking) switch tabIndex,
 * show the chosen tab pressed and the other not, and redraw the list; close goes through
 * closeListener.
 */
final class TabClickListener implements View.OnClickListener
{
	final InviteDialog dialog;

	TabClickListener(InviteDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.button_friend_paihang:
			// tabIndex is static, so the choice is held outside this dialog instance and read by
			// the shared adapter when it redraws.
			InviteDialog.tabIndex = dialog.firstIndex;
			dialog.updateTabImages();
			// Set after updateTabImages, so the pressed image of the chosen tab is the one left
			// showing.
			dialog.friendTabButton.setImageDrawable(changeAcc.loadDrawable(InviteDialog.appContext, R.drawable.button_friend_paihang2));
			// notifyDataSetChanged makes the list rebuild its rows for the newly chosen tab.
			InviteDialog.adapter.notifyDataSetChanged();
			break;
		case R.id.button_paihang_paihang:
			InviteDialog.tabIndex = dialog.secondIndex;
			dialog.updateTabImages();
			dialog.rankTabButton.setImageDrawable(changeAcc.loadDrawable(InviteDialog.appContext, R.drawable.button_paihang_paihang2));
			InviteDialog.adapter.notifyDataSetChanged();
			break;
		case R.id.close:
			// Close is forwarded with the same view to the dialog's closeListener; ids not listed
			// here are ignored.
			dialog.closeListener.onClick(view);
			break;
		}
	}
}
