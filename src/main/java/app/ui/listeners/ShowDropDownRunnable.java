package app.ui.listeners;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Runs the action kind chooses (0: shows the drop-down of the target text view).
 */
public final class ShowDropDownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ShowDropDownRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AppCompatAutoCompleteTextView) this.target).showDropDown();
                return;
        }
    }
}
