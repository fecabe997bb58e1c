/*
 * Coroutine body that wipes local autocomplete data. It deletes every row behind the provider's
 * content URI and then empties four tables through the database's primary DAO. It never suspends,
 * so invoke runs it to completion on the calling thread and returns Unit.
 */
package app.di2;

import android.content.Context;

import com.zoho.finance.database.ZFinanceDB;

import common.AppDelegate;

import database.ContractUris;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Deletes the provider data and clears the autocomplete database tables.
 */
@DebugMetadata(c = "common.AppDelegate$dropAutoCompleteDB$1", f = "AppDelegate.kt", l = {}, m = "invokeSuspend")
public final class DropAutoCompleteDbTask extends SuspendLambda implements Function1 {
    // The AppDelegate, used as the Context for both the content resolver and the database
    // instance.
    public final AppDelegate delegate;

    public DropAutoCompleteDbTask(AppDelegate delegate, Continuation<? super DropAutoCompleteDbTask> continuation) {
        super(1, (Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any data is deleted.
        ResultKt.throwOnFailure(obj);
        Context context = this.delegate;
        // Passing null for the selection and its arguments deletes every row under that URI.
        context.getContentResolver().delete(ContractUris.DrataniaProviderContract.CONTENT_URI, null, null);
        ZFinanceDB zFinanceDbInstance = ZFinanceDB.DatabaseProvider.getInstance(context);
        // These four deletes run in sequence outside any shown transaction, so a failure partway
        // through leaves the later tables untouched.
        zFinanceDbInstance.getPrimaryDao().deleteAllEntries();
        zFinanceDbInstance.getPrimaryDao().deleteAllItems();
        zFinanceDbInstance.getPrimaryDao().deleteAllRecords();
        zFinanceDbInstance.getPrimaryDao().deleteAllRows();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        // A new instance is made per call so that the completion continuation is bound to it;
        // passing Unit starts the body directly.
        return new DropAutoCompleteDbTask(this.delegate, completion).invokeSuspend(Unit.INSTANCE);
    }
}
