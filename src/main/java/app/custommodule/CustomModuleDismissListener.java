/*
 * Dialog click listener that only reads CustomModuleActivity.companionId. The dialog and button
 * index it receives are ignored.
 */
package app.custommodule;

import android.content.DialogInterface;

import com.zoho.expense.activities.CustomModuleActivity;

public final class CustomModuleDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int companionId = CustomModuleActivity.companionId;
    }
}
