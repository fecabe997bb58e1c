/*
 * Handles a search string. An empty query only resets the view model's searchUiState to Idle. Any
 * other query sets that state to Empty and then applies filters for the coupler's org id, using
 * the query and no other criteria.
 */
package mileage.ui;

import android.text.TextUtils;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.ApiState;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

public final class SearchQueryHandler implements Function1 {
    public final RalnoNiaVM viewModel;
    public final AppCoupler appCoupler;

    public SearchQueryHandler(AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM) {
        this.viewModel = ralnoNiaVM;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object obj) {
        String q = (String) obj;
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        Intrinsics.checkNotNullParameter(q, "it");
        String orgId = appCoupler.getOrgId();
        RalnoNiaVM ralnoNiaVM = viewModel;
        // The org id is fetched and checked before the query is examined, so a null id throws even
        // for an empty query.
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        if (TextUtils.isEmpty(q)) {
            ((RalnoNiaUiState) ralnoNiaVM.uiState.getValue()).searchUiState.setValue(ApiState.Idle.INSTANCE);
        } else {
            ((RalnoNiaUiState) ralnoNiaVM.uiState.getValue()).searchUiState.setValue(ApiState.Empty.INSTANCE);
            // For example, "fuel" sets Empty and then calls applyFilters(orgId, "fuel", null,
            // null, null), while "" only sets Idle and starts no filtering.
            ralnoNiaVM.applyFilters(orgId, q, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
