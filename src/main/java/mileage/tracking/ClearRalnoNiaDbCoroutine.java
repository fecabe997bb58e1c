/*
 * A one-argument suspend lambda that, when run, gets the process-wide MileageTrackingDatabase,
 * building and storing it first if none is stored yet. It then calls d() on that instance and
 * finishes with Unit. The instance check and the creation share a lock on the class object, so
 * later callers reuse the stored database.
 */
package mileage.tracking;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.MileageApplicationUtil$clearRalnoNiaDB$1",
        f = "ApplicationUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClearRalnoNiaDbCoroutine extends SuspendLambda implements Function1{
    public final Context context;

    public ClearRalnoNiaDbCoroutine(Context context, Continuation completion) {
        super(1, completion);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        k7.p_2 database;
        // Build the database instance on first use
        synchronized (MileageTrackingDatabase.class) {
            database = MileageTrackingDatabase.instance;
            // Checking and assigning inside the lock keeps two concurrent first calls from each
            // building a database and overwriting instance.
            if (database == null) {
                k7.p_2.a_2 builder = k7.o_2.a(context, MileageTrackingDatabase.class, "MileageTrackingDB");
                builder.c();
                k7.p_2 built = builder.b();
                MileageTrackingDatabase.instance = (MileageTrackingDatabase) built;
                database = (MileageTrackingDatabase) built;
            }
        }
        database.d();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object completion) {
            // Runs a fresh copy bound to the given completion at once, and Unit as the input
            // passes throwOnFailure.
            return (new ClearRalnoNiaDbCoroutine(context, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
