/*
 * Coroutine body that shows the screen state's pending toast message and then reports it through
 * onDismiss. invoke builds a fresh copy through create with the same state, context and callback,
 * then runs invokeSuspend on it directly. The body has no suspending call, so it returns Unit on
 * its first run unless it throws.
 */
package app.status;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.zoho.expense.expenseV2.compose.base.BaseComposeScreenKt$BaseComposeScreen$2$1$3",
        f = "BaseComposeScreen.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowToastOnMessageEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseUiState viewModel;
    public final Context context;
    public final Function0<Unit> onDismiss;

    public ShowToastOnMessageEffect(BaseUiState viewModel, Context context, Function0<Unit> onDismiss, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope)o;
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((ShowToastOnMessageEffect)this.create(scope, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ShowToastOnMessageEffect(viewModel, context, onDismiss, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any toast is shown.
        ResultKt.throwOnFailure(result);
        String toastMessage = viewModel.toastMessage;
        if (toastMessage != null) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Duration 0 is Toast.LENGTH_SHORT. onDismiss runs only when a message was present, so
            // a null toastMessage shows nothing and leaves the callback uncalled.
            Toast.makeText(context, toastMessage, 0).show();
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
