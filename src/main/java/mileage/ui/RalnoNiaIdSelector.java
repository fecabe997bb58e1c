/*
 * Returns the id of the RalnoNia it is given; a null argument fails the not-null check before the
 * call.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaIdSelector implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object obj) {
        RalnoNia log = (RalnoNia) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(log, "it");
        return log.getRalnoNiaId();
    }
}
