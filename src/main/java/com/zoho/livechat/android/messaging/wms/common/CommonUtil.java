/*
 * Gathers static helpers for comma-separated lists, quote and HTML escaping, byte-size labels and
 * wall-clock time-zone shifts. Comma lists are handled as sets: getHash turns tokens into
 * Hashtable keys with empty values and getString joins the keys back with commas, which drops
 * duplicates and does not keep order. addList, removeList, enumerate and trim all go through that
 * pair, while getList and split return ordered ArrayLists of trimmed tokens.
 */
package com.zoho.livechat.android.messaging.wms.common;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Used to wrap null check and for common functionality.
 *
 */
public class CommonUtil {

	/*
	 * Logger instance for CommonUtil.
	 */
	public static Logger logger = Logger.getLogger(CommonUtil.class.getName());

	/**
	 * The whole list string becomes one extra key in data's set, so addList("a", "b,c") gives a, b
	 * and c in some order; blank data returns list and an empty list returns data, both without
	 * deduplication.
	 */
	public static String addList(String list, String data) {
		if (isEmpty(data)) {
			return list;
		}
		if (isEmpty(list)) {
			return data;
		}
		Hashtable ht = getHash(data);
		ht.put("" + list, "");
		return getString(ht);
	}

	public static Date convertTimeZone(long time, String curZone) {
		return convertTimeZone(time, null, curZone);
	}

	public static Enumeration enumerate(String str) {
		if (str == null) {
			return null;
		}
		return getHash(str).keys();
	}
	
	/**
	 * Backslash-escapes newline, carriage return, backslash and both quote marks so the text can
	 * sit inside a quoted literal; an empty string returns empty because current() is already
	 * DONE.
	 */
	public static String escape(String s){
	    StringBuffer sb = new StringBuffer();
	    StringCharacterIterator iterator = new StringCharacterIterator(s);
	    char character =  iterator.current();
	    while (character != StringCharacterIterator.DONE ){
	      if (character == '\n') {
	    	sb.append("\\n");
	      }else if (character == '\r') {
	        	sb.append("\\r");
	      }else if (character == '\\') {
	        	sb.append("\\\\");
	      }else if (character == '\"') {
	        	sb.append("\\\"");
	      }else if (character == '\'') {
	        	sb.append("\\'");
	      } else {
	        //the char is not a special one
	        //add it to the result as is
	        sb.append(character);
	      }
	      character = iterator.next();
	    }
	    return sb.toString();
	}
	
	/**
	 * Null or whitespace-only input comes back unchanged; the 50 extra capacity is room for entity
	 * growth.
	 */
	public static String escapeHTML(String s) {
		if(s == null || s.trim().equals("")) {
		return s;
			} else {
		StringBuilder sb = new StringBuilder(s.length() + 50);
		for(char c : s.toCharArray()) {
		switch(c) {
		case '"':
		sb.append("&quot;");
		break;
		case '&':
		sb.append("&amp;");
		break;
		case '<':
		sb.append("&lt;");
		break;
		case '>':
		sb.append("&gt;");
		break;
		case '\'':
		sb.append("&#39;");
		break;
		default:
		sb.append(c);
		}
		}
		return sb.toString();
		}
		}

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * StringTokenizer skips empty tokens between commas and does not trim, so "a,,a, a" yields the
	 * keys "a" and " a".
	 */
	public static Hashtable getHash(String s) {
		if (s == null) {
			return null;
		}
		Hashtable<String, String> ht = new Hashtable<String, String>();
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			ht.put("" + st.nextToken(), "");
		}
		return ht;
	}
	
	public static ArrayList getList(String s) {
		return getList(s, ",");
	}

	/**
	 * Uses the largest unit the value strictly exceeds and truncates to two decimals: 1536 gives
	 * 1536*100/1024 = 150, then 1.5 KB, while exactly 1024 stays "1024 Bytes". value*100 overflows
	 * a long above Long.MAX_VALUE/100.
	 */
	public static String getMemSize(long value) {
		if (value > (1024L * 1024L * 1024L * 1024L))
			return (((value * 100L) / (1024L * 1024L * 1024L * 1024L)) / 100F)
					+ " TB";
		else if (value > (1024L * 1024L * 1024L))
			return (((value * 100L) / (1024L * 1024L * 1024L)) / 100F) + " GB";
		else if (value > (1024L * 1024l))
			return (((value * 100L) / (1024L * 1024L)) / 100F) + " MB";
		else if (value > (1024L))
			return (((value * 100L) / 1024L) / 100F) + " KB";
		else
			return value + " Bytes";
	}

	/**
	 * Joins only the keys, in enumeration order; values are ignored and a non-String key fails the
	 * cast.
	 */
	public static String getString(Hashtable ht) {
		if (ht.size() == 0) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		Enumeration enumeration = ht.keys();
		if (enumeration.hasMoreElements()) {
			buf.append((String) enumeration.nextElement());
		}
		while (enumeration.hasMoreElements()) {
			buf.append(",");
			buf.append((String) enumeration.nextElement());
		}
		return buf.toString();
	}
	
	/**
	 * Elements are stringified by concatenation, so any type and null are accepted.
	 */
	public static String getString(ArrayList ht) {
		if (ht.size() == 0) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		Iterator enumeration = ht.iterator();
		if (enumeration.hasNext()) {
			buf.append(enumeration.next()+"");
		}
		while (enumeration.hasNext()) {
			buf.append(",");
			buf.append(""+enumeration.next());
		}
		return buf.toString();
	}
	public static String getString(HashMap ht) {
		if (ht.size() == 0) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		Iterator enumeration = ht.keySet().iterator();
		if (enumeration.hasNext()) {
			buf.append((String) enumeration.next());
		}
		while (enumeration.hasNext()) {
			buf.append(",");
			buf.append((String) enumeration.next());
		}
		return buf.toString();
	}

	/**
	 * Reads the wall-clock fields of the instant in the default zone and returns the instant those
	 * same fields denote in curZone, or the default zone if null: 10:00 under a UTC default with
	 * GMT+05:30 gives 04:30 UTC. Milliseconds are not set, so they come from the moment the
	 * calendar was created.
	 */
	public static long getTimeZoneMillis(long timeinMillis, String curZone) {
		Calendar cal1 = Calendar.getInstance(Locale.getDefault());
		cal1.setTimeInMillis(timeinMillis);
		TimeZone tz1 = null;
		if (curZone == null) {
			tz1 = TimeZone.getDefault();
		} else {
			tz1 = TimeZone.getTimeZone(curZone);
		}
		Calendar c = new GregorianCalendar(tz1, Locale.getDefault());
		c.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1
				.get(Calendar.DATE), cal1.get(Calendar.HOUR_OF_DAY), cal1
				.get(Calendar.MINUTE), cal1.get(Calendar.SECOND));
		return c.getTimeInMillis();
	}
	
	/**
	 * Null counts as empty through the caught NullPointerException from trim; whitespace-only also
	 * counts.
	 */
	public static boolean isEmpty(String str) {
		try {
			return str.trim().length() == 0;
		} catch (NullPointerException e) {
			return true;
		}
	}
	
	/**
	 * Only an existing regular file gives true; directories, missing paths and a null path, whose
	 * exception is logged, give false.
	 */
	public static boolean isFileExist(String path){
		try{
			File f = new File(path);
			if(f.isFile()){
				return true;
			}
		}
		catch(Exception e1){
			LiveChatUtil.log(e1);
		}
		return false;
		
	}
	
	/**
	 * The divider goes after every element but the last: [1,2,3] with "-" gives "1-2-3"; an empty
	 * list gives "".
	 */
	public static String join(String divider, ArrayList a){
		StringBuffer sb = new StringBuffer();
		if(a.isEmpty()){
			return sb.toString();
	     }
		for(int i = 0; i < a.size() - 1; i++){
	    	 sb.append(""+a.get(i));
	    	 sb.append(divider);
	    }
		sb.append(a.get(a.size() - 1));
	    return sb.toString();
	}
	
	
	/**
	 * data is removed as one whole token, and the remaining list also comes back deduplicated and
	 * reordered.
	 */
	public static String removeList(String list, String data) {
		if (list == null) {
			return list;
		}
		Hashtable ht = getHash(list);
		ht.remove("" + data);
		return getString(ht);
	}

	public static ArrayList split(String s) {
		return split(s, ",");
	}

	public static String trim(String s) {
		return getString(getHash(s));
	}

	/**
	 * Reads the wall-clock fields of timeinMillis in the default zone, treats them as a time in
	 * prevZone, takes that instant's wall clock in curZone and returns a Date showing those fields
	 * in the default zone: 12:00 from UTC to GMT+02:00 yields a Date reading 14:00 locally. Null
	 * zones mean the default.
	 */
	public static Date convertTimeZone(long timeinMillis, String prevZone,
			String curZone) {
		Calendar cal1 = Calendar.getInstance(Locale.getDefault());
		cal1.setTimeInMillis(timeinMillis);

		TimeZone t1 = null;
		if (prevZone == null) {
			t1 = TimeZone.getDefault();
		} else {
			t1 = TimeZone.getTimeZone(prevZone);
		}
		Calendar c = new GregorianCalendar(t1, Locale.getDefault());
		c.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1
				.get(Calendar.DATE), cal1.get(Calendar.HOUR_OF_DAY), cal1
				.get(Calendar.MINUTE), cal1.get(Calendar.SECOND));
		TimeZone t2 = null;
		if (curZone == null) {
			t2 = TimeZone.getDefault();
		} else {
			t2 = TimeZone.getTimeZone(curZone);
		}
		Calendar c2 = new GregorianCalendar(t2, Locale.getDefault());
		c2.setTimeInMillis(c.getTimeInMillis());
		Calendar c3 = Calendar.getInstance(Locale.getDefault());
		c3.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2
				.get(Calendar.DATE), c2.get(Calendar.HOUR_OF_DAY), c2
				.get(Calendar.MINUTE), c2.get(Calendar.SECOND));
		return c3.getTime();
	}

	/**
	 * Null gives an empty list; since each token is trimmed after line breaks become spaces, a
	 * line break next to a delimiter disappears from the token.
	 */
	public static ArrayList getList(String s, String delimiter) {
		ArrayList<String> al = new ArrayList<String>();
		if (s == null) {
			return al;
		}

		// The next two lines are to make the string free of newline and
		// carriage return characters
		char rc = '\r';
		char nl = '\n';
		String temp = s.replace(rc, ' ');
		s = temp.replace(nl, ' ');

		StringTokenizer st = new StringTokenizer(s, delimiter);
		while (st.hasMoreTokens()) {
			al.add(st.nextToken().trim());
		}
		return al;
	}

	/**
	 * Behaves exactly like getList(s, delimiter).
	 */
	public static ArrayList split(String s, String delimiter) {
		ArrayList<String> al = new ArrayList<String>();
		if (s == null) {
			return al;
		}

		// The next two lines are to make the string free of newline and
		// carriage return characters
		char rc = '\r';
		char nl = '\n';
		String temp = s.replace(rc, ' ');
		s = temp.replace(nl, ' ');

		StringTokenizer st = new StringTokenizer(s, delimiter);
		while (st.hasMoreTokens()) {
			al.add(st.nextToken().trim());
		}
		return al;
	}
}
