/*
 * Composes one row of a lazy list of offline entries. Given the item scope, an index, the composer
 * and change flags, it draws the entry at that index as a padded OfflineRalnoNiaItem. The entity
 * list, view model, UI state and navController are captured once and shared by every row.
 */
package mileage.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import dimens.DimensionResources;
import androidx.compose.runtime.Composer;
import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;
import java.util.List;

public final class OfflineLogItems implements Function4 {
    public final List<OfflineRalnoNiaEntity> entities;
    public final RalnoNiaVM viewModel;
    public final RalnoNiaUiState uiState;
    public final NavHostController navController;

    public OfflineLogItems(List<OfflineRalnoNiaEntity> entities, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState, NavHostController navController) {
        this.entities = entities;
        this.viewModel = ralnoNiaVM;
        this.uiState = ralnoNiaUiState;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int itemIndex = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Marks whether the item index changed since the last composition
        if ((i & 112) == 0) {
            // Bits 4 to 6 (mask 112) hold the index's change state. If the caller left them 0, the
            // composer is asked and either 32 (changed) or 16 (same) is stored. For example, i = 0
            // with an unchanged index gives i = 16.
            i |= composer.changed(itemIndex) ? 32 : 16;
        }
        // The row is skipped only when the bits under mask 721 equal exactly 144 and the composer
        // is skipping. Any other value, such as 16 alone (16 & 721 = 16), redraws the row.
        if ((i & 721) != 144 || !composer.getSkipping()) {
            List<OfflineRalnoNiaEntity> list = entities;
            // list.get throws if itemIndex is outside the captured list, so this list must be the
            // one whose size drives the lazy list. The padding uses the mt_dimen_16dp and
            // mt_dimen_5dp resources.
            OfflineLogComposables.OfflineRalnoNiaItem(list.get(itemIndex), app.ui.components.ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, composer), DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer)), viewModel, uiState, navController, composer, 37384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
