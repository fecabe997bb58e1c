package app.status;

import androidx.compose.runtime.Composer;

import colors.ColorResources;

/** A colour resource read in its own replace group (the key the caller's group names). */
public final class ColorGroups {

    private ColorGroups() {
    }

    public static long colorResource(Composer groupComposer, int key, int id, Composer composer) {
        groupComposer.startReplaceGroup(key);
        long color = ColorResources.colorResource(id, composer);
        groupComposer.endReplaceGroup();
        return color;
    }
}
