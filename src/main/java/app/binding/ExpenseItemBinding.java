/*
 * Plain holder for a root LinearLayout, an inner content LinearLayout and a nested
 * TextViewItemBinding, all supplied by the caller; the fields are final, so the views are fixed
 * once built.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ExpenseItemBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextViewItemBinding section;

    public ExpenseItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout, @NonNull TextViewItemBinding section) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.section = section;
    }
}
