package app.status;

import androidx.compose.runtime.Composer;

public final class ComposeGroupUtils {
    /**
     * The group is started and ended around the read; the two must stay paired, or group nesting
     * breaks.
     */
    public static long computeLongInGroup(Composer composer, int flags, int groupKey, Composer dataComposer) {
        composer.startReplaceableGroup(flags);
        long groupData = colors.ColorResources.colorResource(groupKey, dataComposer);
        composer.endReplaceableGroup();
        return groupData;
    }
}
