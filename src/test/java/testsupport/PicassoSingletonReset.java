package testsupport;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the Application for every test in one process, while the app installs
 * Picasso's singleton once per process: the singleton is cleared before each test's Application.
 */
public final class PicassoSingletonReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
        try {
            // Picasso's class needs the main looper; before the sandbox's first test has one, no
            // Application has installed the singleton yet.
            if (Class.forName("android.os.Looper", true, sandbox).getMethod("getMainLooper").invoke(null) == null) {
                return;
            }
            Class<?> picasso = Class.forName("com.squareup.picasso.Picasso", true, sandbox);
            Field singleton = picasso.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
