/*
 * Holds a single nested ToolbarBinding handed in by the caller; nothing here inflates or looks up
 * views.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.binding.ToolbarBinding;

final public class ApprovalBinding {
    @NonNull
    public final ToolbarBinding section;

    public ApprovalBinding(@NonNull LinearLayout viewTop,
            @NonNull ToolbarBinding section
    ) {
        this.section = section;
    }
}
