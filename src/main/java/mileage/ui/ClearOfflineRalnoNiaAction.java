/*
 * Deletes one offline log through the view model by its offline id and then calls onComplete, so
 * the callback runs only after deleteOfflineLog returns.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import app.ralnonia.RalnoNiaVM;

/**
 * Deletes the offline mileage log and then runs the given callback.
 */
public final class ClearOfflineRalnoNiaAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final OfflineRalnoNiaEntity offlineRalnoNiaEntity;
    public final kotlin.jvm.functions.Function0 onComplete;

    public ClearOfflineRalnoNiaAction(RalnoNiaVM ralnoNiaVM, OfflineRalnoNiaEntity offlineRalnoNiaEntity, kotlin.jvm.functions.Function0 onComplete) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.offlineRalnoNiaEntity = offlineRalnoNiaEntity;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        // All three captured values are null-checked before any work, so a null one throws without
        // deleting anything.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        OfflineRalnoNiaEntity offlineRalnoNiaEntity = this.offlineRalnoNiaEntity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineRalnoNiaEntity, "$offlineRalnoNiaEntity");
        kotlin.jvm.functions.Function0 onComplete = this.onComplete;
        // onComplete is checked under the name $it; OfflineRalnoNiaContent builds this action with
        // the it value it receives as its first argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "$it");
        ralnoNiaVM.deleteOfflineLog(offlineRalnoNiaEntity.getOfflineRalnoNiaId());
        onComplete.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
