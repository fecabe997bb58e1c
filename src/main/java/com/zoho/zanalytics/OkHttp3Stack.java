/*
 * Sends the library's network requests through OkHttp and returns the response body as a string,
 * or null on failure. Each call builds a new client first. It tries to use the platform's default
 * X509 trust manager with ZAnalyticsSocketFactory, and falls back to a default OkHttpClient if the
 * TLS setup throws a checked security exception. The request object's runtime type picks the body:
 * JSON text, one text file, a PNG screenshot, or a list of text files as multipart form parts.
 * Every built request is a blocking POST carrying a User-Agent header. The second method also adds
 * caller-supplied headers.
 */
package com.zoho.zanalytics;

import android.graphics.Bitmap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttp3Stack implements NetworkStack {



    @Override
    public String performRequest(String url, String httpMethod, Object requestObject, String userAgent) {
        String result;
        OkHttpClient okClient;
        try {
            // Initialising with a null KeyStore makes the factory load the platform's default
            // trusted certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore)null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single X509TrustManager is accepted. The IllegalStateException thrown here is
            // not one of the multi-catch types below, so it leaves this method instead of falling
            // back to a default client.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{ trustManager }, null);

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // OkHttp needs the trust manager passed alongside the custom socket factory, because
            // it uses it to verify server certificates on those sockets.
            okBuilder.sslSocketFactory(new ZAnalyticsSocketFactory(), trustManager);

            okClient = new OkHttpClient(okBuilder);
        }catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e){
            // Fallback when an algorithm or key store is unavailable or the key setup fails: a
            // client with OkHttp's default TLS settings.
            okClient = new OkHttpClient();
        }
	    Utils.printLog("ZAnalytics Running network operation in OkHttp3 Stack...");
	    Utils.printLog(url);
        Call call = null;
        try {
            if (requestObject != null) {
                // Branches are checked in order. A null or unrecognised requestObject leaves call
                // null, and that makes the result null without any network traffic.
                if (requestObject instanceof JSONRequest) {
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    RequestBody requestBody = RequestBody.create(mediaType, ((JSONRequest)requestObject).data);
                    Request okRequest = new Request.Builder().addHeader("User-Agent", userAgent).url(url).method("POST", requestBody).build();
                    call = okClient.newCall(okRequest);
                }else if(requestObject instanceof FileRequest){
                    MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    // The form field name is the file name up to its first dot, so "crash.log"
                    // gives "crash" and "a.b.txt" gives "a". The full name is sent as the part's
                    // filename.
                    multipartBuilder.addFormDataPart(((FileRequest) requestObject).fileName.split("\\.")[0],((FileRequest) requestObject).fileName, RequestBody.create(mediaType,((FileRequest) requestObject).data));
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request okRequest = new Request.Builder().addHeader("User-Agent", userAgent).url(url).method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                }else if(requestObject instanceof ImageRequest){
                    MediaType mediaType = MediaType.parse("image/png");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    ((ImageRequest) requestObject).bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    if (bytes == null) {
                        return null;
                    }
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    // The part's field name and its filename are both the fixed string "bug".
                    multipartBuilder.addFormDataPart("bug", "bug", RequestBody.create(mediaType, bytes));
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request okRequest = new Request.Builder().addHeader("User-Agent", userAgent).url(url).method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                }else if(requestObject instanceof List){
                    // The cast is unchecked. An element that is not a FileRequest throws
                    // ClassCastException inside the loop, and an empty list makes
                    // MultipartBody.Builder.build() throw because it has no parts. Both cases are
                    // caught below and give null.
                    List<FileRequest> fileRequestList = (List<FileRequest>) requestObject;
                    MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    for (FileRequest fileRequest : fileRequestList) {
                        multipartBuilder.addFormDataPart(fileRequest.fileName.split("\\.")[0], fileRequest.fileName, RequestBody.create(mediaType, fileRequest.data));
                    }
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request okRequest = new Request.Builder().addHeader("User-Agent", userAgent).url(url).method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                }else{
                    call = null;
                }
            } else {
                call = null;
            }
            // Missing or unsupported request objects give a null result
            result = call == null ? null : call.execute().body().string();
            Utils.printLog(result);
        }catch(Exception e){
	        // Network errors, encoding failures and a null response body all end up here and give
	        // null.
	        Utils.printErrorLog(e);
            result = null;
        }
        return result;
    }

    @Override
    public String performRequestWithHeader(String url, String httpMethod, Object requestObject, HashMap<String, String> headers, String userAgent) {
        String result;
        OkHttpClient okClient;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore)null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{ trustManager }, null);

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.sslSocketFactory(new ZAnalyticsSocketFactory(), trustManager);
            okClient = new OkHttpClient(okBuilder);
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            okClient = new OkHttpClient();
        }
	    Utils.printLog("ZAnalytics Running network operation in OkHttp3 Stack...");
	    Utils.printLog(url);
        Call call = null;
        try {
            if (requestObject != null) {
                if (requestObject instanceof JSONRequest) {
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    RequestBody requestBody = RequestBody.create(mediaType, ((JSONRequest) requestObject).data);
                    Request.Builder requestBuilder = new Request.Builder().url(url);
                    if (headers != null) {
                        // addHeader appends rather than replaces. A caller entry named
                        // "User-Agent" is therefore sent together with the userAgent header added
                        // afterwards.
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String headerName = entry.getKey();
                            String headerValue = entry.getValue();
                            requestBuilder.addHeader(headerName, headerValue);
                        }
                    }
                    Request okRequest = requestBuilder.addHeader("User-Agent", userAgent).method("POST", requestBody).build();
                    call = okClient.newCall(okRequest);
                } else if (requestObject instanceof FileRequest) {
                    MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    multipartBuilder.addFormDataPart(((FileRequest) requestObject).fileName.split("\\.")[0], ((FileRequest) requestObject).fileName, RequestBody.create(mediaType, ((FileRequest) requestObject).data));
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder().url(url);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String headerName = entry.getKey();
                            String headerValue = entry.getValue();
                            requestBuilder.addHeader(headerName, headerValue);
                        }
                    }
                    Request okRequest = requestBuilder.addHeader("User-Agent", userAgent).method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                } else if (requestObject instanceof ImageRequest) {
                    MediaType mediaType = MediaType.parse("image/png");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    ((ImageRequest) requestObject).bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    if (bytes == null) {
                        return null;
                    }
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    multipartBuilder.addFormDataPart("bug", "bug", RequestBody.create(mediaType, bytes));
                    MultipartBody multipartBody = multipartBuilder.build();
                    // In this branch the User-Agent header is added before the caller's headers
                    // rather than after them.
                    Request.Builder requestBuilder = new Request.Builder().url(url).addHeader("User-Agent", userAgent);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String headerName = entry.getKey();
                            String headerValue = entry.getValue();
                            requestBuilder.addHeader(headerName, headerValue);
                        }
                    }
                    Request okRequest = requestBuilder.method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                } else if (requestObject instanceof List) {
                    List<FileRequest> fileRequestList = (List<FileRequest>) requestObject;
                    MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    for (FileRequest fileRequest : fileRequestList) {
                        multipartBuilder.addFormDataPart(fileRequest.fileName.split("\\.")[0], fileRequest.fileName, RequestBody.create(mediaType, fileRequest.data));
                    }
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request okRequest = new Request.Builder().addHeader("User-Agent", userAgent).url(url).method("POST", multipartBody).build();
                    call = okClient.newCall(okRequest);
                } else {
                    call = null;
                }
            } else {
                call = null;
            }
            // Missing or unsupported request objects give a null result
            result = call == null ? null : call.execute().body().string();
	        Utils.printLog(result);
        }catch(Exception e){
	        Utils.printErrorLog(e);
            result = null;
        }
        return result;
    }
}
