package com.zoho.scanner.model;

/** A barcode read from the camera, handed to ZCameraCallback.BarcodeDataCallback. */
public class BarcodeDataModel {
}
