/*
 * Adapts SearchBar to a composable slot. Unless the composer skips, it calls SearchBar with the
 * stored label, value, callback and query handler, and changed flags of 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import mileage.ui.SearchQueryHandler;

import kotlin.jvm.functions.Function1;

public final class LabeledActionLambda implements Function2 {
    public final String label;
    public final String value;
    /**
     * Holds the callback received as searchCallback and is passed as SearchBar's third argument.
     */
    public final Function1 style;
    public final SearchQueryHandler trailing;

    public LabeledActionLambda(String str, String str2, Function1 searchCallback, SearchQueryHandler searchQueryHandler) {
        this.label = str;
        this.value = str2;
        this.style = searchCallback;
        this.trailing = searchQueryHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A masked value of 2 together with a skipping composer leaves the group untouched.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SearchComposablesKt.SearchBar(this.label, this.value, this.style, this.trailing, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
