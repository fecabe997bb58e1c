package app.status;

import androidx.compose.runtime.Composer;

public final class ComposeGroupUtils {
    /**
     * J starts a group and A ends it; they must stay paired around the read, or group nesting
     * breaks.
     */
    public static long computeLongInGroup(Composer composer, int flags, int groupKey, Composer dataComposer) {
        composer.J(flags);
        long groupData = k4.b_2.a(groupKey, dataComposer);
        composer.A();
        return groupData;
    }
}
