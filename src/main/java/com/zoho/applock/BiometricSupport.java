package com.zoho.applock;

import androidx.appcompat.app.AppCompatActivity;

import app.collections.CollectionUtils;

import app.kotlin.l_2;

import biometric.AuthenticatorStatus;

import java.util.List;

public final class BiometricSupport {
    /**
     * Statuses under which the fingerprint row is shown: 11 opens the security settings, 0 allows
     * enabling.
     */
    public static final List<Integer> allowedStatuses = CollectionUtils.listOf(11, 0);

    public static final class BiometricStatusChecker {
        public static int getBiometricStatus(AppCompatActivity appCompatActivity) {
            l_2.h(appCompatActivity, "context");
            AuthenticatorStatus authenticatorStatus = new AuthenticatorStatus(new AuthenticatorStatus.Builder(appCompatActivity));
            // Passes authenticator mask 255 to the status check; the code is compared with 0 and
            // 11 by callers.
            return authenticatorStatus.getStatus(255);
        }
    }
}
