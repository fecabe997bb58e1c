/*
 * Content builder for a LazyColumn on the mileage tracking settings screen. Given the
 * LazyListScope, it adds one item whose composable body is a MileageTrackingSettingsItem. That
 * item is built from the padding, checked state, context, coupler, sheet and dialog states, view
 * model and nav controller captured at construction. Every captured value except the view model is
 * null-checked before the item is built, so a null in any of them fails before the list gets
 * content.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import androidx.compose.runtime.internal.ComposableLambda;

import coupler.AppCoupler;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mileage.viewmodel.TrackingPreferenceViewModel;

public final class LazyColumnBuilder implements Function1 {
    public final AppCoupler appCoupler;
    public final Context context;
    public final MutableState<Boolean> mCheckedState;
    public final MutableState<Boolean> showSheet;
    public final MutableState<Boolean> showPlanDowngradedDialog;
    public final PaddingValues it;
    public final NavController navController;
    public final TrackingPreferenceViewModel viewModel;

    /**
     * itemRef is stored as the PaddingValues field it, and mutableState2 and mutableState3 become
     * showSheet and showPlanDowngradedDialog; the two boolean states share a type, so swapping
     * them would still compile.
     */
    public LazyColumnBuilder(PaddingValues itemRef, MutableState<Boolean> mutableState, Context context2, AppCoupler appCoupler2, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, TrackingPreferenceViewModel trackingPreferenceViewModel, NavController navController2) {
        this.it = itemRef;
        this.mCheckedState = mutableState;
        this.context = context2;
        this.appCoupler = appCoupler2;
        this.showSheet = mutableState2;
        this.showPlanDowngradedDialog = mutableState3;
        this.viewModel = trackingPreferenceViewModel;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(this.it, "$it");
        Intrinsics.checkNotNullParameter(this.mCheckedState, "$mCheckedState");
        Intrinsics.checkNotNullParameter(this.context, "$context");
        Intrinsics.checkNotNullParameter(this.appCoupler, "$appCoupler");
        Intrinsics.checkNotNullParameter(this.showSheet, "$showSheet$delegate");
        Intrinsics.checkNotNullParameter(this.showPlanDowngradedDialog, "$showPlanDowngradedDialog$delegate");
        Intrinsics.checkNotNullParameter(this.navController, "$navController");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        MileageTrackingSettingsItem mileageTrackingSettingsItem = new MileageTrackingSettingsItem(this.it, this.mCheckedState, this.context, this.appCoupler, this.showSheet, this.showPlanDowngradedDialog, this.viewModel, this.navController);
        // A null key and a null content type are passed to LazyListScope.item, so this single item
        // is identified by its position. A new ComposableLambda wraps a new settings item every
        // time the builder runs.
        lazyListScope.item(null, null, new ComposableLambda(mileageTrackingSettingsItem, 1123249535, true));
        return Unit.INSTANCE;
    }
}
