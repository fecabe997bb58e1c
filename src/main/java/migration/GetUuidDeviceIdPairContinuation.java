/*
 * Coroutine block that reads the udid and jp_id of the dinfo row with the highest _id and returns
 * them as a Pair. ZennonixMigrationImpl.getCurrentUuidVsDeviceIdPair runs it on the IO dispatcher,
 * and invoke copies it through D before calling invokeSuspend. The result is null for a missing
 * database, no row, an empty value, or an Exception during the read.
 */
package migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.zoho.zennonix.core.migration.ZennonixMigrationImpl$getCurrentUuidVsDeviceIdPair$2",
        f = "ZennonixMigrationImpl.kt",
        l = {},
        m = "invokeSuspend")
public final class GetUuidDeviceIdPairContinuation extends SuspendLambda implements Function2 {

    public final ZennonixMigrationImpl impl;

    public GetUuidDeviceIdPairContinuation(ZennonixMigrationImpl impl, Continuation<? super GetUuidDeviceIdPairContinuation> completion) {
        super(2, (Continuation<Object>) completion);
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((GetUuidDeviceIdPairContinuation) D((Continuation<?>) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Object> D(Continuation<?> completion, Object value) {

        return new GetUuidDeviceIdPairContinuation(impl, (Continuation<? super GetUuidDeviceIdPairContinuation>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object IntrinsicsCoroutineSuspendedCurrent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Cursor cursor = null;
        Pair pair = null;
        try {
            SQLiteDatabase database = (SQLiteDatabase) impl.database.getValue();
            if (database == null) return null;
            // Ordering by _id descending with limit 1 picks the single row with the highest _id.
            cursor = database.rawQuery("select * from dinfo order by _id desc limit 1", null);
            if (cursor == null) return null;

            if (cursor.moveToFirst()) {

                // A missing udid or jp_id column makes getColumnIndexOrThrow throw, and the catch
                // below turns that into a null result.
                String uuid = cursor.getString(cursor.getColumnIndexOrThrow("udid"));
                String userId = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"));

                if (uuid != null && userId != null && uuid.length() != 0 && userId.length() != 0) {
                    // First holds the udid and second the jp_id. Both must be non-empty.
                    pair = new Pair(uuid, userId);
                }

            }
        } catch (Exception ignored) {
            // a failed read yields no pair
        } finally {
            if (cursor != null) cursor.close();
        }

        // This stays null unless a complete row was read.
        return pair;
    }
}
