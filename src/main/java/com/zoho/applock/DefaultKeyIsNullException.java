/*
 * Checked exception holding a message only, without any underlying cause.
 */
package com.zoho.applock;

public final class DefaultKeyIsNullException extends Exception {
    public DefaultKeyIsNullException(String message)  {
        super(message);
    }
}
