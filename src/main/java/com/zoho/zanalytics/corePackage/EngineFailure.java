package com.zoho.zanalytics.corePackage;

/** Thrown when the engine can't start: its metadata is missing or invalid. */
public class EngineFailure extends Exception {
    public EngineFailure(String message) {
        super(message);
    }
}
