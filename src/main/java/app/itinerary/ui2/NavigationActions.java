/*
 * Runs one of three actions on the captured object, chosen by kind. Kind 0 sends a ShowAttachment
 * action with the document creation route and true to the document callbacks, and kind 1 flips a
 * boolean state. Every other kind pops the navigation back stack.
 */
package app.itinerary.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.ItineraryDocAction;

import kotlin.Unit;

public final class NavigationActions implements Function0 {
    public final int kind;
    public final Object captured;

    public NavigationActions(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((DocumentCallbacks) captured).invoke(new ItineraryDocAction.ShowAttachment("itinerary_doc_creation_screen/{action}", true));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState expanded = (MutableState) captured;
                Intrinsics.checkNotNullParameter(expanded, "$expanded$delegate");
                // Unboxes the current value, so the state must hold a non-null Boolean.
                expanded.setValue(!(Boolean) expanded.getValue());
                return Unit.INSTANCE;
            }
            default: {
                androidx.navigation.NavController navController = (androidx.navigation.NavController) captured;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // Pops the captured navigation controller's back stack.
                navController.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
