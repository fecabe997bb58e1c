package app.card.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import card.ui.state.CardViewModel;
import app.expense.callbacks.MarkerClickListener;
import app.mileage.ui.RouterAction;

import common.AppDelegate;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$c;

import initializers.StateInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layouts.LayoutContent;

import nodes.NodeUpdater;

import progress.ProgressKt;

import text.StringBuilders;

import u2.hc_2;

public final class CardScreenKt {
    /**
     * Scaffold with a top bar showing the card name and a back action, and the card web page
     * filling the body.
     */
    public static final void CardScaffold(final CardViewModel viewModel, final androidx.navigation.e_2 navController, final String cardName, final String status, final String message, y2.j_2 $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        y2.k_2 $composer2 = $composer.o(1442233044);

        hc_2.b(
                androidx.compose.foundation.layout.f_2.c, g3.d_2.c(-1665593712, new Function2() {
                    @Override
                    public final Object invoke(Object o, Object o2) {
                        y2.j_2 $composer3 = (y2.j_2) o;
                        if ((((Number) o2).intValue() & 11) == 2 && $composer3.r()) {
                            $composer3.v();
                        } else {
                            RouterAction onBackActionIconClick = new RouterAction(3, navController);
                            app.ui2.TopBarContentKt.NavDrawerTopAppBar(cardName, onBackActionIconClick, null, null, false, false, false, false, null, $composer3, 0, 508);
                        }
                        return Unit.INSTANCE;
                    }
                }, $composer2), null, null, null, 0, 0L, 0L, null, g3.d_2.c(-709724891, new Function3() {
                    @Override
                    public final Object invoke(Object o, Object o2, Object o3) {
                        h2.t1_2 innerPadding = (h2.t1_2) o;
                        y2.j_2 $composer3 = (y2.j_2) o2;
                        int $changed = ((Number) o3).intValue();
                        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                        // Only checks innerPadding for changes when the caller has not already
                        // said whether it changed.
                        if (($changed & 14) == 0) {
                            $changed |= $composer3.I(innerPadding) ? 4 : 2;
                        }
                        // Mask 91 with value 18 means nothing new, so the body is skipped when
                        // allowed.
                        if (($changed & 91) == 18 && $composer3.r()) {
                            $composer3.v();
                        } else {
                            androidx.compose.ui.g_2 modifier2 = androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.c, innerPadding);
                            b_2$c verticalArrangement = h2.b_2.e;
                            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
                            $composer3.e(-483455358);
                            d4.f0_2 measurePolicy = h2.p_2.a(verticalArrangement, horizontalAlignment, $composer3);
                            $composer3.e(-1323940314);
                            int compositeKeyHash = $composer3.C();
                            y2.r1_2 compositionLocals = $composer3.x();
                            f4.e_2.c_4.getClass();
                            e_2$a factory = f4.e_2.a_2.b_4;
                            g3.a_2 skippableUpdate = d4.w_2.a(modifier2);
                            // Stops with an error when the composer has no applier.
                            if ($composer3.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            $composer3.q();
                            // Inserting creates a new layout node; otherwise the existing node is
                            // reused.
                            if ($composer3.l()) {
                                $composer3.K(factory);
                            } else {
                                $composer3.z();
                            }
                            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, $composer3);
                            iu.v_2.e(compositionLocals, f4.e_2.a_2.e_4, $composer3);
                            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
                            // Writes the composite key hash only on insert or when it differs from
                            // the one stored.
                            if ($composer3.l() || !Intrinsics.areEqual($composer3.f(), compositeKeyHash)) {
                                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer3, compositeKeyHash, setCompositeKeyHash);
                            }
                            skippableUpdate.invoke(new y2.p2_2<>($composer3), $composer3, 0);
                            // The end calls below must match the groups opened above one for one,
                            // or the composer state breaks.
                            $composer3.e(2058660585);
                            ActivationAction activationAction = new ActivationAction(0, viewModel, navController);
                            CardWebPage(status, message, activationAction, $composer3, 0);
                            $composer3.F();
                            $composer3.H();
                            $composer3.F();
                            $composer3.F();
                        }
                        return Unit.INSTANCE;
                    }
                }, $composer2), $composer2, 805306422, 508);

        // A null restart scope means nothing can recompose this scaffold.
        y2.y1_2 endRestartGroup = $composer2.W();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.d = new CardScaffoldContent(viewModel, navController, cardName, status, message, $changed);
    }

    /**
     * Hosts a web view for the card page, built from the stored org id and the base domain, with a
     * spinner overlay shown until the state flag turns true.
     */
    public static final void CardWebPage(final String status, final String message, final ActivationAction callback, y2.j_2 $composer, final int $changed) {
        y2.k_2 $composer2 = $composer.o(-1451484946);

        int $dirty;
        // Each argument takes two bits in the dirty flags, 4 or 32 or 256 for changed and 2 or 16
        // or 128 for same, tested only when the caller left them unset.
        if (($changed & 14) == 0) {
            $dirty = ($composer2.I(status) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.I(message) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.k(callback) ? 256 : 128;
        }
        // Mask 731 with value 146 means all three arguments are unchanged.
        if (($dirty & 731) == 146 && $composer2.r()) {
            $composer2.v();
        } else {
            Context context = (Context) $composer2.y(AndroidCompositionLocals_androidKt.b_4);
            // The flag is created with rememberSaveable-style storage, so it survives recreation;
            // its starting value comes from StateInitializer.
            y2.l1_2 mConnectionStatusView = (y2.l1_2) androidx.compose.foundation.lazy.layout.n0_2.e(new Object[0], null, null, new StateInitializer(1), $composer2, 3080, 6);
            // A missing org id yields an empty path segment.
            String storedOrgId = context.getSharedPreferences("ServicePrefs", 0).getString("org_id", "");
            String orgId = storedOrgId != null ? storedOrgId : "";
            AppDelegate delegate = AppDelegate.instance;
            // An empty base domain falls back to the fixed domain; status and message are appended
            // unencoded.
            String builder = StringBuilders.of("https://expense.", !TextUtils.isEmpty(AppDelegate.Companion.getInstance().dcBaseDomain) ? AppDelegate.Companion.getInstance().dcBaseDomain : "vendor.example", "/app/", orgId, "#/cards/").append(status).append("?continueActionId=").append(message).append("&is_from_native_app=true").toString();
            FillElement modifier2 = androidx.compose.foundation.layout.f_2.c;
            $composer2.e(733328855);
            d4.f0_2 rememberBoxMeasurePolicy = h2.g_2.c(k3.b_2.a_2.a, false, $composer2);
            $composer2.e(-1323940314);
            int compositeKeyHash = $composer2.P;
            y2.r1_2 currentCompositionLocalMap = $composer2.Q();
            f4.e_2.c_4.getClass();
            e_2$a constructor = f4.e_2.a_2.b_4;
            g3.a_2 skippableUpdate = d4.w_2.a(modifier2);
            $composer2.q();
            if ($composer2.O) {
                $composer2.K(constructor);
            } else {
                $composer2.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(rememberBoxMeasurePolicy, setMeasurePolicy, $composer2);
            e_2$a_2$f setCompositionLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(currentCompositionLocalMap, setCompositionLocals, $composer2);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if ($composer2.O || !Intrinsics.areEqual($composer2.f(), compositeKeyHash)) {
                androidx.lifecycle.r0_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
            }
            LayoutContent.apply(0, skippableUpdate, new y2.p2_2<>($composer2), $composer2, 2058660585);
            $composer2.J(-740077568);
            // True only when the callback was marked changed by the caller.
            boolean calcium = ($dirty & 896) == 256;
            boolean factoryChanged = $composer2.I(mConnectionStatusView) | calcium | $composer2.I(builder);
            Object rememberedFactory = $composer2.f();
            // Builds the web view factory again only when the flag, callback or URL changes, so
            // the web view is not rebuilt on every recomposition.
            if (factoryChanged || rememberedFactory == y2.j_2.a_2.a) {
                rememberedFactory = new CardWebViewFactory(callback, mConnectionStatusView, builder);
                $composer2.B(rememberedFactory);
            }
            Function1 webViewFactory = (Function1) rememberedFactory;
            $composer2.U(false);

            c5.j_2.b(webViewFactory, modifier2, null, $composer2, 48);
            $composer2.J(-740019354);
            // Progress overlay while the state flag is still false.
            if (!(Boolean) mConnectionStatusView.getValue()) {
                androidx.compose.ui.g_2 overlayModifier = androidx.compose.foundation.c_2.b(modifier2, q3.q0_2.e, q3.w1_2.a);
                k3.d_2 contentAlignment = k3.b_2.a_2.e;
                $composer2.e(733328855);
                d4.f0_2 rememberBoxMeasurePolicy2 = h2.g_2.c(contentAlignment, false, $composer2);
                $composer2.e(-1323940314);
                int compositeKeyHash2 = $composer2.P;
                y2.r1_2 currentCompositionLocalMap2 = $composer2.Q();
                g3.a_2 skippableUpdate2 = d4.w_2.a(overlayModifier);
                $composer2.q();
                if ($composer2.O) {
                    $composer2.K(constructor);
                } else {
                    $composer2.z();
                }
                iu.v_2.e(rememberBoxMeasurePolicy2, setMeasurePolicy, $composer2);
                iu.v_2.e(currentCompositionLocalMap2, setCompositionLocals, $composer2);
                if ($composer2.O || !Intrinsics.areEqual($composer2.f(), compositeKeyHash2)) {
                    androidx.lifecycle.r0_2.c(compositeKeyHash2, $composer2, compositeKeyHash2, setCompositeKeyHash);
                }
                LayoutContent.apply(0, skippableUpdate2, new y2.p2_2<>($composer2), $composer2, 2058660585);
                ProgressKt.ProgressSpinner(0, 3, 0L, null, $composer2);

                MarkerClickListener.applyFourFlags(
                        $composer2, false, true, false, false
                );
            }

            MarkerClickListener.applyFourFlags(
                    $composer2, false, false, true, false
            );
            // Closes the replaceable group opened before the overlay check.
            $composer2.U(false);
        }

        y2.y1_2 endRestartGroup = $composer2.W();
        if (endRestartGroup == null) return;

        // Restart lambda that recomposes this page with the same arguments.
        endRestartGroup.d = new ExpenseTransactionContent(status, message, callback, $changed);
    }
}
