package tasks;

import app.autocomplete3.AutocompleteFragment;
import app.lookup.CursorRecyclerAdapter;

/**
 * Posted on the lookup list after a new adapter is set: once the list has laid out, the fragment's
 * adapter redraws its rows. kind is the poster's number (1 for the lookup list).
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CursorRecyclerAdapter adapter = ((AutocompleteFragment) target).listAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
