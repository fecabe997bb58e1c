/*
 * Runnable that syncs a checkbox's checked state with the stored value of one custom field, which
 * it reads through the owning builder when it runs.
 */
package app.ui3;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.finance.model.customfields.CustomField;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxStateUpdater implements Runnable {
    public final AppCompatCheckBox checkBox;
    public final CustomField customField;
    public final CustomFieldViewBuilder owner;

    public CheckboxStateUpdater(AppCompatCheckBox appCompatCheckBox, CustomFieldViewBuilder owner, CustomField customField) {
        this.checkBox = appCompatCheckBox;
        this.customField = customField;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomFieldViewBuilder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        CustomField customField = this.customField;
        Intrinsics.checkNotNullParameter(customField, "$customField");
        // Only the exact string "true" checks the box. Any other value, including null, unchecks
        // it, because areEqual compares with null-safe equality.
        this.checkBox.setChecked(Intrinsics.areEqual(owner.getFieldValue(customField), "true"));
    }
}
