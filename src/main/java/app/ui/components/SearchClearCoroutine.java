package app.ui.components;

/**
 * Coroutine body that clears the text field controller; it never suspends, so it runs to
 * completion on its first resume and returns Unit.
 */
@lambdas.ContinuationMetadata(c = "com.zoho.mileage_tracker_library.ui.customcomponents.CustomTextFieldKt$SearchTextField$7$1", f = "CustomTextField.kt", l = {}, m = "invokeSuspend")
public final class SearchClearCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    public final input.TextFieldController controller;

    public SearchClearCoroutine(input.TextFieldController controller, continuations.Continuation<? super SearchClearCoroutine> continuation) {
        super(2, (continuations.Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        coroutines.CoroutineScope scope = (coroutines.CoroutineScope) coroutineScope;
        // A fresh instance is created per invocation so each launch gets its own continuation.
        return ((SearchClearCoroutine) create((continuations.Continuation) continuation, scope)).invokeSuspend(lang.Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object value) {
        return new SearchClearCoroutine(controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume result before touching the controller.
        lang.Results.throwOnFailure(result);
        controller.clearText();
        return lang.Unit.INSTANCE;
    }
}
