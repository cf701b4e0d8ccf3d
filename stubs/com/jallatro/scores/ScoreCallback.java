package com.jallatro.scores;

import java.util.ArrayList;

/**
 * Stand-in for the online score service's client API (see FriendScoreManager): the answer to a
 * friend score request.
 */
public interface ScoreCallback
{
	/**
	 * scores holds the ScoreEntry rows of mapId, best first; map 0 is the total over all maps.
	 */
	void onScoresLoaded(int mapId, ArrayList scores);
}
