/*
 * Handles an activity result by reading the log id from the returned intent's "mileage_log_id"
 * extra and passing the intent and that id to DataUtils.handleAmountIntent for the captured view
 * model. A missing intent or a missing extra leaves the view model untouched.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import arrayutil.DataUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RalnoNiaResultListener implements Function1 {
    public final RalnoNiaVM viewModel;

    public RalnoNiaResultListener(RalnoNiaVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object resultObj) {
        ActivityResult result = (ActivityResult) resultObj;
        RalnoNiaVM viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(result, "result");
        // The data intent is read straight from the result object's field.
        Intent data = result.s;
        if (data != null) {
            // Unlike the listener that captures its id, the id here comes from the returning
            // activity, so a result without this extra is ignored.
            String stringExtra = data.getStringExtra("mileage_log_id");
            if (stringExtra != null) {
                DataUtils.handleAmountIntent(data, stringExtra, viewModel);
            }
        }
        return Unit.INSTANCE;
    }
}
