/*
 * Click action that switches RalnoNiaVM into selection mode and then toggles this item's id.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RalnoNiaSelectAction implements Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;

    public RalnoNiaSelectAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        RalnoNia ralnoNia = this.ralnoNia;
        Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        // setSelectionMode(true) runs before toggleSelection, and both run on every invocation, so
        // a second click passes the same id to toggleSelection again.
        ralnoNiaVM.setSelectionMode(true);
        ralnoNiaVM.toggleSelection(ralnoNia.getRalnoNiaId());
        return Unit.INSTANCE;
    }
}
