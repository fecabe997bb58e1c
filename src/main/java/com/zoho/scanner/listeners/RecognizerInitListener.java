package com.zoho.scanner.listeners;

/** Kept by ZohoScanEngine for the recognizers it starts. */
public interface RecognizerInitListener {
}
