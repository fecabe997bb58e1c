/*
 * Plain holder for the autocomplete picker's views, built from views its caller has already found.
 * It has no bind method and does no lookup or null checks. Four views are stored twice, once under
 * the layout names and once under shorter names, and each pair refers to the same object.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/zf_core_autocomplete.xml, the autocomplete picker: its search row, the list,
 * and the bar of a multiple selection with its count and done button.
 */
public final class ExpenseFormBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView addNewData;
    public final RecyclerView autocompleteRecyclerView;
    public final AppCompatImageView cancelSearch;
    public final RobotoRegularTextView entityName;
    public final RelativeLayout multiselectBottomLayout;
    public final RobotoRegularTextView multiselectCount;
    public final LinearLayout multiselectDoneButton;
    public final ProgressBar progressbar;
    public final EditText searchText;

    // The names the picker's listeners read the same views by.
    public final RecyclerView resultsList;
    public final RobotoRegularTextView selectedCount;
    public final ProgressBar progressBar;
    public final EditText searchInput;

    /**
     * Parameters follow the field names' alphabetical order, so swapping two views of the same
     * type at a call site still compiles but fills the wrong fields.
     */
    public ExpenseFormBinding(RelativeLayout rootView, AppCompatImageView addNewData, RecyclerView autocompleteRecyclerView,
                              AppCompatImageView cancelSearch, RobotoRegularTextView entityName, RelativeLayout multiselectBottomLayout,
                              RobotoRegularTextView multiselectCount, LinearLayout multiselectDoneButton, ProgressBar progressbar,
                              EditText searchText) {
        this.rootView = rootView;
        this.addNewData = addNewData;
        this.autocompleteRecyclerView = autocompleteRecyclerView;
        this.cancelSearch = cancelSearch;
        this.entityName = entityName;
        this.multiselectBottomLayout = multiselectBottomLayout;
        this.multiselectCount = multiselectCount;
        this.multiselectDoneButton = multiselectDoneButton;
        this.progressbar = progressbar;
        this.searchText = searchText;
        // progressbar and progressBar differ only in case and hold the same ProgressBar;
        // resultsList, selectedCount and searchInput are likewise the same objects as their
        // partners.
        this.resultsList = autocompleteRecyclerView;
        this.selectedCount = multiselectCount;
        this.progressBar = progressbar;
        this.searchInput = searchText;
    }
}
