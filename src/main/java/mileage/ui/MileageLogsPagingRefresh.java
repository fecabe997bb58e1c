/*
 * Coroutine body, written as a Continuation subclass, that checks RalnoNiaVM.isLoading and, when
 * it is true, calls f on the paging list and then sets loading to false. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit. The body has no suspension point, so
 * it finishes and returns Unit in one pass.
 */
package mileage.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import continuation.Completion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MileageLogsScreenKt$MileageLogsScreen$6$3$1", f = "MileageLogsScreen.kt", l = {}, m = "invokeSuspend")
public final class MileageLogsPagingRefresh extends Continuation implements Function2 {
    public final LazyPagingItems<RalnoNia> mileageLogsList;
    public final RalnoNiaVM ralnoNiaVM;

    public MileageLogsPagingRefresh(RalnoNiaVM ralnoNiaVM, LazyPagingItems<RalnoNia> mileageLogsList, Completion<? super MileageLogsPagingRefresh> completion) {
        super(2, (Completion) completion);
        this.ralnoNiaVM = ralnoNiaVM;
        this.mileageLogsList = mileageLogsList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance holding the same view model and list, so no state
        // carries over between runs; create does not use the CoroutineScope it receives.
        return ((MileageLogsPagingRefresh) create((Completion) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Completion create(Completion completion, Object obj) {
        return new MileageLogsPagingRefresh(this.ralnoNiaVM, this.mileageLogsList, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as obj is rethrown before any work, so the paging list is not
        // touched on a failed resume.
        ResultKt.throwOnFailure(obj);
        // Loading is cleared after f runs. Example: isLoading true leads to f(), then false, so a
        // second run with nothing set in between does nothing.
        if (((Boolean) this.ralnoNiaVM.isLoading.getValue()).booleanValue()) {
            this.mileageLogsList.f();
            this.ralnoNiaVM.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
