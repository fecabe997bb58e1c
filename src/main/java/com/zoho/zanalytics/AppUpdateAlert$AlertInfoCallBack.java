/*
 * Declares no methods; the alert handler only tests a field of this type for null.
 */
package com.zoho.zanalytics;

public interface AppUpdateAlert$AlertInfoCallBack {
}
