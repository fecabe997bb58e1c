/*
 * Reuses the shared scanner screen and, once the parent's setup has run, replaces the camera mode
 * chosen there with mode 3.
 */
package com.zoho.scanner.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class ZBarcodeScannerActivity extends ZScannerActivity {

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zCameraView.setCameraMode(3);

    }
}
