/*
 * Fills an ExposedDropdownMenu with one DropdownMenuItem per string in items, in list order. Each
 * row shows its string through CardTitleText. Its click action is a SearchTextAction built from
 * the view model, the value map and that same string.
 */
package app.card.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;

import androidx.compose.runtime.Composer;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import card.ui.state.IssueRequestVirtualCardViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DropdownItemsContent implements Function3 {

    public final List<String> items;

    public final IssueRequestVirtualCardViewModel selectionHandler;

    /**
     * Held as Object and cast back to Map for each row; the constructor only stores a Map<String,
     * String>.
     */
    public final Object valueMap;

    public DropdownItemsContent(List<String> list, IssueRequestVirtualCardViewModel virtualCardViewModel, Map<String, String> valueMap) {
        this.items = list;
        this.selectionHandler = virtualCardViewModel;
        this.valueMap = valueMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope dropdownScope = (ColumnScope) obj;
        ComposerAliases composer = new ComposerAliases((Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(dropdownScope, "$this$ExposedDropdownMenu");
        // The body runs unless the flags masked with 81 equal 16 while composer.r() holds; in that
        // case only composer.v() is called.
        if ((intValue & 81) != 16 || !composer.r()) {
            // An empty list emits no rows; a repeated string yields repeated rows, each with its
            // own action for that string.
            Iterator<String> it = this.items.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Every row's text lambda gets the same fixed key -1853694133; the trailing 6 and
                // 508 are passed unchanged for each row.
                AndroidMenu_androidKt.DropdownMenuItem(g3.d_2.c(-1853694133, new CardTitleText(next), composer), new SearchTextAction(this.selectionHandler, (Map) this.valueMap, next), null, null, null, false, null, null, null, composer, 6, 508);
            }
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
