/*
 * Declares no methods; an empty interface type within the package.
 */
package com.zoho.janalytics;

public interface ShakeForFeedbackOnDisableListener {

}
