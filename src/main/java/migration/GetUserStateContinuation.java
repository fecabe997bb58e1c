/*
 * Coroutine block that reads the current user's email, user id and tracking state from the
 * crazy_db database, or from shared preferences when the database has no current row.
 * ZennonixMigrationImpl.getUserIdAndTrackingState runs it on the IO dispatcher, and invoke copies
 * it through D before calling invokeSuspend. The result is a Triple of email, user id and the
 * integer from computeTrackingState, or null.
 */
package migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.zoho.zennonix.core.migration.ZennonixMigrationImpl$getUserIdAndTrackingState$2",
        f = "ZennonixMigrationImpl.kt",
        l = {},
        m = "invokeSuspend")
public final class GetUserStateContinuation extends SuspendLambda implements Function2 {

    public final ZennonixMigrationImpl impl;

    public GetUserStateContinuation(ZennonixMigrationImpl impl, Continuation<? super GetUserStateContinuation> completion) {
        super(2, (Continuation<Object>) completion);
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((GetUserStateContinuation) D((Continuation<?>) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Object> D(Continuation<?> completion, Object value) {

        return new GetUserStateContinuation(impl, (Continuation<? super GetUserStateContinuation>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object IntrinsicsCoroutineSuspendedCurrent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // This forces the lazy open. If the file could not be opened the result is null, and the
        // preference fallback below is never reached.
        if (impl.database.getValue() == null) return null;

        SQLiteDatabase database = (SQLiteDatabase) impl.database.getValue();

        Cursor cursor = database != null ? database.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null) : null;
        try {
            if (cursor != null && cursor.moveToFirst()) {

                String emailId = cursor.getString(cursor.getColumnIndexOrThrow("emailid"));
                String userId = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"));

                // A row with a null or empty email or user id gives null rather than the
                // preference fallback, because of the return below.
                if (userId != null && emailId != null && emailId.length() != 0 && userId.length() != 0) {

                    // The flags are stored as text. Boolean.parseBoolean gives true only for
                    // "true" in any letter case, so null or any other text reads as false.
                    boolean isAnonymous = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("anonymous")));
                    boolean dontTrack = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("donttrack")));
                    boolean isSendCrashes = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("should_send_crash")));

                    int trackingState = ZennonixMigrationImpl.computeTrackingState(impl, dontTrack, isSendCrashes, isAnonymous);

                    return new Triple(emailId, userId, new Integer(trackingState));
                }
                return null;
            } else {
                Unit suspendResult = Unit.INSTANCE;
            }
        } finally {
            // Closes the cursor on every way out, including the returns above.
            if (cursor != null) cursor.close();
        }

        // No current user row: fall back to the stored preferences
        SharedPreferences prefs = impl.context.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE);

        // Missing keys count as enabled and as sending crashes. Example with neither key stored:
        // dontTrack is false, isSendCrashes true and isAnonymous true, so computeTrackingState
        // returns 4.
        boolean dontTrack = !prefs.getBoolean("is_enabled", true);
        boolean isSendCrashes = prefs.getBoolean("default_send_crash_alone", true);
        boolean isAnonymous = true;

        int trackingState = ZennonixMigrationImpl.computeTrackingState(impl, dontTrack, isSendCrashes, isAnonymous);

        // Email and user id are null here, so callers receive only a tracking state.
        return new Triple(null, null, new Integer(trackingState));
    }
}
