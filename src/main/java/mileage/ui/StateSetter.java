package mileage.ui;

public final class StateSetter implements st.l_2 {
    public final y2.l1_2 $showMileageSetupSheet$delegate;

    public StateSetter(y2.l1_2 showMileageSetupSheet) {
        this.$showMileageSetupSheet$delegate = showMileageSetupSheet;
    }

    @Override
    public final Object q(Object obj) {
        Boolean it = (Boolean) obj;
        // Unboxing first makes a null value fail here, before it reaches the state holder.
        it.booleanValue();
        // Writing the state triggers recomposition of anything that reads the setup sheet flag.
        this.$showMileageSetupSheet$delegate.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
