package com.brivira.car3d3view;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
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
			MainMenuRenderer.inviteShowing = true;
			index.requestManager.showProgress(activity, "Still loading, please wait...");
			readContacts();
			new InviteDialog(activity).show();
			break;
		}
	}

	/**
	 * Fills GameConfig.friendNames and friendIds anew with the names and numbers of the device's
	 * contacts.
	 */
	private void readContacts()
	{
		GameConfig.friendNames.clear();
		GameConfig.friendIds.clear();
		Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		// The provider answers null when it cannot be reached.
		if (cursor == null)
		{
			return;
		}
		while (cursor.moveToNext())
		{
			GameConfig.friendNames.add(cursor.getString(0));
			GameConfig.friendIds.add(cursor.getString(1));
		}
		cursor.close();
	}

	private void open(Class screen)
	{
		Intent intent = new Intent();
		intent.setClass(activity, screen);
		activity.startActivity(intent);
		activity.finish();
	}
}
