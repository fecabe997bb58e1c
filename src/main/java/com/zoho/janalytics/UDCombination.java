/*
 * Holder for two package-visible int values.
 */
package com.zoho.janalytics;

public class UDCombination {
    int firstValue;
    int secondValue;
}
