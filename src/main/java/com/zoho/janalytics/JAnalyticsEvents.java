package com.zoho.janalytics;

import java.util.HashMap;

public class JAnalyticsEvents {

	/**
	 *Call this method to track any events for a particular activity. You can place this method wherever you
	 * perform any action
	 *
	 *
	 * @param eventName Name of the performed event
	 * @param activateActivityName Name of the activity where the event was performed
	 */
	public static void trackEvent(String eventName, String activateActivityName) {
		// Passes no custom properties, so no size check applies.
		EventProcessor.addEvent(eventName, activateActivityName,null, false);
	}

	/*
	* Custom property version, events whose properties exceed 10000 characters are dropped*/
	public static void trackEvent(String eventName, String activateActivityName, HashMap<String, String> customProperties) {
		// The limit is measured on HashMap.toString(), so keys, values, braces and separators all
		// count; a null map throws NullPointerException here.
		if(customProperties.toString().length() > 10000){
			Utils.logVersion("Custom Property limit exceeded, event eliminated");
		}else {
			EventProcessor.addEvent(eventName, activateActivityName, customProperties, false);
		}
	}
}
