package mileage.ui;

import androidx.compose.material3.SheetState;

import app.mileage.ui.AutomileageSheetCoroutineKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ClickActionHandler's kind 0 launches on its scope: hides the modal sheet (the
 * sheet state animates it away, so it runs as a coroutine).
 */
public final class BranchesSelectionLayoutBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState sheetState;
    public int label;

    public BranchesSelectionLayoutBinding(SheetState sheetState, Continuation<? super BranchesSelectionLayoutBinding> continuation) {
        super(2, (Continuation) continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BranchesSelectionLayoutBinding) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BranchesSelectionLayoutBinding(this.sheetState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (AutomileageSheetCoroutineKt.automileageSheetCoroutine(this.sheetState, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
