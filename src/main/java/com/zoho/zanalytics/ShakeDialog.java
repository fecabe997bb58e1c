/*
 * Declares an empty public class that has no members.
 */
package com.zoho.zanalytics;

public class ShakeDialog {

}
