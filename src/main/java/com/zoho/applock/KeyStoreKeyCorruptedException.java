/*
 * Checked exception wrapping a message together with the underlying cause.
 */
package com.zoho.applock;

public final class KeyStoreKeyCorruptedException extends Exception {
    public KeyStoreKeyCorruptedException(String message, Throwable cause)  {
        super(message, cause);
    }
}
