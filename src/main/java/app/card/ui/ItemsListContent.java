/*
 * Restart callback that redraws StateSelectionList with the item list, the selected entry and a
 * SheetStateChangeHandler for clicks, all captured at creation. The Integer from Compose is
 * ignored. The stored changed flags, with bit 0 set and passed through e_2.c, are used instead.
 */
package app.card.ui;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ItemsListContent implements Function2<Composer, Integer, dt.Unit> {
    public final List items;
    public final String selectedItem;
    public final SheetStateChangeHandler onItemClick;
    public final int changed;

    public ItemsListContent(List list, String selectedItem, SheetStateChangeHandler sheetStateChangeHandler, int changed) {
        this.items = list;
        this.selectedItem = selectedItem;
        this.onItemClick = sheetStateChangeHandler;
        this.changed = changed;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        num.intValue();
        List items = this.items;
        // Only the list is null-checked; a null selectedItem or handler is forwarded unchanged.
        Intrinsics.checkNotNullParameter(items, "$items");
        SheetStateChangeHandler onItemClick = this.onItemClick;
        int flags = com.google.android.material.internal.e_2.c(this.changed | 1);
        UserEnrollmentScreenKt.StateSelectionList(items, this.selectedItem, onItemClick, composer, flags);
        return dt.Unit.a;
    }
}
