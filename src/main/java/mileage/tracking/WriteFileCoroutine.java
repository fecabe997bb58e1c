/*
 * Suspend lambda that writes its content string as UTF-8 bytes to the end of the named file,
 * creating the directory first when it is missing, and returns Unit. invoke makes a fresh copy
 * through create and runs it at once. Any failure, checked or not, leaves invokeSuspend unchanged
 * through rethrow.
 */
package mileage.tracking;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Lambda that appends text to a file under "RalnoNiaStackTrace" in the app's internal files
 * directory.
 */
@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.MTFileUtil$writeFileInInternalPath$2",
        f = "MTFileUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WriteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String fileName;
    public final String content;

    public WriteFileCoroutine(Context context, Continuation completion, String fileName, String content) {
        super(2, completion);
        this.context = context;
        this.fileName = fileName;
        this.content = content;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        try {
            ResultKt.throwOnFailure(input);
            File logDir = new File(new File(context.getFilesDir(), "RalnoNiaStackTrace"), fileName);
            File logDirExcepion = new File(context.getFilesDir(), "RalnoNiaStackTrace");
            // FileOutputStream cannot create missing parent directories, so this step must come
            // first. The result of mkdirs is not checked, so a failure shows up as a
            // FileNotFoundException when the stream opens.
            if (!logDirExcepion.exists()) {
                logDirExcepion.mkdirs();
            }
            // Append the content to the file
            FileOutputStream fos = new FileOutputStream(logDir, true);
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // Close runs even if write throws, so the stream does not stay open.
            try {
                // Append mode creates the file if it is absent and never truncates it, so repeated
                // calls accumulate text.
                fos.write(bytes);
            } finally {
                fos.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteFileCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WriteFileCoroutine(context, completion, fileName, content);
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions such as
        // IOException pass through without being wrapped or declared. The method never returns
        // normally.
        throw (T) thrown;
    }
}
