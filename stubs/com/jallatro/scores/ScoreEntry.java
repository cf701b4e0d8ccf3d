/*
 * Read-only row, built only inside this package.
 */
package com.jallatro.scores;

/**
 * Stand-in for the online score service's client API (see FriendScoreManager): one row of a
 * ranking. name is the player's number, "0" for the local player; uid is the game centre's id of
 * the player (GameCenter rows only).
 */
public final class ScoreEntry
{
	final String	name;
	final int		score;
	final int		uid;

	ScoreEntry(String name, int score, int uid)
	{
		this.name = name;
		this.score = score;
		this.uid = uid;
	}

	public final String getName()
	{
		return name;
	}

	public final int getScore()
	{
		return score;
	}

	public final int getUid()
	{
		return uid;
	}
}
