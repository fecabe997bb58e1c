package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The mileage log details' icon-button contents (the edit pencils of the addresses and notes, the
 * map's expand icon), held once as composable lambdas as Kotlin's ComposableSingletons hold them.
 */
public final class LogIcons {
    public static final ComposableLambda editFromAddress = ComposableLambdaKt.composableLambdaInstance(-1207540214, false, FromIcon.INSTANCE);
    public static final ComposableLambda editToAddress = ComposableLambdaKt.composableLambdaInstance(1450120745, false, ToIcon.INSTANCE);
    public static final ComposableLambda editNotes = ComposableLambdaKt.composableLambdaInstance(-315802566, false, NotesIcon.INSTANCE);
    public static final ComposableLambda expandMap = ComposableLambdaKt.composableLambdaInstance(1893424583, false, ExpandIcon.INSTANCE);

    private LogIcons() {
    }
}
