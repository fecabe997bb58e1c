/*
 * Wraps each call through the chain with ZAnalyticsApiTracker. A trace is started from two request
 * fields, the request is forwarded, and the trace is ended with a response field, or with -1 when
 * the call throws before it is rethrown.
 */
package com.zoho.zanalytics;

import java.io.IOException;

import i1.a0;
import i1.e0;
import i1.j0.f.f_2;
import i1.u;

public class OkHttp3ApiTrackingInterceptor implements u {
    @Override
    public e0 intercept(u.a chain) throws IOException {
        a0 request = ((f_2) chain).f;
        String traceId = ZAnalyticsApiTracker.startTrackApi(request.a_4.h, request.b);
        f_2 realChain = (f_2) chain;
        try {
            e0 response = realChain.a(request);
            ZAnalyticsApiTracker.endTrackApi(traceId, response.h);
            return response;
        } catch (Exception e) {
            ZAnalyticsApiTracker.endTrackApi(traceId,-1);
            throw e;
        }
    }
}
