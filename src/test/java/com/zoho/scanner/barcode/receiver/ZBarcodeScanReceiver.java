package com.zoho.scanner.barcode.receiver;

import android.content.Context;

import com.zoho.scanner.listeners.RecognizerContentListener;
import com.zoho.scanner.zocr.RecognitionIntent;

/** The barcode recognizer the scan engine loads by the barcode action's class name; keeps what it is asked. */
public class ZBarcodeScanReceiver implements RecognizerContentListener {
    public static RecognitionIntent received;

    public ZBarcodeScanReceiver(Context context) {
    }

    @Override
    public void onRecognize(RecognitionIntent intent) {
        received = intent;
    }
}
