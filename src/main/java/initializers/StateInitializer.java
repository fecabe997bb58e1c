package initializers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of the card web page's saved flag (CardScreenKt.CardWebPage): false, until the
 * web view reports the page loaded and the progress overlay goes away.
 */
public final class StateInitializer implements Function0<MutableState<Boolean>> {
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final MutableState<Boolean> invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
