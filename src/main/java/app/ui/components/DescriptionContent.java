/*
 * Keeps the arguments of one TrackingComposablesKt.showInfoBanner call so that invoke can repeat
 * it with whatever composer it is given.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescriptionContent implements Function2 {
    /**
     * The parameter order differs from the call below: iconRes and changedBits come first here,
     * while showInfoBanner takes description first and iconRes fourth.
     */
    public DescriptionContent(int iconRes, int changedBits, long backgroundColor, long textColor, String description) {
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconRes = iconRes;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        String description = this.description;
        // changedObj is ignored; each time, the stored bits with bit 1 set are passed through
        // updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        long textColor = this.textColor;
        int iconRes = this.iconRes;
        TrackingComposablesKt.showInfoBanner(description, this.backgroundColor, textColor, iconRes, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }

    public final String description;
    public final long backgroundColor;
    public final long textColor;
    public final int iconRes;
    public final int changedBits;
}
