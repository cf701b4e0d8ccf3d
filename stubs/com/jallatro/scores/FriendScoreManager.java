/*
 * All server-side state sits in statics shared by every instance, and getInstance keeps its first
 * instance and context until reset(), so reset() must come before getInstance for a fresh start.
 * initFriends adds each accepted number to reported, so its gold is counted in one answer only.
 * For example, one accepted invite with inviteGoldEach 5000 gives 1 and 5000 the first time, then
 * 0 and 0. Rankings hold only the local player and accepted invitees who have a score. submitScore
 * rebuilds only its own map's ranking at once, while requestFriendScores does so only when the
 * main looper runs the posted task.
 */
package com.jallatro.scores;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game's online friend and score service. It keeps in memory, for this process,
 * what the game sent it (the scores it submitted, the friends it invited, the device it bound) and
 * answers from that alone; answers come straight back through the callbacks, but for
 * requestFriendScores, whose answer comes later on the main thread. Players are known by
 * number, the local player as "0". What other players would have done on the server (joining
 * after an invite, scoring) and the gold an accepted invite pays come only from a test's own calls
 * to acceptInvite, setScore and inviteGoldEach.
 */
public final class FriendScoreManager
{
	/** The local player's name in the answers. */
	public static final String	LOCAL_PLAYER	= "0";

	/** Gold the server pays for each accepted invite; a test sets it. */
	public static int			inviteGoldEach	= 0;

	// What the server holds.
	static boolean									deviceBound	= false;
	/** Invited number to whether the friend accepted, in invite order. */
	static final LinkedHashMap<String, Boolean>		invites		= new LinkedHashMap<String, Boolean>();
	/** Accepted invites already counted in an answer. */
	static final HashSet<String>					reported	= new HashSet<String>();
	/** Player to (map id to best score). */
	static final LinkedHashMap<String, HashMap<Integer, Integer>>	bestScores	= new LinkedHashMap<String, HashMap<Integer, Integer>>();

	static FriendScoreManager	instance;

	final Context	context;
	/** The friends of the last initFriends answer (FriendEntry). */
	public ArrayList	friendList	= new ArrayList();
	/** Map id to the ScoreEntry rows of the last answer for it; 0 is the total over all maps. */
	public HashMap		scoresByMap	= new HashMap();
	int	inviteSuccess	= 0;
	int	inviteGold		= 0;

	FriendScoreManager(Context context)
	{
		this.context = context;
	}

	public static FriendScoreManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new FriendScoreManager(context);
		}
		return instance;
	}

	/**
	 * Answers with the invited friends and counts the invites accepted since the last answer
	 * (getInviteSuccess) and the gold they pay (getInviteGold).
	 */
	public final void initFriends(InviteCallback callback)
	{
		friendList.clear();
		inviteSuccess = 0;
		for (Map.Entry<String, Boolean> invite : invites.entrySet())
		{
			friendList.add(new FriendEntry(invite.getKey(), score(invite.getKey(), 0)));
			if (invite.getValue() && reported.add(invite.getKey()))
			{
				inviteSuccess++;
			}
		}
		inviteGold = inviteSuccess * inviteGoldEach;
		callback.onFriendsLoaded(getFriendList());
	}

	/**
	 * Answers with the ranking of every map the local player or a friend has scored on, and the
	 * total ranking as map 0.
	 */
	public final void initAllMapScore(ScoreCallback callback)
	{
		scoresByMap.clear();
		for (HashMap<Integer, Integer> maps : bestScores.values())
		{
			for (Integer mapId : maps.keySet())
			{
				scoresByMap.put(mapId, ranking(mapId));
			}
		}
		scoresByMap.put(0, ranking(0));
		callback.onScoresLoaded(0, getFriendScores(0));
	}

	/**
	 * Answers later, on the main thread, as the server's answer would arrive: the track-select
	 * panel keeps its request flag set until the answer clears it.
	 */
	public final void requestFriendScores(final int mapId, final ScoreCallback callback)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				scoresByMap.put(mapId, ranking(mapId));
				callback.onScoresLoaded(mapId, getFriendScores(mapId));
			}
		});
	}

	/**
	 * A new list each call, so a caller may remove from it.
	 */
	public final ArrayList getFriendList()
	{
		return new ArrayList(friendList);
	}

	/**
	 * The rows of the last answer for mapId, or none before one came; a new list each call.
	 */
	public final ArrayList getFriendScores(int mapId)
	{
		ArrayList scores = (ArrayList) scoresByMap.get(mapId);
		return scores == null ? new ArrayList() : new ArrayList(scores);
	}

	/**
	 * Sends the local player's score on mapId; the server keeps the best one. The ranking of mapId
	 * is answered again, so getFriendScores(mapId) shows it at once.
	 */
	public final void submitScore(int mapId, int score)
	{
		setScore(LOCAL_PLAYER, mapId, score);
		scoresByMap.put(mapId, ranking(mapId));
	}

	/**
	 * Sends an invite to the number; false when it was invited before.
	 */
	public final boolean inviteFriend(String number)
	{
		if (invites.containsKey(number))
		{
			return false;
		}
		invites.put(number, false);
		return true;
	}

	public final boolean bindDevice()
	{
		deviceBound = true;
		return true;
	}

	/** Whether this device is bound, so the friend service is open to it. */
	public final boolean isFriendOpen()
	{
		return deviceBound;
	}

	public final int getInviteGold()
	{
		return inviteGold;
	}

	public final int getInviteSuccess()
	{
		return inviteSuccess;
	}

	/**
	 * A test's call: the invited number joins the game. False when the game never invited it.
	 */
	public static boolean acceptInvite(String number)
	{
		if (!invites.containsKey(number))
		{
			return false;
		}
		invites.put(number, true);
		return true;
	}

	/**
	 * Keeps score as the player's best on mapId when it beats the one held. The game's own scores
	 * come through submitScore; a test's call may set another player's.
	 */
	public static void setScore(String player, int mapId, int score)
	{
		HashMap<Integer, Integer> maps = bestScores.get(player);
		if (maps == null)
		{
			maps = new HashMap<Integer, Integer>();
			bestScores.put(player, maps);
		}
		Integer best = maps.get(mapId);
		if (best == null || score > best)
		{
			maps.put(mapId, score);
		}
	}

	/**
	 * A test's call: forgets all the server held and the client's answers.
	 */
	public static void reset()
	{
		deviceBound = false;
		invites.clear();
		reported.clear();
		bestScores.clear();
		inviteGoldEach = 0;
		instance = null;
		GameCenter.reset();
	}

	/**
	 * The player's best on mapId, or the sum of the bests when mapId is 0; -1 when the player has
	 * none.
	 */
	static int score(String player, int mapId)
	{
		HashMap<Integer, Integer> maps = bestScores.get(player);
		if (maps == null || maps.isEmpty())
		{
			return mapId == 0 ? 0 : -1;
		}
		if (mapId != 0)
		{
			Integer best = maps.get(mapId);
			return best == null ? -1 : best;
		}
		int total = 0;
		for (Integer best : maps.values())
		{
			total += best;
		}
		return total;
	}

	/**
	 * The local player and the friends who accepted an invite, those with a score on mapId, best
	 * first.
	 */
	static ArrayList ranking(int mapId)
	{
		ArrayList<ScoreEntry> rows = new ArrayList<ScoreEntry>();
		ArrayList<String> players = new ArrayList<String>();
		players.add(LOCAL_PLAYER);
		for (Map.Entry<String, Boolean> invite : invites.entrySet())
		{
			if (invite.getValue())
			{
				players.add(invite.getKey());
			}
		}
		for (String player : players)
		{
			if (bestScores.containsKey(player) && (mapId == 0 || bestScores.get(player).containsKey(mapId)))
			{
				rows.add(new ScoreEntry(player, score(player, mapId), 0));
			}
		}
		sortBestFirst(rows);
		return rows;
	}

	static void sortBestFirst(ArrayList<ScoreEntry> rows)
	{
		Collections.sort(rows, new Comparator<ScoreEntry>()
		{
			@Override
			public int compare(ScoreEntry a, ScoreEntry b)
			{
				return Integer.compare(b.score, a.score);
			}
		});
	}
}
