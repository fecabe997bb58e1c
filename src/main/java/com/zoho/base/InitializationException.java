package com.zoho.base;

/** Thrown when an engine can't be set up (no application, or its configuration is missing). */
public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}
