/*
 * Forwards a composer call to RalnoNiaScreenKt3.RalnoNiaDetails with the captured log, baseUrl and
 * content lambda; the incoming int is read and discarded.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaDetailsScaffold implements st.p_2 {
    public final RalnoNia ralnoNia;
    public final String baseUrl;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;

    public RalnoNiaDetailsScaffold(RalnoNia ralnoNia, String baseUrl, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.ralnoNia = ralnoNia;
        this.baseUrl = baseUrl;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Number) obj2).intValue();
        String baseUrl = this.baseUrl;
        // This throws before anything is drawn if baseUrl is null; ralnoNia is passed on without
        // this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "$baseUrl");
        // The captured changed bits get their lowest bit forced on before the helper call; for
        // example, 0 becomes 1 and 6 becomes 7.
        int changed = com.google.android.material.internal.e_2.c(this.changed | 1);
        RalnoNiaScreenKt3.RalnoNiaDetails(ralnoNia, baseUrl, content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
