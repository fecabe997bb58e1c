package app.mileage.ui;

/**
 * Stores the string passed in as the new value of the sheet state.
 */
public final class ShowSheetSetter implements st.l_2 {
    public final y2.l1_2 $showSheet$delegate;

    public ShowSheetSetter(y2.l1_2 mutableState) {
        this.$showSheet$delegate = mutableState;
    }

    @Override
    public final Object q(Object obj) {
        String it = (String) obj;
        y2.l1_2 mutableState = this.$showSheet$delegate;
        // The delegate is non-null because it is only ever set in the constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$showSheet$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        mutableState.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
