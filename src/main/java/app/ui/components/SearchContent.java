package app.ui.components;

import mileage.ui.SearchQueryHandler;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda that re-invokes SearchBarField with the arguments it captured.
 */
public final class SearchContent implements st.Function2 {
    public final int $$changed;
    public final n2.p2_2 $fieldState;
    public final String $hintText;
    public final androidx.compose.ui.g_2 $modifier;
    public final f.e1_2 $controller;
    public final SearchQueryHandler $searchQueryRef;
    public final String $searchQuery;

    public SearchContent(String searchQuery, String hintText, n2.p2_2 fieldState, SearchQueryHandler searchQueryHandler, f.e1_2 controller, androidx.compose.ui.g_2 modifier, int changed) {
        this.$searchQuery = searchQuery;
        this.$hintText = hintText;
        this.$fieldState = fieldState;
        this.$searchQueryRef = searchQueryHandler;
        this.$controller = controller;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String searchQuery = this.$searchQuery;
        String hintText = this.$hintText;
        n2.p2_2 fieldState = this.$fieldState;
        SearchQueryHandler searchQueryHandler = this.$searchQueryRef;
        f.e1_2 controller = this.$controller;
        // The force bit is added so the restarted composition runs in full.
        ScreenScaffolds.SearchBarField(searchQuery, hintText, fieldState, searchQueryHandler, controller, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return dt.Unit.INSTANCE;
    }
}
