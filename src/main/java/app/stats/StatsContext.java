/*
 * Adds no overrides, so every call falls through to the base context given to the constructor.
 */
package app.stats;

import android.content.Context;
import android.content.ContextWrapper;

public final class StatsContext extends ContextWrapper {


    public StatsContext(Context baseContext) {
        super(baseContext);
    }
}
