/*
 * Refreshes the paged mileage logs if the view model reports it is loading. The invoke makes a
 * fresh copy through create and runs its body at once. The body finishes in a single pass and
 * returns Unit without suspending.
 */
package mileage.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ralnonia.RalnoNiaVM;
import androidx.paging.compose.LazyPagingItems;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * Holds the view model whose loading flag is read and the paging items to refresh. Both are copied
 * into each new instance that create makes.
 */
@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.SearchScreenKt$MileageSearchScreen$3$3$1", f = "SearchScreen.kt", l = {}, m = "invokeSuspend")
public final class MileageSearchRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RalnoNiaVM viewModel;
    public final LazyPagingItems<RalnoNia> mileageLogs;

    public MileageSearchRefreshEffect(RalnoNiaVM viewModel, LazyPagingItems<RalnoNia> mileageLogs,
                                      Continuation<? super MileageSearchRefreshEffect> continuation) {
        // The arity 2 matches invoke's two arguments, a scope and a continuation.
        super(2, (Continuation) continuation);

        this.viewModel = viewModel;
        this.mileageLogs = mileageLogs;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        // The scope is cast but otherwise unused. Each call starts from a new instance, so runs
        // share nothing beyond the two captured objects.
        return ((MileageSearchRefreshEffect) create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {

        return new MileageSearchRefreshEffect(viewModel, mileageLogs, (Continuation<? super MileageSearchRefreshEffect>) completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {

        final var suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in holds a failure, so an error never leads to a refresh.
        ResultKt.throwOnFailure(obj);

        // The flag is read at the moment the body runs. If it is false, the logs are left as they
        // are.
        if ((Boolean) viewModel.isLoading.getValue()) {

            // Asks the paging items to reload their data.
            mileageLogs.refresh();
        }

        return Unit.INSTANCE;
    }
}
