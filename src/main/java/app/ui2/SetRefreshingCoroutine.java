/*
 * Coroutine body that, without suspending, calls one of two methods on the stored state object,
 * chosen by the refreshing flag captured at construction. invoke makes a fresh copy bound to its
 * continuation via D and runs its K with Unit as the resume value.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(m = "invokeSuspend", c = "com.zoho.expense.expenseV2.compose.components.CustomPullToRefreshKt$CustomPullToRefresh$2$2$1", f = "CustomPullToRefresh.kt", l = {})
public final class SetRefreshingCoroutine extends kt.i_2 implements Function2 {
    public final boolean $refreshing;
    public final w2.i_2 $state;

    public SetRefreshingCoroutine(boolean z, w2.i_2 refreshState, Continuation<? super SetRefreshingCoroutine> continuation) {
        super(2, continuation);
        this.$refreshing = z;
        this.$state = refreshState;
    }

    @Override
    public final Continuation D(Continuation continuation, Object obj) {
        // The copy carries both captured values; the scope argument is ignored.
        return new SetRefreshingCoroutine(this.$refreshing, this.$state, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((SetRefreshingCoroutine) D((Continuation) obj2, coroutineScope)).K(Unit.INSTANCE);
    }

    @Override
    public final Object K(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        // Sync the refresh state with the refreshing flag
        if (this.$refreshing) {
            // true calls d and false calls b; the branch is fixed when the object is built.
            this.$state.d();
        } else {
            this.$state.b();
        }
        return Unit.INSTANCE;
    }
}
