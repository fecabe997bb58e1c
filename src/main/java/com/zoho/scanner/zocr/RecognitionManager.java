package com.zoho.scanner.zocr;

import com.zoho.scanner.listeners.RecognitionCallBack;

/** Sends recognition requests to the recognizer of their action. */
public interface RecognitionManager {
    RecognitionConfiguration getRecognitionConfiguration();

    void recognizeOCR(RecognitionIntent intent, RecognitionCallBack callBack);

    void recognizeBarcode(RecognitionIntent intent, RecognitionCallBack callBack);

    void recognizeBusinessCard(RecognitionIntent intent, RecognitionCallBack callBack);

    void recognize(RecognitionIntent intent, RecognitionCallBack callBack);
}
