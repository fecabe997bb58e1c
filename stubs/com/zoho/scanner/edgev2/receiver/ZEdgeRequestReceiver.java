// Stands in for the scanner SDK's edge-detection module (its request receiver), which is not in the tree. The
// document camera registers it with the scan engine and waits for it to be ready; this stand-in is ready at once
// and recognizes nothing itself (the camera views find the document's edges with the tree's own BoofCV code).
package com.zoho.scanner.edgev2.receiver;

import android.content.Context;

import com.zoho.scanner.listeners.RecognizerContentListener;
import com.zoho.scanner.listeners.RecognizerInitListener;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.ZohoScanEngine;

public final class ZEdgeRequestReceiver implements RecognizerContentListener {
    public final Context context;

    public ZEdgeRequestReceiver(Context context) {
        this.context = context;
        ZohoScanEngine engine = ZohoScanEngine.getInstance();
        RecognizerInitListener listener = engine != null ? engine.getInitListener() : null;
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public void onRecognize(RecognitionIntent intent) {
    }
}
