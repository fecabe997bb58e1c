/*
 * Turns an autocomplete JSON reply into an AutocompleteResponse. It copies each result entry into
 * an AutocompleteObject and records the reply's message and numeric code on the response.
 */
package com.zoho.finance.clientapi.autocomplete;

import com.zoho.finance.clientapi.model.AutocompleteResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutocompleteJsonHandler {
	/**
	 * One response object per handler, so repeated parseJson calls on the same instance return and
	 * overwrite the same object.
	 */
	AutocompleteResponse response = new AutocompleteResponse();
	
	public AutocompleteResponse parseJson(JSONObject json) {
		try {
			String code = json.getString("code");
			// Results are read only when the code is exactly the string "0"; other codes leave the
			// results untouched.
			if(code.equals("0")) {
				JSONArray results = json.getJSONArray("results");
				// looping through all the items in array
				int resultsCount = results.length();
				ArrayList<AutocompleteObject>autocompleteResults = new ArrayList<AutocompleteObject>();
				for(int i=0;i<resultsCount;i++){
					JSONObject result = results.getJSONObject(i);
					AutocompleteObject ao = new AutocompleteObject();
					// text and id are required, so a missing one throws and the whole parse ends
					// with code 1. The optional fields below become "" when absent.
					ao.setText(result.getString("text"));
					ao.setId(result.getString("id"));
					ao.setEmailId(result.optString("email"));
					ao.setEmployeeNumber(result.optString("employee_number"));
					ao.setZuid(result.optString("zuid"));
					ao.setCustomerId(result.optString("customer_id"));
					autocompleteResults.add(ao);
				}
				response.setResults(autocompleteResults);
			}
			String message = json.getString("message");
			// For example, {"code":"0","results":[],"message":"ok"} ends with an empty list,
			// message "ok" and code 0.
			int statusCode = Integer.parseInt(json.getString("code"));
			setError(message, statusCode);
		} catch (NumberFormatException nfe) {
			// A code such as "E1" is not numeric; the response gets code 1 and the exception's
			// message.
			setError(nfe.getMessage(), 1);
		} catch (JSONException e) {
			// A missing "message" key also lands here, after any results have already been set.
			setError(e.getMessage(), 1);
		}
		return response;
	}

	private void setError(String message, int code) {
		response.setMessage(message);
		response.setCode(code);
	}
	
}
