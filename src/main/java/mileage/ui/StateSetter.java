/*
 * Writes each Boolean it receives into the captured MutableState. A null argument throws
 * NullPointerException at booleanValue() before the state is touched.
 */
package mileage.ui;

public final class StateSetter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState $showMileageSetupSheet$delegate;

    public StateSetter(androidx.compose.runtime.MutableState showMileageSetupSheet) {
        this.$showMileageSetupSheet$delegate = showMileageSetupSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        it.booleanValue();
        this.$showMileageSetupSheet$delegate.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
