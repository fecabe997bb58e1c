package app.card.ui;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action at a fixed index in a shared list; the index must stay in range of that list
 * when invoked.
 */
public final class ActionListRunner implements Function0<dt.Unit> {
    public final ArrayList actions;
    public final int index;

    public ActionListRunner(int index, ArrayList arrayList) {
        this.actions = arrayList;
        this.index = index;
    }

    @Override // st.Function0
    public final dt.Unit invoke() {
        ((o3.r_2) this.actions.get(this.index)).a();
        return dt.Unit.a;
    }
}
