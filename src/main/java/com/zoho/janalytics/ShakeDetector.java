/*
 * Accelerometer listener that counts strong jolts and calls its OnShakeListener once the count
 * reaches shakeCountThreshold. Readings are converted to g, and only jolts above thresholdGravity
 * count. A jolt within 500 ms of the previous counted one is ignored, and a gap of more than 2000
 * ms restarts the count from zero. The counter resets after each callback.
 */
package com.zoho.janalytics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeDetector
  implements SensorEventListener
{
  private long lastShakeTime;
  private ShakeDetector$OnShakeListener shakeListener;
  private int shakeCounter;
  public static float thresholdGravity = 2.5F;
  public static int shakeCountThreshold = 3;
  
  @Override
  public void onAccuracyChanged(Sensor paramSensor, int paramInt) {}
  
  @Override
  public void onSensorChanged(SensorEvent paramSensorEvent)
  {
    if (this.shakeListener == null) {
      return;
    }
    float f1 = paramSensorEvent.values[0];
    float f2 = paramSensorEvent.values[1];
    float f3 = paramSensorEvent.values[2];
    // acceleration expressed in units of g
    f1 /= 9.80665F;
    f2 /= 9.80665F;
    f3 /= 9.80665F;
    // For example, a reading of (0, 0, 29.4) m/s² is about 3 g, above 2.5, so it counts; a device
    // at rest reads about 1 g and returns here.
    if ((float)Math.sqrt(f1 * f1 + f2 * f2 + f3 * f3) <= thresholdGravity) {
      return;
    }
    long l1 = System.currentTimeMillis();
    long l2 = this.lastShakeTime + 500L;
    if (l2 > l1) {
      return;
    }
    if (this.lastShakeTime + 2000L < l1) {
      this.shakeCounter = 0;
    }
    this.lastShakeTime = l1;
    this.shakeCounter += 1;
    if (this.shakeCounter >= shakeCountThreshold)
    {
      this.shakeCounter = 0;
      this.shakeListener.onShake();
    }
  }
}
