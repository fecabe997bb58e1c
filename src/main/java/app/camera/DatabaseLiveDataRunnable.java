/*
 * Runnable whose kind selects one of two jobs. Kind 0 releases a CameraFragment's camera. Any
 * other kind runs the refresh loop of a Room tracking LiveData. That loop registers the
 * invalidation observer once, then recomputes the query while the invalid flag is set and the
 * computing flag can be taken, and posts each fresh result. The payload must match the kind,
 * because each branch casts it.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;
import com.zoho.scanner.ZCameraViewManager;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;

public final class DatabaseLiveDataRunnable implements Runnable {
    /**
     * 0 selects the camera release. Every other value treats payload as a RoomTrackingLiveData.
     */
    public final int kind;
    public final Object payload;

    public DatabaseLiveDataRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraFragment this$0 = (CameraFragment)this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ZCameraViewManager zCameraViewManager = this$0.cameraManager;
                if (zCameraViewManager != null) {
                    zCameraViewManager.releaseCamera();
                }
                return;
            default:
                RoomTrackingLiveData this$02 = (RoomTrackingLiveData)this.payload;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // compareAndSet ensures the observer is registered only on the first run, even
                // when several runs race.
                if (this$02.getRegisteredObserver().compareAndSet(false, true)) {
                    InvalidationTracker tracker = this$02.getDatabase().getInvalidationTracker();
                    InvalidationTracker.Observer observer = this$02.getObserver();
                    // The weak wrapper keeps the tracker from holding the LiveData's observer
                    // alive on its own.
                    tracker.addObserver(new InvalidationTracker.WeakObserver(tracker, observer));
                }
                AtomicBoolean invalid;
                boolean computed;
                do {
                    AtomicBoolean computing = this$02.getComputing();
                    // Only the thread that flips computing from false to true recomputes. Other
                    // threads skip this pass.
                    boolean acquired = computing.compareAndSet(false, true);
                    invalid = this$02.getInvalid();
                    if (acquired) {
                        try {
                            Object value = null;
                            computed = false;
                            // Each pass clears invalid before computing. An invalidation that
                            // arrives during the query sets it again and causes another pass, and
                            // only the last value is kept.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = this$02.getComputeFunction().call();
                                    computed = true;
                                } catch (Exception e) {
                                    // The compute callable can throw checked exceptions, so they
                                    // are wrapped in a RuntimeException, which run may throw.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                // postValue hands the value to the main thread. Nothing is posted
                                // if no pass ran.
                                this$02.postValue(value);
                            }
                        } finally {
                            // The flag is released in finally so that a failing compute cannot
                            // leave it stuck at true.
                            computing.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && invalid.get());
                return;
        }
    }
}
