/*
 * Runs one of two click actions, chosen by the type code given at construction; primary and
 * secondary hold different objects in each branch. Type 0 reads primary as the RalnoNiaVM and
 * secondary as the selected id list and calls excludeLogs. Any other type reads secondary as a
 * CardViewModel and primary as a possibly null string, and writes one card state key.
 */
package mileage.ui;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import card.ui.state.CardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MileageLogsActionHandler implements Function0 {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public MileageLogsActionHandler(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.primary;
                List selectedIds = (List) this.secondary;
                Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                // The ids are copied into a new ArrayList, so the list passed to excludeLogs does
                // not follow later changes to the caller's list.
                ralnoNiaVM.excludeLogs(true, new ArrayList<>((Collection) selectedIds), false);
                break;
            }
            default: {
                CardViewModel cardViewModel = (CardViewModel) this.secondary;
                Intrinsics.checkNotNullParameter(cardViewModel, "$viewModel");
                String str = (String) this.primary;
                // TextUtils.isEmpty treats null and "" the same. For example, null or "" writes
                // card_list as "", while "abc" writes issued_card_list as "abc".
                if (TextUtils.isEmpty(str)) {
                    cardViewModel.putState("card_list", "");
                } else {
                    cardViewModel.putState("issued_card_list", str == null ? "" : str);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
