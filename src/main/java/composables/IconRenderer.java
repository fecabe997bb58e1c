/*
 * Draws an icon slot from one of two sources: a painter if one was given, otherwise a resource id,
 * otherwise nothing. Each outcome runs inside its own keyed composer group, so the three cases
 * stay apart between calls.
 */
package composables;

import app.ui2.ImagesKt;

import app.ui.components.ComposeValues;

import androidx.compose.runtime.Composer;

public final class IconRenderer implements st.Function2 {
    public final u3.d_2 icon;
    public final String label;
    public final androidx.compose.ui.g_2 modifier;
    public final Integer iconResId;

    public IconRenderer(u3.d_2 painter, String str, androidx.compose.ui.g_2 modifier, Integer num) {
        this.icon = painter;
        this.label = str;
        this.modifier = modifier;
        this.iconResId = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the flag bits under mask 11 equal 2 and composer.r() holds, composer.v() runs and
        // nothing is drawn.
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            u3.d_2 painter = this.icon;
            // The painter wins: when both painter and iconResId are set, the resource id is
            // ignored.
            if (painter != null) {
                composer.J(-382756749);
                ComposeValues.icon(painter, this.label, this.modifier, 0L, 8, composer, 0);
                composer.A();
            } else {
                Integer num = this.iconResId;
                if (num != null) {
                    composer.J(-382576887);
                    ImagesKt.ImageContent(num, this.modifier, this.label, null, null, composer, 0, 24);
                    composer.A();
                } else {
                    // Even with both sources null, an empty group is opened and closed so that
                    // this branch keeps its own key.
                    composer.J(-382443308);
                    composer.A();
                }
            }
        }
        return dt.Unit.INSTANCE;
    }
}
