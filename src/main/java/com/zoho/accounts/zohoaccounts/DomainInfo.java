/*
 * Parses one data-centre entry of a JSON location map into its base domain, location, prefix flag
 * and optional custom-domain array, and finds the entry for a given location. The constructor
 * needs basedomain, server_url, is_prefixed, location and equivalent_basedomains, and throws
 * JSONException if any is missing; dCCustomDomains is optional and stays null when absent.
 */
package com.zoho.accounts.zohoaccounts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomainInfo {
    public String baseDomain = null;
    public String location = null;
    public boolean isPrefixed;
    public JSONArray dcCustomDomains;

    public DomainInfo(JSONObject JSON) throws JSONException {
        this.isPrefixed = false;
        this.dcCustomDomains = null;
        this.baseDomain = JSON.getString("basedomain");
        JSON.getString("server_url");
        this.isPrefixed = JSON.getBoolean("is_prefixed");
        this.location = JSON.getString("location");
        String eqBaseDomains = JSON.getString("equivalent_basedomains");
        // Builds an alternation of end-anchored patterns: "a.com,b.com" becomes
        // "(.*a\.com$)|(.*b\.com$)" once the trailing bar is cut and each [^.] is replaced by a
        // dot.
        if (eqBaseDomains != null && !eqBaseDomains.isEmpty()) {
            String pattern = "";
            String[] eqDomains = eqBaseDomains.split(",");
            int count = eqDomains.length;

            for (int i = 0; i < count; ++i) {
                String ed = eqDomains[i];
                pattern = pattern + "([^.]*" + ed.replace(".", "\\.") + "$)|";
            }

            pattern = pattern.substring(0, pattern.length() - 1);
            pattern = pattern.replace("[^.]", ".");
        }

        this.dcCustomDomains = JSON.optJSONArray("dCCustomDomains");
    }

    /**
     * Returns the first entry whose location equals the argument. Entries that fail to parse are
     * skipped, and null comes back for a null map or when nothing matches.
     */
    public static DomainInfo findByLocation(JSONArray locationMap, String location) {
        if (locationMap != null) {
            for (int i = 0; i < locationMap.length(); ++i) {
                try {
                    DomainInfo info = new DomainInfo(locationMap.getJSONObject(i));
                    if (location.equals(info.location)) {
                        return info;
                    }
                } catch (JSONException e) {
                }
            }
        }

        return null;
    }
}
