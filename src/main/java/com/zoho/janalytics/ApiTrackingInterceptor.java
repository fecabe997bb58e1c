package com.zoho.janalytics;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a static list of allowed collector host prefixes. Each constructor call appends the four
 * entries again, so every instance shares and enlarges the same list.
 */
public class ApiTrackingInterceptor {
    private static List<String> allowedHosts = new ArrayList<>();
    private String requestUrl = null;
    private HttpURLConnection connection = null;

    public ApiTrackingInterceptor() {
        allowedHosts.add("https://collector.analytics.example/");
        allowedHosts.add("https://collector.local-analytics.example/");
        allowedHosts.add("https://collector-v2.local-analytics.example/");
        allowedHosts.add("https://pre-collector.analytics.example/");
    }
}
