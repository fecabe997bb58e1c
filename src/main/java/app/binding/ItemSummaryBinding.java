/*
 * Bundles a summary block's title, container and body layouts with a nested
 * AutocompleteInputBinding, so callers reach the inner input's views through content; all four
 * references are fixed at construction without null checks.
 */
package app.binding;

import android.widget.LinearLayout;

import app.ui.binding.AutocompleteInputBinding;
import views.textViewUtils.RobotoRegularTextView;

public final class ItemSummaryBinding  {

    public final RobotoRegularTextView title;
    public final LinearLayout container;
    public final LinearLayout body;
    public final AutocompleteInputBinding content;

    public ItemSummaryBinding(final RobotoRegularTextView title,
                              final LinearLayout container,
                              final LinearLayout body,
                              final AutocompleteInputBinding content) {
        this.title = title;
        this.container = container;
        this.body = body;
        this.content = content;
    }
}
