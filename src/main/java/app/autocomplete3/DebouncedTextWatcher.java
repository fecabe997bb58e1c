/*
 * Debounces typing: each afterTextChanged cancels the pending DebounceTimer and starts a new one,
 * so SearchLambda gets the text only 500 ms after the last edit in a burst. Only one timer is
 * pending at a time, and the other two callbacks are empty.
 */
package app.autocomplete3;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

public final class DebouncedTextWatcher implements TextWatcher {
    public final SearchLambda listener;
    public CountDownTimer timer;

    public DebouncedTextWatcher(SearchLambda listener) {
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = new DebounceTimer(this.listener, editable).start();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
