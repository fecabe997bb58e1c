/*
 * Applies the options chosen in a bottom sheet to one expense item, prices the item and decides
 * whether the sheet can close. An item with neither expense types nor supplements is only
 * re-included when it is excluded and has a positive amount. Otherwise the lists in compOpted and
 * suppOpted are copied into the item's applied lists. The allowance is then computed, formatted
 * with the item's currency and stored on the item. A positive amount clears exclusion and closes
 * the sheet; zero or less keeps it open behind a warning.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.app.Dialog;
import android.view.View;

import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.zoho.expense.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.settings.Currency.Currency;

public final class SaveItineraryClickListener implements View.OnClickListener {
    public final ExpenseItem itinerary;
    public final ItineraryHolder compOpted;
    public final ItineraryHolder suppOpted;
    public final BulkDrataniaSummary summary;

    public SaveItineraryClickListener(BulkDrataniaSummary bulkDrataniaSummary, ExpenseItem expenseItem, ItineraryHolder itineraryHolder, ItineraryHolder itineraryHolder2) {
        this.itinerary = expenseItem;
        this.compOpted = itineraryHolder;
        this.suppOpted = itineraryHolder2;
        this.summary = bulkDrataniaSummary;
    }

    public final void onClick(View view) {
        ExpenseItem itinerary = this.itinerary;
        Intrinsics.checkNotNullParameter(itinerary, "$itinerary");
        ItineraryHolder itineraryHolder = this.compOpted;
        Intrinsics.checkNotNullParameter(itineraryHolder, "$compOpted");
        ItineraryHolder itineraryHolder2 = this.suppOpted;
        Intrinsics.checkNotNullParameter(itineraryHolder2, "$suppOpted");
        BulkDrataniaSummary bulkDrataniaSummary = this.summary;
        Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
        List<Components> expenseTypes = itinerary.getExpenseTypes();
        // Becomes 1 only when the sheet should close: always on the no-options path, and on the
        // priced path only for a positive amount.
        int i2 = 0;
        boolean z = false;
        // A null list counts as size 0, so z is true only when both lists are null or empty.
        if ((expenseTypes != null ? expenseTypes.size() : 0) <= 0) {
            List<Components> supplements = itinerary.getSupplements();
            if ((supplements != null ? supplements.size() : 0) <= 0) {
                z = true;
            }
        }
        if (z) {
            // Nothing to apply: an excluded item with an existing amount is included again
            if (itinerary.isExcluded()) {
                Number amount = itinerary.getAmount();
                if (amount != null && amount.doubleValue() > 0.0d) {
                    itinerary.setExcluded(false);
                }
            }
            // The sheet closes on this path whether or not the item was re-included.
            i2 = 1;
        } else {
            List<Components> expenseTypes2 = itinerary.getExpenseTypes();
            if ((expenseTypes2 != null ? expenseTypes2.size() : 0) > 0) {
                // A fresh list replaces any earlier applied types, so repeated saves do not pile
                // up entries. It is filled from compOpted only when the item offers expense types.
                ArrayList arrayList = new ArrayList();
                itinerary.setAppliedExpenseTypes(arrayList);
                ArrayList<Components> appliedExpenseTypes = itinerary.getAppliedExpenseTypes();
                if (appliedExpenseTypes != null) {
                    appliedExpenseTypes.addAll((Collection) itineraryHolder.value);
                }
            }
            List<Components> supplements2 = itinerary.getSupplements();
            if ((supplements2 != null ? supplements2.size() : 0) > 0) {
                // Same replacement for supplements, filled from suppOpted.
                itinerary.setAppliedSupplements(new ArrayList());
                ArrayList<Components> appliedSupplements = itinerary.getAppliedSupplements();
                if (appliedSupplements != null) {
                    appliedSupplements.addAll((Collection) itineraryHolder2.value);
                }
            }
            // compOpted's list is passed second and suppOpted's third, matching the applied lists
            // just set.
            Double d = bulkDrataniaSummary.calculateAllowance(itinerary, (List) itineraryHolder.value, (List) itineraryHolder2.value, false).amount;
            DecimalFormat decimalFormat = new DecimalFormat("###,##0.000");
            DrataNiaPresenter drataNiaPresenter = bulkDrataniaSummary.presenter;
            if (drataNiaPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            } else if (drataNiaPresenter.getCurrencyById(String.valueOf(itinerary.getCurrencyId())) != null) {
                try {
                    DrataNiaPresenter drataNiaPresenter2 = bulkDrataniaSummary.presenter;
                    if (drataNiaPresenter2 != null) {
                        Currency currencyById = drataNiaPresenter2.getCurrencyById(String.valueOf(itinerary.getCurrencyId()));
                        decimalFormat = new DecimalFormat(currencyById != null ? currencyById.getCurrency_format_unformatted() : null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                } catch (Exception unused) {
                    decimalFormat = new DecimalFormat("###,##0.000");
                }
            }
            DrataNiaPresenter drataNiaPresenter3 = bulkDrataniaSummary.presenter;
            if (drataNiaPresenter3 != null) {
                Currency currencyById2 = drataNiaPresenter3.getCurrencyById(String.valueOf(itinerary.getCurrencyId()));
                // Symbol and number are joined with no space; an unknown currency leaves just the
                // number.
                String amountFormatted = (currencyById2 != null ? currencyById2.getCurrency_symbol() : "") + decimalFormat.format(d);
                itinerary.setAmount(d);
                itinerary.setAmountFormatted(amountFormatted);
                // A null amount throws here, after setAmount and setAmountFormatted have already
                // run.
                Intrinsics.checkNotNull(d);
                // Zero or negative amount: an excluded item gets the cannot-include warning, and
                // an included one gets the cannot-save-zero warning with an
                // ExcludeItemDialogListener. The sheet stays open in both cases.
                if (d <= 0.0d) {
                    if (itinerary.isExcluded()) {
                        DialogHelper dialogHelper = DialogHelper.instance;
                        String string = bulkDrataniaSummary.requireContext().getString(R.string.ze_pediem_expense_cant_include);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        dialogHelper.showSingleButtonWarning(bulkDrataniaSummary, string, null).show();
                    } else {
                        // The holder starts empty and receives the dialog once
                        // showSingleButtonWarning returns, before show(), so the listener built
                        // with it can reach its own dialog.
                        ItineraryHolder itineraryHolder3 = new ItineraryHolder();
                        DialogHelper dialogHelper2 = DialogHelper.instance;
                        String string2 = bulkDrataniaSummary.requireContext().getString(R.string.ze_pediem_expense_cant_save_zero);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Dialog showSingleButtonWarning = dialogHelper2.showSingleButtonWarning(bulkDrataniaSummary, string2, new ExcludeItemDialogListener(itineraryHolder3, itinerary, bulkDrataniaSummary));
                        itineraryHolder3.value = showSingleButtonWarning;
                        showSingleButtonWarning.show();
                    }
                } else {
                    // A positive amount re-includes the item and lets the sheet close.
                    itinerary.setExcluded(false);
                    i2 = 1;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
        }
        // Redraws the itinerary first, then hides the sheet.
        if (i2 == 1) {
            bulkDrataniaSummary.renderItinerary();
            bulkDrataniaSummary.hideBottomSheet();
        }
    }
}
