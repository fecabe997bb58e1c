/*
 * Coroutine body that records one tracking event, "active_in_other_org_shown" in the
 * "AUTOMATIC_MILEAGE_TRACKING" category, through the shared view model. OtherOrgTrackingContent
 * starts it with LaunchedEffect keyed on Unit, so it runs once when that sheet branch enters
 * composition and recomposition does not restart it. The coroutine machinery calls invoke, which
 * builds a fresh instance through create and then runs invokeSuspend; the body never suspends.
 */
package app.mileage.ui;

import coupler.AppCoupler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.workhour.ui.screen.AutomileagePreferenceScreenKt$BottomSheet$1$1", f = "AutomileagePreferenceScreen.kt", l = {}, m = "invokeSuspend")
public final class ActiveOrgShownEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCoupler viewModel;

    // Arity 2 matches Function2, whose two arguments are the coroutine scope and the continuation.
    public ActiveOrgShownEffect(AppCoupler viewModel, Continuation<? super ActiveOrgShownEffect> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ActiveOrgShownEffect) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each new instance keeps the same view model, so every run reports through one object.
        return new ActiveOrgShownEffect(this.viewModel, (Continuation<? super ActiveOrgShownEffect>) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result it resumes with carries a failure, that failure is rethrown here and the
        // event is not recorded.
        ResultKt.throwOnFailure(p0);
        this.viewModel.trackEvent("active_in_other_org_shown", "AUTOMATIC_MILEAGE_TRACKING", null);
        return Unit.INSTANCE;
    }
}
