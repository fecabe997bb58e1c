package app.itinerary.ui2;

import app.itinerary2.AttachmentViewModel;
import app.itinerary2.ItineraryDocAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the view model's onAction
public final class DocumentCallbacks extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o1) {
        ItineraryDocAction action = (ItineraryDocAction) o1;
        // A null action throws before it reaches the view model.
        Intrinsics.checkNotNullParameter(action, "p0");
        ((AttachmentViewModel) this.receiver).onAction(action);
        return Unit.INSTANCE;
    }

    /** The same call under the name the document rows' click lambdas use. */
    public final void onEvent(ItineraryDocAction action) {
        invoke(action);
    }

    public DocumentCallbacks(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
