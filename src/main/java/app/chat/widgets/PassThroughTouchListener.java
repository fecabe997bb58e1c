/*
 * Touch listener that consumes nothing, so the view keeps its normal touch handling.
 */
package app.chat.widgets;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false; // allow normal behavior
    }
}
