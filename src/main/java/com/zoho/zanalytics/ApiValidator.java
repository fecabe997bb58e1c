/*
 * Checks request parameter values, as a single enum instance holding the key names and compiled
 * patterns. validateParams walks the map in insertion order, picks the check for each recognised
 * key and returns false at the first failing value; unrecognised keys are skipped, so an empty map
 * passes. Pattern checks use matches(), so the whole value must fit.
 */
package com.zoho.zanalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public enum ApiValidator {
	INSTANCE;
	public final String deviceId = "deviceId";
	public final String dc = "dc";
	public final String userId = "userId";
	public final String appId = "appId";
	public final String mode = "mode";
	public final String optStatus = "optStatus";
	public final String source = "source";
	public final String action = "action";
	public final String impression = "impression";
	public final String feedId = "feedId";
	/**
	 * The trailing + needs at least one allowed character, so an empty app id fails.
	 */
	public final Pattern appIdValidator = Pattern.compile("[A-z0-9_~`#%&amp;^*(){}\\[\\]+|=\\-.$@?,:'/!\\P{InBasicLatin}\\s]+");
	/**
	 * Exactly one character, 0, 1 or 2; "00" or "3" fails.
	 */
	public final Pattern modeValidator = Pattern.compile("[012]");
	public final Pattern sourceValidator = Pattern.compile("[12]");
	/**
	 * matches() needs the whole value, so "-1", "0", "1" and "2" pass while "-", "--", "3" and
	 * "10" fail.
	 */
	public final Pattern actionValidator = Pattern.compile("-1|0|1|2");
	/**
	 * Case-sensitive, so "us" or "USA" fails.
	 */
	public final Pattern dcValidator = Pattern.compile("EU|CN|US|IN");
	/**
	 * contains() is case-sensitive, so "True" fails; null fails without an exception.
	 */
	public final List<String> booleanArray = new ArrayList<>(Arrays.asList("true", "false"));

	public boolean validateAction(String actionValue){
		return actionValidator.matcher(actionValue).matches();
	}

	public boolean validateAppID(String appIdValue){
		return appIdValidator.matcher(appIdValue).matches();
	}

	public boolean validateDC(String dcValue){
		return dcValidator.matcher(dcValue).matches();
	}

	public boolean validateForProperBooleanValue(String value){
		return booleanArray.contains(value);
	}

	/**
	 * An optional sign is accepted, so "-5" passes, while "1.5", "" and "2147483648" (one past the
	 * int maximum) throw and return false.
	 */
	public boolean validateForProperIntValue(String value){
		try{
			Integer.valueOf(value);
			return  true;
		}catch (Exception ignored) {
			return false;
		}
	}


	public boolean validateForProperLongValue(String value){
		try{
			Long.valueOf(value);
			return  true;
		}catch (Exception ignored) {
			return false;
		}
	}

	public boolean validateMode(String modeValue){
		return modeValidator.matcher(modeValue).matches();
	}

	/**
	 * A null value under mode, source, action, appId or dc reaches Pattern.matcher and throws
	 * NullPointerException; under deviceId, userId, impression or feedId it returns false.
	 */
	public boolean validateParams(LinkedHashMap<String, String> paramsMap) {
		for (Map.Entry<String, String> entryMap : paramsMap.entrySet()) {
			if (entryMap.getKey().equals(deviceId) && !validateForProperLongValue(entryMap.getValue())) {
				return false;
			}else if (entryMap.getKey().equals(userId) && !validateForProperLongValue(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(mode) && !validateMode(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(optStatus) && !validateForProperBooleanValue(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(source) && !validateSource(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(action) && !validateAction(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(impression) && !validateForProperIntValue(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(appId) && !validateAppID(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(dc) && !validateDC(entryMap.getValue())) {
				return false;
			} else if (entryMap.getKey().equals(feedId) && !validateForProperLongValue(entryMap.getValue())) {
				return false;
			}
		}
		return true;
	}


	public boolean validateSource(String sourceValue){
		return sourceValidator.matcher(sourceValue).matches();
	}
}
