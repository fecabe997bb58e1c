/*
 * Restart lambda for ScreenScaffolds.TopAppBarScreen. It captures the title, subtitle and their
 * styles, the navigation icon description, the navigation and action click callbacks, the
 * modifier, colors, content slot and two changed words. On invoke it passes them back in the same
 * order the constructor took them.
 */
package app.ui.components;

import u2.hh_2;

import androidx.compose.runtime.Composer;

public final class ToolbarContent implements st.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final st.Function3 $content;
    public final hh_2 $colors;
    public final String $navigationIconContentDescription;
    public final st.Function0 $onActionClick;
    public final st.Function0 $onNavigationClick;
    /**
     * Holds the modifier argument despite its name and is passed in the modifier position.
     */
    public final androidx.compose.ui.g_2 $rendered1;
    public final String $subtitle;
    public final u3.d_2 $subtitleStyle;
    public final String $title;
    public final u3.d_2 $titleStyle;

    /**
     * Each argument is stored directly in its field; nothing is checked here.
     */
    public ToolbarContent(String title, u3.d_2 titleStyle, String navigationIconContentDescription, st.Function0 onNavigationClick, androidx.compose.ui.g_2 modifier, u3.d_2 subtitleStyle, String subtitle, st.Function0 onActionClick, hh_2 colors, st.Function3 content, int changed, int changed1) {
        this.$title = title;
        this.$titleStyle = titleStyle;
        this.$navigationIconContentDescription = navigationIconContentDescription;
        this.$onNavigationClick = onNavigationClick;
        this.$rendered1 = modifier;
        this.$subtitleStyle = subtitleStyle;
        this.$subtitle = subtitle;
        this.$onActionClick = onActionClick;
        this.$colors = colors;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is read from the arguments; the second is unused.
        Composer composer = (Composer) obj;
        String title = this.$title;
        u3.d_2 titleStyle = this.$titleStyle;
        String navigationIconContentDescription = this.$navigationIconContentDescription;
        st.Function0 onNavigationClick = this.$onNavigationClick;
        androidx.compose.ui.g_2 modifier = this.$rendered1;
        u3.d_2 subtitleStyle = this.$subtitleStyle;
        String subtitle = this.$subtitle;
        st.Function0 onActionClick = this.$onActionClick;
        hh_2 colors = this.$colors;
        st.Function3 content = this.$content;
        // Bit 0 is set on the first changed word before updateChangedFlags, as in the other
        // restart lambdas in this package; the second word passes through unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = this.$$changed1;
        ScreenScaffolds.TopAppBarScreen(title, titleStyle, navigationIconContentDescription, onNavigationClick, modifier, subtitleStyle, subtitle, onActionClick, colors, content, composer, updatedChanged, changed1);
        return dt.Unit.INSTANCE;
    }
}
