/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package com.zoho.janalytics;

public interface InstallReferrerListener{
}
