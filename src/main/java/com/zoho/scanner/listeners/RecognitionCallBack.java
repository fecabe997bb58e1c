package com.zoho.scanner.listeners;

import com.zoho.scanner.zocr.RecognitionResult;

/** Told the result of a recognition request (null when nothing was recognized). */
public interface RecognitionCallBack {
    void onRecognitionCompleted(RecognitionResult result);
}
