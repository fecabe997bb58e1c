/*
 * Restart lambda that calls ScreenScaffolds.SearchBarField again with the search query, hint text,
 * field callback, SearchQueryHandler, controller and modifier captured at construction. The
 * changed word is also captured so that the next call can carry it forward.
 */
package app.ui.components;

import mileage.ui.SearchQueryHandler;

import androidx.compose.runtime.Composer;

public final class SearchContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final kotlin.jvm.functions.Function1 $fieldState;
    public final String $hintText;
    public final androidx.compose.ui.Modifier $modifier;
    public final listeners.LazyStateProvider $controller;
    public final SearchQueryHandler $searchQueryRef;
    public final String $searchQuery;

    public SearchContent(String searchQuery, String hintText, kotlin.jvm.functions.Function1 fieldState, SearchQueryHandler searchQueryHandler, listeners.LazyStateProvider controller, androidx.compose.ui.Modifier modifier, int changed) {
        this.$searchQuery = searchQuery;
        this.$hintText = hintText;
        this.$fieldState = fieldState;
        this.$searchQueryRef = searchQueryHandler;
        this.$controller = controller;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String searchQuery = this.$searchQuery;
        String hintText = this.$hintText;
        kotlin.jvm.functions.Function1 fieldState = this.$fieldState;
        SearchQueryHandler searchQueryHandler = this.$searchQueryRef;
        listeners.LazyStateProvider controller = this.$controller;
        // Setting bit 0 with $$changed | 1 before updateChangedFlags gives the callee the bit that
        // the dividers in this package test to keep defaults they already computed.
        ScreenScaffolds.SearchBarField(searchQuery, hintText, fieldState, searchQueryHandler, controller, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
