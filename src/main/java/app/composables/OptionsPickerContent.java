/*
 * Re-runs FilterComponents.OptionsSheet with the captured visibility state, style lambda and
 * title, so the sheet can recompose independently.
 */
package app.composables;

import app.kotlin.l_2;

import androidx.compose.runtime.MutableState;

public final class OptionsPickerContent implements kotlin.jvm.functions.Function2 {
    public final MutableState showOptions;
    /**
     * Content lambda forwarded to OptionsSheet as is.
     */
    public final androidx.compose.runtime.internal.ComposableLambda style;
    public final String title;
    /**
     * Flags captured from the original call, reused each time invoke runs.
     */
    public final int changedFlags;

    public OptionsPickerContent(MutableState showOptions, androidx.compose.runtime.internal.ComposableLambda style, String title, int changedFlags) {
        this.showOptions = showOptions;
        this.style = style;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        MutableState showOptions = this.showOptions;
        l_2.g(showOptions, "$showOptions");
        androidx.compose.runtime.internal.ComposableLambda style = this.style;
        String title = this.title;
        l_2.g(title, "$title");
        // changedFlags goes on with bit 0 set, so 2 becomes 3. The Int argument of invoke plays no
        // part.
        FilterComponents.OptionsSheet(showOptions, style, title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
