/*
 * Bundles three unrelated no-argument actions chosen by index. Index 0 flips a boolean state, for
 * example true becomes false. Index 1 sets an attachment view model's document state to an error
 * built with null. Any other index asks the callbacks to show their empty view.
 */
package app.mileage.ui;

import app.itinerary2.AttachmentViewModel;
import app.itinerary2.ItineraryDocState;
import app.mileage.ui2.UiCallbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class IndexedAction implements Function0 {
    public final int index;
    public final Object target;

    public IndexedAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object objInvoke;
        switch (this.index) {
            case 0:
                // The target must match the index: a target of another type throws
                // ClassCastException at the cast.
                MutableState checkedState = (MutableState) this.target;
                checkedState.setValue(Boolean.valueOf(!((Boolean) checkedState.getValue()).booleanValue()));
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                ((AttachmentViewModel) this.target).setDocState(new ItineraryDocState.Error(null));
                objInvoke = Unit.INSTANCE;
                break;
            default:
                ((UiCallbacks) this.target).showEmpty();
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
