package mileage.ui;

import androidx.compose.foundation.lazy.layout.StringResources;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import app.ralnonia.RalnoNiaVM;
import app.references.MemberReference;
import androidx.compose.runtime.Composer;
import app.ui.components.ScreenScaffolds;
import com.zoho.expense.R;
import listeners.LazyStateProvider;

/**
 * Search bar for the logs screen. Each keystroke goes to onSearchQueryChanged, and a submitted
 * query goes to SearchQueryHandler.
 */
public final class SearchBarContent implements Function2 {
    public final RalnoNiaVM viewModel;
    public final AppCoupler appCoupler;
    public final NavHostController navController;

    public SearchBarContent(RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler, NavHostController navController) {
        this.viewModel = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed bits (mask 11) equal 2, meaning the arguments are unchanged,
        // and the composer allows skipping.
        if (((((Number) obj2).intValue() & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String f = StringResources.stringResource(R.string.mt_search_logs, composer);
            RalnoNiaVM ralnoNiaVM = viewModel;
            // The displayed text comes from the view model's searchQuery, so the field only
            // updates after the view model stores the change.
            ScreenScaffolds.SearchBarField(ralnoNiaVM.getUiStateFlow().getValue().searchQuery, f, new MemberReference(1, ralnoNiaVM, RalnoNiaVM.class, "onSearchQueryChanged", "onSearchQueryChanged(Ljava/lang/String;)V", 0, 1), new SearchQueryHandler(appCoupler, ralnoNiaVM), new LazyStateProvider(1, navController), null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
