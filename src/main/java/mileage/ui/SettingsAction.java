/*
 * Kind 0 navigates the target to settings_screen and then runs the dismiss callback. Any other
 * kind passes the payload string to a CardViewModel as the search query.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.mileage.nav.MileageNavGraphKt;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SettingsAction(int index, Object searchBar, Object onDismiss) {
        this.kind = index;
        this.target = searchBar;
        this.payload = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function0 onDismiss = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(onDismiss, "$it");
                androidx.navigation.e_2 chevronAccessoryBinding = (androidx.navigation.e_2) this.target;
                if (chevronAccessoryBinding != null) {
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(chevronAccessoryBinding, "settings_screen", null);
                }
                // Runs even when the navigation target is null, so the dismissal happens whether
                // or not navigation happened.
                onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                CardViewModel viewModel = (CardViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                String textSearchBar = (String) this.payload;
                // A null payload becomes an empty query, so updateQuery always receives a non-null
                // string.
                if (textSearchBar == null) {
                    textSearchBar = "";
                }
                viewModel.updateQuery(textSearchBar);
                return Unit.INSTANCE;
        }
    }
}
