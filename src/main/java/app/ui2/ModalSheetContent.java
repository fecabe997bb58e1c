package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The body of ModalSheet's bottom sheet: the title and the divider as asked for, then the caller's
 * content (SheetBodies.sheetBody). The sheet hands its body no dismiss action, so showClose draws
 * nothing here.
 */
public final class ModalSheetContent implements Function3 {
    private final Modifier modifier;
    private final boolean showDivider;
    private final String title;
    private final boolean showClose;
    private final Object content;

    public ModalSheetContent(Modifier modifier, boolean showDivider, String title, boolean showClose, Object content) {
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.title = title;
        this.showClose = showClose;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 81) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            SheetBodies.sheetBody(modifier, title, showDivider, content, c, 0);
        }
        return Unit.INSTANCE;
    }
}
