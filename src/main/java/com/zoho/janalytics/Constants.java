/*
 * Declares an empty package-private class with no members.
 */
package com.zoho.janalytics;

class Constants {
}
