/*
 * Groups the views of a content block: a SectionViews header with an icon and a label, and a
 * RecyclerView.
 */
package ui.bindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentViews {

    public final SectionViews header;

    public final RecyclerView recyclerView;

    public ContentViews(LinearLayout rootView, SectionViews header, RecyclerView recyclerView) {
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
