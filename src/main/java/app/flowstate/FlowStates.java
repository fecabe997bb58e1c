package app.flowstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A state flow collected as Compose state (SnapshotStateKt.collectAsState). The state it returns is
 * the remembered mutable state produceState writes each value into.
 */
public final class FlowStates {
    private FlowStates() {
    }

    public static <T> MutableState<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.collectAsState(flow, null, composer, 8, 1);
    }
}
