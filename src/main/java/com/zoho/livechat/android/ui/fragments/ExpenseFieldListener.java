/*
 * Static factories: a 150 ms one-shot vibration at amplitude 10 on the 1 to 255 scale, and the
 * first day of a given month.
 */
package com.zoho.livechat.android.ui.fragments;

import android.os.VibrationEffect;

import java.time.LocalDate;

public final class ExpenseFieldListener {
    public static VibrationEffect createVibration() {
        return VibrationEffect.createOneShot(150L, 10);
    }

    /**
     * LocalDate.of throws DateTimeException for a month outside 1 to 12; e.g. (2024, 3) gives 1
     * March 2024.
     */
    public static LocalDate createDate(int year, int month) {
        return LocalDate.of(year, month, 1);
    }
}
