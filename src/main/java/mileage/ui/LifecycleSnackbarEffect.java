package mileage.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ViewHolderRef;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import material.SnackbarState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Disposable effect that observes the lifecycle owner to show snackbars. It returns a disposable
 * that removes the observer.
 */
public final class LifecycleSnackbarEffect implements Function1 {
    public final CoroutineScope coroutineScope;
    public final MutableState isSnackbarShown;

    public final SnackbarState snackbarState;

    public final ViewHolderRef snackbarMessage;
    public final androidx.lifecycle.s_2 lifecycleOwner;
    public final Context context;
    public LifecycleSnackbarEffect(androidx.lifecycle.s_2 lifecycleOwner, ViewHolderRef snackbarMessage, Context context, CoroutineScope coroutineScope, MutableState mutableState, SnackbarState snackbarState) {
        this.lifecycleOwner = lifecycleOwner;
        this.snackbarMessage = snackbarMessage;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.isSnackbarShown = mutableState;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        androidx.lifecycle.s_2 lifecycleOwner = this.lifecycleOwner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        ViewHolderRef snackbarMessage = this.snackbarMessage;
        Context context = this.context;
        CoroutineScope coroutineScope = this.coroutineScope;
        MutableState isSnackbarShown$delegate = this.isSnackbarShown;
        Intrinsics.checkNotNullParameter(isSnackbarShown$delegate, "$isSnackbarShown$delegate");
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        // A new observer is made each time the effect starts. It shares the state flag with the
        // snackbar state so the message is shown once.
        SnackbarLifecycleObserver snackbarLifecycleObserver = new SnackbarLifecycleObserver(snackbarMessage, context, coroutineScope, isSnackbarShown$delegate, this.snackbarState);
        lifecycleOwner.getLifecycle().a(snackbarLifecycleObserver);
        // The owner and observer are handed on so the observer can be detached when the effect
        // leaves composition or its keys change.
        return new LifecycleObserverDisposable(lifecycleOwner, snackbarLifecycleObserver);
    }
}
