/*
 * Contract for turning a parsed JSON object into a ResponseHolder result.
 */
package com.zoho.finance.clientapi.common;

import com.zoho.finance.model.response.ResponseHolder;

import org.json.JSONObject;

public abstract interface JsonHandler {

    ResponseHolder parseJson(JSONObject json);
}
