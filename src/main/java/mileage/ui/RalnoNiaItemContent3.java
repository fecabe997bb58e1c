/*
 * Restart lambda that draws MileageStatusRow again with the unit, distance, amount, formatted
 * status and raw status it captured, using the composer it is handed and ignoring the incoming
 * int.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class RalnoNiaItemContent3 implements Function2 {
    public final String unit;
    public final String distance;
    public final String amount;
    public final String statusFormatted;
    public final String status;
    /**
     * Change flags from the original call, replayed on each restart.
     */
    public final int changedBits;

    public RalnoNiaItemContent3(String str, String str2, String str3, String str4, String str5, int i) {
        this.unit = str;
        this.distance = str2;
        this.amount = str3;
        this.statusFormatted = str4;
        this.status = str5;
        this.changedBits = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String unit = this.unit;
        // Each captured string must be non-null; the first null one throws before the row is
        // drawn.
        Intrinsics.checkNotNullParameter(unit, "$unit");
        String distance = this.distance;
        Intrinsics.checkNotNullParameter(distance, "$distance");
        String amount = this.amount;
        Intrinsics.checkNotNullParameter(amount, "$amount");
        String statusFormatted = this.statusFormatted;
        Intrinsics.checkNotNullParameter(statusFormatted, "$statusFormatted");
        String status = this.status;
        Intrinsics.checkNotNullParameter(status, "$status");
        // The lowest bit is set on the saved flags before they pass through e_2.c.
        RalnoNiaComposables.MileageStatusRow(unit, distance, amount, statusFormatted, status, composer, com.google.android.material.internal.e_2.c(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
