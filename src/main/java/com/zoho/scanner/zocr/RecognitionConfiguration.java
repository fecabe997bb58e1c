package com.zoho.scanner.zocr;

/** The settings a RecognitionManagerImpl is made with (none are read yet). */
public class RecognitionConfiguration {
}
