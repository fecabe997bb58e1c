/*
 * Re-runs RalnoNiaComposables.NotesSection from a Composer with the title, section state and flags
 * captured at construction. This matches the restart lambdas handed to updateScope elsewhere in
 * this document.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import callbacks.NotesCallback;
import androidx.compose.runtime.Composer;
import com.google.android.material.internal.RecomposeFlags;

public final class LogsTitleContent implements Function2 {
    public final String title;
    public final NotesCallback sectionState;
    public final int changedFlags;

    public LogsTitleContent(String str, NotesCallback sectionState, int i) {
        this.title = str;
        this.sectionState = sectionState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NotesCallback sectionState = this.sectionState;
        // The Integer argument is only checked to be non-null. The captured flags get their lowest
        // bit set before RecomposeFlags.updateChangedFlags processes them.
        int c = RecomposeFlags.updateChangedFlags(changedFlags | 1);
        RalnoNiaComposables.NotesSection(title, sectionState, composer, c);
        return Unit.INSTANCE;
    }
}
