/*
 * Click handlers for two screens, chosen by lambdaId. With 0, a BaseRecordExpense opens its
 * selection bottom sheet as a full-height autocomplete picker for a lookup custom field. The
 * sheet's other panes are hidden, and the field's current value and formatted text seed the
 * selection. The field's autocomplete URL is split at "?" into an endpoint and a query for
 * showAutocompleteFragment, and the sheet is then expanded. Any other lambdaId hands a RoutesItem
 * to an ExpenseSelectFragment's adapter as the chosen route.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.calculatedistancemaps.model.RoutesItem;

import android.view.View;
import android.view.ViewGroup;

import autocomplete.ExpenseSelectFragment;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.model.customfields.CustomField;

import app.binding.SelectionBottomSheetBinding;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

public final class CustomFieldClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final Object first;
    /**
     * Declared Serializable. It holds the CustomField for id 0 and the RoutesItem otherwise.
     */
    public final Serializable second;
    public CustomFieldClickListener(Object first, Serializable second, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object queryPart;
        switch (this.lambdaId) {
            case 0:
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) this.first;
                int defaultCode = BaseRecordExpense.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                CustomField customField = (CustomField) this.second;
                // adapterMode is set first because its value is passed on to
                // showAutocompleteFragment below.
                baseRecordExpense.adapterMode = 1033;
                // getBottomSheetBinding is read again and null-checked before every change. With
                // no sheet binding, each layout step is skipped silently while the autocomplete
                // still opens.
                SelectionBottomSheetBinding bottomSheetBinding = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding != null) {
                    bottomSheetBinding.attendeeTabLayout.setVisibility(8);
                }
                SelectionBottomSheetBinding bottomSheetBinding2 = baseRecordExpense.getBottomSheetBinding();
                View rootView;
                ViewGroup.LayoutParams layoutParams = (bottomSheetBinding2 == null || (rootView = bottomSheetBinding2.root) == null) ? null : rootView.getLayoutParams();
                if (layoutParams != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet takes its parent's
                    // full height.
                    layoutParams.height = -1;
                }
                SelectionBottomSheetBinding bottomSheetBinding3 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding3 != null) {
                    bottomSheetBinding3.selectionBottomSheetTitle.setText(customField.getLabel());
                }
                SelectionBottomSheetBinding bottomSheetBinding4 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding4 != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE. Only the autocomplete frame stays
                    // visible, while the tabs, list, add button, search bar and location details
                    // are hidden.
                    bottomSheetBinding4.autocompleteFrameLayout.setVisibility(0);
                }
                SelectionBottomSheetBinding bottomSheetBinding5 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding5 != null) {
                    bottomSheetBinding5.bottomSheetListView.setVisibility(8);
                }
                SelectionBottomSheetBinding bottomSheetBinding6 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding6 != null) {
                    bottomSheetBinding6.bottomSheetListView.setNestedScrollingEnabled(false);
                }
                SelectionBottomSheetBinding bottomSheetBinding7 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding7 != null) {
                    bottomSheetBinding7.addNewDataButton.setVisibility(8);
                }
                SelectionBottomSheetBinding bottomSheetBinding8 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding8 != null) {
                    bottomSheetBinding8.searchLayout.setVisibility(8);
                }
                SelectionBottomSheetBinding bottomSheetBinding9 = baseRecordExpense.getBottomSheetBinding();
                if (bottomSheetBinding9 != null) {
                    bottomSheetBinding9.locationDetails.detailsLayout.setVisibility(8);
                }
                // The preselected entry uses the stored value as its id and the formatted value as
                // its text. A null in either becomes an empty string.
                DefaultAutoCompleteObj defaultAutoCompleteObj = new DefaultAutoCompleteObj();
                String value = customField.getValue();
                if (value == null) {
                    value = "";
                }
                defaultAutoCompleteObj.setId(value);
                String value_formatted = customField.getValue_formatted();
                if (value_formatted == null) {
                    value_formatted = "";
                }
                defaultAutoCompleteObj.setText(value_formatted);
                String autocomplete_url = customField.getAutocomplete_url();
                List split = autocomplete_url != null ? StringUtils2.split(autocomplete_url, new String[]{"?"}) : null;
                String autocomplete_url2 = customField.getAutocomplete_url();
                // The URL is split once and checked for "?" separately. Element 1 is read only
                // when "?" is present, so a URL without one yields an empty query.
                boolean contains = autocomplete_url2 != null && StringUtils2.contains(autocomplete_url2, "?", false);
                String endpoint = "";
                String query = (contains && split != null && (queryPart = split.get(1)) != null) ? (String) queryPart : "";
                Object pathPart;
                // Element 0 of the split goes through substringBeforeLast with "/" to form the
                // endpoint. A null URL leaves split null, so the endpoint and query both stay
                // empty.
                if (split != null && (pathPart = split.get(0)) != null) {
                    endpoint = StringUtils2.substringBeforeLast((String) pathPart, "/");
                }
                // 368 is the default-argument mask passed through to
                // showAutocompleteFragment.
                BaseRecordExpense.showAutocompleteFragment(baseRecordExpense, endpoint, query, defaultAutoCompleteObj, baseRecordExpense.adapterMode, false, null, null, customField, null, 368);
                // The sheet is expanded only after the autocomplete fragment has been requested.
                baseRecordExpense.expandBottomSheet();
                return;
            default:
                ExpenseSelectFragment expenseSelectFragment = (ExpenseSelectFragment) this.first;
                // Reached for any lambdaId other than 0. The route is passed to the adapter
                // without a null check.
                RoutesItem routesItem = (RoutesItem) this.second;
                Intrinsics.checkNotNullParameter(expenseSelectFragment, "this$0");
                expenseSelectFragment.adapter.onRouteSelected(routesItem);
                return;
        }
    }
}
