package com.zoho.scanner.listeners;

import com.zoho.scanner.zocr.RecognitionIntent;

/** A recognizer that ZohoScanEngine loads for one request action and hands each request of it. */
public interface RecognizerContentListener {
    void onRecognize(RecognitionIntent intent);
}
