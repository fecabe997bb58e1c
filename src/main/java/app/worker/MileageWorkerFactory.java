/*
 * WorkManager factory that builds two worker types with their dependencies. The RalnoNia upload
 * worker receives the RalnoNiaSync and the permission-check worker receives the AppCoupler. It
 * matches on the fully qualified class name and returns null for every other name, which tells
 * WorkManager that this factory does not handle it.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.zoho.mileage_tracker_library.worker.RalnoNiaUploadWorker;
import com.zoho.mileage_tracker_library.worker.PermissionCheckWorker;

import mileage.tracking.RalnoNiaSync;

import coupler.AppCoupler;

public final class MileageWorkerFactory extends WorkerFactory {
    public final RalnoNiaSync mileageRepository;
    public final AppCoupler permissionRepository;

    public MileageWorkerFactory(RalnoNiaSync mileageRepository, AppCoupler permissionRepository) {
        this.mileageRepository = mileageRepository;
        this.permissionRepository = permissionRepository;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) {
        // The match is exact on Class.getName(), so a renamed or moved worker class no longer
        // matches. workerClassName must not be null, since equals is called on it.
        return workerClassName.equals(RalnoNiaUploadWorker.class.getName())
                ? new RalnoNiaUploadWorker(appContext, workerParameters, mileageRepository)
                : workerClassName.equals(PermissionCheckWorker.class.getName())
                ? new PermissionCheckWorker(appContext, workerParameters, permissionRepository) : null;
    }
}
