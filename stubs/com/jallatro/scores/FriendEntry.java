/*
 * Read-only; built only inside this package.
 */
package com.jallatro.scores;

/**
 * Stand-in for the online score service's client API (see FriendScoreManager): a friend the game
 * invited, by number, with the friend's total score (0 until the friend has played).
 */
public final class FriendEntry
{
	final String	name;
	final int		score;

	FriendEntry(String name, int score)
	{
		this.name = name;
		this.score = score;
	}

	public final String getName()
	{
		return name;
	}

	public final int getScore()
	{
		return score;
	}
}
