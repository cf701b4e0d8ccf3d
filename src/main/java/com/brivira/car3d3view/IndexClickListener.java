/*
 * Maps each home button's view id to an action. Three buttons open a screen through open, which
 * starts it and then finishes index. The friends button loads the contacts and shows InviteDialog
 * while index stays. Unknown ids do nothing.
 */
package com.brivira.car3d3view;

import android.content.Intent;
import android.view.View;

import com.brivira.car3d3.englishGP.MainMenuRenderer;
import com.brivira.car3d3.englishGP.Moto3DActivity;
import com.brivira.car3d3.englishGP.R;

/**
 * The home screen's buttons. A screen it opens comes back to a new index, so index closes when it
 * opens one; the friends dialog opens over it.
 */
final class IndexClickListener implements View.OnClickListener
{
	final index activity;

	IndexClickListener(index activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.index_start:
			open(Moto3DActivity.class);
			break;
		case R.id.index_help:
			open(help.class);
			break;
		case R.id.index_about:
			open(duihuan.class);
			break;
		case R.id.index_friends:
			// Set before the slow contact read. The contacts are read before the dialog is built,
			// since the dialog shares GameConfig's lists.
			MainMenuRenderer.inviteShowing = true;
			index.requestManager.showProgress(activity, "Still loading, please wait...");
			GameConfig.readContacts(activity);
			new InviteDialog(activity).show();
			break;
		}
	}

	private void open(Class screen)
	{
		Intent intent = new Intent();
		intent.setClass(activity, screen);
		activity.startActivity(intent);
		activity.finish();
	}
}
