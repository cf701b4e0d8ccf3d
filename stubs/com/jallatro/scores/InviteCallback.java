package com.jallatro.scores;

import java.util.ArrayList;

/**
 * Stand-in for the online score service's client API (see FriendScoreManager): the answer to the
 * friend list request.
 */
public interface InviteCallback
{
	/**
	 * friends holds a FriendEntry for each number the game invited.
	 */
	void onFriendsLoaded(ArrayList friends);
}
