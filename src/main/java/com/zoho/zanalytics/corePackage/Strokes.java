/*
 * Relays activity lifecycle events to the registered Valves observers. One set of callbacks is
 * built once and registered with a single Application. Start and stop events keep a running count
 * of started activities in AppFlags and track the current activity in Gasoline. The observer list,
 * the application and the callbacks are static, so every Strokes instance shares them. The
 * callbacks stay registered until stopMonitoring runs with the observer list empty.
 */
package com.zoho.zanalytics.corePackage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class Strokes
{
	public enum strokeStates {
		STROKE_START,
		STROKE_RESUME,
		STROKE_PAUSE,
		STROKE_STOP
	}

	/**
	 * Duplicates are allowed, so an observer added twice is called twice per event; remove drops
	 * one occurrence.
	 */
	public static ArrayList<Valves> valves = new ArrayList<>();

	public static Application application;
	public static Application.ActivityLifecycleCallbacks   lifecycleCallbacks;

	private void strokesMonitor (Application app)
	{
		if (lifecycleCallbacks == null)
			lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
			{
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) { /* Do Nothing */}

				@Override
				public void onActivityStarted(Activity activity)
				{
					Gasoline.setCurrentContext(activity.getApplicationContext());
					Gasoline.setCurrentActivity(activity);
					// Paired with the decrement in onActivityStopped; a count of zero means no
					// activity is started.
					AppFlags.totalActivityCount++;
					sendViaValves(activity, strokeStates.STROKE_START);
				}

				@Override
				public void onActivityResumed(Activity activity)
				{
					Gasoline.setCurrentContext(activity.getApplicationContext());
					Gasoline.setCurrentActivity(activity);
					// Refreshes the country, carrier and time zone on every resume.
					Gasoline.updateAppMeta();
					sendViaValves(activity, strokeStates.STROKE_RESUME);
				}

				@Override
				public void onActivityPaused(Activity activity) { sendViaValves(activity, strokeStates.STROKE_PAUSE); }

				@Override
				public void onActivityStopped(Activity activity)
				{
					AppFlags.totalActivityCount--;
					// With one activity started, stopping it brings the count from 1 to 0 and
					// clears the current activity.
					if (AppFlags.totalActivityCount <= 0)
						Gasoline.setCurrentActivity(null);
					sendViaValves(activity, strokeStates.STROKE_STOP);
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) { /* Do Nothing */}

				@Override
				public void onActivityDestroyed(Activity activity) { /* Do Nothing */}
			};
		// Only one application is kept at a time. Unregistering clears it, so starting the
		// monitor again registers the callbacks again.
		if (application == null)
		{
			application = app;
			app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
		}
	}

	public void startStrokesMonitor (Application application, Valves piston)
	{
		strokesMonitor(application);
		if (piston != null)
			valves.add(piston);
	}

	public void stopMonitoring (Valves piston)
	{
		if (piston != null)
			valves.remove(piston);
		if (valves == null || valves.isEmpty())
			if (application != null && lifecycleCallbacks != null)
			{
				application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
				// lifecycleCallbacks is kept, so a later start registers the same object again.
				application = null;
			}
	}

	public static void sendViaValves(Activity activity, strokeStates states)
	{
		// Observers are called in the order they were added.
		if (valves != null && !valves.isEmpty())
			for (Valves valve : valves)
				switch (states)
				{
					case STROKE_START:
						valve.started(activity);
						break;
					case STROKE_RESUME:
						valve.resumed(activity);
						break;
					case STROKE_PAUSE:
						valve.paused(activity);
						break;
					case STROKE_STOP:
						valve.stopped(activity);
						break;
				}
	}
}
