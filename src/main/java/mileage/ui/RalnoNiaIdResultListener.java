package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import arrayutil.DataUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity result callback like RalnoNiaResultListener, except the log id is captured at
 * creation instead of read from the result intent.
 */
public final class RalnoNiaIdResultListener implements Function1 {
    public final String ralnoNiaId;
    public final RalnoNiaVM viewModel;

    public RalnoNiaIdResultListener(String ralnoNiaId, RalnoNiaVM viewModel) {
        this.ralnoNiaId = ralnoNiaId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object resultObj) {
        ActivityResult result = (ActivityResult) resultObj;
        Intrinsics.checkNotNullParameter(result, "result");
        Intent data = result.getData();
        if (data != null) {
            String stringExtra = this.ralnoNiaId;
            // Nothing is forwarded when no id was captured or when the result carries no data
            // intent.
            if (stringExtra != null) {
                DataUtils.handleAmountIntent(data, stringExtra, this.viewModel);
            }
        }
        return Unit.INSTANCE;
    }
}
