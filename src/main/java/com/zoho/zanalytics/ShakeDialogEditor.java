/*
 * Declares an empty public interface with no methods to implement.
 */
package com.zoho.zanalytics;

public interface ShakeDialogEditor {
}
