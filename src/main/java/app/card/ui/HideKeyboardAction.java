package app.card.ui;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click on the frequency field: hides the keyboard (when there is one) so the menu is not covered. */
public final class HideKeyboardAction implements Function0 {
    public final SoftwareKeyboardController controller;

    public HideKeyboardAction(SoftwareKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (this.controller != null) {
            this.controller.hide();
        }
        return Unit.INSTANCE;
    }
}
