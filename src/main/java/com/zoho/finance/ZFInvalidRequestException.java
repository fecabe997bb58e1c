/*
 * Checked exception that carries a message and an integer error code, which stays -1 when the
 * message-only constructor is used.
 */
package com.zoho.finance;

public final class ZFInvalidRequestException extends Exception {
    public int errCode = -1;

    public final int getErrorCode() {
        return this.errCode;
    }

    public ZFInvalidRequestException(String message) {
        super(message);
    }

    public ZFInvalidRequestException(int errcode,String message) {
        super(message);
        this.errCode=errcode;
    }
}
