package com.zoho.finance.util;

/** Thrown when the default key is null. */
public final class DefaultKeyIsNullException extends Exception
{
    /**
     * The message is passed straight to Exception.
     */
    public DefaultKeyIsNullException(final String message) {
        super(message);
    }
}
