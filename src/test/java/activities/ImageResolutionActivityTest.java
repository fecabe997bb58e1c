package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.expense.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.Settings;

/** The receipt picture quality: settings' image resolution row opens its screen, whose choice is kept for the camera. */
@RunWith(RobolectricTestRunner.class)
public class ImageResolutionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
    }

    @Test
    public void theChosenResolutionIsSaved() {
        Settings settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup().get();
        settings.mBinding.imageResolutionLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ImageResolutionActivity.class.getName(), next.getComponent().getClassName());
        ImageResolutionActivity screen = Robolectric.buildActivity(ImageResolutionActivity.class, next).setup().get();
        // nothing stored yet: 30 is checked
        assertTrue(((RadioButton) screen.findViewById(R.id.resol_30)).isChecked());

        screen.findViewById(R.id.resol_70).performClick();
        shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        assertEquals(70, app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("image_resolution", 0));
        assertTrue(screen.isFinishing());
    }
}
