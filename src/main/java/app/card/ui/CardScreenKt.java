/*
 * Holds two composables for a card web flow. CardScaffold lays out a full-size scaffold whose top
 * bar shows the card name with a back action, and whose body is a centered column holding
 * CardWebPage. CardWebPage builds a page address from the stored org id, the base domain, the
 * status and the message. It creates an AndroidView through a remembered CardWebViewFactory and
 * draws a white overlay with a spinner while a saved Boolean flag is false. Both functions follow
 * the restart-group pattern: open a group, skip when nothing changed, then register a lambda that
 * reruns them with the same arguments.
 */
package app.card.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import card.ui.state.CardViewModel;
import app.expense.callbacks.MarkerClickListener;
import app.mileage.ui.RouterAction;

import common.AppDelegate;



import initializers.StateInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import nodes.NodeUpdater;

import app.status.StatusComposables;

import app.text.StringBuilders;

import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.ComposeValues;
import androidx.compose.foundation.layout.PaddingValues;

public final class CardScreenKt {
    /**
     * viewModel and navController go into the ActivationAction handed to CardWebPage;
     * navController also backs the top bar's back action. cardName is the bar title, and status
     * and message pass through unchanged.
     */
    public static final void CardScaffold(final CardViewModel viewModel, final NavController navController, final String cardName, final String status, final String message, Composer $composer, final int $changed) {
        // Only navController is null-checked; a null one throws here, before any group is started,
        // so no group is left open.
        Intrinsics.checkNotNullParameter(navController, "navController");
        Composer $composer2 = $composer.startRestartGroup(1442233044);

        ComposeValues.scaffold(
                SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposableLambdaKt.composableLambda($composer2, -1665593712, true, new Function2() {
                    @Override
                    public final Object invoke(Object o, Object o2) {
                        Composer $composer3 = (Composer) o;
                        // The masked flags equal 2 only when nothing is forced or marked changed;
                        // if the composer also allows skipping, the previous top bar is kept.
                        if ((((Number) o2).intValue() & 11) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                        } else {
                            // A new RouterAction over navController is built on each run and given
                            // to the top bar as its back handler, with cardName as the title.
                            RouterAction onBackActionIconClick = new RouterAction(3, navController);
                            app.ui2.TopBarContentKt.NavDrawerTopAppBar(cardName, onBackActionIconClick, null, null, false, false, false, false, null, $composer3, 0, 508);
                        }
                        return Unit.INSTANCE;
                    }
                }), null, ComposableLambdaKt.composableLambda($composer2, -709724891, true, new Function3() {
                    @Override
                    public final Object invoke(Object o, Object o2, Object o3) {
                        PaddingValues innerPadding = (PaddingValues) o;
                        Composer $composer3 = (Composer) o2;
                        int $changed = ((Number) o3).intValue();
                        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                        // When the caller left the innerPadding slot empty, the composer is asked
                        // directly: 4 marks it changed, 2 marks it the same.
                        if (($changed & 14) == 0) {
                            $changed |= $composer3.changed(innerPadding) ? 4 : 2;
                        }
                        // Mask 91 covers the force bit and the flag slots for innerPadding and the
                        // lambda. For example, padding reported the same (2) plus 16 gives 18, so
                        // the column is skipped when the composer allows.
                        if (($changed & 91) == 18 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                        } else {
                            // The column fills the available size and is inset by the scaffold's
                            // innerPadding, which keeps the content clear of the top bar.
                            Modifier modifier2 = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), innerPadding);
                            // Center arrangement and center-horizontal alignment put the web page
                            // in the middle of the padded area.
                            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                            $composer3.startReplaceableGroup(-483455358);
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer3, 0);
                            $composer3.startReplaceableGroup(-1323940314);
                            int compositeKeyHash = $composer3.getCompoundKeyHash();
                            CompositionLocalMap compositionLocals = $composer3.getCurrentCompositionLocalMap();
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                            ComposableLambda skippableUpdate = LayoutNodeBuilder.materializerOf(modifier2);
                            // The node needs an applier. Without one, invalidApplier is called and
                            // the throw ends composition before any node is created.
                            if ($composer3.getApplier() == null) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            $composer3.startReusableNode();
                            // On first composition a new layout node is created from the factory;
                            // on later passes the existing node is reused.
                            if ($composer3.getInserting()) {
                                $composer3.createNode(factory);
                            } else {
                                $composer3.useNode();
                            }
                            ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer3);
                            ComposerSetter.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer3);
                            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // The key hash is written only when inserting or when the remembered
                            // value differs, so stable recompositions skip that update.
                            if ($composer3.getInserting() || !Intrinsics.areEqual($composer3.rememberedValue(), compositeKeyHash)) {
                                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer3, compositeKeyHash, setCompositeKeyHash);
                            }
                            ComposerSetter.materialize(0, skippableUpdate, $composer3, 0);
                            $composer3.startReplaceableGroup(2058660585);
                            // ActivationAction is built fresh on every run of this lambda from
                            // viewModel and navController and passed as CardWebPage's callback.
                            ActivationAction activationAction = new ActivationAction(0, viewModel, navController);
                            CardWebPage(status, message, activationAction, $composer3, 0);
                            // These end calls close, in reverse order, the content group, the node
                            // and the two replaceable groups opened above; any added start needs a
                            // matching end.
                            $composer3.endReplaceableGroup();
                            $composer3.endNode();
                            $composer3.endReplaceableGroup();
                            $composer3.endReplaceableGroup();
                        }
                        return Unit.INSTANCE;
                    }
                }), $composer2, 0);

        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope means this call can't be recomposed on its own, so no restart lambda is
        // registered.
        if (endRestartGroup == null) {
            return;
        }
        // CardActionContent2 receives all five arguments and the original flags, so the scaffold
        // can be redrawn with the same inputs.
        endRestartGroup.updateScope(new CardActionContent2(viewModel, navController, cardName, status, message, $changed));
    }

    /**
     * status and message end up in the page address. callback is handed to the web view factory
     * and is one of the inputs that decide when that factory is rebuilt.
     */
    public static final void CardWebPage(final String status, final String message, final ActivationAction callback, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1451484946);

        int $dirty;
        // Each parameter gets three flag bits: status at mask 14 (4 changed, 2 same), message at
        // 112 (32, 16) and callback at 896 (256, 128). The composer is asked only when the caller
        // left that slot empty, and callback uses changedInstance.
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(status) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(message) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changedInstance(callback) ? 256 : 128;
        }
        // 731 masks the force bit and the three parameter slots. 146 = 2 + 16 + 128 means all
        // three are the same and nothing is forced, so the page is skipped when the composer
        // allows.
        if (($dirty & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The flag is kept with the saved instance state through rememberSaveable; its first
            // value comes from StateInitializer(1).
            MutableState mConnectionStatusView = (MutableState) RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(new Object[0], null, null, new StateInitializer(1), $composer2, 3080, 6);
            // The org id is read from the ServicePrefs preferences under org_id on every
            // composition; a missing key yields the empty default, and a null result is also
            // turned into an empty string.
            String storedOrgId = context.getSharedPreferences("ServicePrefs", 0).getString("org_id", "");
            String orgId = storedOrgId != null ? storedOrgId : "";
            AppDelegate delegate = AppDelegate.instance;
            // The address is joined in order: a fixed prefix, then the delegate's dcBaseDomain, or
            // a fixed fallback when that is null or empty. After that come the app path, the org
            // id, the cards fragment, status, message as the continueActionId value, and a
            // native-app marker.
            String builder = StringBuilders.of("https://expense.", !TextUtils.isEmpty(AppDelegate.Companion.getInstance().dcBaseDomain) ? AppDelegate.Companion.getInstance().dcBaseDomain : "vendor.example", "/app/", orgId, "#/cards/").append(status).append("?continueActionId=").append(message).append("&is_from_native_app=true").toString();
            Modifier modifier2 = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            $composer2.startReplaceableGroup(733328855);
            // The outer box starts at top-start and fills the size, so the web view and the
            // overlay share the same bounds.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash = $composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda skippableUpdate = LayoutNodeBuilder.materializerOf(modifier2);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(rememberBoxMeasurePolicy, setMeasurePolicy, $composer2);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(currentCompositionLocalMap, setCompositionLocals, $composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, skippableUpdate, $composer2, 2058660585);
            $composer2.startReplaceGroup(-740077568);
            // True only when the callback slot reads 256, that is, when the callback was marked
            // changed.
            boolean calcium = ($dirty & 896) == 256;
            // The non-short-circuit | makes every changed() call run on each pass, which keeps the
            // composer's slot reads in step across recompositions.
            boolean factoryChanged = $composer2.changed(mConnectionStatusView) | calcium | $composer2.changed(builder);
            Object rememberedFactory = $composer2.rememberedValue();
            // A new factory is made on the first pass (empty slot) or when the flag state, the
            // callback or the address changed; otherwise the remembered one is reused. For
            // example, a new message changes the address and forces a new factory.
            if (factoryChanged || rememberedFactory == Composer.Companion.getEmpty()) {
                rememberedFactory = new CardWebViewFactory(callback, mConnectionStatusView, builder);
                $composer2.updateRememberedValue(rememberedFactory);
            }
            Function1 webViewFactory = (Function1) rememberedFactory;
            $composer2.endReplaceableGroup();

            // AndroidView gets the remembered factory and the same full-size modifier as the outer
            // box.
            AndroidView_androidKt.AndroidView(webViewFactory, modifier2, null, $composer2, 48, 4);
            $composer2.startReplaceGroup(-740019354);
            // Progress overlay while the state flag is still false.
            if (!(Boolean) mConnectionStatusView.getValue()) {
                // The overlay paints an opaque white rectangle over the full box, hiding the web
                // view beneath it while the spinner shows.
                Modifier overlayModifier = ComposeValues.background(modifier2, ColorKt.Color(android.graphics.Color.WHITE), RectangleShapeKt.getRectangleShape());
                Alignment contentAlignment = Alignment.Companion.getCenter();
                $composer2.startReplaceableGroup(733328855);
                // The inner box centers its content, so the spinner sits in the middle of the
                // overlay.
                MeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer2, 0);
                $composer2.startReplaceableGroup(-1323940314);
                int compositeKeyHash2 = $composer2.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap2 = $composer2.getCurrentCompositionLocalMap();
                ComposableLambda skippableUpdate2 = LayoutNodeBuilder.materializerOf(overlayModifier);
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    // The overlay node reuses the constructor and setters taken for the outer box.
                    $composer2.createNode(constructor);
                } else {
                    $composer2.useNode();
                }
                ComposerSetter.set(rememberBoxMeasurePolicy2, setMeasurePolicy, $composer2);
                ComposerSetter.set(currentCompositionLocalMap2, setCompositionLocals, $composer2);
                if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash2)) {
                    NodeUpdater.updateCompositeKeyHash(compositeKeyHash2, $composer2, compositeKeyHash2, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, skippableUpdate2, $composer2, 2058660585);
                StatusComposables.ProgressSpinner(0, 3, 0L, null, $composer2);

                // Runs only when the overlay was drawn, so the overlay's group ends stay paired
                // with the starts made inside this branch.
                ComposerSetter.endGroups(
                        $composer2, false, true, false, false
                );
            }

            ComposerSetter.endGroups(
                    $composer2, false, false, true, false
            );
            $composer2.endReplaceableGroup();
        }

        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // Without a restart scope nothing is registered and the call ends here.
        if (endRestartGroup == null) return;

        // ExpenseTransactionContent reruns CardWebPage with the same status, message and callback,
        // and with the original flags plus the force bit.
        endRestartGroup.updateScope(new ExpenseTransactionContent(status, message, callback, $changed));
    }
}
