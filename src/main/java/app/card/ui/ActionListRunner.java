/*
 * Moves focus to the FocusRequester stored at a fixed index of a shared list; an index out of
 * range or an element that is not a FocusRequester throws when invoke runs.
 */
package app.card.ui;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ActionListRunner implements Function0<kotlin.Unit> {
    public final ArrayList actions;
    public final int index;

    public ActionListRunner(int index, ArrayList arrayList) {
        this.actions = arrayList;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        ((androidx.compose.ui.focus.FocusRequester) this.actions.get(this.index)).requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
