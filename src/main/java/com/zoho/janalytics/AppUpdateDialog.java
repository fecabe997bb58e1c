/*
 * Declares an empty public class with no members or behaviour.
 */
package com.zoho.janalytics;

public class AppUpdateDialog {
}
