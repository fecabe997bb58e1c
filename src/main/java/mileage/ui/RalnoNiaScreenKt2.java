/*
 * Composable screen built around a Google map. It resolves a Hilt view model unless one is passed
 * in, collects its ui state with lifecycle awareness, and launches a load of the log by mLogId or
 * of offline coordinates by offlineId at most once per id pair. Two launched effects connect state
 * to the map: MapPolylineLoader follows ui state changes with a remembered polyline list, and
 * MapCameraUpdater follows changes of that list with the saved camera state. A box over the map
 * holds two icon buttons. buildBounds turns LatLng points into enclosing bounds.
 */
package mileage.ui;

import android.text.TextUtils;

import app.mileage.ui.MultiActionCallback;
import app.ralnonia.RalnoNiaDetailsFn;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ralnonia.OfflineCoordinatesFn;
import listeners.ViewBindingSupplier;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapType;
import com.google.maps.android.compose.MapUiSettings;
import com.zoho.expense.R;

import java.util.Iterator;
import java.util.List;

import androidx.compose.material3.IconButtonKt;
import app.coroutine.threading.ComposerSetter;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nodes.NodeUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds only static members: the screen composable and a bounds helper.
 */
public final class RalnoNiaScreenKt2 {

    /**
     * The composer's start and end group calls below must pair up in the same order on every run.
     * A mismatch corrupts the slot table that the composer keeps between recompositions.
     */
    public static final void RalnoNiaScreen(final androidx.navigation.NavController navController, final String mLogId, final String offlineId, RalnoNiaVM vm, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-1340098449);
        if (($changed & 112) == 0) {
            $composer.changed(mLogId);
        }
        if (($changed & 896) == 0) {
            $composer.changed(offlineId);
        }
        $composer.startDefaults();
        RalnoNiaVM ralnoNiaVM;
        // Bit 1 of $changed marks a restart whose defaults are already resolved, and in that case
        // the passed vm is reused. Otherwise the view model comes from the nearest
        // ViewModelStoreOwner through a Hilt factory, and vm is ignored.
        if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            ralnoNiaVM = vm;
        } else {
            $composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.$stable);
            // Without a ViewModelStoreOwner there is nothing to scope the view model to, so
            // composing this screen fails here.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, $composer, 8);
            $composer.startReplaceableGroup(1729797275);
            // An owner that supplies default creation extras passes them on. Any other owner gets
            // empty extras.
            CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(RalnoNiaVM.class, viewModelStoreOwner, null, factory, extras, $composer, 0, 0);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            ralnoNiaVM = (RalnoNiaVM) viewModel;
        }
        $composer.endDefaults();
        // Reading state.getValue() below ties this composable to the flow, so each emission of
        // uiStateFlow recomposes it. Collection pauses while the lifecycle is below the default
        // STARTED state.
        androidx.compose.runtime.State state = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(ralnoNiaVM.uiStateFlow, (androidx.lifecycle.LifecycleOwner) null, null, null, $composer, 8, 7);
        $composer.startReplaceableGroup(-1314396381);
        Object it$iv2 = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The polyline list is created once, starts empty and survives recompositions. The loader
        // effect, the camera effect, the map content and the route button all share it.
        if (it$iv2 == empty) {
            it$iv2 = SnapshotStateKt.mutableStateOf(kotlin.collections.CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(it$iv2);
        }
        final MutableState activePolylines$delegate2 = (MutableState) it$iv2;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-1314396382);
        // The one-element array acts as a started flag. A new array replaces it whenever mLogId or
        // offlineId changes, so each id pair triggers at most one load.
        boolean idsChanged = $composer.changed(mLogId) | $composer.changed(offlineId);
        Object loadStarted = $composer.rememberedValue();
        if (idsChanged || loadStarted == empty) {
            loadStarted = new boolean[1];
            $composer.updateRememberedValue(loadStarted);
        }
        $composer.endReplaceableGroup();
        // Load the log, or else its offline coordinates, only while neither is in the state yet
        if (((RalnoNiaUiState) state.getValue()).ralnoNiaState == null && ((RalnoNiaUiState) state.getValue()).offlineCoordinates == null && !((boolean[]) loadStarted)[0]) {
            ((boolean[]) loadStarted)[0] = true;
            // mLogId wins when both ids are set. Example: an empty mLogId with offlineId set
            // launches OfflineCoordinatesFn. When both ids are empty nothing launches, but the
            // flag stays set, so nothing is tried until an id changes. Both coroutines run in
            // viewModelScope, which outlives this composition.
            if (!TextUtils.isEmpty(mLogId)) {
                String str = mLogId;
                if (str != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ralnoNiaVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RalnoNiaDetailsFn(ralnoNiaVM, str, null));
                }
            } else if (!TextUtils.isEmpty(offlineId)) {
                String str2 = offlineId;
                if (str2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ralnoNiaVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfflineCoordinatesFn(ralnoNiaVM, str2, null));
                }
            }
        }
        $composer.startReplaceableGroup(773894976);
        $composer.startReplaceableGroup(-492369756);
        Object it$iv3 = $composer.rememberedValue();
        // This scope is created once and is cancelled when its remembered holder leaves the
        // composition. It is handed to MultiActionCallback for work started by a click.
        if (it$iv3 == empty) {
            CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
            CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
            $composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
            it$iv3 = compositionScopedCoroutineScopeCanceller;
        }
        $composer.endReplaceableGroup();
        final CoroutineScope coroutineScope2 = ((CompositionScopedCoroutineScopeCanceller) it$iv3).getCoroutineScope();
        $composer.endReplaceableGroup();
        RalnoNiaUiState uiState = (RalnoNiaUiState) state.getValue();
        $composer.startReplaceableGroup(-1314379818);
        boolean changedInstance$iv = $composer.changed(state);
        Object it$iv4 = $composer.rememberedValue();
        // The loader is rebuilt only when the State object itself changes. The LaunchedEffect
        // below restarts it whenever the ui state value differs from the previous one by equals.
        if (changedInstance$iv || it$iv4 == empty) {
            it$iv4 = new MapPolylineLoader(state, activePolylines$delegate2, null);
            $composer.updateRememberedValue(it$iv4);
        }
        Function2 polylineLoader = (Function2) it$iv4;
        $composer.endReplaceableGroup();
        EffectsKt.LaunchedEffect(uiState, polylineLoader, $composer, 72);
        $composer.startReplaceableGroup(-1911106014);
        androidx.compose.runtime.saveable.Saver mapState = CameraPositionState.Companion.getSaver();
        // rememberSaveable with CameraPositionState's Saver keeps the camera position across
        // activity recreation. MapStateFactory(0) supplies the initial state only when nothing was
        // saved.
        CameraPositionState mapState2 = (CameraPositionState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], mapState, null, (Function0<CameraPositionState>) (Function0) new MapStateFactory(0), $composer, 72, 4);
        $composer.endReplaceableGroup();
        // By the library's parameter order, the map type is normal and zoom is limited to at most
        // 15 and at least 3. Buildings, indoor maps, my-location and traffic are off.
        MapProperties optionsSnippet = new MapProperties(false, false, false, false, null, null, MapType.NORMAL, 15.0F, 3.0F);
        // Of the ten UI settings, only the map toolbar (third) and the zoom controls (ninth) are
        // off.
        MapUiSettings clusterItemRenderer = new MapUiSettings(true, true, false, true, true, true, true, true, false, true);
        MapCameraUpdater it$iv6 = new MapCameraUpdater(mapState2, activePolylines$delegate2, null);
        // Keyed on the list value, so each new polyline list relaunches MapCameraUpdater and
        // cancels any run still in progress.
        EffectsKt.LaunchedEffect((List) activePolylines$delegate2.getValue(), it$iv6, $composer, 72);
        Modifier.Companion modifier = Modifier.Companion;
        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        // The map fills the screen. Its content lambda, RouteMapOverlay, receives the polyline
        // holder and the collected state.
        GoogleMapKt.GoogleMap(fillElement, false, mapState2, null, null, optionsSnippet, null, clusterItemRenderer, null, null, null, null, null, null, null, null, null,
                (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1879936426, true, new RouteMapOverlay(activePolylines$delegate2, state)), $composer, 0, 0, 130904);
        $composer.startReplaceableGroup(733328855);
        // The Box is expanded inline here. It uses top-start alignment and the same fillMaxSize
        // modifier as the map, so its buttons sit over the map. Its node is created on first
        // insertion and reused afterwards.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int hash$iv$iv = $composer.getCompoundKeyHash();
        CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 factory$iv$iv$iv = ComposeUiNode.Companion.getConstructor();
        ComposableLambda modifierToMeasurePolicy$iv$iv$iv = LayoutNodeBuilder.materializerOf(fillElement);
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv$iv);
        } else {
            $composer.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
        ComposerSetter.set(localMap$iv$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written to the node only when inserting, or when it differs
        // from the remembered hash.
        if ($composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($composer.rememberedValue(), hash$iv$iv)) {
            NodeUpdater.updateCompositeKeyHash(hash$iv$iv, $composer, hash$iv$iv, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, modifierToMeasurePolicy$iv$iv$iv, $composer, 2058660585);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // Buttons drawn on top of the map
        ViewBindingSupplier it2 = new ViewBindingSupplier(3, navController);
        // First button: padded by the 15dp dimension at the box's default top-start position. It
        // shows backArrowIcon and calls a ViewBindingSupplier built from 3 and navController.
        IconButtonKt.IconButton(it2, ComposeValues.padding(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, $composer, 0)),
                false, null, null, RalnoNiaIcons.backArrowIcon, $composer, 196608, 28);
        MultiActionCallback it3 = new MultiActionCallback(coroutineScope2, mapState2, activePolylines$delegate2);
        // Second button: aligned bottom-end on a white circle, showing routeIcon. Its
        // MultiActionCallback gets the composition scope, the camera state and the polylines.
        IconButtonKt.IconButton(it3,
                boxScope.align(ComposeValues.background(ComposeValues.padding(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, $composer, 0)), androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), RoundedCornerShapeKt.getCircleShape()), Alignment.Companion.getBottomEnd()), false, null, null, RalnoNiaIcons.routeIcon,
                $composer, 196608, 28);
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        // endRestartGroup returns null when no restart is needed. Otherwise the scope re-runs the
        // screen with the same arguments and passes the resolved view model, so a restart keeps
        // that view model.
        ScopeUpdateScope recomposeScopeW = $composer.endRestartGroup();
        if (recomposeScopeW != null) {
            MileageNavScreen block = new MileageNavScreen(navController, mLogId, offlineId, ralnoNiaVM, $changed);
            recomposeScopeW.updateScope(block);
        }
    }

    /**
     * Includes each point in a LatLngBounds builder. Example: points (1, 2) and (3, 4) give
     * southwest (1, 2) and northeast (3, 4). An empty list makes build() throw
     * IllegalStateException, and a non-LatLng element throws ClassCastException.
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
