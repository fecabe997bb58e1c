/*
 * Sends an HTTP request whose body is chosen by the payload type and returns the response text. A
 * JSONRequest goes as a JSON body, a FileRequest as a multipart text part named "crashFile", and
 * an ImageRequest as a multipart PNG part named "bug". Any other payload type sends nothing and
 * returns null. Exceptions are printed and the result stays null.
 */
package com.zoho.janalytics;

import android.graphics.Bitmap;

import g.af;
import g.ag;
import g.ah;
import g.aj;
import g.aq;
import g.ar;

import java.io.ByteArrayOutputStream;

/**
 *  Network Stack implementation of OkHttp3 library.
 */
class OkHttp3Stack implements NetworkStack {

    /**
     * Performs Http request using okhttp3
     */
    @Override
    public final String sendRequest(String url, String reqType, Object data, String reqIdentifier){

        // A new instance is created on every call, so nothing is shared between requests.
        final aj okHttpClient = new aj();
        String result = null;
        Utils.logVersion("JAnalytics Running network operation in OkHttp3 Stack...");
        Utils.logVersion(url);
        try {
            if (data instanceof JSONRequest) {
                ar body = ar.a(af.a("application/json; charset=utf-8"), ((JSONRequest) data).body);
                result = okHttpClient.a(new aq().a(url).a(body).a()).a().f().d();
            } else if (data instanceof FileRequest) {
                final af MEDIA_TYPE_MARKDOWN = af.a("text/plain; charset=utf-8");
                ag body = new ah().a(ag.e)
                        .a("crashFile", "crashfile.txt", ar.a(MEDIA_TYPE_MARKDOWN, ((FileRequest) data).fileContent))
                        .a();

                result = okHttpClient.a(new aq().a(url).a(body).a()).a().f().d();
            } else if (data instanceof ImageRequest) {
                // The bitmap is compressed as PNG, a lossless format, so the quality value of 100
                // has no effect.
                final af MEDIA_TYPE_MARKDOWN = af.a("image/png");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ((ImageRequest) data).bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bi = stream.toByteArray();
                if (bi == null) {
                    return null;
                }

                ag body = new ah().a(ag.e)
                        .a("bug", "bug", ar.a(MEDIA_TYPE_MARKDOWN, bi))
                        .a();

                result = okHttpClient.a(new aq().a(url).a(body).a()).a().f().d();

            }
            // The response text is logged before it is returned.
            Utils.logVersion(result);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
