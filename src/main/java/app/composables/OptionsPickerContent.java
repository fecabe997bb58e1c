package app.composables;

import app.kotlin.l_2;

import y2.l1_2;

/**
 * Restart lambda re-invoking OptionsSheet with the captured open-state holder, style and title.
 */
public final class OptionsPickerContent implements st.p_2 {
    public final l1_2 showOptions;
    public final g3.a_2 style;
    public final String title;
    public final int changedFlags;

    public OptionsPickerContent(l1_2 showOptions, g3.a_2 style, String title, int changedFlags) {
        this.showOptions = showOptions;
        this.style = style;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object o, Object o2) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o2).getClass();
        l1_2 showOptions = this.showOptions;
        l_2.g(showOptions, "$showOptions");
        g3.a_2 style = this.style;
        String title = this.title;
        l_2.g(title, "$title");
        // Bit 1 is set on the changed flags so the restarted sheet recomposes.
        FilterComponents.OptionsSheet(showOptions, style, title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
