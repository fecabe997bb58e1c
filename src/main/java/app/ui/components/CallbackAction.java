package app.ui.components;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** Reads a value for a composable when it is drawn; kind 0: the snackbar's animated progress. */
public final class CallbackAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((State<?>) target).getValue();
    }
}
