/*
 * Recomposition callback for one organization row: it redraws the row through
 * renderOrganizationRow with the company, selection flag and select action captured when it was
 * created.
 */
package app.receipt.ui;

import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import model.settings.Company;

public final class ReceiptSelectionInvoker implements Function2 {
    public final PreviewReceiptPhotoActivity activity;
    public final Company company;
    public final boolean selected;
    public final Function0 onSelect;
    public final int changed;

    /**
     * changed holds the row's original change flags; each run ORs them with 1 and passes them
     * through e_2.c, so every replay starts from the same stored value.
     */
    public ReceiptSelectionInvoker(PreviewReceiptPhotoActivity previewReceiptPhotoActivity, Company company, boolean z, Function0 lambda, int i) {
        this.activity = previewReceiptPhotoActivity;
        this.company = company;
        this.selected = z;
        this.onSelect = lambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PreviewReceiptPhotoActivity activity = this.activity;
        int changedFlags = com.google.android.material.internal.e_2.c(changed | 1);
        activity.renderOrganizationRow(this.company, this.selected, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
