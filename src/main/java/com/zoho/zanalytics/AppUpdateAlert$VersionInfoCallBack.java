/*
 * Declares no methods, so a class can implement it without adding members.
 */
package com.zoho.zanalytics;

public interface AppUpdateAlert$VersionInfoCallBack {
}
