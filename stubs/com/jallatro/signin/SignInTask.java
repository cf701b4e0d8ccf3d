/*
 * start() only posts the check, so nothing is recorded until the main looper runs. The streak
 * walks back from today and wraps every seven days, so eight days in a row report 1.
 */
package com.jallatro.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

/**
 * Stand-in for the daily sign-in service. It keeps in memory, for this process, the days each
 * device signed in (one sign-in per device and local day) and answers on the main thread, as the
 * service's answer would arrive, with the status and the days signed in a row. A test's own call
 * to addSignIn may put an earlier day on the server.
 */
public final class SignInTask
{
	/** Signed in now. */
	public static final int	SIGNED			= 0;
	/** Already signed in today. */
	public static final int	ALREADY_SIGNED	= 1;

	/** Device id to the days (since 1970, local time) it signed in. */
	static final HashMap<String, HashSet<Long>>	signedDays	= new HashMap<String, HashSet<Long>>();

	final Context			context;
	final String			deviceId;
	final SignInCallback	callback;

	public SignInTask(Context context, String deviceId, SignInCallback callback)
	{
		this.context = context;
		this.deviceId = deviceId;
		this.callback = callback;
	}

	public final void start()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				long today = today();
				int status = days(deviceId).add(today) ? SIGNED : ALREADY_SIGNED;
				int streak = 0;
				while (days(deviceId).contains(today - streak))
				{
					streak++;
				}
				callback.onSignIn(status, (streak - 1) % 7 + 1);
			}
		});
	}

	static HashSet<Long> days(String deviceId)
	{
		HashSet<Long> days = signedDays.get(deviceId);
		if (days == null)
		{
			days = new HashSet<Long>();
			signedDays.put(deviceId, days);
		}
		return days;
	}

	/** Today as days since 1970 in local time. */
	public static long today()
	{
		long now = System.currentTimeMillis();
		return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
	}

	/** A test's call: the device signed in on that day. */
	public static void addSignIn(String deviceId, long day)
	{
		days(deviceId).add(day);
	}

	/** A test's call: forgets every sign-in. */
	public static void reset()
	{
		signedDays.clear();
	}
}
