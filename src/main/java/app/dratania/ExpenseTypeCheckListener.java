/*
 * The row's checkbox tag is matched against the expense type id of each supplement of one expense
 * item, and the list held in compOpted is edited accordingly. The allowance is then computed from
 * both holders' lists. Its validity drives the summary's loading state when rules are on. Its
 * amount is formatted with the item's currency and written into the form's separator text view.
 * The summary's presenter and binding must already be assigned, or the first access to either
 * throws.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.BulkDrataniaSummaryBinding;
import app.binding.SelectionCheckboxBinding;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.settings.Currency.Currency;

/**
 * Keeps the chosen supplements in step with one supplement checkbox row, then recomputes the
 * allowance and shows it in the summary form.
 */
public final class ExpenseTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExpenseItem itinerary;
    public final SelectionCheckboxBinding expenseTypeRow;
    /**
     * Holds the list this checkbox edits; its value is cast to ArrayList, so it has to be a
     * mutable ArrayList.
     */
    public final ItineraryHolder compOpted;
    public final BulkDrataniaSummary summary;
    /**
     * Only read: its list goes to calculateAllowance as the second argument.
     */
    public final ItineraryHolder suppOpted;

    public ExpenseTypeCheckListener(ExpenseItem expenseItem, SelectionCheckboxBinding view, ItineraryHolder itineraryHolder, BulkDrataniaSummary bulkDrataniaSummary, ItineraryHolder itineraryHolder2) {
        this.itinerary = expenseItem;
        this.expenseTypeRow = view;
        this.compOpted = itineraryHolder;
        this.summary = bulkDrataniaSummary;
        this.suppOpted = itineraryHolder2;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ExpenseItem expenseItem = this.itinerary;
        SelectionCheckboxBinding binding = this.expenseTypeRow;
        ItineraryHolder itineraryHolder = this.compOpted;
        BulkDrataniaSummary bulkDrataniaSummary = this.summary;
        Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
        ItineraryHolder itineraryHolder2 = this.suppOpted;
        // A null supplements list throws here; an empty one finds no match and leaves compOpted
        // unchanged.
        List<Components> supplements = expenseItem.getSupplements();
        Intrinsics.checkNotNull(supplements);
        Iterator<Components> iterator = supplements.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Components next = iterator.next();
            // areEqual uses equals, so the tag and the id must be the same boxed type to match.
            if (Intrinsics.areEqual((Object) next.getExpense_type_id(), binding.checkbox.getTag())) {
                // On uncheck, the first entry in compOpted with this id is removed, which need not
                // be the same object that was added. Breaking right after remove keeps the
                // iterator from being advanced over the changed list, which would throw
                // ConcurrentModificationException.
                if (!z) {
                    Iterator it = ((ArrayList) itineraryHolder.value).iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (true) {
                        if (it.hasNext()) {
                            Object next2 = it.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            Components components = (Components) next2;
                            if (Intrinsics.areEqual((Object) components.getExpense_type_id(), binding.checkbox.getTag())) {
                                ((ArrayList) itineraryHolder.value).remove(components);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    ((ArrayList) itineraryHolder.value).add(next);
                }
                // Only the first supplement with a matching id is handled.
                break;
            }
        }
        // suppOpted's list goes second and compOpted's list goes third, with the last flag set to
        // false.
        BulkDrataniaSummary.DrataNiaAllowance calculateAllowance = bulkDrataniaSummary.calculateAllowance(expenseItem, (List) itineraryHolder2.value, (List) itineraryHolder.value, false);
        // Default pattern with grouping and three fixed decimals, e.g. 1234.5 shows as 1,234.500.
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.000");
        DrataNiaPresenter drataNiaPresenter = bulkDrataniaSummary.presenter;
        String str = "";
        if (drataNiaPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        } else if (drataNiaPresenter.isRulesEnabled) {
            // setLoading receives the result's validity only when rules are on; otherwise it is
            // not called here.
            bulkDrataniaSummary.setLoading(calculateAllowance.valid);
        }
        DrataNiaPresenter drataNiaPresenter2 = bulkDrataniaSummary.presenter;
        if (drataNiaPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        } else if (drataNiaPresenter2.getCurrencyById(String.valueOf(expenseItem.getCurrencyId())) != null) {
            try {
                DrataNiaPresenter drataNiaPresenter3 = bulkDrataniaSummary.presenter;
                if (drataNiaPresenter3 != null) {
                    Currency currencyById = drataNiaPresenter3.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
                    String pattern = currencyById != null ? currencyById.getCurrency_format_unformatted() : null;
                    decimalFormat = new DecimalFormat(pattern);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            } catch (Exception unused) {
                decimalFormat = new DecimalFormat("###,##0.000");
            }
        }
        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding = bulkDrataniaSummary.binding;
        if (bulkDrataniaSummaryBinding != null) {
            // The symbol is prepended with no space; with no matching currency the number is shown
            // alone.
            TextView textView = bulkDrataniaSummaryBinding.expenseForm.separator;
            DrataNiaPresenter drataNiaPresenter4 = bulkDrataniaSummary.presenter;
            if (drataNiaPresenter4 != null) {
                Currency currencyById2 = drataNiaPresenter4.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
                if (currencyById2 != null) {
                    str = currencyById2.getCurrency_symbol();
                }
                textView.setText(str + decimalFormat.format(calculateAllowance.amount));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
