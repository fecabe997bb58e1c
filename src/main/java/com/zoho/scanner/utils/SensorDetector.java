/*
 * Wraps a ShakeManager bound to the system SensorManager and creates both lazily on the first
 * start or stop. When isShakeEnabled is false, start and stop do nothing. The listener arrives as
 * an untyped Object and is cast to ShakeManager.Listener in the constructor, so a wrong type fails
 * there with ClassCastException. Only the application context is kept.
 */
package com.zoho.scanner.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

public class SensorDetector {
    public ShakeManager shakeManager;
    public SensorManager sensorManager;
    public ShakeManager.Listener mShakeListener;
    public Context mAct;
    public boolean isShakeEnabled=true;

    public SensorDetector(Activity act,Object o1) {
        mShakeListener= (ShakeManager.Listener) o1;
        mAct = act.getApplicationContext();
    }

    private void init(){
        if (isShakeEnabled) {
            sensorManager = (SensorManager) mAct.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            shakeManager = new ShakeManager(mShakeListener);
        }
    }

    public boolean isIdle(){
        // Returns false before the first start, not only while the manager is busy.
        return shakeManager !=null && shakeManager.isIdle();
    }

    public void start(){
        if (!isShakeEnabled)
            return;
        if (shakeManager ==null || sensorManager ==null)
            init();
        shakeManager.start(sensorManager);
    }

    public void stop(){
        if (!isShakeEnabled)
            return;
        // Calling stop before start builds the manager just to stop it. Unlike start, this check
        // ignores sensorManager.
        if (shakeManager ==null)
            init();
        shakeManager.stop();

    }
}
