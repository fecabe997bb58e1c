/*
 * Function2 that calls ScreenScaffolds.FloatingActionPanel again with the modifier, slots and
 * flags captured in its constructor. Only the composer comes from the caller. The stored changed
 * mask, not the caller's int, drives the panel's change checks.
 */
package app.ui.components;

public final class ContentSlotLambda implements functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final composable.ComposableLambda contentSlot;
    public final functions.Function2 content;
    public final functions.Function3 slot;
    public final int changed;
    public final int flags;

    public ContentSlotLambda(androidx.compose.ui.Modifier modifier, composable.ComposableLambda contentSlot, functions.Function2 content, functions.Function3 slot, int changed, int flags) {
        this.modifier = modifier;
        this.contentSlot = contentSlot;
        this.content = content;
        this.slot = slot;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.Composer composerParam = (runtime.Composer) composer;
        ((Integer) changed).getClass();
        composable.ComposableLambda contentSlotValue = this.contentSlot;
        // Bit 0 is always set before conversion, so a stored 0 becomes 0 | 1 = 1 and a stored 4
        // becomes 5.
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        functions.Function3 slotValue = slot;
        int flagsValue = this.flags;
        ScreenScaffolds.FloatingActionPanel(modifier, contentSlotValue, content, slotValue, composerParam, changed1, flagsValue);
        return lang.Unit.INSTANCE;
    }
}
