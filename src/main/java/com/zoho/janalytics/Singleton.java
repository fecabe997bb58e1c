/*
 * Static slots through which package code reaches the shared strokes and engine objects.
 */
package com.zoho.janalytics;

public class Singleton {
    static StrokesImpl strokes;
    static EngineImpl engine;
}
