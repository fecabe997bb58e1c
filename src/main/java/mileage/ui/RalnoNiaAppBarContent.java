package mileage.ui;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import dimens.DimensionResources;
import coupler.AppCoupler;
import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import h2.ButtonScope;
import app.ui.components.CardSection;
import app.ui.components.DropdownFieldKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * App bar actions: an optional bulk-selection card, then search and more-options while
 * multi-select is off.
 */
public final class RalnoNiaAppBarContent implements Function3 {
    public final LazyPagingItems<RalnoNia> pagingItems;

    public final MutableState uiState;

    public final RalnoNiaVM ralnoNiaVM;

    public final androidx.navigation.e_2 navController;

    public final Context context;

    public final AppCoupler appCoupler;

    public RalnoNiaAppBarContent(
            LazyPagingItems pagingItems,
            MutableState mutableState,
            RalnoNiaVM ralnoNiaVM,
            androidx.navigation.e_2 navController,
            Context context,
            AppCoupler appCoupler) {
        this.pagingItems = pagingItems;
        this.uiState = mutableState;
        this.ralnoNiaVM = ralnoNiaVM;
        this.navController = navController;
        this.context = context;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope callout = (ButtonScope) obj;
        Composer composable2 = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(callout, "$this$CustomAppBar");
        if ((intValue2 & 81) != 16 || !composable2.getSkipping()) {
            // A replaceable group wraps the conditional card so its presence can change between
            // compositions without disturbing the slots that follow.
            composable2.startReplaceableGroup(1815945656);
            LazyPagingItems<RalnoNia> pagingItems = this.pagingItems;
            int itemCount = pagingItems.getItemCount();
            MutableState uiState = this.uiState;

            // bulk action is offered only for filters other than expensed and all
            if (itemCount > 0 &&
                    ((RalnoNiaUiState) uiState.getValue()).selectedFilter != RalnoNiaStatusFilter.expensed &&
                    ((RalnoNiaUiState) uiState.getValue()).selectedFilter != RalnoNiaStatusFilter.all) {
                RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
                CardSection.showCard(
                        new PagingRefreshAction(
                                pagingItems,
                                ralnoNiaVM,
                                uiState
                        ),
                        null,
                        null,
                        ComposableLambdaKt.composableLambda(
                                -743870540,
                                new RalnoNiaSelectionHeader(
                                        pagingItems,
                                        ralnoNiaVM,
                                        uiState
                                ),
                                composable2
                        ),
                        composable2,
                        3456,
                        2
                );
            }
            composable2.endReplaceableGroup();
            // In multi-select, search and more-options are hidden so the bar is left to selection.
            if (!((RalnoNiaUiState) uiState.getValue()).isMultiSelectEnabled) {
                androidx.navigation.e_2 navController = this.navController;
                IconButtonKt.IconButton(
                        new SearchAction(1, navController),
                        null,
                        false,
                        null,
                        null,
                        MileageComposables.searchIconLambda,
                        composable2,
                        196608,
                        30
                );

                // More-options anchor: a white rounded background, inner padding, then a fixed
                // size from the dimension resources.
                DropdownFieldKt.MileageDropdown(
                        null,
                        ArrowDropDownKt.getArrowDropDown(),
                        androidx.compose.foundation.lazy.layout.n0_2.f(R.string.mt_more_options, composable2),
                        null,
                        androidx.compose.foundation.layout.f_2.m(
                                androidx.compose.foundation.layout.e_2.f(
                                        androidx.compose.foundation.c_2.b(Modifier.Companion, Color.White,
                                                RoundedCornerShapeKt.RoundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_7dp, composable2))),
                                        DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composable2)),
                                DimensionResources.dimensionResource(R.dimen.mt_dimen_22dp, composable2)),
                        ComposableLambdaKt.composableLambda(-1910156878, new MoreOptionsContent(navController, this.context, this.appCoupler), composable2),
                        composable2,
                        196608,
                        9
                );
            }
        } else {
            composable2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
