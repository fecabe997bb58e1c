/*
 * Builds the mileage-tracking permissions screen in Compose and drives the user through each
 * permission or setting that tracking needs. PermissionsScreen gets the ResultCallback view model,
 * remembers an in-progress flag and an item list, registers six activity-result launchers, and
 * starts three handlers keyed on Unit, the lifecycle state and the in-progress flag. Its button
 * and confirmation dialog hand those launchers to PermissionRequestAction and
 * PermissionRequestHandler. handlePermissionRequest checks location services, then permissions and
 * settings in a fixed order, asking for only the first missing one, and starts tracking once all
 * pass. PermissionItem draws one row of the list.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.a1_2;

import app.card.ui.SwitchableComposable;
import app.customfields.PermissionResultHandler;
import app.expense.callbacks.MarkerClickListener;
import app.receipt.ui.ComposeUtils;
import app.ui.components.ButtonComposables;
import app.ui.components.DialogComposables;
import app.ui.components.ImageComposables;
import app.ui.components.OnClickAdapter;
import app.ui.components.TextComponents;

import callbacks.ViewModelCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.zoho.expense.R;

import coupler.AppCoupler;

import d4.w_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;
import h2.b2_2;
import h2.b_2$k;
import h2.c2_2;
import h2.u1_2;

import java.util.ArrayList;

import app.geofence.ResultListener;

import q3.d2_2;

import u2.he_2;

import mileage.tracking.PermissionChecker;
import mileage.tracking.SharedPreferencesUtils;
import mileage.tracking.TrackingUtilKt;

import viewmodel.ResultCallback;

import y2.j_2$a_2$a;
import y2.l1_2;
import y2.m3_2;
import y2.p2_2;
import y2.r1_2;
import y2.y1_2;

/**
 * Holds only static composables and the request helper, with no fields, so all state lives in the
 * composer and the view model.
 */
public final class PermissionsUi {

    /**
     * Draws one row from PermissionData: a tinted icon, a column with title and description, and a
     * status element chosen from isGranted and onClickAction. renderVersion and stateVersion act
     * as flag words rather than counters. Bit 2 of stateVersion marks onClickAction as omitted,
     * and the 112 bits of renderVersion describe that argument. Both are kept unchanged for the
     * restart object recorded at the end.
     */
    public static final void PermissionItem(
            PermissionData data,
            st.a_2<kotlin.Unit> onClickAction,
            y2.j_2 composer,
            int renderVersion,
            int stateVersion
    ) {
        y2.k_2 composerImpl = composer.o(-829512006);

        int dirtyFlags;
        // Worked values: stateVersion 2 gives dirtyFlags = renderVersion | 48. With stateVersion 0
        // and renderVersion 0, dirtyFlags becomes 32 or 16 depending on
        // composerImpl.k(onClickAction). A caller that already set any 112 bit keeps renderVersion
        // unchanged.
        if ((stateVersion & 2) != 0) {
            dirtyFlags = renderVersion | 48;
        } else if ((renderVersion & 112) == 0) {
            dirtyFlags = renderVersion | (composerImpl.k(onClickAction) ? 32 : 16);
        } else {
            dirtyFlags = renderVersion;
        }

        composerImpl.p0();
        // When bit 1 of renderVersion is set and b0() is false, v() runs and the passed action is
        // kept. Otherwise an omitted action (stateVersion bit 2) becomes null, which later selects
        // the empty-circle status instead of the Fix button.
        if ((renderVersion & 1) != 0 && !composerImpl.b0()) {
            composerImpl.v();
        } else if ((stateVersion & 2) != 0) {
            onClickAction = null;
        }
        composerImpl.V();

        // The row padding dimensions go to u1_2 in the order start 5dp, top 20dp, end 5dp, bottom
        // 10dp.
        androidx.compose.ui.g_2.a_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
        float topPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImpl, 0);
        float startPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl, 0);
        float endPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl, 0);
        float bottomPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl, 0);
        androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.e(baseModifier,
                new u1_2(startPadding, topPadding, endPadding, bottomPadding));
        composerImpl.e(693286680);
        b_2$k rowArrangement = h2.b_2.a;
        k3.d_2.b_2 topAlignment = k3.b_2.a_2.j;
        // The row node is set up in the same sequence the text column and Fix button repeat below:
        // measure policy, then locals, then K(nodeFactory) while composerImpl.O is true or z()
        // otherwise.
        d4.f0_2 rowPolicy = a2_2.a(rowArrangement, topAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int compositeKeyHash = composerImpl.P;
        r1_2 locals = composerImpl.Q();
        e_2$a nodeFactory = f4.e_2.a_2.b_4;
        androidx.compose.runtime.internal.ComposableLambda rowContent = w_2.a(rowModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(nodeFactory);
        } else {
            composerImpl.z();
        }
        e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
        iu.v_2.e(rowPolicy, setMeasurePolicy, composerImpl);
        e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
        iu.v_2.e(locals, setLocals, composerImpl);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        // The composite key hash is written only while O is true or when it differs from
        // composerImpl.f(), so an unchanged hash triggers no write.
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
            androidx.lifecycle.r0_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        ComposeUtils.renderItem(0, rowContent, new p2_2<>(composerImpl), composerImpl, 2058660585);
        c2_2 rowScope = c2_2.a;

        int iconRes = data.iconRes;
        // The icon is sized by the 25dp dimension, then padded 3dp on top and 5dp at the end
        // before the tint is applied.
        androidx.compose.ui.g_2 iconSize = androidx.compose.foundation.layout.f_2.m(baseModifier,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composerImpl, 0));
        float iconEndPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl, 0);
        androidx.compose.ui.g_2 iconModifier = androidx.compose.foundation.layout.e_2.j(iconSize, 0.0F,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_3dp, composerImpl, 0), iconEndPadding, 0.0F, 9);
        // The black_semi_transparent tint feeds both the platform filter built below and the
        // q3.e0_2 passed to image. Mode code 5 is used in each place, so the two stay in step.
        long tint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent, composerImpl, 0);
        ColorFilter filter;
        // Blend mode color filters are only available from API 29
        if (Build.VERSION.SDK_INT >= 29) {
            filter = q3.h0_2.a.a(tint, 5);
        } else {
            // The pre-29 path converts the packed color to an ARGB int with iu.y_2.l and maps the
            // same mode code 5 through q3.s_2.b into a PorterDuff.Mode.
            int argb = iu.y_2.l(tint);
            PorterDuff.Mode mode = q3.s_2.b(5);
            filter = new PorterDuffColorFilter(argb, mode);
        }
        ImageComposables.image(iconRes, iconModifier, null, new q3.e0_2(tint, 5, filter), null, composerImpl, 0, 20);

        // The text column starts 10dp after the icon. It reuses nodeFactory, setMeasurePolicy,
        // setLocals and setCompositeKeyHash taken for the row, so those values must be read before
        // this point.
        androidx.compose.ui.g_2 columnModifier = b2_2.a(androidx.compose.foundation.layout.e_2.j(baseModifier,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl, 0), 0.0F, 0.0F, 0.0F, 14), 1.0F);
        composerImpl.e(-483455358);
        d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composerImpl);
        composerImpl.e(-1323940314);
        int columnKeyHash = composerImpl.P;
        r1_2 columnLocals = composerImpl.Q();
        androidx.compose.runtime.internal.ComposableLambda columnContent = w_2.a(columnModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(nodeFactory);
        } else {
            composerImpl.z();
        }
        iu.v_2.e(columnPolicy, setMeasurePolicy, composerImpl);
        iu.v_2.e(columnLocals, setLocals, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), columnKeyHash)) {
            androidx.lifecycle.r0_2.c(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
        }
        ComposeUtils.renderItem(0, columnContent, new p2_2<>(composerImpl), composerImpl, 2058660585);

        TextComponents.titleText(data.title, null, null, 0L, null, null, null, 0, 0, composerImpl, 0, 510);

        // The description sits 7dp below the title and shows data.description as is, with bodyText
        // defaults for everything else.
        androidx.compose.ui.g_2 descriptionModifier = androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0F,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_7dp, composerImpl, 0), 0.0F, 0.0F, 13);
        TextComponents.bodyText(data.description, descriptionModifier, 0L, null, null, null, 0, null, 0, composerImpl, 0, 508);

        MarkerClickListener.endGroups(composerImpl, false, true, false, false);

        // Comparing with areEqual against Boolean.TRUE makes a null isGranted count as not
        // granted, so an unknown state never shows the selected circle.
        boolean isGranted = kotlin.jvm.internal.Intrinsics.areEqual(data.isGranted, Boolean.TRUE);
        k3.d_2.b_2 centerAlignment = k3.b_2.a_2.k;

        // There are three outcomes. Granted shows ic_selected_circle. Not granted with a click
        // action shows the Fix button. Not granted without one, including an omitted action, shows
        // ic_unselected_circle. Example: isGranted = FALSE with onClickAction = null falls through
        // to the last branch.
        if (isGranted) {
            composerImpl.e(-241975007);
            ImageComposables.image(R.drawable.ic_selected_circle,
                    rowScope.b(androidx.compose.foundation.layout.e_2.j(baseModifier,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composerImpl, 0), 0.0F, 0.0F, 0.0F, 14), centerAlignment),
                    null, null, null, composerImpl, 0, 28);
            composerImpl.U(false);
        } else if (onClickAction != null) {
            composerImpl.e(-241618786);
            composerImpl.e(-1670360469);
            // changed is true only when the 112 bits equal 32, the value set when
            // composerImpl.k(onClickAction) returned true. The values 16 and the forced 48 leave
            // the cached adapter in place.
            boolean changed = (dirtyFlags & 112) == 32;
            Object cached = composerImpl.f();
            // The adapter is rebuilt when changed is true or while the slot still holds the
            // y2.j_2.a_2.a sentinel. It is then stored with B, so later passes reuse the same
            // OnClickAdapter instead of allocating one each time.
            if (changed || cached == y2.j_2.a_2.a) {
                cached = new OnClickAdapter(onClickAction, 1);
                composerImpl.B(cached);
            }
            st.a_2 onClick = (st.a_2) cached;
            composerImpl.U(false);

            // Fix button styling: error_background fill in an 8dp shape, a 1dp error_text border
            // in a 5dp shape, and 12dp by 8dp inner padding. onClick is passed to f_2.c together
            // with false and 7.
            androidx.compose.ui.g_2 fixBackground = androidx.compose.foundation.c_2.b(
                    rowScope.b(androidx.compose.foundation.f_2.c(baseModifier, false, onClick, 7), centerAlignment),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.error_background, composerImpl, 0),
                    m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImpl, 0)));
            d2.p_2 border = d2.q_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_1dp, composerImpl, 0),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.error_text, composerImpl, 0));
            m2.e_2 borderShape = m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl, 0));
            d2_2 borderBrush = border.b;
            androidx.compose.ui.g_2 fixModifier = androidx.compose.foundation.layout.e_2.g(
                    y3.d_2.b(fixBackground, border.a, borderBrush, borderShape),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composerImpl, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImpl, 0));
            composerImpl.e(693286680);
            d4.f0_2 fixPolicy = a2_2.a(rowArrangement, topAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int fixKeyHash = composerImpl.P;
            r1_2 fixLocals = composerImpl.Q();
            androidx.compose.runtime.internal.ComposableLambda fixContent = w_2.a(fixModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeFactory);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(fixPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(fixLocals, setLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), fixKeyHash)) {
                androidx.lifecycle.r0_2.c(fixKeyHash, composerImpl, fixKeyHash, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, fixContent, new p2_2<>(composerImpl), composerImpl, 2058660585);

            // The label is the mt_fix string in error_text color with the mt_size_14sp size
            // resource; the Fix row then closes its own groups before the branch ends.
            TextComponents.titleText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_fix, composerImpl, 0), null, null,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.error_text, composerImpl, 0), R.dimen.mt_size_14sp, null, null, 0, 0, composerImpl, 0, 486);
            MarkerClickListener.endGroups(composerImpl, false, true, false, false);
            composerImpl.U(false);
        } else {
            composerImpl.e(-240536080);
            ImageComposables.image(R.drawable.ic_unselected_circle,
                    rowScope.b(androidx.compose.foundation.layout.e_2.e(baseModifier,
                            androidx.compose.foundation.layout.e_2.b(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composerImpl, 0), 0.0F, 0.0F, 0.0F, 14)),
                            centerAlignment), null, null, null, composerImpl, 0, 28);
            composerImpl.U(false);
        }
        composerImpl.U(false);
        composerImpl.U(true);
        composerImpl.U(false);
        composerImpl.U(false);

        // When W() returns null there is nothing to record. Otherwise the scope keeps a
        // PermissionItemUpdate holding the original data, onClickAction and both flag ints, not
        // dirtyFlags, so a later run starts from the caller's values.
        y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.d = new PermissionItemUpdate(data, onClickAction, renderVersion, stateVersion);
    }

    /**
     * renderVersion is a flag word: bits 14 describe appCoupler and bits 112 describe onCompleted.
     * The viewModel argument is only a fallback. It is replaced by a store-provided instance
     * unless bit 1 is set and b0() is false.
     */
    public static final void PermissionsScreen(
            AppCoupler appCoupler,
            st.a_2 onCompleted,
            ResultCallback viewModel,
            y2.j_2 composer,
            int renderVersion
    ) {
        y2.k_2 composerImpl = composer.o(-2146107217);

        int dirtyFlags;
        if ((renderVersion & 14) == 0) {
            // The appCoupler slot gets 4 when composerImpl.I(appCoupler) is true and 2 otherwise;
            // onCompleted gets 32 or 16 from k the same way.
            dirtyFlags = renderVersion | (composerImpl.I(appCoupler) ? 4 : 2);
        } else {
            dirtyFlags = renderVersion;
        }
        if ((renderVersion & 112) == 0) {
            dirtyFlags |= composerImpl.k(onCompleted) ? 32 : 16;
        }
        // Mask 731 covers bit 1 plus the low two bits of each argument slot. Example: appCoupler 2
        // and onCompleted 16 give 18, then | 128 gives 146, and 146 & 731 = 146. The whole body is
        // then skipped if r() is true. Any 4 or 32 bit, or bit 1, breaks the match and forces a
        // full pass.
        if (((dirtyFlags | 128) & 731) == 146 && composerImpl.r()) {
            composerImpl.v();
        } else {
            composerImpl.p0();
            if ((renderVersion & 1) != 0 && !composerImpl.b0()) {
                composerImpl.v();
            } else {
                // The view model comes from the current ViewModelStoreOwner. Without an owner the
                // screen cannot build one and fails with IllegalStateException instead of running
                // with the passed value.
                composerImpl.e(1890788296);
                a1_2 owner = z6.a_2.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                tr.b_2 factory = v6.a_2.a(owner, composerImpl);
                composerImpl.e(1729797275);
                // Owners that are androidx.lifecycle.i_2 supply their default creation extras; any
                // other owner falls back to y6.a_2.a_3.b.
                y6.a_2 extras = owner instanceof androidx.lifecycle.i_2
                        ? ((androidx.lifecycle.i_2) owner).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
                androidx.lifecycle.v0_2 created = z6.b_2.a(ResultCallback.class, owner, factory, extras, composerImpl);
                composerImpl.U(false);
                composerImpl.U(false);
                viewModel = (ResultCallback) created;
            }
            composerImpl.V();

            Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
            composerImpl.e(-2136629126);
            Object cachedProgress = composerImpl.f();
            j_2$a_2$a empty = y2.j_2.a_2.a;
            m3_2 policy = m3_2.a;
            // The in-progress flag starts as false and is created only while the slot holds the
            // empty sentinel, so later passes keep the same state object that every handler below
            // shares.
            if (cachedProgress == empty) {
                cachedProgress = fw.a_2.q(Boolean.FALSE, policy);
                composerImpl.B(cachedProgress);
            }
            l1_2 permissionRequestInProgress = (l1_2) cachedProgress;
            composerImpl.U(false);

            composerImpl.e(-2136627160);
            Object cachedItems = composerImpl.f();
            // The item list starts as an empty ArrayList inside a state object.
            // PermissionListLoader and PermissionResumeObserver receive that object, and
            // PermissionListContent reads it.
            if (cachedItems == empty) {
                cachedItems = fw.a_2.q(new ArrayList<>(), policy);
                composerImpl.B(cachedItems);
            }
            l1_2 permissionItems = (l1_2) cachedItems;
            composerImpl.U(false);

            // Each of the six launchers gets a result handler holding the context, the view model
            // and the shared in-progress flag. The four fed permission strings use e0.d_2, and the
            // remaining two use e0.e_2 and e0.f_2.
            b0.k_2 fineLocationLauncher = a4.m0_2.A(new e0.d_2(), new LocationPermissionResultHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            b0.k_2 backgroundLocationLauncher = a4.m0_2.A(new e0.d_2(), new BackgroundLocationPermissionHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            b0.k_2 activityRecognitionLauncher = a4.m0_2.A(new e0.d_2(), new ActivityRecognitionPermissionHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            b0.k_2 notificationLauncher = a4.m0_2.A(new e0.d_2(), new NotificationPermissionHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            b0.k_2 batteryOptimizationLauncher = a4.m0_2.A(new e0.e_2(), new PhysicalActivityResultHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            b0.k_2 locationSettingsLauncher = a4.m0_2.A(new e0.f_2(), new BatteryOptimizationResultHandler(context, viewModel, permissionRequestInProgress), composerImpl);
            // The current lifecycle state is read into a state object so it can serve as the key
            // of the resume handler below.
            l1_2 lifecycleState = fw.a_2.e(composerImpl.y(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()).getLifecycle().c(),
                    composerImpl);

            // Keyed on Unit, the loader's key never changes between passes.
            y2.n0_2.f(kotlin.Unit.INSTANCE, new PermissionListLoader(context, permissionItems, null), composerImpl);
            // Keyed on the lifecycle state value, so this key changes every time the lifecycle
            // moves, for example back to resumed after the user leaves for a settings screen.
            y2.n0_2.f((androidx.lifecycle.l_2.b_2) lifecycleState.getValue(),
                    new PermissionResumeObserver(viewModel, context, lifecycleState, permissionItems, permissionRequestInProgress, null), composerImpl);
            Boolean inProgress = (Boolean) permissionRequestInProgress.getValue();
            // Keyed on the in-progress flag's current value, so flipping that flag is what gives
            // this handler a new key.
            y2.n0_2.f(inProgress, new PermissionRequestLauncher(permissionRequestInProgress, viewModel, context, fineLocationLauncher,
                    activityRecognitionLauncher, batteryOptimizationLauncher, notificationLauncher, appCoupler, onCompleted,
                    locationSettingsLauncher, null), composerImpl);

            // The light blue gradient start is followed by q3.q0_2.e twice, so the start color
            // covers only the first part of the screen's background.
            q3.q0_2[] gradientColors = new q3.q0_2[3];
            long gradientStart = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_light_blue_gradient, composerImpl, 0);
            gradientColors[0] = new q3.q0_2(gradientStart);
            long gradientEnd = q3.q0_2.e;
            gradientColors[1] = new q3.q0_2(gradientEnd);
            gradientColors[2] = new q3.q0_2(gradientEnd);
            q3.r1_2 gradient = q3.j0_2.a_2.a(et.o_2.l(gradientColors));

            androidx.compose.ui.g_2.a_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 screenModifier = androidx.compose.foundation.c_2.a(
                    androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0F), gradient);
            composerImpl.e(-483455358);
            d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composerImpl);
            composerImpl.e(-1323940314);
            int compositeKeyHash = composerImpl.P;
            r1_2 locals = composerImpl.Q();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda columnContent = w_2.a(screenModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeFactory);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(columnPolicy, f4.e_2.a_2.f_3, composerImpl);
            iu.v_2.e(locals, f4.e_2.a_2.e_4, composerImpl);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
                androidx.lifecycle.r0_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, columnContent, new p2_2<>(composerImpl), composerImpl, 2058660585);

            float listPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composerImpl, 0);
            // The permission list has 16dp padding on every side, and its rows come from
            // PermissionListContent reading permissionItems.
            i2.a_2.a(null, null, new u1_2(listPadding, listPadding, listPadding, listPadding), false, null, null, null, false,
                    new PermissionListContent(context, viewModel, permissionItems), composerImpl, 0, 251);

            he_2.a(null, null, 0L, 0L, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl, 0), null,
                    LoadingIndicatorHolder.loadingIndicator, composerImpl, 12582912, 95);

            // These arguments follow handlePermissionRequest's parameter order exactly, with the
            // in-progress flag placed before the location-settings launcher.
            PermissionRequestAction permissionRequestAction = new PermissionRequestAction(viewModel, context, fineLocationLauncher,
                    activityRecognitionLauncher, batteryOptimizationLauncher, notificationLauncher, appCoupler, onCompleted,
                    permissionRequestInProgress, locationSettingsLauncher);
            androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.f(
                    androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0F), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImpl, 0));
            float horizontalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImpl, 0);
            float verticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl, 0);
            // The button fills the width with 20dp outer padding and 20dp by 15dp inner padding;
            // its label comes from PermissionButtonLabel reading the view model.
            ButtonComposables.button(permissionRequestAction, buttonModifier, false, null,
                    new u1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1263585570, true, new PermissionButtonLabel(viewModel)), composerImpl, 12582912, 108);

            // The dialog is drawn only while viewModel.permissionDialog holds non-null
            // PermissionData, which handlePermissionRequest sets for the background-location and
            // battery-saver steps.
            PermissionData permissionData = (PermissionData) viewModel.permissionDialog.getValue();
            composerImpl.e(1570953092);
            if (permissionData != null) {
                // The confirm button reads mt_grant when requiresGrant is true and mt_allow
                // otherwise.
                String confirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(permissionData.requiresGrant ? R.string.mt_grant
                        : R.string.mt_allow, composerImpl, 0);
                String cancelText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composerImpl, 0);
                // Only this dialog handler receives backgroundLocationLauncher;
                // handlePermissionRequest never launches background location itself.
                PermissionRequestHandler permissionRequestHandler = new PermissionRequestHandler(permissionData, context, viewModel,
                        fineLocationLauncher, activityRecognitionLauncher, notificationLauncher, backgroundLocationLauncher);
                // Dismissal goes through ViewModelCallback with selector 1 on the same view model.
                ViewModelCallback onDismiss = new ViewModelCallback(viewModel, 1);
                DialogComposables.alertDialog(permissionData.title, permissionData.steps, confirmText, cancelText,
                        permissionRequestHandler, onDismiss, null, null, false, composerImpl, 0, 448);
            }
            MarkerClickListener.endGroups(composerImpl, false, false, true, false);
            composerImpl.U(false);
        }
        y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope == null) {
            return;
        }
        // The restart object keeps the original renderVersion and the viewModel in scope at this
        // point, which may be the store-provided instance.
        recomposeScope.d = new SwitchableComposable(appCoupler, onCompleted, viewModel, renderVersion, 1);
    }

    /**
     * Runs one step of the permission flow and returns after the first request it makes. It either
     * checks location settings, asks for one permission, opens one settings intent, shows one
     * dialog, or, when everything is in place, starts tracking and calls onPermissionsGranted.
     */
    public static final void handlePermissionRequest(
            ResultCallback resultCallback,
            Context context,
            b0.k_2<String, Boolean> fineLocationPermissionLauncher,
            b0.k_2<String, Boolean> activityRecognitionPermissionLauncher,
            b0.k_2<Intent, ActivityResult> batteryOptimizationLauncher,
            b0.k_2<String, Boolean> notificationPermissionLauncher,
            AppCoupler appCoupler,
            st.a_2<kotlin.Unit> onPermissionsGranted,
            l1_2<Boolean> permissionRequestInProgress,
            b0.k_2<IntentSenderRequest, ActivityResult> locationSettingsCallBackLauncher
    ) {
        // The in-progress flag is cleared before any branch, so every path through this method
        // leaves it false.
        permissionRequestInProgress.setValue(Boolean.FALSE);
        boolean isLocationEnabled = (Boolean) resultCallback.isLocationEnabled.getValue();
        // When location services are off, nothing else is checked on this call. A
        // location-settings check is sent, and the method returns.
        if (!isLocationEnabled) {
            // One LocationRequest is built with 100 and 2000 ms, then given 2000 and 5000 through
            // d and c, and is the only entry in the settings request.
            LocationRequest.a_2 requestBuilder = new LocationRequest.a_2(100, 2000L);
            requestBuilder.d(2000L);
            requestBuilder.c(5000L);
            ArrayList locationRequests = new ArrayList<>();
            locationRequests.add(requestBuilder.a());
            wd.a_2<wd.a_2.d_2.c_2> locationApi = bf.g_2.a;
            jf.j0_2 settingsResultTask = new we.u_2(context, null, we.q_2.k, wd.a_2.d_2.j, wd.d_2.a_2.c)
                    .i(new LocationSettingsRequest(false, locationRequests, false));
            PermissionDismissHandler settingsResultHandler = new PermissionDismissHandler(resultCallback, permissionRequestInProgress);
            ResultListener successListener = new ResultListener(2, settingsResultHandler);
            jf.i0_2 executor = jf.n_2.a;
            // Both listeners use executor jf.n_2.a. The one registered with e wraps
            // PermissionDismissHandler, and the one registered with c hands the failure to
            // PermissionResultHandler with the location-settings launcher.
            settingsResultTask.e(executor, successListener);
            settingsResultTask.c(executor, new PermissionResultHandler(locationSettingsCallBackLauncher));
            return;
        }

        // Ask for the first missing permission or setting; once everything is in place, start tracking
        boolean hasFineLocation = r5.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        // Each step returns right after asking, so a single call requests at most one thing, and a
        // later call resumes from the first check that still fails. Example: fine location granted
        // but background location missing shows the location dialog and returns before activity
        // recognition is checked.
        if (!hasFineLocation) {
            fineLocationPermissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
            return;
        }

        boolean hasBackgroundLocation = PermissionChecker.hasBackgroundLocationPermission(context);
        // Background location is requested through a dialog whose PermissionData carries the
        // ACCESS_BACKGROUND_LOCATION string and the location steps text, rather than through a
        // launcher.
        if (!hasBackgroundLocation) {
            String title = context.getString(R.string.loc_permission);
            String description = MarkerClickListener.checkAndGetString(title, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
            String steps = context.getString(R.string.location_permission_dialog_steps);
            resultCallback.showPermissionDialog(new PermissionData(title, description, null, R.drawable.ic_accuracy, steps,
                    "android.permission.ACCESS_BACKGROUND_LOCATION", false, 196));
            return;
        }

        boolean hasActivityRecognition = PermissionChecker.hasActivityRecognitionPermission(context);
        if (!hasActivityRecognition) {
            activityRecognitionPermissionLauncher.a("android.permission.ACTIVITY_RECOGNITION");
            return;
        }

        boolean isBatteryOptIgnored = (Boolean) resultCallback.isBatteryOptimizationIgnored.getValue();
        // The battery optimization step reads the view model's flag rather than the system. It
        // fires an intent targeting this app's own package through the Intent-typed launcher.
        if (!isBatteryOptIgnored) {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));

            batteryOptimizationLauncher.a(intent);
            return;
        }

        boolean notificationGranted = PermissionChecker.hasNotificationPermission(context);
        if (!notificationGranted) {
            notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
            return;
        }

        boolean isBatterySaverOff = (Boolean) resultCallback.isBatterySaverOff.getValue();
        // Battery saver has no launcher. It is shown as a dialog keyed "battery_saver_permission"
        // with its steps text, and this is the last check before tracking starts.
        if (!isBatterySaverOff) {
            String title = context.getString(R.string.battery_saver);
            String description = MarkerClickListener.checkAndGetString(title, "getString(...)", context, R.string.battery_saver_desc, "getString(...)");
            String steps = context.getString(R.string.battery_saver_steps);
            resultCallback.showPermissionDialog(new PermissionData(title, description, null, R.drawable.ic_battery_saver, steps,
                    "battery_saver_permission", false, 196));
            return;
        }

        // The MileagePrefs flag is set to false before tracking starts. If startTracking throws,
        // the flag stays false and onPermissionsGranted is not called.
        SharedPreferencesUtils.put(SharedPreferencesUtils.getPreferences(context, "MileagePrefs"), "can_show_mileage_tracking_whats_new", Boolean.FALSE);
        TrackingUtilKt.startTracking(context, appCoupler);
        onPermissionsGranted.a();
    }
}
