/*
 * Renders one row of a lazy organization list from an item scope, an index, a composer and change
 * flags, either skipping the row or drawing the Company at that index through the activity's
 * renderOrganizationRow. A row counts as selected when its organization id equals that of the
 * activity's current organization. A CompanyBinder holding the activity, company, coroutine scope
 * and sheet state is passed as the row's select action.
 */
package app.receipt.ui;

import activities.receipt.CompanyBinder;
import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.settings.Company;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;


public final class ReceiptItemContent extends Lambda implements Function4 {
    /**
     * A List held as Object; each index must lie within it, or get throws
     * IndexOutOfBoundsException.
     */
    public final Object organizations;
    public final PreviewReceiptPhotoActivity activity;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public ReceiptItemContent(List list, PreviewReceiptPhotoActivity previewReceiptPhotoActivity, CoroutineScope coroutineScope, SheetState sheetState) {
        super(4);
        this.organizations = list;
        this.activity = previewReceiptPhotoActivity;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags: skip the row when neither the scope nor the index changed.
        int dirty;
        // The composer compares the scope itself only when the caller supplied no change bits for
        // it; the index check below follows the same rule with its own bits.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When the composer is not skipping, the row is redrawn even if nothing changed.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Company company = (Company) ((List) organizations).get(index);
            composer.startReplaceableGroup(-1833726159);
            String organizationId = company.getOrganization_id();
            PreviewReceiptPhotoActivity activity = this.activity;
            Company selectedOrganization = activity.getOrganization();
            // With no current organization the comparison is against null, so a row is then
            // selected only if its own organization id is null too.
            boolean isSelected = Intrinsics.areEqual(organizationId, selectedOrganization != null ? selectedOrganization.getOrganization_id() : null);
            CompanyBinder onSelect = new CompanyBinder(activity, company, scope, sheetState);
            this.activity.renderOrganizationRow(company, isSelected, onSelect, composer, 4104);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
