/*
 * A single Function1 serves two callers, chosen by the kind given at construction. The untyped
 * first and second fields are cast differently in each branch, so the constructor arguments must
 * match the kind. For 0, the argument is a Boolean, first is an optional keyboard controller and
 * second the virtual card view model. Otherwise the argument is the placement scope and both
 * fields are placeables.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Callback whose behaviour depends on {@code kind}: 0 handles the MCC check change,
 * any other value places the two measured items in a layout.
 */
public final class SwitchableCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchableCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                boolean it = (Boolean) obj;
                card.ui.state.IssueRequestVirtualCardViewModel viewModel = (card.ui.state.IssueRequestVirtualCardViewModel) this.second;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.first;
                // A null controller is skipped, and the HasMccCheckChanged event is still sent
                // with the new checked value.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                viewModel.handleEvent(new IssueRequestVirtualCardAction.HasMccCheckChanged(it));
                return Unit.INSTANCE;
            }

            default: {
                Placeable.PlacementScope $this$layout = (Placeable.PlacementScope) obj;
                Placeable menuPlaceable = (Placeable) this.first;
                Placeable anchorPlaceable = (Placeable) this.second;
                Intrinsics.checkNotNullParameter($this$layout, "$this$layout");

                // The menu is placed half the anchor's height down, then the anchor at the origin.
                // Because it is placed later, the anchor is drawn over the menu's top part. For
                // example, an anchor 49 px tall puts the menu at y = 24 through integer division.
                $this$layout.place(menuPlaceable, 0, anchorPlaceable.getHeight() / 2, 0.0f);

                $this$layout.place(anchorPlaceable, 0, 0, 0.0f);

                return Unit.INSTANCE;
            }
        }
    }

}
