package com.zoho.janalytics;

/**
 * Wrapper class to JSON Body, For Identifying the Network Request.
 */
class JSONRequest {

    String body;

    /**
     * Used while request, for identification purposes.
     * @param body the JSON text to be sent
     */
    JSONRequest(String body){
        // Kept as the raw text; OkHttp3Stack sends it as application/json.
        this.body = body;
    }
}
