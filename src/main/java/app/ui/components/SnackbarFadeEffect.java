package app.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The snackbar's launched effect: runs the suspend function SnackbarFadeEffect (SnackbarFadeEffect.kt)
 * with the snackbar's duration and progress state.
 */
public final class SnackbarFadeEffect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final long durationMillis;
    private final MutableState<Float> progress;

    public SnackbarFadeEffect(long durationMillis, MutableState<Float> progress, Continuation<? super Unit> continuation) {
        this.durationMillis = durationMillis;
        this.progress = progress;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SnackbarFadeEffectKt.SnackbarFadeEffect(durationMillis, progress, continuation);
    }
}
