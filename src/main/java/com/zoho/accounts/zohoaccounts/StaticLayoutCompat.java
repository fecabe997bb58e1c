/*
 * Forwards the flag to StaticLayout.Builder.setUseLineSpacingFromFallbacks, which exists only from
 * API level 28.
 */
package com.zoho.accounts.zohoaccounts;

import android.text.StaticLayout;

public final class StaticLayoutCompat {
    public static void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }

}
