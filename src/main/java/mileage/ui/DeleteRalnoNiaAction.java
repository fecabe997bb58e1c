/*
 * Sends one request for a single mileage log, keyed by the log's id, through sendApiRequest and
 * then hides the menu once that call has returned.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ralnonia.RalnoNiaVM;
import app.ralnonia.UnmergeMileageLogsContinuationKt;

/**
 * Sends request 3020 for the mileage log and hides the menu options.
 */
public final class DeleteRalnoNiaAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;

    public DeleteRalnoNiaAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, kotlin.jvm.functions.Function0 hideMenuOptions) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.functions.Function0 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        // The same id is both the mileage_log_id value in the map and, with the view model and the
        // continuation c, what the final lambda passes to unmergeMileageLogsContinuation.
        String logId = ralnoNia.getRalnoNiaId();
        // logId is checked for null because it is both sent in the map and captured by that
        // lambda.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logId, "logId");
        // The loader and its text take the request helper's defaults (shown, no text).
        ralnoNiaVM.sendApiRequest(3020, true, kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<String, Object>("mileage_log_id", logId)), null, c -> UnmergeMileageLogsContinuationKt.unmergeMileageLogsContinuation(ralnoNiaVM, logId, c));
        hideMenuOptions.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
