package app.common;

import app.collections.MapUtils;

import core.KeyValue;

import runtime.NullChecks;

import strings.StringExtensions;

import java.util.Map;

public final class GstinStates {
    /**
     * This maps the two-digit state code at the start of a GSTIN to its state abbreviation. Codes
     * are zero-padded strings, so "04" matches but "4" does not.
     */
    public static final Object stateCodes = MapUtils.toMap(new KeyValue("35", "AN"), new KeyValue("28", "AP"), new KeyValue("37", "AD"), new KeyValue("12", "AR"), new KeyValue("18", "AS"), new KeyValue("10", "BR"), new KeyValue("04", "CH"), new KeyValue("22", "CG"), new KeyValue("26", "DN"), new KeyValue("25", "DD"), new KeyValue("07", "DL"), new KeyValue("30", "GA"), new KeyValue("24", "GJ"), new KeyValue("06", "HR"), new KeyValue("02", "HP"), new KeyValue("01", "JK"), new KeyValue("20", "JH"), new KeyValue("29", "KA"), new KeyValue("32", "KL"), new KeyValue("31", "LD"), new KeyValue("23", "MP"), new KeyValue("27", "MH"), new KeyValue("14", "MN"), new KeyValue("17", "ML"), new KeyValue("15", "MZ"), new KeyValue("13", "ML"), new KeyValue("21", "OD"), new KeyValue("34", "PY"), new KeyValue("03", "PB"), new KeyValue("08", "RJ"), new KeyValue("11", "SK"), new KeyValue("33", "TN"), new KeyValue("36", "TS"), new KeyValue("16", "TR"), new KeyValue("09", "UP"), new KeyValue("05", "UK"), new KeyValue("19", "WB"));

    /**
     * This returns the abbreviation for the first two characters of the GSTIN. For example,
     * "29ABCDE1234F1Z5" gives "KA". A string shorter than two characters, or an unknown code,
     * gives an empty string rather than null.
     */
    public static String getStateName(String gstin) {
        NullChecks.checkParameter(gstin, "gstin");
        if (gstin.length() >= 2) {
            Object codes = stateCodes;
            if (((Map) codes).containsKey(StringExtensions.take(2, gstin))) {
                Object state = ((Map) codes).get(StringExtensions.take(2, gstin));
                NullChecks.checkNotNull(state);
                return (String) state;
            }
        }
        return "";
    }
}
