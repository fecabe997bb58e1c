/*
 * Runs the shared scanner screen unchanged, because its onCreate only delegates and so keeps every
 * setting the parent applies.
 */
package com.zoho.scanner.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class ZCardScannerActivity extends ZScannerActivity {

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
