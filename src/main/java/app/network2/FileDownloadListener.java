/*
 * Volley listener for binary responses. It casts the response to bytes and bundles them with the
 * client, API constant, params, file name, BinaryRequest callback and tag into a
 * DownloadResponseHandler, which it passes to TaskRunner.run.
 */
package app.network2;

import app.tasks.TaskRunner;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;

// Class: app.network2.FileDownloadListener
public final class FileDownloadListener implements Response.Listener {

    public final ZFVolleyRequest client;
    public final int apiConstant;
    public final HashMap<String, Object> params;
    public final String fileName;
    public final BinaryRequest callback;
    public final String tag;

    public FileDownloadListener(ZFVolleyRequest client, int apiConstant, HashMap<String, Object> params, String fileName, BinaryRequest callback, String tag) {
        this.client = client;
        this.apiConstant = apiConstant;
        this.params = params;
        this.fileName = fileName;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object p0) {
        // The cast expects the byte array a binary request delivers; any other type throws
        // ClassCastException here.
        byte[] bArr = (byte[]) p0;
        ZFVolleyRequest entityRequestSender = this.client;
        String fileName = this.fileName;
        // fileName and tag are null-checked before the handoff; params, callback and the bytes are
        // passed unchecked.
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        BinaryRequest callback = this.callback;
        String tag = this.tag;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        TaskRunner.run(new DownloadResponseHandler(entityRequestSender, this.apiConstant, this.params, fileName, bArr, callback, tag));
    }
}
