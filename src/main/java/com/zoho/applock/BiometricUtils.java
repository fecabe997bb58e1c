package com.zoho.applock;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import f1.j.c;

import java.util.List;

import r0.j.h.a.b;

/** 
 * Util class for the biometric status and the fingerprint hardware availability
 * */
public final class BiometricUtils {

    public static final Companion Companion = new Companion();

    /**
     * Status codes that mean fingerprint hardware is present, whether or not a fingerprint is
     * enrolled.
     */
    public static final List<Integer> hardwareExistsValues = c.a(new Integer[]{
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, BiometricManager.BIOMETRIC_SUCCESS});

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns BiometricManager status codes on every API level, so callers can compare them
         * against hardwareExistsValues.
         */
        public final int getBiometricStatus(Context context) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
                // canAuthenticate takes no arguments here, so it reports on the platform's default
                // biometric class.
                return biometricManager.canAuthenticate();

            } else {

                // Below Android 10, check the fingerprint hardware and enrollment
                b fingerprintManager = new b(context);
                if (!fingerprintManager.b()) {
                    // No fingerprint hardware detected
                    return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
                } else if (!fingerprintManager.a()) {
                    // No fingerprint enrolled
                    return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                }

                // Biometric is configured in this phone successfully
                return BiometricManager.BIOMETRIC_SUCCESS;
            }
        }

        public final List<Integer> getHardwareExistsValues() {
            return BiometricUtils.hardwareExistsValues;
        }
    }
}
