/*
 * Holds the arguments of one MileageScreenContent call and, each time B runs with a composer and
 * an Integer, calls MileageScreensKt.MileageScreen again with those same stored values.
 */
package app.mileage.ui;

import coupler.AppCoupler;

import mileage.viewmodel.TrackingPreferenceViewModel;

public final class MileageScreenContent implements st.p_2 {
    public final AppCoupler $appCoupler;
    public final int $$changed;
    public final androidx.navigation.e_2 $navController;
    public final String $scheduleName;
    public final TrackingPreferenceViewModel $viewModel;

    public MileageScreenContent(AppCoupler appCoupler, androidx.navigation.e_2 navController, String str,
                                TrackingPreferenceViewModel trackingPreferenceViewModel, int changed) {
        this.$appCoupler = appCoupler;
        this.$navController = navController;
        this.$scheduleName = str;
        this.$viewModel = trackingPreferenceViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).getClass();
        AppCoupler appCoupler = this.$appCoupler;
        // Only the coupler and the navigation controller are checked; checkNotNullParameter throws
        // if either is null, while scheduleName and viewModel go on unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        androidx.navigation.e_2 navController = this.$navController;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        String scheduleName = this.$scheduleName;
        // The stored flags are ORed with 1 before e_2.c receives them, so a stored 6 goes in as 7
        // and a stored 7 stays 7.
        int updatedChanged = com.google.android.material.internal.e_2.c(this.$$changed | 1);
        MileageScreensKt.MileageScreen(appCoupler, navController, scheduleName, this.$viewModel, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
