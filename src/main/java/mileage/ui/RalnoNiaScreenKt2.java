package mileage.ui;

import android.text.TextUtils;

import androidx.compose.foundation.layout.FillElement;

import app.mileage.ui.MultiActionCallback;
import app.ralnonia.RalnoNiaDetailsFn;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ralnonia.OfflineCoordinatesFn;
import listeners.ViewBindingSupplier;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zoho.expense.R;

import java.util.Iterator;
import java.util.List;

import u2.u8;

/**
 * Compose screen showing a mileage log's route on a map, with a back button and a route-fit button
 * drawn over it.
 */
public final class RalnoNiaScreenKt2 {

    public static final void RalnoNiaScreen(final androidx.navigation.e_2 navController, final String mLogId, final String offlineId, RalnoNiaVM vm, y2.j_2 composer, final int $changed) {
        y2.k_2 $composer = composer.o(-1340098449);
        // Bits 112 and 896 mark whether mLogId and offlineId are already known to be unchanged;
        // when clear, each is compared against the slot table.
        if (($changed & 112) == 0) {
            $composer.I(mLogId);
        }
        if (($changed & 896) == 0) {
            $composer.I(offlineId);
        }
        $composer.p0();
        RalnoNiaVM ralnoNiaVM;
        // Bit 1 means default parameters were already resolved; unless the composer asks for
        // defaults again, the passed vm is reused instead of being looked up from the
        // ViewModelStoreOwner.
        if (($changed & 1) != 0 && !$composer.b0()) {
            $composer.v();
            ralnoNiaVM = vm;
        } else {
            $composer.e(1890788296);
            androidx.lifecycle.a1_2 viewModelStoreOwner = z6.a_2.a($composer);
            // Without a ViewModelStoreOwner no view model can be created, so composition fails
            // immediately.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            tr.b_2 factory = v6.a_2.a(viewModelStoreOwner, $composer);
            $composer.e(1729797275);
            // Owners that supply default creation extras pass them through; others get the empty
            // extras.
            y6.a_2 extras = viewModelStoreOwner instanceof androidx.lifecycle.i_2
                    ? ((androidx.lifecycle.i_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
            androidx.lifecycle.v0_2 viewModel = z6.b_2.a(RalnoNiaVM.class, viewModelStoreOwner, factory, extras, $composer);
            $composer.U(false);
            $composer.U(false);
            ralnoNiaVM = (RalnoNiaVM) viewModel;
        }
        $composer.V();
        y2.l1_2 state = x6.b_2.a(ralnoNiaVM.uiStateFlow, $composer);
        $composer.e(-1314396381);
        Object it$iv2 = $composer.f();
        y2.j_2.a_2.a empty = y2.j_2.a_2.a;
        // The polyline list state is created once with an empty list and remembered across
        // recompositions.
        if (it$iv2 == empty) {
            it$iv2 = fw.a_2.q(et.w_2.r, y2.m3_2.a);
            $composer.B(it$iv2);
        }
        final y2.l1_2 activePolylines$delegate2 = (y2.l1_2) it$iv2;
        $composer.U(false);
        // Load the log, or else its offline coordinates, only while neither is in the state yet
        if (((RalnoNiaUiState) state.getValue()).ralnoNiaState == null && ((RalnoNiaUiState) state.getValue()).offlineCoordinates == null) {
            // The online log id takes priority; the offline id is used only when mLogId is empty.
            // If both are empty nothing is loaded.
            if (!TextUtils.isEmpty(mLogId)) {
                String str = mLogId;
                if (str != null) {
                    du.e_2.d(androidx.lifecycle.w0_2.a(ralnoNiaVM), null, null, new RalnoNiaDetailsFn(ralnoNiaVM, str, null), 3);
                }
            } else if (!TextUtils.isEmpty(offlineId)) {
                String str2 = offlineId;
                if (str2 != null) {
                    du.e_2.d(androidx.lifecycle.w0_2.a(ralnoNiaVM), null, null, new OfflineCoordinatesFn(ralnoNiaVM, str2, null), 3);
                }
            }
        }
        $composer.e(773894976);
        $composer.e(-492369756);
        Object it$iv3 = $composer.f();
        // The coroutine scope is remembered with a canceller so it is cancelled when this call
        // leaves composition.
        if (it$iv3 == empty) {
            iu.c_2 coroutineScope = y2.n0_2.h($composer);
            y2.b0_2 compositionScopedCoroutineScopeCanceller = new y2.b0_2(coroutineScope);
            $composer.B(compositionScopedCoroutineScopeCanceller);
            it$iv3 = compositionScopedCoroutineScopeCanceller;
        }
        $composer.U(false);
        final iu.c_2 coroutineScope2 = ((y2.b0_2) it$iv3).r;
        $composer.U(false);
        RalnoNiaUiState uiState = (RalnoNiaUiState) state.getValue();
        $composer.e(-1314379818);
        boolean changedInstance$iv = $composer.I(state);
        Object it$iv4 = $composer.f();
        // The loader is rebuilt when the state object changes, so the effect always reads the
        // current state.
        if (changedInstance$iv || it$iv4 == empty) {
            it$iv4 = new MapPolylineLoader(state, activePolylines$delegate2, null);
            $composer.B(it$iv4);
        }
        st.p_2 polylineLoader = (st.p_2) it$iv4;
        $composer.U(false);
        // The effect restarts whenever uiState changes, reloading the polylines from it.
        y2.n0_2.f(uiState, polylineLoader, $composer);
        $composer.e(-1911106014);
        c2.k_2 mapState = di.b_2.h;
        di.b_2 mapState2 = (di.b_2) androidx.compose.foundation.lazy.layout.n0_2.e(new Object[0], mapState, null, new MapStateFactory(0), $composer, 72, 0);
        $composer.U(false);
        di.l1_2 optionsSnippet = new di.l1_2(15.0F, 383);
        di.q1_2 clusterItemRenderer = new di.q1_2(763);
        MapCameraUpdater it$iv6 = new MapCameraUpdater(mapState2, activePolylines$delegate2, null);
        // Keyed on the polyline list, so the camera is moved again each time the route changes.
        y2.n0_2.f((List) activePolylines$delegate2.getValue(), it$iv6, $composer);
        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
        FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
        di.u_2.a(false, fillElement, mapState2, null, null, optionsSnippet, null, clusterItemRenderer, null, null, null, null, null, null, null, null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1879936426, true, new RouteMapOverlay(activePolylines$delegate2, state)), $composer, 48, 1572864);
        $composer.e(733328855);
        d4.f0_2 measurePolicy = h2.g_2.c(k3.b_2.a_2.a, false, $composer);
        $composer.e(-1323940314);
        int hash$iv$iv = $composer.P;
        y2.r1_2 localMap$iv$iv = $composer.Q();
        f4.e_2.c_4.getClass();
        androidx.compose.ui.node.e_2.a factory$iv$iv$iv = f4.e_2.a_2.b_4;
        g3.a_2 modifierToMeasurePolicy$iv$iv$iv = d4.w_2.a(fillElement);
        $composer.q();
        if ($composer.O) {
            $composer.K(factory$iv$iv$iv);
        } else {
            $composer.z();
        }
        iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, $composer);
        iu.v_2.e(localMap$iv$iv, f4.e_2.a_2.e_4, $composer);
        f4.e_2.a_2.a setCompositeKeyHash = f4.e_2.a_2.i;
        // The composite key hash is written on first insertion or when the stored hash differs.
        if ($composer.O || !kotlin.jvm.internal.Intrinsics.areEqual($composer.f(), hash$iv$iv)) {
            androidx.lifecycle.r0_2.c(hash$iv$iv, $composer, hash$iv$iv, setCompositeKeyHash);
        }
        q.g_2.a(0, modifierToMeasurePolicy$iv$iv$iv, new y2.p2_2<>($composer), $composer, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // Buttons drawn on top of the map
        ViewBindingSupplier it2 = new ViewBindingSupplier(3, navController);
        u8.a(it2, androidx.compose.foundation.layout.e_2.f(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, $composer, 0)),
                false, null, null, RalnoNiaIcons.backArrowIcon, $composer, 196608, 28);
        // The second button uses the remembered scope, the map state and the polylines, and sits
        // at the top-end corner.
        MultiActionCallback it3 = new MultiActionCallback(coroutineScope2, mapState2, activePolylines$delegate2);
        u8.a(it3,
                boxScope.g(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.e_2.f(modifier,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, $composer, 0)), q3.q0_2.e, m2.f_2.a), k3.b_2.a_2.i), false, null, null, RalnoNiaIcons.routeIcon,
                $composer, 196608, 28);
        $composer.U(false);
        $composer.U(true);
        $composer.U(false);
        $composer.U(false);
        y2.y1_2 recomposeScopeW = $composer.W();
        // Null when nothing read state in this call; otherwise the block recomposes the screen
        // with the same arguments.
        if (recomposeScopeW != null) {
            MileageNavScreen block = new MileageNavScreen(navController, mLogId, offlineId, ralnoNiaVM, $changed);
            recomposeScopeW.d = block;
        }
    }

    /**
     * Returns bounds enclosing every point in the list. An empty list makes the builder's build()
     * throw.
     */
    public static final LatLngBounds buildBounds(List list) {
        LatLngBounds.Builder latLngBoundsBuild = LatLngBounds.builder();
        Iterator latLng = list.iterator();
        while (latLng.hasNext()) {
            latLngBoundsBuild.include((LatLng) latLng.next());
        }

        LatLngBounds latLngBoundsBuild2 = latLngBoundsBuild.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latLngBoundsBuild2, "build(...)");
        return latLngBoundsBuild2;
    }
}
