package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list screen views, with the toolbar buttons kept as a nested binding.
 */
public final class ListScreenBinding {
    public final LinearLayout rootLayout;
    public final ToolbarButtonsBinding toolbarButtons;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListScreenBinding(
            LinearLayout rootView,
            ToolbarButtonsBinding tbb,
            RecyclerView rv,
            Toolbar tb) {
        this.rootLayout = rootView;
        this.toolbarButtons = tbb;
        this.recyclerView = rv;
        this.toolbar = tb;
    }
}
