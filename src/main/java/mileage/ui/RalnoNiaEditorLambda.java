/*
 * Wraps one captured log, its view model and a flag value into a two-argument Compose callback
 * that, each time the composer calls it, renders RalnoNiaComposables.RalnoNiaCard for that log.
 * The three fields are fixed at construction, so every invocation draws the same log with the same
 * view model. The Unit result only satisfies the Function2 contract.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Compose content lambda that renders RalnoNiaEditor for one captured log and view model when
 * the composer invokes it.
 */
public final class RalnoNiaEditorLambda implements Function2 {
    /**
     * The log the card displays; it is checked for null on each invocation rather than in the
     * constructor.
     */
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM viewModel;
    /**
     * Flag value captured from the enclosing call and reused as the card's flag argument on every
     * invocation.
     */
    public final int changedFlags;

    public RalnoNiaEditorLambda(RalnoNia ralnoNia, RalnoNiaVM viewModel, int changedFlags) {
        this.ralnoNia = ralnoNia;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        RalnoNia ralnoNia = this.ralnoNia;
        // Null checks happen at call time, so a null log or view model fails here when the content
        // is composed, not when the lambda is built.
        Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        RalnoNiaVM viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$ralnoNiaVM");
        int changedFlags = this.changedFlags;
        // The captured flags are ORed with 1 and passed through the helper before reaching the
        // card, so the card's flags come from the captured value, not from the second invocation
        // argument.
        RalnoNiaComposables.RalnoNiaCard(ralnoNia, viewModel, composer, com.google.android.material.internal.e_2.c(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
