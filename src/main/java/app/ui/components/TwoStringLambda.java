package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SearchBar: composes it again with the arguments it captured.
 */
public final class TwoStringLambda implements Function2<Composer, Integer, Unit> {
    public final String query;
    public final String hintText;
    public final Function1 onQueryChange;
    public final Function1 onSearch;
    public final int changed;

    public TwoStringLambda(String query, String hintText, Function1 onQueryChange, Function1 onSearch, int changed) {
        this.query = query;
        this.hintText = hintText;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The force bit is added so the restarted composition runs in full.
        SearchComposablesKt.SearchBar(query, hintText, onQueryChange, onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
