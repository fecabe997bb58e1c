/*
 * Click action that navigates according to routeKind. Kind 0 opens the full-screen map route for
 * an offline mileage entity, building the path from the literal segment "null" and the entity's
 * offline id. Every other kind opens the date picker route with the start and end of the card
 * state's date range. Both branches hand the route and its full path to an UnlessCurrent
 * navigation helper.
 */
package mileage.ui;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import card.ui.state.CardUiState;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;
import app.mileage.nav.MileageNavGraphKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import kotlin.Pair;

public final class MapOrViewNavAction implements Function0 {

    /**
     * A value of 0 casts target to OfflineRalnoNiaEntity, and any other value casts it to a
     * MutableState holding CardUiState, so target's type must match routeKind.
     */
    public final int routeKind;
    public final androidx.navigation.NavController navController;
    public final Object target;

    public MapOrViewNavAction(androidx.navigation.NavController navController, Object obj, int i2) {
        this.routeKind = i2;
        this.navController = navController;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (routeKind) {
            case 0: {
                OfflineRalnoNiaEntity offlineRalnoNiaEntity = (OfflineRalnoNiaEntity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineRalnoNiaEntity, "$offlineRalnoNiaEntity");
                androidx.navigation.NavController navController = this.navController;
                // A null controller makes kind 0 do nothing, while the default branch fails its
                // not-null check instead.
                if (navController != null) {
                    String[] strArr = {"null", offlineRalnoNiaEntity.getOfflineRalnoNiaId()};
                    StringBuilder sb = new StringBuilder("map_full_screen");
                    // Each segment is appended with a leading slash; for id "abc" the path becomes
                    // map_full_screen/null/abc.
                    for (int i2 = 0; i2 < 2; i2++) {
                        sb.append("/" + strArr[i2]);
                    }
                    String sb2 = sb.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "map_full_screen", sb2);
                    break;
                }
                break;
            }
            default: {
                androidx.navigation.NavController navController = this.navController;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                State uiStateHolder = (MutableState) target;
                CardScreen.DatePickerScreen datePickerScreen = CardScreen.DatePickerScreen.INSTANCE;
                String route = datePickerScreen.route;
                Pair dateRange = ((CardUiState) uiStateHolder.getValue()).dateRange;
                // String.valueOf turns a missing range into the text "null", so with no range both
                // ends are passed as "null". A range ("from", "to") passes from and to.
                String valueOf = String.valueOf(dateRange != null ? (String) dateRange.getFirst() : null);
                Pair dateRange2 = ((CardUiState) uiStateHolder.getValue()).dateRange;
                CardNavigationKt.navigateUnlessCurrent(navController, route, datePickerScreen.buildPath(valueOf, String.valueOf(dateRange2 != null ? (String) dateRange2.getSecond() : null)));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
