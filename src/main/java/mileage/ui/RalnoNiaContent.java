/*
 * Holds the arguments of one RalnoNiaScreenKt3.RalnoNiaItem call (the log, base URL, content and
 * change flags) so that B can repeat the call with the composer it is handed.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaContent implements st.p_2 {
    public final RalnoNia $log;
    public final String $baseUrl;
    public final g3.a_2 $content;
    /**
     * These are the flags from the first call. B ORs 1 into them before handing them to
     * com.google.android.material.internal.e_2.c, so 4 becomes 5.
     */
    public final int $$changed;

    public RalnoNiaContent(RalnoNia ralnoNia, String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.$log = ralnoNia;
        this.$baseUrl = str;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        String baseUrl = this.$baseUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "$baseUrl");
        // Restarts RalnoNiaItem with the captured log, base URL and content. A null base URL
        // fails the check just above.
        RalnoNiaScreenKt3.RalnoNiaItem(this.$log, baseUrl, this.$content, (y2.j_2) obj,
                com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
