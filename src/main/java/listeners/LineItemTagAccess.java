/*
 * Returns the reporting tag at index i of a line item, failing with NullPointerException when the
 * item has no tag list and IndexOutOfBoundsException when i is out of range.
 */
package listeners;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.expense.ExpenseLineItem;
import model.reportingtags.ReportingTagDetails;

public final class LineItemTagAccess {
    public static Object getTagAt(ExpenseLineItem expenseLineItem, int i) {
        ArrayList<ReportingTagDetails> tags = expenseLineItem.getTags();
        Intrinsics.checkNotNull(tags);
        return tags.get(i);
    }
}
