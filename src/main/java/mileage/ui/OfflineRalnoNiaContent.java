/*
 * Emits two TextWithLeadingIcon rows for one offline log: a retry row wired to
 * SyncOfflineLogAction and a delete row wired to ClearOfflineRalnoNiaAction, with texts and icons
 * from SyncRetryComposables. Both actions receive the same it value that arrives as the first
 * argument of l.
 */
package mileage.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import app.ui.components.DropdownFieldKt;
import app.ralnonia.RalnoNiaVM;

/**
 * Menu entries for retrying or deleting an offline mileage log.
 */
public final class OfflineRalnoNiaContent implements st.q_2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final OfflineRalnoNiaEntity offlineRalnoNiaEntity;

    public OfflineRalnoNiaContent(RalnoNiaVM ralnoNiaVM, OfflineRalnoNiaEntity offlineRalnoNiaEntity) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.offlineRalnoNiaEntity = offlineRalnoNiaEntity;
    }

    @Override
    public final Object l(Object p0, Object p1, Object p2) {
        st.a_2 it = (st.a_2) p0;
        y2.j_2 $composer = (y2.j_2) p1;
        int $changed = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // When $changed & 14 is 0, 4 or 2 is ORed in depending on k(it); the result & 91 is
        // compared with 18. Example: $changed 0 and k(it) false gives 2, and 2 & 91 = 2, so the
        // rows are emitted.
        if ((((($changed & 14) == 0 ? $changed | ($composer.k(it) ? 4 : 2) : $changed) & 91) != 18 || !$composer.r())) {
            // The Context comes from $composer.y at call time rather than from a field.
            Context context = (Context) $composer.y(AndroidCompositionLocals_androidKt.b_4);

            DropdownFieldKt.TextWithLeadingIcon(SyncRetryComposables.retryText, new SyncOfflineLogAction(context, this.ralnoNiaVM, this.offlineRalnoNiaEntity, it), SyncRetryComposables.retryIcon, $composer, 390);
            DropdownFieldKt.TextWithLeadingIcon(SyncRetryComposables.deleteText, new ClearOfflineRalnoNiaAction(this.ralnoNiaVM, this.offlineRalnoNiaEntity, it), SyncRetryComposables.deleteIcon, $composer, 390);
        } else {
            $composer.v();
        }

        return kotlin.Unit.INSTANCE;
    }
}
