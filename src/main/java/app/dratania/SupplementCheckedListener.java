/*
 * Keeps a caller-owned list of selected supplements in step with one checkbox. When the presenter
 * has rules enabled, it then re-checks every itinerary against the selection and enables or blocks
 * the summary form's footer. Each itinerary goes to BulkDrataniaSummary.calculateAllowance with
 * the other list as the second argument and the selected supplements as the third. Only the
 * validity flag is used. The first invalid item stops the scan.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.BulkDrataniaSummaryBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;

public final class SupplementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Changed in place, so every holder of this same list sees each toggle.
     */
    public final ArrayList selected;
    public final Components component;
    public final BulkDrataniaSummary summary;
    /**
     * Each element is cast to ExpenseItem during the scan; any other type raises
     * ClassCastException.
     */
    public final ArrayList itineraries;
    /**
     * Passed as calculateAllowance's second argument and never modified here.
     */
    public final ArrayList otherItems;

    public SupplementCheckedListener(ArrayList arrayList, Components components, BulkDrataniaSummary bulkDrataniaSummary, ArrayList arrayList2, ArrayList arrayList3) {
        this.selected = arrayList;
        this.component = components;
        this.summary = bulkDrataniaSummary;
        this.itineraries = arrayList2;
        this.otherItems = arrayList3;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ArrayList arrayList = this.selected;
        Components components = this.component;
        BulkDrataniaSummary bulkDrataniaSummary = this.summary;
        Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
        ArrayList arrayList2 = this.itineraries;
        ArrayList arrayList3 = this.otherItems;
        // add does not skip an existing entry and remove takes out only the first equal one, so a
        // duplicate needs two unchecks.
        if (z) {
            arrayList.add(components);
        } else {
            arrayList.remove(components);
        }
        DrataNiaPresenter drataNiaPresenter = bulkDrataniaSummary.presenter;
        // An unset presenter throws here, after the selection has already been changed.
        if (drataNiaPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        } else if (drataNiaPresenter.isRulesEnabled) {
            Iterator it = arrayList2.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // The last flag is true for every item, and the computed amount is not used.
                    if (!bulkDrataniaSummary.calculateAllowance((ExpenseItem) next, arrayList3, arrayList, true).valid) {
                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding = bulkDrataniaSummary.binding;
                        if (bulkDrataniaSummaryBinding != null) {
                            View footerView = bulkDrataniaSummaryBinding.expenseForm.footerText;
                            // On the first invalid item, the footer is disabled and drawn at half
                            // opacity and the helper text becomes VISIBLE, then the method
                            // returns.
                            footerView.setEnabled(false);
                            footerView.setAlpha(0.5f);
                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding2 = bulkDrataniaSummary.binding;
                            if (bulkDrataniaSummaryBinding2 != null) {
                                bulkDrataniaSummaryBinding2.expenseForm.helperText.setVisibility(0);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    // This branch is reached only when no item failed, which includes an empty
                    // list. The footer is enabled at full opacity and the helper text is set to
                    // GONE.
                    BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding3 = bulkDrataniaSummary.binding;
                    if (bulkDrataniaSummaryBinding3 != null) {
                        View footerView2 = bulkDrataniaSummaryBinding3.expenseForm.footerText;
                        footerView2.setEnabled(true);
                        footerView2.setAlpha(1.0f);
                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding4 = bulkDrataniaSummary.binding;
                        if (bulkDrataniaSummaryBinding4 != null) {
                            bulkDrataniaSummaryBinding4.expenseForm.helperText.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        }
    }
}
