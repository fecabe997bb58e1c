/*
 * Restart lambda that re-invokes EnrollmentStatusContent with the captured enabled flag, loading
 * flag and deactivate callback when Compose recomposes this scope.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardActionContent implements Function2 {
    public final boolean $enabled;
    public final boolean $isLoading;
    public final Function0 $onDeactivate;
    public final int $$changed;

    public CardActionContent(boolean enabled, boolean isLoading, Function0 onDeactivate, int changed) {
        this.$enabled = enabled;
        this.$isLoading = isLoading;
        this.$onDeactivate = onDeactivate;
        this.$$changed = changed;
    }

    /**
     * The second argument is unboxed but not used; the call gets the captured changed mask with
     * its lowest bit set instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = com.google.android.material.internal.e_2.c(this.$$changed | 1);
        UserEnrollmentScreenKt.EnrollmentStatusContent(this.$enabled, this.$isLoading, this.$onDeactivate, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
