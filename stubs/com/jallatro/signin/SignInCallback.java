package com.jallatro.signin;

/**
 * Stand-in for the daily sign-in service's client API (see SignInTask): its answer.
 */
public interface SignInCallback
{
	/**
	 * status: SignInTask.SIGNED (signed in now) or SignInTask.ALREADY_SIGNED (signed in earlier
	 * today); signedDays: the days signed in a row, counted within the week of seven check marks
	 * (1 to 7).
	 */
	void onSignIn(int status, int signedDays);
}
