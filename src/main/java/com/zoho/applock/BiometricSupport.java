/*
 * Asks the androidx BiometricManager whether biometric authentication is currently usable and
 * keeps the statuses for which the settings screen shows its biometric row.
 */
package com.zoho.applock;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricManager;

import java.util.List;

public final class BiometricSupport {
    /**
     * 0 is BIOMETRIC_SUCCESS and 11 is "none enrolled". The settings screen still shows the row
     * for 11, so a tap can send the user off to enroll.
     */
    public static final List<Integer> allowedStatuses = CollectionsKt.listOf(11, 0);

    public static final class BiometricStatusChecker {
        public static int getBiometricStatus(AppCompatActivity appCompatActivity) {
            Intrinsics.checkNotNullParameter(appCompatActivity, "context");
            BiometricManager authenticatorStatus = BiometricManager.from(appCompatActivity);
            return authenticatorStatus.canAuthenticate(255);
        }
    }
}
