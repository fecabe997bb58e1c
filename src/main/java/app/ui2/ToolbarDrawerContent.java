/*
 * Reruns TopBarContentKt.NavDrawerTopAppBar with the title, two click actions, subtitle, four
 * booleans, trailing content and both flag words saved at capture time, so the composer can
 * restart that call.
 */
package app.ui2;

public final class ToolbarDrawerContent implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final kotlin.jvm.functions.Function0 $onNavDrawerClick;
    public final kotlin.jvm.functions.Function0 $onActionClick;
    public final String $subtitle;
    public final boolean $isExpanded;
    public final boolean $isEnabled;
    public final boolean $showIcon;
    public final boolean $showDivider;
    public final kotlin.jvm.functions.Function2 $trailingContent;
    /**
     * Holds the change bits of the original call; bit 0 is set on them for every rerun.
     */
    public final int changedFlags;
    /**
     * Passed back unchanged, so any argument the caller left to its default is resolved again on
     * each rerun.
     */
    public final int defaultFlags;

    public ToolbarDrawerContent(String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, String str2, boolean z, boolean z2, boolean z3, boolean z4,
            kotlin.jvm.functions.Function2 function2, int i, int i2) {
        this.$title = str;
        this.$onNavDrawerClick = function0;
        this.$onActionClick = function02;
        this.$subtitle = str2;
        this.$isExpanded = z;
        this.$isEnabled = z2;
        this.$showIcon = z3;
        this.$showDivider = z4;
        this.$trailingContent = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The arguments must follow NavDrawerTopAppBar's parameter order exactly, because both
        // changedFlags and defaultFlags identify arguments by position.
        TopBarContentKt.NavDrawerTopAppBar(this.$title, this.$onNavDrawerClick, this.$onActionClick, this.$subtitle, this.$isExpanded, this.$isEnabled,
                this.$showIcon, this.$showDivider, this.$trailingContent, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
