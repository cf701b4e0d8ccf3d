/*
 * Static state with no reset of its own, so one test's set() outlasts that test.
 */
package com.jallatro.scores;

/**
 * Stand-in for the online service's current event (the menu's challenge page). The game sends the
 * service nothing about it, so nothing runs until a test's own call to set() puts an event on the
 * server.
 */
public final class ActivityInfo
{
	static boolean	active		= false;
	static String	name		= "";
	static String	description	= "";
	static String	tip			= "";

	/**
	 * What the server would hold: whether an event runs, its name, its description (lines split by
	 * '\r') and its tip.
	 */
	public static void set(boolean isActive, String eventName, String eventDescription, String eventTip)
	{
		active = isActive;
		name = eventName;
		description = eventDescription;
		tip = eventTip;
	}

	public static boolean isActive()
	{
		return active;
	}

	public static String getName()
	{
		return name;
	}

	public static String getDescription()
	{
		return description;
	}

	public static String getTip()
	{
		return tip;
	}
}
