/*
 * Stores the eleven arguments of a StatusMessageKt.showStatusMessage call plus three ints, and
 * replays that call when invoked with a Composer, returning Unit. Only the description string is
 * null-checked here; the others, including the nullable Integer and ColorFilter, pass through
 * untouched. The first mask gets bit 0 set before updateChangedFlags, the second goes through
 * updateChangedFlags as it is, and the third int is passed raw.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class DescriptionContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ Integer f$6;
    public final /* synthetic */ ColorFilter f$7;
    public final /* synthetic */ String f$8;
    public final /* synthetic */ boolean f$9;
    public final /* synthetic */ boolean f$10;
    /**
     * f$11 and f$12 are the first and second changed masks handed to showStatusMessage; f$13
     * follows them unchanged.
     */
    public final /* synthetic */ int f$11;
    public final /* synthetic */ int f$12;
    public final /* synthetic */ int f$13;

    public /* synthetic */ DescriptionContentLambda(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Integer num, ColorFilter badgeStyle, String str5, boolean z, boolean z2, int i, int i2, int i3) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = str4;
        this.f$4 = function0;
        this.f$5 = function02;
        this.f$6 = num;
        this.f$7 = badgeStyle;
        this.f$8 = str5;
        this.f$9 = z;
        this.f$10 = z2;
        this.f$11 = i;
        this.f$12 = i2;
        this.f$13 = i3;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.f$1;
        // A null description fails here, naming $description, before any composition work starts.
        Intrinsics.checkNotNullParameter(str, "$description");
        // The int given as invoke's second argument is unused; the stored masks drive the call.
        StatusMessageKt.showStatusMessage(this.f$0, str, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$11 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$12), this.f$13);
        return Unit.INSTANCE;
    }
}
