/*
 * Receives a time picked in a TimePickerDialog and formats it as two-digit "HH:mm" text. It stores
 * the text as the presenter's departure time or arrival time, depending on isStart, and shows it
 * in the given TextView. The presenter must exist; otherwise an
 * UninitializedPropertyAccessException named "mPstr" is thrown before the view is updated.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;


import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final boolean isStart;
    public final RecordBulkDratania activity;
    public final TextView timeView;

    public TimeSetListener(boolean z, RecordBulkDratania recordBulkDratania, TextView textView) {
        this.isStart = z;
        this.activity = recordBulkDratania;
        this.timeView = textView;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania recordBulkDratania = this.activity;
        // i is the hour and i2 the minute. For example, 7 and 5 are each passed to
        // StringUtils2.padStart with width 2, and the padded parts are joined as hour:minute.
        String zeroPad = StringUtils2.padStart(2, String.valueOf(i));
        String zeroPad2 = StringUtils2.padStart(2, String.valueOf(i2));
        // isStart is fixed at construction, so each dialog's listener writes only one of the two
        // presenter times.
        if (this.isStart) {
            DrataNiaPresenter drataNiaPresenter = recordBulkDratania.presenter;
            if (drataNiaPresenter != null) {
                drataNiaPresenter.departureTime = zeroPad + ":" + zeroPad2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
        } else {
            DrataNiaPresenter drataNiaPresenter2 = recordBulkDratania.presenter;
            if (drataNiaPresenter2 != null) {
                drataNiaPresenter2.arrivalTime = zeroPad + ":" + zeroPad2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
        }
        TextView textView = this.timeView;
        textView.setText(zeroPad + ":" + zeroPad2);
    }
}
