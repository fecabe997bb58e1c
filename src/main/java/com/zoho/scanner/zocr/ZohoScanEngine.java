/*
 * Holds the singleton registry that maps each action string to a listener created by reflection.
 * The constructor seeds the map with every known action mapped to null and resets the stored flash
 * mode. startEngine later replaces each null with an instance of the class named by its key, built
 * through a Context constructor. RecognitionManagerImpl looks listeners up with
 * getRecognizerInstance, so createInstance and a start method must run before any request is sent.
 */
package com.zoho.scanner.zocr;

import android.content.Context;

import com.zoho.scanner.listeners.RecognizerContentListener;
import com.zoho.scanner.listeners.RecognizerInitListener;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ZohoScanEngine {

    public static final Object _instanceLock = new Object();
    public static volatile ZohoScanEngine _instance;

    public static String bcrApiKey;
    public static String ocrApiKey;

    public RecognizerInitListener initListener;

    public final String scanEngineTag="ScanTracker";

    /**
     * bcrApiKey and ocrApiKey are static, so each construction overwrites them for the whole
     * process.
     */
    public ZohoScanEngine(Context context, String bcrAppToken, String ocrAppToken) {
        this.bcrApiKey = bcrAppToken;
        this.ocrApiKey = ocrAppToken;
        initSubscriber();
        initValues(context);
    }

    /**
     * Only the first call builds the engine; tokens passed to later calls are discarded.
     */
    public static ZohoScanEngine createInstance(Context context, String bcrAppToken, String ocrAppToken) {

        if (_instance == null) {
            synchronized (_instanceLock) {
                if (_instance == null) {
                    _instance = new ZohoScanEngine(context, bcrAppToken, ocrAppToken);
                }
            }
        }
        return _instance;
    }

    public static ZohoScanEngine getInstance() {
        return _instance;
    }

    private void initValues(Context context){
        new ZohoOCRPreference().putCameraFlashMode(context,false);
    }

    /**
     * Keys are action strings that double as class names, and values stay null until a listener is
     * loaded.
     */
    public HashMap<String, RecognizerContentListener> subscriberInstance;

    private void initSubscriber(){
        subscriberInstance = new HashMap<>();
        storeSubscriberInstance(RecognitionAction.BARCODE_RECOGNITION_REQUEST_ACTION);
        storeSubscriberInstance(RecognitionAction.CARD_RECOGNITION_REQUEST_ACTION);
        storeSubscriberInstance(RecognitionAction.OCR_CAM_CARD_RECOGNITION_REQUEST_ACTION);
        storeSubscriberInstance(RecognitionAction.OCR_VISION_RECOGNITION_REQUEST_ACTION);
        storeSubscriberInstance(RecognitionAction.EDGE_BOOFCV_CROP_REQUEST_ACTION);
        storeSubscriberInstance(RecognitionAction.EDGE_OPENCV_CROP_REQUEST_ACTION);
    }

    private void  startEngine(Context context){
        // put here only replaces values of keys that already exist, which is not a structural
        // change to the HashMap, so iterating entrySet at the same time does not throw
        // ConcurrentModificationException. A class that fails to load is logged, and its entry
        // keeps its old value.
        for (Map.Entry entry : subscriberInstance.entrySet()){
            try {
                Class<?> clazz = Class.forName((String) entry.getKey());
                Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                subscriberInstance.put((String) entry.getKey(),(RecognizerContentListener)constructor.newInstance(context));
            } catch (Exception e) {
                com.zoho.scanner.utils.Log.w(scanEngineTag, android.util.Log.getStackTraceString(e));
            }
        }
    }



    /**
     * Calling this again builds fresh instances that replace the earlier ones.
     */
    public void startEngine(Context context, RecognizerInitListener initListener) {
        this.initListener = initListener;
        startEngine(context);
    }

    /**
     * The listener is stored under callBackClass, so it is found only when that name equals the
     * action string later passed to getRecognizerInstance.
     */
    public void startModuleEngine(Context context, String callBackClass, RecognizerInitListener initListener) {
        try {
            this.initListener = initListener;
            Class<?> clazz = Class.forName(callBackClass);
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            subscriberInstance.put(callBackClass,(RecognizerContentListener)constructor.newInstance(context));
        }catch (Exception e){
            com.zoho.scanner.utils.Log.w(scanEngineTag, android.util.Log.getStackTraceString(e));
        }
    }

    public void startEdgeEngine(Context context, RecognizerInitListener initListener) {
        // Acts only when the listener is not null and the BoofCV edge key is absent from the map.
        // It then adds that key and reloads every entry, not just the new one.
        if (initListener != null) {
            this.initListener = initListener;
            if (!subscriberInstance.containsKey(RecognitionAction.EDGE_BOOFCV_CROP_REQUEST_ACTION)) {
                storeSubscriberInstance(RecognitionAction.EDGE_BOOFCV_CROP_REQUEST_ACTION);
                startEngine(context);
            }
        }
    }

    private void storeSubscriberInstance(String requestAction){
        try {
            // Leaves an existing entry, and any listener already loaded for it, untouched.
            if (!subscriberInstance.containsKey(requestAction)){
                subscriberInstance.put(requestAction,null);
            }
        }catch (Exception e){
            com.zoho.scanner.utils.Log.w(scanEngineTag, android.util.Log.getStackTraceString(e));
        }
    }

    public RecognitionManager getRecognitionManager(Context context) {
        return RecognitionManagerImpl.getInstance(context);
    }

    public RecognizerContentListener getRecognizerInstance(String requestAction){
        // Returns null both for unknown actions and for known actions whose listener was not
        // loaded.
        return subscriberInstance.get(requestAction);
    }

    public RecognizerInitListener getInitListener() {
        return initListener;
    }
}
