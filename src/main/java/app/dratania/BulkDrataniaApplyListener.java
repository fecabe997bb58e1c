/*
 * Applies the chosen components for one itinerary and then reprices every itinerary in the summary
 * when the apply button is clicked. onClick first sets the applied flag on each component listed
 * under itineraryKey in the presenter's supplementsMap and componentsMap, matching by expense type
 * id against the two opted lists. It then walks every entry of the summary's itinerary map,
 * rebuilds each item's applied expense types and supplements from those flags, recomputes the
 * amount through calculateAllowance, and formats it with the item's currency. Each list is stored
 * back into the presenter's expenseItemsMap before the itinerary is redrawn and the bottom sheet
 * closed.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.view.View;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.settings.Currency.Currency;

public final class BulkDrataniaApplyListener implements View.OnClickListener {
    public final BulkDrataniaSummary summary;
    public final int itineraryKey;
    /**
     * Opted components whose expense type ids are matched against the supplementsMap list of the
     * selected itinerary; allSuppOpted plays the same role for the componentsMap list.
     */
    public final ArrayList allCompOpted;
    public final ArrayList allSuppOpted;

    public BulkDrataniaApplyListener(BulkDrataniaSummary bulkDrataniaSummary, int itineraryKey, ArrayList allCompOpted, ArrayList allSuppOpted) {
        this.summary = bulkDrataniaSummary;
        this.itineraryKey = itineraryKey;
        this.allCompOpted = allCompOpted;
        this.allSuppOpted = allSuppOpted;
    }

    @Override
    public final void onClick(View view) {
        int i = BulkDrataniaSummary.DEFAULT_INDEX;
        BulkDrataniaSummary bulkDrataniaSummary = this.summary;
        ArrayList allCompOpted = this.allCompOpted;
        ArrayList allSuppOpted = this.allSuppOpted;
        int key = this.itineraryKey;

        // Mark the opted components of the selected itinerary as applied
        LinkedHashMap<Integer, List<Components>> linkedHashMap = bulkDrataniaSummary.presenter.supplementsMap;
        List<Components> selected;
        int size;
        // A null map, a missing key or an empty list all give a size of 0, so the marking step is
        // skipped and the flags from earlier clicks stay as they were.
        if (linkedHashMap != null && (selected = linkedHashMap.get(Integer.valueOf(key))) != null) {
            size = selected.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            LinkedHashMap<Integer, List<Components>> supplementsMap = bulkDrataniaSummary.presenter.supplementsMap;
            List<Components> list = supplementsMap.get(Integer.valueOf(key));
            if (list != null) {
                for (Components components : list) {
                    // Each component is reset before matching, so one no longer opted ends up not
                    // applied; for example ids 5 and 7 against an opted list holding only 7 leave
                    // 5 unapplied and 7 applied. Objects.equals also counts two null ids as a
                    // match.
                    components.setApplied(false);
                    Iterator it = allCompOpted.iterator();
                    while (it.hasNext()) {
                        Components opted = (Components) it.next();
                        if (Objects.equals(components.getExpense_type_id(), opted.getExpense_type_id())) {
                            components.setApplied(true);
                        }
                    }
                }
            }
        }

        LinkedHashMap<Integer, List<Components>> componentsMap = bulkDrataniaSummary.presenter.componentsMap;
        List<Components> selectedSupplements;
        int supplementsSize;
        if (componentsMap != null && (selectedSupplements = componentsMap.get(Integer.valueOf(key))) != null) {
            supplementsSize = selectedSupplements.size();
        } else {
            supplementsSize = 0;
        }
        if (supplementsSize > 0) {
            LinkedHashMap<Integer, List<Components>> componentsMap2 = bulkDrataniaSummary.presenter.componentsMap;
            List<Components> list2 = componentsMap2.get(Integer.valueOf(key));
            if (list2 != null) {
                for (Components components : list2) {
                    // Same reset-then-match rule, here for the componentsMap list against
                    // allSuppOpted.
                    components.setApplied(false);
                    Iterator it = allSuppOpted.iterator();
                    while (it.hasNext()) {
                        Components opted = (Components) it.next();
                        if (Objects.equals(components.getExpense_type_id(), opted.getExpense_type_id())) {
                            components.setApplied(true);
                        }
                    }
                }
            }
        }

        // Recompute the applied components and the amount of every itinerary item
        Map itineraryMap = bulkDrataniaSummary.getItineraryMap();
        // Every itinerary is recomputed, not only the one at itineraryKey; each one reads the
        // applied flags held in its own component lists.
        for (Map.Entry entry : (Set<Map.Entry>) itineraryMap.entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            ArrayList itineraryItems = (ArrayList) entry.getValue();
            // These start empty and are replaced only when the map is non-empty; the replacement
            // is null when the itinerary has no key in the map, which skips the matching below.
            List expenseTypeComponents = new ArrayList();
            List supplementComponents = new ArrayList();
            LinkedHashMap<Integer, List<Components>> allExpenseTypes = bulkDrataniaSummary.presenter.supplementsMap;
            if ((allExpenseTypes != null ? allExpenseTypes.size() : 0) > 0) {
                LinkedHashMap<Integer, List<Components>> expenseTypesMap = bulkDrataniaSummary.presenter.supplementsMap;
                if (expenseTypesMap != null) {
                    expenseTypeComponents = expenseTypesMap.get(Integer.valueOf(intValue));
                } else {
                    expenseTypeComponents = null;
                }
            }
            LinkedHashMap<Integer, List<Components>> allSupplements = bulkDrataniaSummary.presenter.componentsMap;
            if ((allSupplements != null ? allSupplements.size() : 0) > 0) {
                LinkedHashMap<Integer, List<Components>> supplementsByItinerary = bulkDrataniaSummary.presenter.componentsMap;
                if (supplementsByItinerary != null) {
                    supplementComponents = supplementsByItinerary.get(Integer.valueOf(intValue));
                } else {
                    supplementComponents = null;
                }
            }
            Iterator itemIterator = itineraryItems.iterator();
            while (itemIterator.hasNext()) {
                Object next = itemIterator.next();
                ExpenseItem expenseItem = (ExpenseItem) next;
                // The applied list is rebuilt from nothing on each click, so no entry from an
                // earlier apply carries over.
                expenseItem.setAppliedExpenseTypes(new ArrayList<>());
                if (expenseTypeComponents != null) {
                    Iterator componentIterator = expenseTypeComponents.iterator();
                    while (componentIterator.hasNext()) {
                        Components component = (Components) componentIterator.next();
                        List<Components> expenseTypes = expenseItem.getExpenseTypes();
                        if (expenseTypes != null) {
                            for (Components expenseType : expenseTypes) {
                                // An item's expense type counts as applied when a component with
                                // the same id is flagged applied or the type is mandatory; a
                                // mandatory type still needs a matching component in the
                                // itinerary's list to be added.
                                if (Objects.equals(expenseType.getExpense_type_id(), component.getExpense_type_id()) && (component.isApplied() || expenseType.is_mandatory())) {
                                    ArrayList<Components> appliedExpenseTypes = expenseItem.getAppliedExpenseTypes();
                                    if (appliedExpenseTypes != null) {
                                        appliedExpenseTypes.add(expenseType);
                                    }
                                }
                            }
                        }
                    }
                }
                expenseItem.setAppliedSupplements(new ArrayList<>());
                if (supplementComponents != null) {
                    Iterator componentIterator = supplementComponents.iterator();
                    while (componentIterator.hasNext()) {
                        Components component = (Components) componentIterator.next();
                        List<Components> supplements = expenseItem.getSupplements();
                        if (supplements != null) {
                            for (Components supplement : supplements) {
                                // Same rule for supplements: a matching id plus either the
                                // component's applied flag or the supplement's mandatory flag.
                                if (Objects.equals(supplement.getExpense_type_id(), component.getExpense_type_id()) && (component.isApplied() || supplement.is_mandatory())) {
                                    ArrayList<Components> appliedSupplements = expenseItem.getAppliedSupplements();
                                    if (appliedSupplements != null) {
                                        appliedSupplements.add(supplement);
                                    }
                                }
                            }
                        }
                    }
                }
                // The allowance is recomputed from the two applied lists just built; the resulting
                // amount drives the display text and the exclusion flag below.
                Double amount = bulkDrataniaSummary.calculateAllowance(expenseItem, expenseItem.getAppliedExpenseTypes(), expenseItem.getAppliedSupplements(), false).amount;
                // The default pattern groups thousands and keeps three decimals, so 1234.5 formats
                // as 1,234.500 in an English locale; any exception from building the currency's
                // own pattern falls back to it.
                Format decimalFormat = new DecimalFormat("###,##0.000");
                if (bulkDrataniaSummary.presenter.getCurrencyById(String.valueOf(expenseItem.getCurrencyId())) != null) {
                    try {
                        Currency currencyById = bulkDrataniaSummary.presenter.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
                        decimalFormat = new DecimalFormat(currencyById != null ? currencyById.getCurrency_format_unformatted() : null);
                    } catch (Exception unused) {
                        decimalFormat = new DecimalFormat("###,##0.000");
                    }
                }
                StringBuilder sb = new StringBuilder();
                Currency currency = bulkDrataniaSummary.presenter.getCurrencyById(String.valueOf(expenseItem.getCurrencyId()));
                // With no currency found, nothing goes ahead of the amount.
                sb.append(currency != null ? currency.getCurrency_symbol() : "");
                // The symbol is prepended with no space, so a symbol of "$" and 1,234.500 give
                // "$1,234.500".
                sb.append(decimalFormat.format(amount));
                String amountFormatted = sb.toString();
                expenseItem.setAmount(amount);
                expenseItem.setAmountFormatted(amountFormatted);
                // Zero or negative amounts mark the item excluded, and a positive amount clears
                // the flag, so applying again can bring back an item that was excluded earlier.
                expenseItem.setExcluded(amount.doubleValue() <= 0.0d);
            }
            Map map = bulkDrataniaSummary.presenter.expenseItemsMap;
            // The updated list replaces whatever the presenter held under this itinerary key.
            map.put(Integer.valueOf(intValue), itineraryItems);
        }
        // Redraw runs once, after all itineraries are updated, so the view shows every new amount
        // together.
        bulkDrataniaSummary.renderItinerary();
        bulkDrataniaSummary.hideBottomSheet();
    }
}
