/*
 * Touch listener that consumes every event, so the view it is set on ignores drags.
 */
package app.chat.widgets;

import android.view.MotionEvent;
import android.view.View;

public final class BlockTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true; // swallow events (disable drag)
    }
}
