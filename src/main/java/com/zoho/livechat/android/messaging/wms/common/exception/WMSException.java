/*
 * Carries either a plain message or a MessageFormat pattern with its argument values, and
 * getLocalizedMessage formats the pattern again on each call.
 */
package com.zoho.livechat.android.messaging.wms.common.exception;

import java.text.MessageFormat;

public class WMSException extends Exception {
    public String[] values;
    public String formatString;
    public boolean isFormated;


    public WMSException(String message) {
        super(message);
        formatString = message;
        isFormated = false;
    }

    @Override
    public String getLocalizedMessage() {
        // Pattern "{0} failed" with value "x" gives "x failed"; the plain-message constructor
        // returns its text untouched, so braces in it are never parsed.
        return isFormated ? MessageFormat.format(formatString, values) : formatString;
    }

    public WMSException(String pattern, String value) {
        this(pattern, new String[] {value});
    }

    public WMSException(String pattern, String value1, String value2) {
        this(pattern, new String[] {value1, value2});
    }

    public WMSException(String pattern, String value1, String value2, String value3) {
        this(pattern, new String[] {value1, value2, value3});
    }

    public WMSException(String pattern, String[] _values) {
        // A malformed pattern throws IllegalArgumentException here, before any field is set.
        super(MessageFormat.format(pattern, _values));
        formatString = pattern;
        values = _values;
        isFormated = true;
    }

};
