/*
 * Filters the list on every keystroke: onTextChanged runs performSearch with server fetching off,
 * so only local rows are queried. It then shows the clear-search button unless the checker finds
 * the search field empty (0 is View.VISIBLE, 8 is View.GONE). The other two callbacks do nothing,
 * and a missing binding throws UninitializedPropertyAccessException.
 */
package app.autocomplete3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ExpenseFormBinding;

import validation.EmptyTextChecker;

public final class SearchTextWatcher implements TextWatcher {
    public final AutocompleteFragment fragment;

    public SearchTextWatcher(AutocompleteFragment autocompleteFragment) {
        this.fragment = autocompleteFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String valueOf = String.valueOf(charSequence);
        AutocompleteFragment autocompleteFragment = this.fragment;
        int visibility = 0;
        // The search runs before the button update; the same field also has a
        // DebouncedTextWatcher, which reacts 500 ms after typing stops.
        autocompleteFragment.performSearch(valueOf, false);
        ExpenseFormBinding expenseFormBinding = autocompleteFragment.mBinding;
        if (expenseFormBinding != null) {
            View cancelSearch = expenseFormBinding.cancelSearch;
            Intrinsics.checkNotNullExpressionValue(cancelSearch, "cancelSearch");
            ExpenseFormBinding expenseFormBinding2 = autocompleteFragment.mBinding;
            if (expenseFormBinding2 != null) {
                if (EmptyTextChecker.isEmpty(expenseFormBinding2.searchText)) {
                    visibility = 8;
                }
                cancelSearch.setVisibility(visibility);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
