/*
 * Restart callback that redraws one transaction comment through TransactionCommentItem, using the
 * item and last-item flag captured at creation. The Integer from Compose is ignored. The stored
 * changed flags, with bit 0 set and passed through updateChangedFlags, go to the item instead.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.TransactionCommentsItem;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CommentsItemContent implements Function2<Composer, Integer, kotlin.Unit> {
    public final TransactionCommentsItem item;
    public final boolean isLastItem;
    public final int changed;

    public CommentsItemContent(TransactionCommentsItem transactionCommentsItem, boolean isLastItem, int changed) {
        this.item = transactionCommentsItem;
        this.isLastItem = isLastItem;
        this.changed = changed;
    }

    @Override // st.Function2
    public final kotlin.Unit invoke(Composer composer, Integer num) {
        num.intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TransactionScreensKt.TransactionCommentItem(this.item, this.isLastItem, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
