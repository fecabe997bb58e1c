/*
 * Body of the card transaction screen, run as a two-argument composable block over the shared UI
 * state. If the state has no details, it shows the no-internet empty state only while the network
 * is down, and nothing otherwise. If details are present, it builds a vertically scrolling Column
 * node directly through the composer's node calls and composes CardDetailsSection inside it. Each
 * branch sits in its own replace group with a different key, so switching branches replaces the
 * emitted content.
 */
package app.card.ui;

import androidx.compose.ui.Alignment;
import android.content.Context;
import card.ui.state.CardUiState;
import app.common.ExpenseUtil;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import app.composables.PlaceholderViews;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Updater;

/**
 * Shows the card details in a scrollable column, or the offline placeholder while no details are loaded.
 */
public final class TransactionListContent implements Function2 {
    public final Context context;
    public final MutableState uiState;

    public TransactionListContent(Context context, MutableState uiState) {
        this.context = context;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 0xb takes the force bit and the low bits of the first slot. The body is skipped
        // only when these read exactly 2 and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State uiState = this.uiState;
            // Reading the state during composition ties this block to it, so a later change to
            // details recomposes it and can move it to the other branch.
            if (((CardUiState) uiState.getValue()).details == null) {
                composer.startReplaceGroup(-537510836);
                // With details missing and the network available, this branch emits nothing and
                // the area stays blank until details arrive.
                if (!ExpenseUtil.isNetworkAvailable(context)) {
                    PlaceholderViews.emptyState(com.zoho.expense.R.drawable.ic_no_internet_empty_state,
                            androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.zohoinvoice_android_common_networkErrorTitle,
                            composer), 0L, null, null, composer, 0, 28);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-537111525);
                // The scroll state is remembered in composition starting at offset 0, so the
                // scroll position survives recomposition.
                androidx.compose.ui.g_2 modifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.f_2.c, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.start, composer);
                composer.startReplaceableGroup(-1323940314);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                androidx.compose.ui.node.e_2.a constructor = ComposeUiNode.Companion.CONSTRUCTOR;
                ComposableLambdaImpl content = LayoutKt.materializerOf(modifier);
                // invalidApplier throws, so the throw null after it is never reached.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On the first insertion a new layout node is built from the ComposeUiNode
                // constructor. On later passes the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Updater.set writes a value into the node only when it is inserting or when the
                // value differs from the remembered one.
                Updater.set(measurePolicy, ComposeUiNode.Companion.SET_MEASURE_POLICY, composer);
                Updater.set(localMap, ComposeUiNode.Companion.SET_RESOLVED_COMPOSITION_LOCALS, composer);
                ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only on insertion or when it differs from the remembered
                // hash.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    NodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, content, new SkippableUpdater<>(composer), composer, 2058660585);
                // Reads details from the state again instead of reusing the value checked above.
                CardDetailsSection.show(((CardUiState) uiState.getValue()).details, composer, 8);
                // These end calls close, in reverse order, the groups and the node opened above.
                // Dropping or reordering one of them unbalances the composer.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
