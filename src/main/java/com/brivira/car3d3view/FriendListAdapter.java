/*
 * Reads the dialog's lists and the static InviteDialog.tabIndex on every call, so switching tabs
 * needs only a redraw. Tab 0 pairs friendNames with friendIds by index. Tab 1 shows rankItems
 * below visibleCount and pendingItems after them. notifyDataSetChanged first drops invited
 * contacts from both contact lists, then lets the list redraw. Row views are reused, so getView
 * rewrites every field it touches.
 */
package com.brivira.car3d3view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;
import com.jallatro.scores.FriendEntry;
import com.jallatro.scores.ScoreEntry;

/**
 * The friends dialog's list. Tab 0: the contacts left to invite, each with an invite button. Tab
 * 1: the first visibleCount rows of the friend ranking, then the friends who have scored.
 */
public final class FriendListAdapter extends BaseAdapter {
	final InviteDialog dialog;
	final Context context;

	public FriendListAdapter(InviteDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (InviteDialog.tabIndex == 0) {
			return dialog.friendNames.size();
		}
		// With visibleCount 3 and 2 pending, there are 5 rows, and position 4 maps to pendingItems
		// index 1.
		return dialog.visibleCount + dialog.pendingItems.size();
	}

	@Override
	public Object getItem(int position) {
		if (InviteDialog.tabIndex == 0) {
			return dialog.friendNames.get(position);
		}
		if (position < dialog.visibleCount) {
			return dialog.rankItems.get(position);
		}
		return dialog.pendingItems.get(position - dialog.visibleCount);
	}

	/**
	 * A contact invited since the lists were loaded (its number in InviteDialog.invitedLog) leaves
	 * the list before it is redrawn; the next load drops it through refreshLists.
	 */
	@Override
	public void notifyDataSetChanged() {
		// Walks backwards so a removal does not shift the entries still to check. Both lists lose
		// the same index, which keeps them parallel.
		for (int i = dialog.friendIds.size() - 1; i >= 0; i--) {
			// The log is read as numbers each followed by '#'. The leading '#' lets the first
			// entry match, and the closing one rules out partial numbers: with log 12#345#, the id
			// 345 matches but 34 does not.
			if (("#" + InviteDialog.invitedLog).contains("#" + dialog.friendIds.get(i) + "#")) {
				dialog.friendIds.remove(i);
				dialog.friendNames.remove(i);
			}
		}
		super.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row may come from the other tab, so each branch below resets every view,
		// including the button's listener.
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.friend_item, parent, false);
		}
		TextView rankView = (TextView) row.findViewById(R.id.item_rank);
		TextView nameView = (TextView) row.findViewById(R.id.item_name);
		TextView scoreView = (TextView) row.findViewById(R.id.item_score);
		Button inviteButton = (Button) row.findViewById(R.id.item_invite);
		if (InviteDialog.tabIndex == 0) {
			rankView.setText("");
			nameView.setText((String) dialog.friendNames.get(position));
			// The contact's number shows in the score column.
			scoreView.setText((String) dialog.friendIds.get(position));
			inviteButton.setVisibility(View.VISIBLE);
			inviteButton.setOnClickListener(new FriendInviteListener((String) dialog.friendIds.get(position)));
		} else {
			String name;
			int score;
			if (position < dialog.visibleCount) {
				// Position 0 shows No1.
				rankView.setText("No" + (position + 1));
				name = ((ScoreEntry) dialog.rankItems.get(position)).getName();
				score = ((ScoreEntry) dialog.rankItems.get(position)).getScore();
			} else {
				rankView.setText("");
				name = ((FriendEntry) dialog.pendingItems.get(position - dialog.visibleCount)).getName();
				score = ((FriendEntry) dialog.pendingItems.get(position - dialog.visibleCount)).getScore();
			}
			nameView.setText(displayName(name));
			scoreView.setText("" + score);
			inviteButton.setVisibility(View.GONE);
			inviteButton.setOnClickListener(null);
		}
		return row;
	}

	/**
	 * "0" is the local player; a friend's number shows as the contact's name when known.
	 */
	static String displayName(String name) {
		if (name.equals("0")) {
			return "Myself";
		}
		// A name missing from displayNames is shown as it is.
		String shown = (String) GameConfig.displayNames.get(name);
		return shown == null ? name : shown;
	}
}
