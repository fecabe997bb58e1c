/*
 * Click action that puts the view model into selection mode and then toggles this RalnoNia's id in
 * the selection.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RalnoNiaClickAction implements Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;

    public RalnoNiaClickAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        RalnoNia ralnoNia = this.ralnoNia;
        Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        // Enabling selection mode before the toggle means a click outside selection mode starts it
        // with this item toggled; when the mode is already on, it is just set to true again.
        ralnoNiaVM.setSelectionMode(true);
        ralnoNiaVM.toggleSelection(ralnoNia.getRalnoNiaId());
        return Unit.INSTANCE;
    }
}
