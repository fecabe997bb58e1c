/*
 * A two-argument handler that receives a DragScope and a float delta. On each call it launches a
 * DragOffsetCoroutine in the captured scope with that delta, the State and the two MutableIntState
 * holders, then returns immediately.
 */
package app.ui2;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.DragScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final /* synthetic */ class SliderChangeHandler implements Function2 {
    public final /* synthetic */ CoroutineScope f$0;
    public final /* synthetic */ State f$1;
    public final /* synthetic */ MutableIntState f$2;
    public final /* synthetic */ MutableIntState f$3;

    public /* synthetic */ SliderChangeHandler(CoroutineScope coroutineScope, State state, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.f$0 = coroutineScope;
        this.f$1 = state;
        this.f$2 = mutableIntState;
        this.f$3 = mutableIntState2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The DragScope is cast but never used; only the delta reaches the coroutine.
        DragScope dragScope = (DragScope) obj;
        float floatValue = ((Number) obj2).floatValue();
        MutableIntState mutableIntState = this.f$2;
        MutableIntState mutableIntState2 = this.f$3;
        // Each call starts its own coroutine, and nothing here waits for or cancels earlier ones.
        // Mask 3 keeps the launcher's default context and start options.
        CoroutineLauncher.launch$default(this.f$0, null, null, new DragOffsetCoroutine(this.f$1, floatValue, mutableIntState, mutableIntState2, null), 3);
        return Unit.INSTANCE;
    }
}
