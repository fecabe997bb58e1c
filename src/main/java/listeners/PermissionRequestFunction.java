/*
 * Implements two one-argument callbacks chosen by kind. Kind 0 is a predicate on a Tax: it answers
 * whether the expense entry's tax groups hold a group whose description is the line item's tax id
 * and whose title is that tax's id. It gives false when the entry has no tax groups. Any other
 * kind takes a Boolean and drives location-permission handling through a ResultCallback. With
 * true, it reports whether r5.a_2.a accepted background location (API 29 and up) or fine location,
 * and shows a dialog when it did not. With false, it always shows a fine-location dialog and asks
 * for the permission only when p5.a_2.f approves.
 */
package listeners;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import api.parsers.TitledDescription;

import app.expense.callbacks.MarkerClickListener;
import app.permissions.PermissionData;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.Collection;

import mileage.tracking.TrackingUtilKt;

import model.expense.ExpenseLineItem;
import model.settings.Tax;

import up.ResultCallback;

public final class PermissionRequestFunction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 picks the tax-group predicate; any other value picks the location-permission handler.
     */
    public final int kind;
    /**
     * Kind 0: the ExpenseEntry; otherwise the Context used for strings and checks.
     */
    public final Object first;
    /**
     * Kind 0: the ExpenseLineItem; otherwise the ResultCallback that receives results and dialogs.
     */
    public final Object second;

    public PermissionRequestFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Tax tax = (Tax) obj;
                // Stays null when getTaxGroups returns null, which the final comparison turns into
                // false.
                Boolean bool = null;
                ExpenseEntry expenseEntry = (ExpenseEntry) first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenseEntry, "this$0");
                ExpenseLineItem expenseLineItem = (ExpenseLineItem) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tax, "it");
                String tax_id = expenseLineItem.getTax_id();
                // Both ids must be non-null; checkNotNull throws before any group is compared.
                kotlin.jvm.internal.Intrinsics.checkNotNull(tax_id);
                String tax_id2 = tax.getTax_id();
                kotlin.jvm.internal.Intrinsics.checkNotNull(tax_id2);
                ArrayList<TitledDescription> taxGroups = expenseEntry.getTaxGroups();
                if (taxGroups != null) {
                    yt.b_2 indices = et.o_2.j(taxGroups);
                    // An empty range answers false without iterating.
                    if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
                        bool = Boolean.FALSE;
                    } else {
                        yt.c_2 it = indices.iterator();
                        while (true) {
                            // The loop ends with false once it.t is false, so no matching group
                            // yields false.
                            if (!it.t) {
                                bool = Boolean.FALSE;
                                break;
                            }
                            TitledDescription titledDescription = taxGroups.get(it.c());
                            // Both fields must match; a group with the right description but
                            // another title is skipped.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(titledDescription.description, tax_id) && kotlin.jvm.internal.Intrinsics.areEqual(titledDescription.title, tax_id2)) {
                                bool = Boolean.TRUE;
                                break;
                            }
                        }
                    }
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE);
            }
            default: {
                String steps;
                boolean z = true;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Context context = (Context) first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                ResultCallback resultCallback = (ResultCallback) second;
                if (booleanValue) {
                    // z stays true only if r5.a_2.a returns 0 for the permission checked, which is
                    // background location from API 29 and fine location below it.
                    if (Build.VERSION.SDK_INT >= 29 ? r5.a_2.a(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0 : r5.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        z = false;
                    }
                    // The result is reported whether or not the dialog below is shown.
                    resultCallback.setPermissionGranted(z);
                    if (!z) {
                        String title = context.getString(R.string.loc_permission);
                        String description = MarkerClickListener.getCheckedString(title, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                        steps = context.getString(R.string.location_permission_dialog_steps);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(steps, "getString(...)");
                        resultCallback.showPermissionDialog(new PermissionData(title, description, null, R.drawable.ic_accuracy, steps, "android.permission.ACCESS_BACKGROUND_LOCATION", false, 196));
                    }
                } else {
                    AppCompatActivity activity = TrackingUtilKt.findActivity(context);
                    // z is false when no activity is found for the context or p5.a_2.f returns
                    // false for fine location.
                    if (activity == null || !p5.a_2.f(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                        z = false;
                    }
                    String title = context.getString(R.string.loc_permission);
                    String description = MarkerClickListener.getCheckedString(title, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 29 a separate steps string is used; from 29 on it is the same one
                    // as in the true branch.
                    steps = context.getString(sdkInt < 29 ? R.string.location_permission_dialog_steps_for_below_10 : R.string.location_permission_dialog_steps);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(steps, "getString(...)");
                    // True only when z is false and the callback reports fine location as already
                    // requested; whenever z is true it is false.
                    boolean wasRequested = !z && resultCallback.isPermissionRequested("android.permission.ACCESS_FINE_LOCATION");
                    // The dialog is shown in both outcomes, and the permission request follows
                    // only when z is true.
                    resultCallback.showPermissionDialog(new PermissionData(title, description, null, R.drawable.ic_accuracy, steps, "android.permission.ACCESS_FINE_LOCATION", wasRequested, 68));
                    if (z) {
                        resultCallback.requestPermission("android.permission.ACCESS_FINE_LOCATION");
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
