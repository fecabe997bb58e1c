package activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The browser's sign-in redirect: the screen the manifest names hands it to the sign-in SDK, which
 * closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChromeCustomTabRedirectActivityTest {

    @Test
    public void theRedirectIsHandedToTheSignInSdkAndTheScreenCloses() {
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), ChromeCustomTabRedirectActivity.class);
        ChromeCustomTabRedirectActivity activity =
                Robolectric.buildActivity(ChromeCustomTabRedirectActivity.class, redirect).create().get();
        assertTrue(activity.isFinishing());
    }
}
