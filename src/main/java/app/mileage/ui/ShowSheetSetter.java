/*
 * Writes each string it receives into the captured MutableState, which makes Compose recompose
 * whatever reads that state. A non-String argument fails the cast, and the null checks reject a
 * null state or argument before the write.
 */
package app.mileage.ui;

public final class ShowSheetSetter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState $showSheet$delegate;

    public ShowSheetSetter(androidx.compose.runtime.MutableState mutableState) {
        this.$showSheet$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        androidx.compose.runtime.MutableState mutableState = this.$showSheet$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$showSheet$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        mutableState.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
