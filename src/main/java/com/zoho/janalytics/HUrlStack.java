/*
 * Sends one HTTP request through HttpURLConnection and returns the response body as text, or null
 * if anything throws. The entity's type picks the body: a JSONRequest goes as JSON, a FileRequest
 * as a multipart text part named crashFile, and an ImageRequest as a multipart PNG part named bug.
 * Any other entity sends no body.
 */
package com.zoho.janalytics;

import android.graphics.Bitmap;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HUrlStack implements NetworkStack {
    @Override
    public final String sendRequest(String urlStr, String requestType, Object entity, String userAgent) {
        HttpURLConnection conn;
        DataOutputStream req = null;
        try{
            Utils.logVersion(urlStr);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod(requestType);
            // The User-Agent header is set only for a non-blank value; otherwise the default is
            // kept.
            if(userAgent != null && !userAgent.trim().equals("")) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            conn.setDoInput(true);
            // Output is enabled only when there is an entity to write.
            conn.setDoOutput(entity instanceof JSONRequest || entity instanceof FileRequest || entity instanceof ImageRequest);

            if(entity instanceof JSONRequest) {
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-type", "application/json");
                req = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low eight bits of each char, so the body goes out as
                // one byte per character.
                req.writeBytes(((JSONRequest)entity).body);
            }
            else if(entity instanceof FileRequest){
                //multipart request

                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + Utils.DEFAULT_MASK);
                req = new DataOutputStream(conn.getOutputStream());

                //crash
                req.writeBytes(Utils.DASH_PREFIX + Utils.DEFAULT_MASK + Utils.LINE_BREAK);
                req.writeBytes("Content-Disposition: form-data; name=\"crashFile\";filename=\"crashFile.txt\"" + Utils.LINE_BREAK);
                req.writeBytes(Utils.LINE_BREAK);

                req.writeBytes(((FileRequest)entity).fileContent);

                req.writeBytes(Utils.LINE_BREAK);

                // The closing boundary carries the trailing dashes that end the multipart body.
                req.writeBytes(Utils.DASH_PREFIX + Utils.DEFAULT_MASK + Utils.DASH_PREFIX + Utils.LINE_BREAK);
            }
            else if(entity instanceof ImageRequest){
                //multipart request
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + Utils.DEFAULT_MASK);
                req = new DataOutputStream(conn.getOutputStream());

                //bug
                req.writeBytes(Utils.DASH_PREFIX + Utils.DEFAULT_MASK + Utils.LINE_BREAK);
                req.writeBytes("Content-Disposition: form-data; name=\"bug\";filename=\"bug\"" + Utils.LINE_BREAK);
                req.writeBytes(Utils.LINE_BREAK);

                ((ImageRequest)entity).bitmap.compress(Bitmap.CompressFormat.PNG, 100, req);

                req.writeBytes(Utils.LINE_BREAK);

                req.writeBytes(Utils.DASH_PREFIX + Utils.DEFAULT_MASK + Utils.DASH_PREFIX + Utils.LINE_BREAK);
            }



            // Reading the input stream completes the request; an error status makes
            // HttpURLConnection throw here, and the catch turns that into a null result.
            String res = Utils.readStream(conn.getInputStream());
            Utils.logVersion(res);
            return res;
        }
        catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        finally{
            // The output stream is flushed and closed only after the response has been read or an
            // exception caught, and any error while closing is ignored.
            if (req != null) {
                try {
                    req.flush();
                    req.close();
                } catch (Exception ex) {

                }
            }
        }
    }
}
