/*
 * No-argument callback that sends a log's start address and start coordinates to the view model's
 * updateAddress, tagged with the from_address_edit_sheet source string; case 0 of
 * RalnoNiaActionCallback does the same with the log's end fields.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FromAddressEditAction implements Function0 {
    public final RalnoNiaVM ralnoNiaVM;

    public final RalnoNia ralnoNia;

    public FromAddressEditAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        RalnoNia log = this.ralnoNia;
        // Both captured references are checked before use, so a null view model or log throws here
        // rather than inside updateAddress.
        Intrinsics.checkNotNullParameter(log, "$ralnoNia");
        ralnoNiaVM.updateAddress(
                log.getStartAddress(),
                log.getStartLatitude(),
                log.getStartLongitude(),
                "from_address_edit_sheet"
        );
        return Unit.INSTANCE;
    }
}
