/*
 * Scores and ids live in statics that exit() leaves alone; only reset(), reached through
 * FriendScoreManager.reset(), empties them. Ids come from uids.size()+1, and showRanking asks for
 * the local player first, so after a reset the local player gets id 1 and appId 7 gives the bonus
 * code "71".
 */
package com.jallatro.scores;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for the channel's game centre (its ranking screen and login). It keeps, in memory, each
 * player's best activity score (the local player's from submitScore, another's from a test's call
 * to setScore) and ranks the players by it, and gives each player an id in the order it first sees
 * them; the local player's name on it is the one setPlayerName sent, else "Player" and that id,
 * and the bonus code is the app id and that id.
 */
public final class GameCenter
{
	static GameCenter	instance;
	static final HashMap<String, Integer>	uids	= new HashMap<String, Integer>();
	/** Player to the best activity score. */
	static final LinkedHashMap<String, Integer>	activityScores	= new LinkedHashMap<String, Integer>();
	static String	localName;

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
		String playerName = localName != null ? localName : "Player" + userId;
		ArrayList<ScoreEntry> rows = new ArrayList<ScoreEntry>();
		for (String player : activityScores.keySet())
		{
			String name = player.equals(FriendScoreManager.LOCAL_PLAYER) ? playerName : player;
			rows.add(new ScoreEntry(name, activityScores.get(player), uid(player)));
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

	/** Sends the local player's activity score; the game centre keeps the best one. */
	public final void submitScore(int score)
	{
		setScore(FriendScoreManager.LOCAL_PLAYER, score);
	}

	/** Sends the local player's new name. */
	public final void setPlayerName(String name)
	{
		localName = name;
	}

	/**
	 * Keeps score as the player's best activity score when it beats the one held. A test's call
	 * may set another player's.
	 */
	public static void setScore(String player, int score)
	{
		Integer best = activityScores.get(player);
		if (best == null || score > best)
		{
			activityScores.put(player, score);
		}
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
		activityScores.clear();
		localName = null;
	}
}
