/*
 * Checked exception pairing a message with the cause behind it.
 */
package com.zoho.finance.util;

public final class KeyStoreKeyCorruptedException extends Exception {

    public KeyStoreKeyCorruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
