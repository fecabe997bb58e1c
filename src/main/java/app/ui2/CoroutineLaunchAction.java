/*
 * A no-argument action that starts a new SettleEdgeCoroutine in the captured CoroutineScope each
 * time it runs, and returns at once without waiting for it. The State, the two callbacks and the
 * two MutableIntState holders are handed to the coroutine unchanged, so any reads or writes of
 * those holders happen inside the coroutine, not in invoke.
 */
package app.ui2;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final /* synthetic */ class CoroutineLaunchAction implements Function0 {
    public final /* synthetic */ CoroutineScope f$0;
    public final /* synthetic */ State f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ MutableIntState f$4;
    public final /* synthetic */ MutableIntState f$5;

    public /* synthetic */ CoroutineLaunchAction(CoroutineScope coroutineScope, State state, Function0 function0, Function0 function02, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.f$0 = coroutineScope;
        this.f$1 = state;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = mutableIntState;
        this.f$5 = mutableIntState2;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        MutableIntState mutableIntState = this.f$4;
        MutableIntState mutableIntState2 = this.f$5;
        State state = this.f$1;
        Function0 function0 = this.f$2;
        Function0 function02 = this.f$3;
        // Mask 3 marks both null arguments of launch$default as omitted, so the launcher's default
        // context and start options apply; nothing here waits for or cancels earlier launches.
        CoroutineLauncher.launch$default(this.f$0, null, null, new SettleEdgeCoroutine(state, function0, function02, mutableIntState, mutableIntState2, null), 3);
        return Unit.INSTANCE;
    }
}
