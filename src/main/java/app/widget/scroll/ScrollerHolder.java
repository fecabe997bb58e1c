/*
 * Holds one OverScroller created from the given context, kept in a public final field for other
 * code to drive.
 */
package app.widget.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * Hosts an {@link OverScroller}.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ScrollerHolder extends BaseScrollerHolder {
    /**
     * Created once in the constructor and never reassigned.
     */
    public final OverScroller scroller;

    public ScrollerHolder(Context context) {
        scroller = new OverScroller(context);
    }
}
