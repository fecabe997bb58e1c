/*
 * Fills and opens a bottom sheet for one day of a bulk entry when a summary row is clicked. It
 * reads the presenter's split response and its per-day supplement and component maps, then
 * rebuilds the checkbox rows for that day. Two lists, created fresh on each click, hold the
 * checked supplements and checked components. Every checkbox listener and the save listener get
 * these same list instances, so toggles made in the sheet are visible when save runs. The binding
 * and the presenter must both be set before any click arrives.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import app.binding.BulkDrataniaSummaryBinding;
import app.binding.SelectionCheckboxBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.expense.dratania.DrataniaSplitResponse;

public final class BulkDrataniaSummaryClickListener implements View.OnClickListener {

    public final BulkDrataniaSummary summary;

    /**
     * Raw list whose elements are cast to ExpenseItem; only the first element is read here, and
     * the whole list is handed on to every checkbox listener.
     */
    public final ArrayList expenseItems;

    public final ItineraryHolder dateItem;

    /**
     * Key into the presenter's supplementsMap and componentsMap, and the day passed to the save
     * listener.
     */
    public final int dayIndex;

    public BulkDrataniaSummaryClickListener(BulkDrataniaSummary summary, ArrayList expenseItemList, ItineraryHolder dateItem, int dayIndex) {
        this.summary = summary;
        this.expenseItems = expenseItemList;
        this.dateItem = dateItem;
        this.dayIndex = dayIndex;
    }

    @Override
    public final void onClick(View view) {

        BulkDrataniaSummary summary = this.summary;
        ArrayList items = this.expenseItems;
        ItineraryHolder dateItem = this.dateItem;

        int DEFAULT_INDEX = BulkDrataniaSummary.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(summary, "this$0");
        // Each read of summary.binding or summary.presenter below repeats this guard, so a click
        // before either is set throws UninitializedPropertyAccessException instead of a
        // NullPointerException.
        BulkDrataniaSummaryBinding binding = summary.binding;
        DrataNiaPresenter presenter = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view2 = binding.bottomSheet.componentsSection;
        presenter = summary.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // The section is shown only when enabled and the split response has expense types or supplements
        int visibility;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. For example, when enabled with no
        // expense types but two supplements, the count falls through to the supplements check and
        // the section is shown; when disabled it is hidden whatever the response holds.
        if (presenter.isEnabled) {
            DrataniaSplitResponse splitResponse = presenter.splitResponse;
            List<Components> expenseTypes;
            int expenseTypeCount;
            if (splitResponse != null && (expenseTypes = splitResponse.getExpenseTypes()) != null) {
                expenseTypeCount = expenseTypes.size();
            } else {
                expenseTypeCount = 0;
            }
            if (expenseTypeCount <= 0) {
                presenter = summary.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                DrataniaSplitResponse splitResponse1 = presenter.splitResponse;
                List<Components> supplements;
                int supplementCount;
                if (splitResponse1 != null && (supplements = splitResponse1.getSupplements()) != null) {
                    supplementCount = supplements.size();
                } else {
                    supplementCount = 0;
                }
                if (supplementCount <= 0) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
        } else {
            visibility = 8;
        }
        view2.setVisibility(visibility);
        BulkDrataniaSummaryBinding binding2 = summary.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // All six sub-sections are hidden first, so only those that have data for this day are
        // shown again below; rate, location, amount and notes stay hidden on this path.
        binding2.bottomSheet.supplementsLayout.setVisibility(8);
        BulkDrataniaSummaryBinding binding3 = summary.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding3.bottomSheet.componentsLayout.setVisibility(8);
        BulkDrataniaSummaryBinding binding4 = summary.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding4.bottomSheet.rateSection.setVisibility(8);
        BulkDrataniaSummaryBinding binding5 = summary.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding5.bottomSheet.locationSection.setVisibility(8);
        BulkDrataniaSummaryBinding binding6 = summary.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding6.bottomSheet.amountSection.setVisibility(8);
        BulkDrataniaSummaryBinding binding7 = summary.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding7.bottomSheet.notesSection.setVisibility(8);

        BulkDrataniaSummaryBinding binding8 = summary.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Requires a non-empty item list, because get(0) throws IndexOutOfBoundsException on an
        // empty one.
        binding8.bottomSheet.drataniaName.setText(((ExpenseItem) items.get(0)).getDrataNiaName());
        BulkDrataniaSummaryBinding binding9 = summary.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding9.bottomSheet.dateText.setText((CharSequence) dateItem.value);

        // checkedList collects the checked supplements and checkedList1 the checked components;
        // each is seeded from the items' applied flags.
        ArrayList<Components> checkedList = new ArrayList<>();
        ArrayList<Components> checkedList1 = new ArrayList<>();
        presenter = summary.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        LinkedHashMap<Integer, List<Components>> supplementsMap = presenter.supplementsMap;
        List<Components> daySupplements;
        int supplementCount;
        // A missing map or a missing entry for this day counts as zero, so the supplements layout
        // stays hidden.
        if (supplementsMap != null && (daySupplements = supplementsMap.get(this.dayIndex)) != null) {
            supplementCount = daySupplements.size();
        } else {
            supplementCount = 0;
        }
        if (supplementCount > 0) {
            BulkDrataniaSummaryBinding binding10 = summary.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding10.bottomSheet.supplementsLayout.setVisibility(0);
            BulkDrataniaSummaryBinding binding11 = summary.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Clears rows left from an earlier click so reopening the sheet does not duplicate
            // them.
            binding11.bottomSheet.supplementsContainer.removeAllViews();

            presenter = summary.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }

            LinkedHashMap<Integer, List<Components>> supplementsMap1 = presenter.supplementsMap;
            List<Components> supplementList;
            if (supplementsMap1 != null) {
                supplementList = supplementsMap1.get(this.dayIndex);
            } else {
                supplementList = null;
            }
            // Cannot fail here in normal flow, because the count above was only positive when this
            // entry existed.
            Intrinsics.checkNotNull(supplementList);

            for (Components supplement  : supplementList) {
                SelectionCheckboxBinding supplementCheckboxBinding = SelectionCheckboxBinding.inflate(summary.getLayoutInflater());
                String componentName = supplement.getName();
                supplementCheckboxBinding.componentName.setText(componentName);
                ColorStateList colorStateList = ColorStateList.valueOf(ExpenseUtil.getThemeColor(summary));

                supplementCheckboxBinding.checkbox.setButtonTintList(colorStateList);
                // Mandatory supplements cannot be toggled by the user, so their applied state
                // stays as loaded.
                supplementCheckboxBinding.checkbox.setEnabled(!supplement.is_mandatory());
                // The item is added to the list and the box is checked before a listener is
                // attached, so this initial check fires no callback and nothing is added twice.
                if (supplement.isApplied()) {
                    checkedList.add(supplement);
                    supplementCheckboxBinding.checkbox.setChecked(true);
                }
                // The listener gets both shared lists and the item list, so a toggle can update
                // this list while also seeing the other one.
                supplementCheckboxBinding.checkbox.setOnCheckedChangeListener(new ComponentCheckedListener(checkedList, supplement, summary, items, checkedList1));
                BulkDrataniaSummaryBinding binding12 = summary.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding12.bottomSheet.supplementsContainer.addView(supplementCheckboxBinding.root);
            }
        }

        presenter = summary.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }

        LinkedHashMap<Integer, List<Components>> componentsMap = presenter.componentsMap;
        List<Components> dayComponents;
        int componentCount;
        // Same rule as for supplements: a missing map or day entry hides the components layout.
        if (componentsMap != null && (dayComponents = componentsMap.get(this.dayIndex)) != null) {
            componentCount = dayComponents.size();
        } else {
            componentCount = 0;
        }
        if (componentCount > 0) {
            BulkDrataniaSummaryBinding binding10 = summary.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding10.bottomSheet.componentsLayout.setVisibility(0);
            BulkDrataniaSummaryBinding binding11 = summary.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding11.bottomSheet.componentsContainer.removeAllViews();

            presenter = summary.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            LinkedHashMap<Integer, List<Components>> componentsMap1 = presenter.componentsMap;
            List<Components> componentList;
            if (componentsMap1 != null) {
                componentList = componentsMap1.get(this.dayIndex);
            } else {
                componentList = null;
            }
            Intrinsics.checkNotNull(componentList);
            // Unlike supplements, component checkboxes are never disabled, so every component can
            // be toggled.
            for (Components component : componentList) {
                SelectionCheckboxBinding componentCheckboxBinding = SelectionCheckboxBinding.inflate(summary.getLayoutInflater());
                String componentName = component.getName();
                componentCheckboxBinding.componentName.setText(componentName);
                ColorStateList colorStateList = ColorStateList.valueOf(ExpenseUtil.getThemeColor(summary));
                componentCheckboxBinding.checkbox.setButtonTintList(colorStateList);
                // Checked before the listener is attached, for the same reason as with
                // supplements.
                if (component.isApplied()) {
                    checkedList1.add(component);
                    componentCheckboxBinding.checkbox.setChecked(true);
                }
                componentCheckboxBinding.checkbox.setOnCheckedChangeListener(new SupplementCheckedListener(checkedList1, component, summary, items, checkedList));
                BulkDrataniaSummaryBinding binding12 = summary.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding12.bottomSheet.componentsContainer.addView(componentCheckboxBinding.root);
            }
        }

        BulkDrataniaSummaryBinding binding10 = summary.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding10.bottomSheet.saveButton.setText(summary.getResources().getString(R.string.save));
        BulkDrataniaSummaryBinding binding11 = summary.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The save listener holds the same two list instances that the checkbox listeners change,
        // so it sees the final selection when it runs.
        binding11.bottomSheet.saveButton.setOnClickListener(new BulkDrataniaApplyListener(summary, this.dayIndex, checkedList, checkedList1));

        // The keyboard is hidden before the sheet expands so it does not cover the sheet.
        summary.hideKeyboard();
        BottomSheetBehavior<View> bottomSheetBehavior = summary.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // 3 is the expanded state
            bottomSheetBehavior.setState(3);
        }
        BulkDrataniaSummaryBinding binding12 = summary.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The overlay is shown last, after the sheet has been filled and expanded.
        binding12.dimOverlay.setVisibility(0);
    }
}
