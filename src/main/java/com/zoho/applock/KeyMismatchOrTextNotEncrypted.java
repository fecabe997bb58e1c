/*
 * Checked exception that keeps both a message and its causing Throwable.
 */
package com.zoho.applock;

public final class KeyMismatchOrTextNotEncrypted extends Exception {
    public KeyMismatchOrTextNotEncrypted(String message, Throwable cause)  {
        super(message, cause);
    }
}
