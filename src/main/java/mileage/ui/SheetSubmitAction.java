package mileage.ui;

import activities.WrapperFactory;
import app.base.viewmodel.BaseViewModel;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ralnonia.UploadRalnoNiaNotesContinuation;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import java.util.HashMap;

/**
 * Handles text submitted from an edit sheet, routed by the sheet type string.
 */
public final class SheetSubmitAction implements kotlin.jvm.functions.Function1 {

    public final String sheetType;
    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;

    public SheetSubmitAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, String sheetType) {
        this.viewModel = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.sheetType = sheetType;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit;
        String input = (String) obj;
        RalnoNiaVM ralnoNiaVM = this.viewModel;
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        String sheetType = this.sheetType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetType, "$sheetType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
        // Notes go through a network request keyed by the log id; any other sheet type edits an
        // address.
        if (sheetType.equals("notes_edit_sheet")) {
            String ralnoNiaId = ralnoNia.getRalnoNiaId();
            HashMap params = WrapperFactory.paramsOf("mileage_log_id", ralnoNiaId);
            unit = kotlin.Unit.INSTANCE;
            BaseViewModel.launchRequest(ralnoNiaVM, 3018, false, params, new UploadRalnoNiaNotesContinuation(ralnoNiaVM, ralnoNiaId, input, null), 8);
            app.ralnonia.RalnoNiaUiStates.showNotesProgress(ralnoNiaVM);
        } else if (sheetType.equals("from_address_edit_sheet")) {
            ralnoNiaVM.uploadRalnoNiaAddress(ralnoNia.getRalnoNiaId(), input, ralnoNia.getEndAddress(), new kotlin.Pair<>(ralnoNia.getStartWaypointId(), ralnoNia.getEndWaypointId()));
            unit = kotlin.Unit.INSTANCE;
        } else {
            // Every other sheet type is treated as an end address edit, keeping the start address.
            ralnoNiaVM.uploadRalnoNiaAddress(ralnoNia.getRalnoNiaId(), ralnoNia.getStartAddress(), input, new kotlin.Pair<>(ralnoNia.getStartWaypointId(), ralnoNia.getEndWaypointId()));
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
