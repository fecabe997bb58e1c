/*
 * Turns a content lambda into the three-argument body of a DropdownMenu. Each call builds or
 * reuses a no-argument callback bound to the shared expanded state and passes it to the content
 * together with the composer. The callback is kept in the composer's remembered slot, so later
 * calls pass the same instance while that state argument is unchanged.
 */
package composables;

import app.mileage.ui.EndTimePickerLookup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class AdvancedDropdown implements st.Function3 {
    public final st.Function3<st.Function0<dt.Unit>, y2.Composer, Integer, dt.Unit> content;
    public final MutableState<Boolean> expandedState;

    public AdvancedDropdown(st.Function3<? super st.Function0<dt.Unit>, ? super y2.Composer, ? super Integer, dt.Unit> function3, MutableState<Boolean> mutableState) {
        this.content = (st.Function3<st.Function0<dt.Unit>, y2.Composer, Integer, dt.Unit>) (st.Function3) function3;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h2.q_2 scope = (h2.q_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
        // When the flag bits under mask 0x51 equal 0x10 and composer.r() holds, composer.v() runs
        // instead and content is not invoked.
        if ((intValue & 0x51) == 0x10 && composer.r()) {
            composer.v();
        } else {
            composer.J(-1120706738);
            MutableState mutableState = this.expandedState;
            boolean changed = composer.I(mutableState);
            Object rememberedValue = composer.f();
            // A new EndTimePickerLookup is built only when composer.I reports the state as changed
            // or nothing has been stored yet (Empty); otherwise the stored callback is reused.
            if (changed || rememberedValue == y2.Composer.Companion.Empty) {
                rememberedValue = new EndTimePickerLookup(1, mutableState);
                composer.B(rememberedValue);
            }
            st.Function0 function0 = (st.Function0) rememberedValue;
            // Closes the group opened by J(-1120706738); the two calls must stay paired.
            composer.A();
            this.content.invoke(function0, composer, 0);
        }
        return dt.Unit.INSTANCE;
    }
}
