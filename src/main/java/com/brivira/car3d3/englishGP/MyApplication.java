/*
 * The static instance is set in onCreate, before any activity starts, so activities can call
 * getInstance in their own onCreate. Prefs.init must come before GameData.init, which reads Prefs.
 */
package com.brivira.car3d3.englishGP;

import android.app.Activity;
import android.app.Application;

import com.brivira.car3d3.englishGP.engine.Prefs;

import java.util.ArrayList;

/**
 * The application: restores the saved settings and state at start, and keeps the activities the
 * screens open, so the game can close them all on exit.
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Prefs.init(this);
		GameData.init();
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every kept activity that is still open.
	 */
	public void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Clearing drops the references to the finished activities; screens opened later start a
		// new list.
		activities.clear();
	}
}
