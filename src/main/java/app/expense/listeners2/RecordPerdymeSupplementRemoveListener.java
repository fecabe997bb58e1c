/*
 * Click handler bound to one supplement. It removes that supplement from a copy of the activity's
 * selected list and passes the copy to showSupplements.
 */
package app.expense.listeners2;

import activities.expense.record.RecordPerdyme;
import android.view.View;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import model.expense.dratania.Components;

public final class RecordPerdymeSupplementRemoveListener implements View.OnClickListener {
    public final RecordPerdyme activity;
    /**
     * The supplement this click removes, fixed when the listener is built.
     */
    public final Components supplement;

    public RecordPerdymeSupplementRemoveListener(RecordPerdyme recordPerdyme, Components components) {
        this.activity = recordPerdyme;
        this.supplement = components;
    }

    @Override
    public final void onClick(View view) {
        int i = RecordPerdyme.NONE;
        RecordPerdyme this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Components supplement = this.supplement;
        Intrinsics.checkNotNullParameter(supplement, "$supplement");
        // Working on a copy leaves selectedSupplements unchanged here. remove deletes only the
        // first element equal to the supplement and does nothing if none matches.
        ArrayList<Components> arrayList = new ArrayList<>(this$0.selectedSupplements);
        arrayList.remove(supplement);
        this$0.showSupplements(arrayList);
    }
}
