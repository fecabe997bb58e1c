/*
 * Suspend lambda that reports, as Boolean.TRUE or FALSE, whether a folder holds at least one
 * direct entry whose name bu.p_2.x accepts against the "MT_DebugLogs_" text. invoke builds a copy
 * through D and runs it immediately, and the scope argument is ignored.
 */
package mileage.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.MTFileUtil$isFolderContainsDebugLogs$2",
        f = "MTFileUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DebugLogsCheckCoroutine extends SuspendLambda implements Function2{

    public final File folder;

    public DebugLogsCheckCoroutine(File folder, Continuation completion) {
        super(2, completion);
        this.folder = folder;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        if (folder.exists()) {
            File[] files = folder.listFiles();
            // listFiles gives null when the path is not a directory or cannot be read, and that
            // falls through to FALSE, as an empty folder does.
            if (files != null) {
                // Only the first level is scanned, and the loop stops at the first match.
                for (File file : files) {
                    String name = file.getName();
                    if (bu.p_2.x(name, "MT_DebugLogs_", false)) {
                        return Boolean.TRUE;
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DebugLogsCheckCoroutine) D((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation D(Continuation completion, Object value) {
        return new DebugLogsCheckCoroutine(folder, completion);
    }
}
