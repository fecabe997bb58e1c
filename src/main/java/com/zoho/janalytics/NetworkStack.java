package com.zoho.janalytics;

/**
 * Network Interface to use a custom Network API on any request.
 */
interface NetworkStack {

    /**
     * @param url The Url in which its to be http sent.
     * @param method The http network method, POST, GET, PUT, DELETE etc.
     * @param data Data to be sent, a JSONRequest, FileRequest or ImageRequest
     * @return the response body, or null
     */
    String sendRequest(String url, String method, Object data, String reqIdentifier);

    /** The name the sync code sends under: the same request. */
    default String executeRequest(String url, String method, Object data, String reqIdentifier) {
        return sendRequest(url, method, data, reqIdentifier);
    }
}
