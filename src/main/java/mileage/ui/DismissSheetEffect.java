package mileage.ui;

/**
 * Coroutine body run once from a launched effect; it requests focus on the sheet's text field.
 */
@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.RalnoNiaDetailsScreenKt$EditTextBottomSheet$2$2$1", f = "RalnoNiaDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class DismissSheetEffect extends kt.i_2 implements kotlin.jvm.functions.Function2 {
    public final o3.r_2 onDismiss;

    public DismissSheetEffect(o3.r_2 focusRequester, ht.d_2<? super DismissSheetEffect> continuation) {
        super(2, continuation);
        this.onDismiss = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        du.e0_2 coroutineScope = (du.e0_2) obj;
        // Invoking creates a fresh instance bound to the continuation, so every launch starts with
        // clean state.
        return ((DismissSheetEffect) D((ht.d_2) obj2, coroutineScope)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        return new DismissSheetEffect(onDismiss, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 coroutineSingletons = jt.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        dt.o_2.b(obj);
        // Runs without suspending, so the coroutine completes on its first resume.
        onDismiss.a();
        return kotlin.Unit.INSTANCE;
    }
}
