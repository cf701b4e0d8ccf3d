package com.jallatro.scores;

import java.util.ArrayList;

/**
 * Stand-in for the game centre's client API (see GameCenter): the answer to showRanking.
 */
public interface RankingCallback
{
	/**
	 * entries holds the ScoreEntry rows of the ranking, best first, each with the player's uid;
	 * rank is the player's place in it, 1-based, or 0 when the player is not on it.
	 */
	void onRanking(int userId, String playerName, String bonusCode, int rank, ArrayList entries);
}
