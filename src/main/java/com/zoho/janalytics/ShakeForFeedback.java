/*
 * Turns shake feedback off by saving false under shake_to_feedback_new and unregistering the shake
 * detector, but only when a detector exists; exceptions are ignored.
 */
package com.zoho.janalytics;

public class ShakeForFeedback
{
  public static void disableShakeFeedback()
  {
    try
    {
      if (EngineImpl.shakeDetector != null)
      {
        PrefWrapper.saveBoolean(false, "shake_to_feedback_new");
        if (EngineImpl.sensorManager != null) {
          EngineImpl.sensorManager.unregisterListener(EngineImpl.shakeDetector);
        }
      }
    }
    catch (Exception localException) {}
  }
}
