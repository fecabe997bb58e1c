package app.ui.components;

/**
 * Coroutine body that moves the focus to the search field; it never suspends, so it runs to
 * completion on its first resume and returns Unit.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zoho.mileage_tracker_library.ui.customcomponents.CustomTextFieldKt$SearchTextField$7$1", f = "CustomTextField.kt", l = {}, m = "invokeSuspend")
public final class SearchClearCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester controller;

    public SearchClearCoroutine(androidx.compose.ui.focus.FocusRequester controller, kotlin.coroutines.Continuation<? super SearchClearCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        // A fresh instance is created per invocation so each launch gets its own continuation.
        return ((SearchClearCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SearchClearCoroutine(controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume result before touching the focus.
        kotlin.ResultKt.throwOnFailure(result);
        controller.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
