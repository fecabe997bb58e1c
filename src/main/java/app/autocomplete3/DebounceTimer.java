/*
 * Waits 500 ms after start, then reads the Editable's current text and hands it to
 * SearchLambda.search once; onTick does nothing, and the 1500 ms interval is longer than the whole
 * countdown.
 */
package app.autocomplete3;

import android.os.CountDownTimer;
import android.text.Editable;

public final class DebounceTimer extends CountDownTimer {
    public final SearchLambda listener;
    public final Editable editable;

    public DebounceTimer(SearchLambda searchLambda, Editable editable) {
        super(500L, 1500L);
        this.listener = searchLambda;
        this.editable = editable;
    }

    @Override
    public final void onFinish() {
        String valueOf = String.valueOf(this.editable);
        this.listener.search(valueOf);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
