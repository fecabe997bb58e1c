/*
 * Handles a tap on one row of BottomSheetAlertDialog. It publishes the choice under the
 * "bottom_alert" fragment result key, with the label under "option" and its tag wrapped in a
 * one-element list under "tag", and then removes the sheet in a new transaction.
 */
package advancepayment.details;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;

public final class OptionClickListener implements View.OnClickListener {
    public final BottomSheetAlertDialog dialog;
    public final String option;

    public OptionClickListener(BottomSheetAlertDialog dialog, String option) {
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        Object[] values = new Object[1];
        BottomSheetAlertDialog dialog = this.dialog;
        String option = this.option;
        Bundle bundle = new Bundle();
        values[0] = dialog.tagMap.get(option);
        // The tag is wrapped even when null, so the list always holds exactly one element.
        bundle.putSerializable("tag", CollectionsKt.arrayListOf(values));
        bundle.putString("option", option);
        // The result is set before the sheet is removed, through the same parent manager that
        // commits the removal.
        dialog.getParentFragmentManager().setFragmentResult("bottom_alert", bundle);
        FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        transaction.remove(dialog);
        transaction.commit();
    }
}
