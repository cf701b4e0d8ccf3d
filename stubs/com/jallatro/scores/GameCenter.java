package com.jallatro.scores;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the channel's game centre (its ranking screen and login). It ranks, in memory, every
 * player the score service holds scores for (see FriendScoreManager) by the total of their best
 * scores, and gives each player an id in the order it first sees them; the local player's name on
 * it is "Player" and that id, and the bonus code is the app id and that id.
 */
public final class GameCenter
{
	static GameCenter	instance;
	static final HashMap<String, Integer>	uids	= new HashMap<String, Integer>();

	final Context	context;
	final int		channelId;

	GameCenter(Context context, int channelId)
	{
		this.context = context;
		this.channelId = channelId;
	}

	public static GameCenter getInstance(Context context, int channelId)
	{
		if (instance == null || instance.channelId != channelId)
		{
			instance = new GameCenter(context, channelId);
		}
		return instance;
	}

	/** Logs out: the next getInstance logs in again. */
	public static void exit()
	{
		instance = null;
	}

	/**
	 * Answers with the ranking, best first, and the local player's id, name, bonus code and place.
	 */
	public final void showRanking(int appId, RankingCallback callback)
	{
		int userId = uid(FriendScoreManager.LOCAL_PLAYER);
		String playerName = "Player" + userId;
		ArrayList<ScoreEntry> rows = new ArrayList<ScoreEntry>();
		for (String player : FriendScoreManager.bestScores.keySet())
		{
			String name = player.equals(FriendScoreManager.LOCAL_PLAYER) ? playerName : player;
			rows.add(new ScoreEntry(name, FriendScoreManager.score(player, 0), uid(player)));
		}
		FriendScoreManager.sortBestFirst(rows);
		int rank = 0;
		for (int i = 0; i < rows.size(); i++)
		{
			if (rows.get(i).uid == userId)
			{
				rank = i + 1;
			}
		}
		callback.onRanking(userId, playerName, "" + appId + userId, rank, rows);
	}

	static int uid(String player)
	{
		Integer id = uids.get(player);
		if (id == null)
		{
			id = uids.size() + 1;
			uids.put(player, id);
		}
		return id;
	}

	static void reset()
	{
		instance = null;
		uids.clear();
	}
}
