/*
 * Coroutine body that schedules background file-migration jobs, one per entry of a map from old
 * folder name to new folder name. An entry is scheduled when preferences still flag it as needing
 * migration and storage write access is granted or the device runs API 30 or later. For such an
 * entry it prepares a Documents/<app label> directory and enqueues a MigrateFileWorker with the
 * old and new paths and folder names. Nothing in this body clears the preference flag.
 */
package app.ui3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.zoho.finance.worker.MigrateFileWorker;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zoho.finance.util.FileUtil$migrateFolders$1", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class MigrateFoldersLambda extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Context context;
    public final HashMap<String, String> folderNames;

    public MigrateFoldersLambda(HashMap folderNames, Context context, Continuation completion) {
        super(1, completion);
        this.folderNames = folderNames;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator<Map.Entry<String, String>> it = this.folderNames.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Map.Entry<String, String> entry = next;
            String key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
            String oldFolderName = key;
            String value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
            String newFolderName = value;
            Context context = this.context;
            // The flag key embeds the old name, so "Receipts" reads "isReceiptsNeedToMigrate". A
            // missing key defaults to true, so a folder counts as needing migration until
            // something stores false.
            if (context.getSharedPreferences("UserPrefs", 0).getBoolean("is" + oldFolderName + "NeedToMigrate", true)) {
                // 0 is PERMISSION_GRANTED. On API 30 and later the job is enqueued whatever that
                // permission's state.
                if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT >= 30) {
                    File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
                    // mkdir creates only one level, so the Documents folder is made before the
                    // app-label folder inside it. Results are ignored, so folders that already
                    // exist do no harm.
                    file.mkdir();
                    File file2 = new File(file, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
                    file2.mkdir();
                    // The old location is a folder named after the package at the root of external
                    // storage.
                    File file3 = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
                    HashMap hashMap = new HashMap();
                    hashMap.put("oldPath", file3.getPath());
                    hashMap.put("newPath", file2.getPath());
                    hashMap.put("oldFolderName", oldFolderName);
                    hashMap.put("newFolderName", newFolderName);
                    androidx.work.Data data = new androidx.work.Data(hashMap);
                    androidx.work.Data.c(data);
                    // For "Receipts" the tag is "ReceiptsfileMigration" and the unique name below
                    // is "ReceiptsfileMigrationWorker", so each old folder gets its own job.
                    String tag = oldFolderName + "fileMigration";
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MigrateFileWorker.class).addTag(tag).setInputData(data).build();
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                    String uniqueWorkName = oldFolderName + "fileMigrationWorker";
                    // KEEP leaves an unfinished job with the same unique name in place, so
                    // repeated runs do not start duplicate migrations of one folder.
                    ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.KEEP;
                    workManager.getClass();
                    workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, Collections.singletonList(workRequest));
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each invocation builds a fresh instance bound to the given continuation and runs the
        // body at once. The body never suspends, so the call returns Unit.INSTANCE directly.
        return new MigrateFoldersLambda(this.folderNames, this.context, completion).invokeSuspend(Unit.INSTANCE);
    }
}
