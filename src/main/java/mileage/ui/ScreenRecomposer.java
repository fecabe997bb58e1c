/*
 * Re-invokes SyncFailedEmptyState with the captured changed flags after setting bit 0 and passing
 * them through updateChangedFlags. The incoming integer is unboxed but unused.
 */
package mileage.ui;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final int $$changed;

    public ScreenRecomposer(int i2) {
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfflineLogComposables.SyncFailedEmptyState(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return kotlin.Unit.INSTANCE;
    }
}
