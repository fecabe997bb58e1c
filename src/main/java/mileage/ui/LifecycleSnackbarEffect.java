/*
 * DisposableEffect body that attaches a SnackbarLifecycleObserver to the lifecycle owner's
 * Lifecycle. It hands the observer the shared boolean ref, the context, the coroutine scope, the
 * shown-state holder and the SnackbarHostState. It returns a LifecycleObserverDisposable built
 * from the same owner and observer, so the disposal side of the effect is tied to this exact
 * registration.
 */
package mileage.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SnackbarHostState;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleSnackbarEffect implements Function1<DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    public final CoroutineScope coroutineScope;
    public final MutableState isSnackbarShown;

    public final SnackbarHostState snackbarState;

    public final Ref.BooleanRef snackbarMessage;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final Context context;
    public LifecycleSnackbarEffect(androidx.lifecycle.LifecycleOwner lifecycleOwner, Ref.BooleanRef snackbarMessage, Context context, CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState snackbarState) {
        this.lifecycleOwner = lifecycleOwner;
        this.snackbarMessage = snackbarMessage;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.isSnackbarShown = mutableState;
        this.snackbarState = snackbarState;
    }

    @Override
    public final androidx.compose.runtime.DisposableEffectResult invoke(DisposableEffectScope obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Ref.BooleanRef snackbarMessage = this.snackbarMessage;
        Context context = this.context;
        CoroutineScope coroutineScope = this.coroutineScope;
        MutableState isSnackbarShown$delegate = this.isSnackbarShown;
        Intrinsics.checkNotNullParameter(isSnackbarShown$delegate, "$isSnackbarShown$delegate");
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        // A new observer is built on each run of the effect; because it receives the same
        // MutableState and SnackbarHostState that the composable reads, its changes are visible to
        // the UI.
        SnackbarLifecycleObserver snackbarLifecycleObserver = new SnackbarLifecycleObserver(snackbarMessage, context, coroutineScope, isSnackbarShown$delegate, this.snackbarState);
        // Registration happens before the disposable is returned, so the observer is already
        // attached when the effect completes.
        lifecycleOwner.getLifecycle().addObserver(snackbarLifecycleObserver);
        // The very same observer instance is passed along, so the disposable refers to exactly
        // what was added above.
        return new LifecycleObserverDisposable(lifecycleOwner, snackbarLifecycleObserver);
    }
}
