/*
 * Switch listener tied to a CreateRecordFragment. It reads the form binding again on each change,
 * so it does nothing while the binding or the third section is absent.
 */
package app.forms;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FormBinding;

// Hides the third section while the switch is checked
public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateRecordFragment owner;

    public CheckedVisibilityListener(CreateRecordFragment owner) {
        this.owner = owner;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton $noName_0, boolean z) {
        CreateRecordFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FormBinding root = owner.binding;
        if (root != null) {
            View sectionThree = root.sectionThree;
            if (sectionThree != null) {
                // GONE rather than INVISIBLE also frees the section's layout space; unchecking
                // restores VISIBLE.
                int visibility = z ? View.GONE : View.VISIBLE;
                sectionThree.setVisibility(visibility);
            }
        }
    }
}
