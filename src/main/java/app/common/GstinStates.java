/*
 * Looks up a two-letter code from the first two characters of a GSTIN, using a fixed table keyed
 * by two-digit prefixes.
 */
package app.common;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import runtime.NullChecks;

import java.util.Map;

public final class GstinStates {
    /**
     * Keys are two-digit strings with a leading zero where needed, so a prefix must match exactly:
     * "07" is found, "7" is not.
     */
    public static final Object stateCodes = MapsKt.mapOf(new Pair("35", "AN"), new Pair("28", "AP"), new Pair("37", "AD"), new Pair("12", "AR"), new Pair("18", "AS"), new Pair("10", "BR"), new Pair("04", "CH"), new Pair("22", "CG"), new Pair("26", "DN"), new Pair("25", "DD"), new Pair("07", "DL"), new Pair("30", "GA"), new Pair("24", "GJ"), new Pair("06", "HR"), new Pair("02", "HP"), new Pair("01", "JK"), new Pair("20", "JH"), new Pair("29", "KA"), new Pair("32", "KL"), new Pair("31", "LD"), new Pair("23", "MP"), new Pair("27", "MH"), new Pair("14", "MN"), new Pair("17", "ML"), new Pair("15", "MZ"), new Pair("13", "NL"), new Pair("21", "OD"), new Pair("34", "PY"), new Pair("03", "PB"), new Pair("08", "RJ"), new Pair("11", "SK"), new Pair("33", "TN"), new Pair("36", "TS"), new Pair("16", "TR"), new Pair("09", "UP"), new Pair("05", "UK"), new Pair("19", "WB"));

    public static String getStateName(String gstin) {
        NullChecks.checkParameter(gstin, "gstin");
        // Inputs shorter than two characters, or with an unknown prefix, return an empty string.
        // For example, "29XYZ" has prefix "29" and returns "KA".
        if (gstin.length() >= 2) {
            Object codes = stateCodes;
            if (((Map) codes).containsKey(gstin.substring(0, 2))) {
                Object state = ((Map) codes).get(gstin.substring(0, 2));
                NullChecks.checkNotNull(state);
                return (String) state;
            }
        }
        return "";
    }
}
