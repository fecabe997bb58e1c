/*
 * Lazy list builder for a single mileage entry. It adds one item whose content is a
 * RalnoNiaItemContent2 built from the coupler, the entry, the navigation controller and the view
 * model.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;

public final class RalnoNiaLazyList implements kotlin.jvm.functions.Function1 {

    public final AppCoupler appCoupler;
    public final RalnoNia ralnoNia;
    public final androidx.navigation.NavController navController;
    public final RalnoNiaVM viewModel;

    public RalnoNiaLazyList(AppCoupler appCoupler, RalnoNia ralnoNia, androidx.navigation.NavController navController, RalnoNiaVM ralnoNiaVM) {
        this.appCoupler = appCoupler;
        this.ralnoNia = ralnoNia;
        this.navController = navController;
        this.viewModel = ralnoNiaVM;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // Only the coupler and entry are checked. The navigation controller and view model are
        // passed on unchecked, so either may be null here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.appCoupler, "$appCoupler");
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        RalnoNiaItemContent2 itemContent = new RalnoNiaItemContent2(this.appCoupler, ralnoNia, this.navController, this.viewModel);
        // Both the key and the content type are null, so the item gets no explicit key.
        LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(560783249, true, itemContent));
        return kotlin.Unit.INSTANCE;
    }
}
