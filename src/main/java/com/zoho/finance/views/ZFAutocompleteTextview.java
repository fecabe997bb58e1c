package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The screens' search field: an auto-complete view whose suggestions are filtered as the user
 * types, with a loading indicator shown while a filter runs and switches the screens set.
 */
public class ZFAutocompleteTextview extends AppCompatAutoCompleteTextView {
    /** Off while the screen changes the text itself, so that change starts no search. */
    public boolean isTextChanged = true;
    /** Off when the field should not filter at all. */
    public boolean isFilterEnabled = true;
    /** The adapter holds nothing: no suggestion list is opened. */
    public boolean isAdapterEmpty;
    /** Open the suggestions when the field gains focus. */
    public boolean showDropDownOnFocus;
    /** An empty field lists every suggestion. */
    public boolean showAllOnEmpty;
    public ProgressBar loadingIndicator;
    /** Off while the field is not being typed in (its screen keeps it): a text change then starts no search. */
    public boolean focused = true;
    /** The next text change starts no search (the screen has just cleared the field after a pick). */
    public boolean preventCompletion;

    private boolean emptyTextFiltering;
    private boolean manualSearch = true;

    public ZFAutocompleteTextview(Context context) {
        super(context);
    }

    public ZFAutocompleteTextview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The input layout around the field: the suggestions open under it. */
    /** The field is highlighted while typed in: the same flag as {@link #focused}. */
    public void setShowOrange(boolean showOrange) {
        focused = showOrange;
    }

    public boolean getShowOrange() {
        return focused;
    }

    public void setTextInputLayout(TextInputLayout textInputLayout) {
        if (textInputLayout.getId() != View.NO_ID) {
            setDropDownAnchor(textInputLayout.getId());
        }
    }

    /** false: typing no longer queries for suggestions (a value was picked), true: it does again. */
    public void canInitiateQuery(boolean canQuery) {
        this.isTextChanged = canQuery;
    }

    /** Filter also on an empty text (the whole list). */
    public void setEmptyTextFiltering(boolean emptyTextFiltering) {
        this.emptyTextFiltering = emptyTextFiltering;
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    /** false: the next text change is a value the screen set, not a search. */
    public void setManualSearch(boolean manualSearch) {
        this.manualSearch = manualSearch;
    }

    @Override
    public boolean enoughToFilter() {
        if (!isFilterEnabled) {
            return false;
        }
        if (length() == 0 && (emptyTextFiltering || showAllOnEmpty)) {
            return true;
        }
        return super.enoughToFilter();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (!manualSearch) {
            manualSearch = true;
            return;
        }
        if (!isTextChanged) {
            return;
        }
        if (preventCompletion || !focused) {
            preventCompletion = false;
            return;
        }
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        super.performFiltering(text, keyCode);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    @Override
    public void showDropDown() {
        if (isAdapterEmpty) {
            return;
        }
        super.showDropDown();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && showDropDownOnFocus && getAdapter() != null && getWindowVisibility() == View.VISIBLE) {
            showDropDown();
        }
    }
}
