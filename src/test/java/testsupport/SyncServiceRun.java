package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import service.ZExpenseService;

/** Runs the request a screen handed to the app's sync service, as the system would, and delivers its result. */
public final class SyncServiceRun {
    private SyncServiceRun() {
    }

    public static Intent runNext(Application app, int entity) {
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), request.getComponent().getClassName());
        assertEquals(entity, request.getIntExtra("entity", 0));
        Robolectric.buildService(ZExpenseService.class, request).create().get().onHandleIntent(request);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }
}
