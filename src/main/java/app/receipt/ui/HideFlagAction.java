/*
 * A no-argument callback that closes a piece of Compose UI state by setting a Boolean state to
 * false and returning Unit.
 */
package app.receipt.ui;

import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideFlagAction implements Function0 {
    public final int id;
    public final Object target;

    public HideFlagAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // Several lambdas share this class; id selects which state is reset to false.
    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (id) {
            // id 0 expects a PreviewReceiptPhotoActivity as target and clears its showSheet state.
            case 0:
                {
                    PreviewReceiptPhotoActivity activity = (PreviewReceiptPhotoActivity) target;
                    activity.showSheet.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            // Any other id treats target as the MutableState itself; an id paired with the wrong
            // target type fails here with ClassCastException.
            default:
                {
                    MutableState showDialog = (MutableState) target;
                    showDialog.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
