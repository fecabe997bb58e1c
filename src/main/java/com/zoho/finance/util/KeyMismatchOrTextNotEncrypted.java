/*
 * Checked exception wrapping a message with its underlying cause.
 */
package com.zoho.finance.util;

public final class KeyMismatchOrTextNotEncrypted extends Exception
{
    public KeyMismatchOrTextNotEncrypted(String message, Throwable cause) {
        super(message, cause);
    }
}
