/*
 * Turns the current selection into a sheet event and sends it through the ActionFunctionReference
 * in sheet. Nothing is sent when no payment is selected. Otherwise multiSelect picks the event
 * type, and the refund flag, the title, a list copy of the selection and the loading text are
 * passed along.
 */
package app.advancepayment.ui;

import app.collections.CollectionUtils2;

import app.expense.managepayments.ActionFunctionReference;
import app.expense.managepayments.AdvanceSheetEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.Collection;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SelectionRunnable implements Function0 {
    public final boolean multiSelect;
    public final ActionFunctionReference sheet;
    public final boolean refund;
    public final String sheetTitle;
    public final String loadingText;
    public final MutableState selectedItems;
    public SelectionRunnable(final boolean multiSelect, final ActionFunctionReference sheet, final boolean refund, final String sheetTitle, final String loadingText, final MutableState selectedItems) {
        this.multiSelect = multiSelect;
        this.sheet = sheet;
        this.refund = refund;
        this.sheetTitle = sheetTitle;
        this.loadingText = loadingText;
        this.selectedItems = selectedItems;
    }
    
    @Override
	public final Object invoke() {
        final ActionFunctionReference sheet = this.sheet;
        final String sheetTitle = this.sheetTitle;
        final String loadingText = this.loadingText;
        // Only loadingText is null-checked here; sheetTitle is passed on as it is.
        Intrinsics.checkNotNullParameter((Object)loadingText, "$loadingTxt");
        final State selectedItems = this.selectedItems;
        // An empty set skips straight to returning Unit, without invoking sheet.
        if (!((Collection)selectedItems.getValue()).isEmpty()) {
            final boolean multiSelect = this.multiSelect;
            final boolean refund = this.refund;
            // A true multiSelect sends ManageRefund and a false one sends ManageAdvance; refund is
            // passed to either event unchanged.
            if (multiSelect) {
                // toList copies the set as it is at this moment, so later toggles do not alter the
                // list inside the event.
                sheet.invoke((Object)new AdvanceSheetEvent.ManageRefund(refund, sheetTitle, kotlin.collections.CollectionsKt.toList((Iterable)selectedItems.getValue()), loadingText));
                return Unit.INSTANCE;
            }
            sheet.invoke((Object)new AdvanceSheetEvent.ManageAdvance(refund, sheetTitle, kotlin.collections.CollectionsKt.toList((Iterable)selectedItems.getValue()), loadingText));
        }
        return Unit.INSTANCE;
    }
}
