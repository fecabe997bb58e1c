/*
 * Converts between org.json trees and Java collections. getObject turns JSON objects into
 * Hashtables and arrays into ArrayLists, getMap does the same with HashMaps for objects, and the
 * three constructJSON overloads walk Hashtable, HashMap and ArrayList trees back into JSONObject
 * and JSONArray. getString and getValuesAsString serialize through constructJSON, and clone
 * deep-copies by serializing and parsing again. The String-taking methods and clone turn errors
 * into null instead of throwing.
 */
package com.zoho.livechat.android.messaging.wms.common;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDataWraper {

	/**
	 * Deep-copies a Hashtable or ArrayList by a JSON round trip, so leaves come back as the JSON
	 * parser's own types and non-JSON leaves as strings; other objects are returned as the same
	 * reference, and any failure gives null.
	 */
	public static Object clone(Object obj) {
		try {
			if (obj instanceof Hashtable) {
				return (Hashtable) getObject(getString(obj));
			} else if (obj instanceof ArrayList) {
				return (ArrayList) getObject(getString(obj));
			} else {
				return obj;
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Recurses into nested Hashtable, ArrayList and HashMap values; keys are stringified, and with
	 * addQuotes every other leaf is stored as its string form, so 5 becomes "5".
	 */
	public static JSONObject constructJSON(Hashtable ht, boolean addQuotes)
			throws JSONException {
		JSONObject obj = new JSONObject();
		Enumeration en = ht.keys();
		while (en.hasMoreElements()) {
			Object key = en.nextElement();
			Object val = ht.get(key);
			if (val instanceof Hashtable) {
				obj.put("" + key, constructJSON(
						(Hashtable) val, addQuotes));
			} else if (val instanceof ArrayList) {
				obj.put("" + key, constructJSON(
						(ArrayList) val, addQuotes));
			} else if (val instanceof HashMap) {
				obj.put("" + key, constructJSON(
						(HashMap) val, addQuotes));
			} else {
				obj.put("" + key, addQuotes ? "" + val : val);
			}
		}
		return obj;
	}

	public static JSONObject constructJSON(HashMap ht, boolean addQuotes)
			throws JSONException {
		JSONObject obj = new JSONObject();
		for (Object key : ht.keySet()) {
			Object val = ht.get(key);
			if (val instanceof Hashtable) {
				obj.put("" + key, constructJSON(
						(Hashtable) val, addQuotes));
			} else if (val instanceof HashMap) {
				obj.put("" + key, constructJSON(
						(HashMap) val, addQuotes));
			} else if (val instanceof ArrayList) {
				obj.put("" + key, constructJSON(
						(ArrayList) val, addQuotes));
			} else {
				obj.put("" + key, addQuotes ? "" + val : val);
			}
		}
		return obj;
	}

	/**
	 * Keeps element order, applying the same recursion and addQuotes rule to each element.
	 */
	public static JSONArray constructJSON(ArrayList al, boolean addQuotes)
			throws JSONException {
		JSONArray arr = new JSONArray();
		for (Object val : al) {
			if (val instanceof Hashtable) {
				arr.put(constructJSON((Hashtable) val, addQuotes));
			} else if (val instanceof ArrayList) {
				arr.put(constructJSON((ArrayList) val, addQuotes));
			} else if (val instanceof HashMap) {
				arr.put(constructJSON((HashMap) val, addQuotes));
			} else {
				arr.put(addQuotes ? "" + val : val);
			}
		}
		return arr;
	}

	/**
	 * Mirrors getObject(JSONObject) but builds HashMaps, and nested arrays through getMap keep
	 * HashMaps for the objects inside them.
	 */
	public static HashMap getMap(JSONObject obj) throws JSONException {
		HashMap ht = new HashMap();
		Iterator<String> iter = obj.keys();
		while (iter.hasNext()) {
			String key = iter.next();
			Object val = obj.get(key);
			if (val instanceof JSONObject) {
				ht.put(key, (HashMap) getMap((JSONObject) val));
			} else if (val instanceof JSONArray) {
				ht.put(key, (ArrayList) getMap((JSONArray) val));
			} else {
				ht.put(key, val);
			}
		}
		return ht;
	}

	/**
	 * Only the first character is checked, so leading whitespace returns the raw string. A
	 * top-level array goes through getObject, so objects inside it become Hashtables; null or
	 * malformed JSON is logged and gives null.
	 */
	public static Object getMap(String json) {
		try {
			if (json.startsWith("{")) {
				JSONObject obj = new JSONObject(json);
				return getMap(obj);
			} else if (json.startsWith("[")) {
				JSONArray obj = new JSONArray(json);
				return getObject(obj);
			} else {
				return json;
			}
		} catch (Exception e) {
			LiveChatUtil.log(e);
			return null;
		}
	}

	public static ArrayList getMap(JSONArray arr) throws JSONException {
		ArrayList al = new ArrayList();
		for (int i = 0; i < arr.length(); i++) {
			Object val = arr.get(i);
			if (val instanceof JSONObject) {
				al.add(getMap((JSONObject) val));
			} else if (val instanceof JSONArray) {
				al.add(getMap((JSONArray) val));
			} else {
				al.add(val);
			}
		}
		return al;
	}

	/**
	 * A JSON array or plain string fails the Hashtable cast with ClassCastException; null json
	 * passes null to WmsEvent.
	 */
	public static WmsEvent getEvent(String json) {
		return new WmsEvent((Hashtable) getObject(json));
	}

	/**
	 * Null returns null without logging; malformed JSON is logged and gives null.
	 */
	public static Object getObject(String json) {
		try {
			if (json != null) {
				if (json.startsWith("{")) {
					JSONObject obj = new JSONObject(json);
					return getObject(obj);
				} else if (json.startsWith("[")) {
					JSONArray obj = new JSONArray(json);
					return getObject(obj);
				} else {
					return json;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			LiveChatUtil.log(e);
			return null;
		}
	}

	/**
	 * JSON null stays as the JSONObject.NULL sentinel, which Hashtable accepts where a real null
	 * would throw.
	 */
	public static Hashtable getObject(JSONObject obj) throws JSONException {
		Hashtable ht = new Hashtable();
		Iterator<String> iter = obj.keys();
		while (iter.hasNext()) {
			String key = iter.next();
			Object val = obj.get(key);
			if (val instanceof JSONObject) {
				ht.put(key, getObject((JSONObject) val));
			} else if (val instanceof JSONArray) {
				ht.put(key, getObject((JSONArray) val));
			} else {
				ht.put(key, val);
			}
		}
		return ht;
	}

	public static ArrayList getObject(JSONArray arr) throws JSONException {
		ArrayList al = new ArrayList();
		for (int i = 0; i < arr.length(); i++) {
			Object val = arr.get(i);
			if (val instanceof JSONObject) {
				al.add(getObject((JSONObject) val));
			} else if (val instanceof JSONArray) {
				al.add(getObject((JSONArray) val));
			} else {
				al.add(val);
			}
		}
		return al;
	}

	/**
	 * A WmsEvent is serialized through its wrap() table; any failure, including a null obj
	 * reaching toString, gives null.
	 */
	public static String getString(Object obj) {
		try {
			if (obj instanceof WmsEvent) {
				return constructJSON(((WmsEvent) obj).wrap(), false).toString();
			} else if (obj instanceof Hashtable) {
				return constructJSON((Hashtable) obj, false).toString();
			} else if (obj instanceof ArrayList) {
				return constructJSON((ArrayList) obj, false).toString();
			} else if (obj instanceof HashMap) {
				return constructJSON((HashMap) obj, false).toString();
			} else {
				return obj.toString();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same dispatch with addQuotes true, so every leaf becomes a JSON string: a value 5 is written
	 * as "5".
	 */
	public static String getValuesAsString(Object obj) {
		try {
			if (obj instanceof WmsEvent) {
				return constructJSON(((WmsEvent) obj).wrap(), true).toString();
			} else if (obj instanceof Hashtable) {
				return constructJSON((Hashtable) obj, true).toString();
			} else if (obj instanceof ArrayList) {
				return constructJSON((ArrayList) obj, true).toString();
			} else if (obj instanceof HashMap) {
				return constructJSON((HashMap) obj, true).toString();
			} else {
				return obj.toString();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
