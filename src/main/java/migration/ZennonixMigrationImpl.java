/*
 * Reads migration data from a SQLite database named "crazy_db" in the app's database directory,
 * and can delete that database. A lazy value opens the database read-only on first access, and all
 * three operations share it. Each operation hands a coroutine block to withContext on the IO
 * dispatcher and returns its result or the suspended marker.
 */
package migration;

import kotlin.LazyKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function0;

import app.device.sync.MigrateFromOldSdkCoroutine;

import kotlin.jvm.internal.Lambda;

public final class ZennonixMigrationImpl implements Migration {

    public final Context context;

    /**
     * Holds the opened SQLiteDatabase or null. The open is tried once, and the lazy value caches
     * its result, null included.
     */
    public final Lazy database;

    public ZennonixMigrationImpl(Context context) {
        this.context = context;
        // Opens "crazy_db" read-only; yields null when it cannot be opened
        final class DatabaseLoader extends Lambda implements Function0 {
            DatabaseLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                try {
                    return SQLiteDatabase.openDatabase(context.getDatabasePath("crazy_db").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        database = LazyKt.lazy(new DatabaseLoader());

    }

    // Maps the stored tracking flags to a single tracking state code
    public static final int computeTrackingState(ZennonixMigrationImpl migration, boolean dontTrack, boolean sendCrash, boolean anonymous) {

        // Example: dontTrack true with sendCrash false gives -1 whatever anonymous is. dontTrack
        // true, sendCrash true and anonymous false gives 3. Everything false except sendCrash
        // gives 1.
        return dontTrack && !sendCrash ? -1 : ((dontTrack ? anonymous ? 6 : 3 : !sendCrash ? anonymous ? 5 : 2 : anonymous ? 4 : 1));
    }

    @Override
    @SuppressLint("Range")
    public final Object getUserIdAndTrackingState(MigrateFromOldSdkCoroutine continuation) {

        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE, new GetUserStateContinuation(this, null), continuation);
    }

    @Override
    public final Object delete(MigrateFromOldSdkCoroutine continuation) {

        // Reading the lazy value opens the database. If it cannot be opened, nothing is deleted
        // and Unit is returned at once.
        if (database.getValue() == null) return Unit.INSTANCE;

        Object suspendResult = BuildersKt.withContext(DefaultIoScheduler.INSTANCE, new DeleteContinuation(this, null), continuation);

        // The suspended marker must be passed back so the caller waits. Otherwise the block's
        // Boolean is dropped and Unit is returned.
        return suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? suspendResult : Unit.INSTANCE;
    }

    @Override
    @SuppressLint("Range")
    public final Object getCurrentUuidVsDeviceIdPair(MigrateFromOldSdkCoroutine continuation) {

        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE, new GetUuidDeviceIdPairContinuation(this, null), continuation);
    }
}
