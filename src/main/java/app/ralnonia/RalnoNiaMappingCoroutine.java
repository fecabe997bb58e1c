/*
 * Suspend lambda that maps one RalnoNiaEntity to its model form through RalnoNiaKt.toRalnoNia,
 * with no suspension points. invoke builds a fresh instance through create, which stores the
 * argument in entity. It then runs invokeSuspend, which returns the converted value directly
 * instead of Unit.
 */
package app.ralnonia;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

// Class: app.ralnonia.RalnoNiaMappingCoroutine
@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel.RalnoNiaVM$getMileageLogsPagerSource$2$1$1$1", f = "RalnoNiaVM.kt", l = {}, m = "invokeSuspend")
public final class RalnoNiaMappingCoroutine extends SuspendLambda implements Function2 {

    // Set only by create; invokeSuspend casts it, so a value that is not a RalnoNiaEntity fails
    // there with ClassCastException.
    public Object entity;

    public RalnoNiaMappingCoroutine() {
        super(0, null);
        // Not usable; construction always fails
        throw null;
    }

    // The arity comes from the caller; create passes 2 to match Function2's two arguments.
    public RalnoNiaMappingCoroutine(int arg1, Continuation completion) {
        super(arg1, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        RalnoNiaEntity entity = (RalnoNiaEntity) p0;
        Continuation completion = (Continuation) p1;
        // create already stores the entity, so invokeSuspend gets only Unit as its resume value.
        RalnoNiaMappingCoroutine coroutine = (RalnoNiaMappingCoroutine) create(completion, entity);
        Unit result = Unit.INSTANCE;
        return coroutine.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each call gets its own instance, so concurrent mappings don't share the entity field.
        RalnoNiaMappingCoroutine mappingCoroutine = new RalnoNiaMappingCoroutine(2, completion);
        mappingCoroutine.entity = value;
        return mappingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure result, the failure is rethrown before the entity is read.
        ResultKt.throwOnFailure(p0);
        return RalnoNiaKt.toRalnoNia((RalnoNiaEntity) this.entity);
    }
}
