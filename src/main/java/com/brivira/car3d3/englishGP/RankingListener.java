/*
 * Turns the game centre's ScoreEntry list into HashMap rows in renderer.rankEntries, replacing the
 * earlier rows. It stores the player's id, name, bonus code and rank text before switching the
 * menu to page 15.
 */
package com.brivira.car3d3.englishGP;

import com.jallatro.scores.RankingCallback;
import com.jallatro.scores.ScoreEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game centre's ranking answer: fills the ranking page (15) and the player's info, then shows
 * the page.
 */
final class RankingListener implements RankingCallback {
	final MainMenuRenderer renderer;

	RankingListener(MainMenuRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void onRanking(int userId, String playerName, String bonusCode, int rank, ArrayList entries) {
		renderer.rankEntries.clear();
		for (int i = 0; i < entries.size(); i++) {
			ScoreEntry entry = (ScoreEntry) entries.get(i);
			// Each row uses the keys plist_uid, plist_name and plist_jifen, with uid and score
			// boxed as Integer.
			HashMap row = new HashMap();
			row.put("plist_uid", Integer.valueOf(entry.getUid()));
			row.put("plist_name", entry.getName());
			row.put("plist_jifen", Integer.valueOf(entry.getScore()));
			renderer.rankEntries.add(row);
		}
		renderer.userId = userId;
		MainMenuRenderer.playerName = playerName;
		renderer.bonusCode = bonusCode;
		// Rank 0 shows as None; for example, rank 7 shows as "7".
		renderer.rankText = rank == 0 ? "None" : "" + rank;
		MainMenuRenderer.setPage(15);
	}
}
