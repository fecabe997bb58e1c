/*
 * Tells the fragment's current list adapter that its data changed. It reads listAdapter when it
 * runs, so it uses whichever adapter performSearch set last, and it does nothing while that field
 * is null.
 */
package app.autocomplete3;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshAdapterRunnable implements Runnable {
    public final AutocompleteFragment fragment;

    public RefreshAdapterRunnable(AutocompleteFragment autocompleteFragment) {
        this.fragment = autocompleteFragment;
    }

    @Override
    public final void run() {
        AutocompleteFragment autocompleteFragment = this.fragment;
        Intrinsics.checkNotNullParameter(autocompleteFragment, "this$0");
        RecyclerView.Adapter<?> adapter = autocompleteFragment.listAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
