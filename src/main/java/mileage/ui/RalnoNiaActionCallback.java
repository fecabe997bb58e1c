/*
 * No-argument callback whose behavior is chosen by the int given at construction. Case 0 sends the
 * log's end address and end coordinates to updateAddress with the to_address_edit_sheet source.
 * Every other value passes a list of ids to setLogIds.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RalnoNiaActionCallback implements Function0 {

    public final int intValue;

    public final RalnoNiaVM ralnoNiaVM;

    /**
     * Holds a RalnoNia when intValue is 0 and a List for any other value; a mismatched pairing
     * fails with a ClassCastException inside invoke.
     */
    public final Object ralnoNia;

    public RalnoNiaActionCallback(RalnoNiaVM ralnoNiaVM, Object obj, int i) {
        this.intValue = i;
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.intValue) {
            case 0: {
                RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
                RalnoNia ralnoNia2 = (RalnoNia) this.ralnoNia;
                Intrinsics.checkNotNullParameter(ralnoNia2, "$ralnoNia");
                ralnoNiaVM.updateAddress(
                        ralnoNia2.getEndAddress(),
                        ralnoNia2.getEndLatitude(),
                        ralnoNia2.getEndLongitude(),
                        "to_address_edit_sheet"
                );
                return Unit.INSTANCE;
            }

            // Any nonzero selector lands here, not just 1, so the stored object must be the
            // selected id list.
            default: {
                RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVm");
                List ralnoNiaIds = (List) this.ralnoNia;
                Intrinsics.checkNotNullParameter(ralnoNiaIds, "$selectedIds");
                ralnoNiaVM.setLogIds(ralnoNiaIds);
                return Unit.INSTANCE;
            }
        }
    }
}
