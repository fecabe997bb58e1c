package app.ui.listeners;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import u0.i0_2;

/**
 * Runs one of two actions chosen by kind; the target is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException.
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
            default:
                u0.g_2.a(((i0_2.a_2) this.target).b);
                return;
        }
    }
}
