package app.datefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * The list screens' effects: an API error shows its message once and then lets the screen clear it
 * (no message, no toast), and a refresh runs only when the flag turns true.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiScreenEffectsTest {

    private final AtomicInteger calls = new AtomicInteger();

    private Unit count() {
        calls.incrementAndGet();
        return Unit.INSTANCE;
    }

    @Test
    public void anErrorMessageIsToastedThenHandedBackAndNoMessageShowsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        new ApiErrorToastEffect("Server unreachable", context, this::count, null).invokeSuspend(Unit.INSTANCE);
        assertEquals("Server unreachable", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls.get());

        ShadowToast.reset();
        new ApiErrorToastEffect(null, context, this::count, null).invokeSuspend(Unit.INSTANCE);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, calls.get());
    }

    @Test
    public void onlyATrueRefreshFlagRefreshes() {
        new ApiScreenRefreshEffect(false, this::count, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(0, calls.get());
        new ApiScreenRefreshEffect(true, this::count, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, calls.get());
    }
}
