package com.zoho.scanner.listeners;

/** Kept by ZohoScanEngine for the recognizers it starts; told when they are ready. */
public interface RecognizerInitListener {
    void onInitSuccess();
}
