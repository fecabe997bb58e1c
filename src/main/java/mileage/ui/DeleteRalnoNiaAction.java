package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import activities.MapUtils;
import app.base.viewmodel.BaseViewModel;
import app.ralnonia.RalnoNiaVM;
import app.ralnonia.UnmergeMileageLogsContinuation;

/**
 * Sends request 3020 for the mileage log and hides the menu options.
 */
public final class DeleteRalnoNiaAction implements st.a_2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;
    public final st.a_2 hideMenuOptions;

    public DeleteRalnoNiaAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, st.a_2 hideMenuOptions) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
    }

    /**
     * Sends request 3020 with the log id, then hides the menu at once without waiting for the
     * request to finish.
     */
    @Override
    public final Object a() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        RalnoNia ralnoNia = this.ralnoNia;
        // Fails fast with a null check before the id is read, since the request map needs a
        // non-null id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        st.a_2 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        String logId = ralnoNia.getRalnoNiaId();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logId, "logId");
        // The final 10 is the defaults mask for the request helper, so the omitted parameters take
        // their default values.
        BaseViewModel.sendApiRequest$default(ralnoNiaVM, 3020, false, MapUtils.hashMapOf("mileage_log_id", logId), new UnmergeMileageLogsContinuation(ralnoNiaVM, logId, null), 10);
        hideMenuOptions.a();
        return kotlin.Unit.INSTANCE;
    }
}
