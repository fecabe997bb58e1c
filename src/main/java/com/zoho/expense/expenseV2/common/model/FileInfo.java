/*
 * Mutable holder for one file's Uri, path, name, an error message and a numeric code, filled
 * through setters and read back through getters; no field is checked or derived from another.
 */
package com.zoho.expense.expenseV2.common.model;

import android.net.Uri;

public final class FileInfo {
    public static final int $stable = 8;
    private Uri uri;
    private String path;
    private String fileName;
    private String errorMessage;
    /**
     * Starts at -1 and stays there until a caller sets a code.
     */
    private int code = -1;

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getPath() {
        return path;
    }

    public final Uri getUri() {
        return uri;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
