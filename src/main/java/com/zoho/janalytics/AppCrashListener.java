/*
 * Declares an empty listener type for crash callbacks; implementers need no methods.
 */
package com.zoho.janalytics;

public interface AppCrashListener {
}
