/*
 * Turns one data-center entry of a JSON list into an object holding its base domain, server URL,
 * location, prefix flag, custom domains and two host-matching regular expressions built from its
 * equivalent base domains. getTargetDCLData walks such a list, parses each entry in turn and
 * returns the first whose location equals the requested one.
 */
package com.zoho.accounts.zohoaccounts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCLData {

    public String baseDomain = null;
    public String equivalentBasedomains = "$d";
    public String domainRegex = "$d";
    public String serverURL = null;
    public String location = null;
    public boolean isPrefixed = false;

    public JSONArray dcCustomDomains = null;

    /**
     * Any missing required key makes the matching get call throw JSONException to the caller;
     * dCCustomDomains is optional and stays null when absent.
     */
    public DCLData(JSONObject obj) throws JSONException {
        baseDomain = obj.getString("basedomain");
        serverURL = obj.getString("server_url");
        isPrefixed = obj.getBoolean("is_prefixed");
        location = obj.getString("location");
        String _equivalentBasedomains = obj.getString("equivalent_basedomains");

        if (_equivalentBasedomains != null && !_equivalentBasedomains.isEmpty()) {
            String[] dcs = _equivalentBasedomains.split(",");
            String regex = "";
            for (String dc : dcs) {
                // Each comma-separated domain has its dots escaped and becomes one alternative:
                // for input "p.q,r.s" the loop builds ([^.]*p\.q$)|([^.]*r\.s$)| and the next line
                // drops the trailing bar.
                regex += "([^.]*" + dc.replace(".", "\\.") + "$)" + "|";
            }
            equivalentBasedomains = regex.substring(0, regex.length() - 1);
            // Swapping [^.] for . lets the prefix contain dots too, giving (.*p\.q$)|(.*r\.s$),
            // while equivalentBasedomains only allows a prefix without dots.
            domainRegex = equivalentBasedomains.replace("[^.]", ".");
        }

        dcCustomDomains = obj.optJSONArray("dCCustomDomains");
    }

    /***
     * get the DCL data of particular DC
     * @param DCLData_array - DCL list
     * @param toDC - new DC
     */
    public static DCLData getTargetDCLData(JSONArray DCLData_array, String toDC) {
        // A null list or no matching location yields null; an entry that fails to parse is logged
        // and skipped, so later entries are still checked.
        if (DCLData_array != null) {
            for (int i = 0; i < DCLData_array.length(); i++) {
                try {
                    JSONObject dclobj = DCLData_array.getJSONObject(i);
                    DCLData dcData = new DCLData(dclobj);
                    if (toDC.equals(dcData.getLocation())) {
                        return dcData;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.logNonFatalToJanalytics(e);
                }
            }
        }
        return null;
    }

    public String getAccountsUrl() {
        return serverURL;
    }

    public String getBaseDomain() {
        return baseDomain;
    }

    public JSONArray getDcCustomDomains() {
        return dcCustomDomains;
    }

    public String getDomainRegex() {
        return domainRegex;
    }

    public String getEquivalentBasedomains() {
        return equivalentBasedomains;
    }

    public String getLocation() {
        return location;
    }

    public boolean isPrefixed() {
        return isPrefixed;
    }

}
