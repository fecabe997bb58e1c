/*
 * Process-wide entry point that routes recognition intents to listeners held by ZohoScanEngine.
 * Each recognize method first stores the caller's callback in one shared field and tags the intent
 * with an action if needed. It then looks up the listener for that action and calls onRecognize.
 * ZohoScanEngine.createInstance must have run before any request, because the lookup goes through
 * ZohoScanEngine.getInstance().
 */
package com.zoho.scanner.zocr;

import android.content.Context;

import com.zoho.scanner.listeners.RecognitionCallBack;
import com.zoho.scanner.listeners.RecognizerContentListener;
import com.zoho.scanner.utils.Log;

public class RecognitionManagerImpl implements RecognitionManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile RecognitionManagerImpl _instance;
    public static final Object INSTANCE_LOCK = new Object();
    public final RecognitionConfiguration _recognitionConfiguration;
    /**
     * Only one callback is held: each request replaces the previous caller's callback.
     */
    public RecognitionCallBack callBack;

    public RecognitionManagerImpl(Context context, RecognitionConfiguration recognitionConfiguration) {
        this._recognitionConfiguration = recognitionConfiguration;
    }

    /**
     * Returns null until one of the other getInstance overloads has created the instance.
     */
    public static RecognitionManagerImpl getInstance() {
        return _instance;
    }

    /**
     * Creates the instance with a null configuration. Whichever overload runs first fixes the
     * configuration for the process, and arguments passed to later calls are ignored.
     */
    public static RecognitionManagerImpl getInstance(Context context) {
        if (_instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (_instance == null) {
                    _instance = new RecognitionManagerImpl(context, null);
                }
            }
        }
        return _instance;
    }

    public static RecognitionManagerImpl getInstance(Context context, RecognitionConfiguration recognitionConfiguration) {
        if (_instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (_instance == null) {
                    _instance = new RecognitionManagerImpl(context, recognitionConfiguration);
                }
            }
        }
        return _instance;
    }

    @Override
    public RecognitionConfiguration getRecognitionConfiguration() {
        return _recognitionConfiguration;
    }

    private void setCallBack(RecognitionCallBack callBack) {
        this.callBack = callBack;
    }

    public RecognitionCallBack getCallBack() {
        return callBack;
    }

    /**
     * No listener is found when the engine was never started or the class failed to load; the
     * request is then dropped and no callback is made.
     */
    private void sendScanningRequest(RecognitionIntent intent,String requestAction) {
        RecognizerContentListener subscriber = ZohoScanEngine.getInstance().getRecognizerInstance(requestAction);
        if (subscriber!=null){
            subscriber.onRecognize(intent);
        }
    }

    @Override
    public void recognizeOCR(RecognitionIntent intent, RecognitionCallBack callBack) {
        setCallBack(callBack);
        intent.setAction(RecognitionAction.OCR_CAM_CARD_RECOGNITION_REQUEST_ACTION);
        sendScanningRequest(intent,RecognitionAction.OCR_CAM_CARD_RECOGNITION_REQUEST_ACTION);
    }

    @Override
    public void recognizeBarcode(RecognitionIntent intent, RecognitionCallBack callBack) {
        setCallBack(callBack);
        intent.setAction(RecognitionAction.BARCODE_RECOGNITION_REQUEST_ACTION);
        sendScanningRequest(intent,RecognitionAction.BARCODE_RECOGNITION_REQUEST_ACTION);
    }

    @Override
    public void recognizeBusinessCard(RecognitionIntent intent, RecognitionCallBack callBack) {
        setCallBack(callBack);
        intent.setAction(RecognitionAction.CARD_RECOGNITION_REQUEST_ACTION);
        sendScanningRequest(intent,RecognitionAction.CARD_RECOGNITION_REQUEST_ACTION);
    }

    @Override
    public void recognize(RecognitionIntent intent, RecognitionCallBack callBack) {
        setCallBack(callBack);
        String action = intent.getAction();
        // A null action throws NullPointerException, because a switch on a String dereferences it.
        // Edge and vision actions fall to the default branch and are only logged.
        switch (action) {
            case RecognitionAction.OCR_CAM_CARD_RECOGNITION_REQUEST_ACTION:
            case RecognitionAction.BARCODE_RECOGNITION_REQUEST_ACTION:
            case RecognitionAction.CARD_RECOGNITION_REQUEST_ACTION:
                sendScanningRequest(intent,action);
                break;
            default:
                Log.d("RecognitionManagerImpl", "unknown recognition action");
        }
    }

}
