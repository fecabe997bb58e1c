/*
 * Coroutine body, run with a CoroutineScope and a Continuation, that asks the stored
 * FocusRequester for focus and finishes without suspending. Each invoke builds a fresh instance
 * through create, carrying the same FocusRequester, and runs invokeSuspend on it with Unit.
 */
package mileage.ui;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.RalnoNiaDetailsScreenKt$EditTextBottomSheet$2$2$1", f = "RalnoNiaDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class DismissSheetEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Holds the FocusRequester that invokeSuspend calls requestFocus on; EditTextSheetBody
    // supplies its own focusRequester field here.
    public final FocusRequester onDismiss;

    public DismissSheetEffect(FocusRequester focusRequester, Continuation<Object> continuation) {
        super(2, continuation);
        this.onDismiss = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DismissSheetEffect) create(coroutineScope, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissSheetEffect(onDismiss, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before any focus request is made.
        ResultKt.throwOnFailure(obj);
        onDismiss.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
