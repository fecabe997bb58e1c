/*
 * Carries one recognition request: the object to recognize, plus scan mode, caller context, image
 * id, camera angle and the action string that routes it. RecognitionManagerImpl sets the action
 * and hands the intent to the listener registered for that action.
 */
package com.zoho.scanner.zocr;

import android.content.Context;

import java.io.Serializable;

public class RecognitionIntent<T> implements Serializable {

    public static final String INTENT = "RECOGITION_INTENT";

    public T objectToRecognize;
    public int scanMode;
    public String requestCallbackId;

    public Context context;
    public boolean needPreviewAnimation;
    /**
     * Starts at 0, and imageID starts at 0L rather than null.
     */
    public int cameraTwoDegree = 0;
    public Long imageID = 0L;
    /**
     * Written by the dedicated recognize methods. The generic recognize method reads it to pick
     * the listener, and it must not be null there.
     */
    public String action;


    /**
     * Leaves scanMode at 0 and context null until the setters are called.
     */
    public RecognitionIntent(T objectToRecognize) {
        this.objectToRecognize = objectToRecognize;
    }

    public RecognitionIntent(T objectToRecognize, int scanMode, Context context) {
        this.objectToRecognize = objectToRecognize;
        this.scanMode = scanMode;
        this.context = context;
    }

    public T getObjectToRecognize() {
        return objectToRecognize;
    }

    public String getRequestCallbackId() {
        return requestCallbackId;
    }

    public void setRequestCallbackId(String requestCallbackId) {
        this.requestCallbackId = requestCallbackId;
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isNeedPreviewAnimation() {
        return needPreviewAnimation;
    }

    public void setNeedPreviewAnimation(boolean needPreviewAnimation) {
        this.needPreviewAnimation = needPreviewAnimation;
    }

    public Long getImageID() {
        return imageID;
    }

    public void setImageID(Long imageID) {
        this.imageID = imageID;
    }

    public int getCameraTwoDegree() {
        return cameraTwoDegree;
    }

    public void setCameraTwoDegree(int cameraTwoDegree) {
        this.cameraTwoDegree = cameraTwoDegree;
    }

    public String getAction() {
        return action;
    }
    public void setAction(String action) {
        this.action = action;
    }
}
