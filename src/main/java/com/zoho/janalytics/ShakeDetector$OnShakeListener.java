/*
 * Callback ShakeDetector invokes each time enough shakes have been counted.
 */
package com.zoho.janalytics;

public abstract interface ShakeDetector$OnShakeListener
{
  public abstract void onShake();
}
