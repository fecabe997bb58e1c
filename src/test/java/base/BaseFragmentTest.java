package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * BaseFragment gives its host activity and makes a toolbar the host's action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void setupToolbarMakesTheToolbarTheActionBarWithTitleAndUpArrow() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertSame(host, fragment.requireHostActivity());

        // The form Java callers use: mask bit 4 leaves the subtitle unset whatever is passed.
        BaseFragment.setupToolbar(fragment, new Toolbar(host), R.string.app_name, "unused", 4);

        ActionBar actionBar = host.getSupportActionBar();
        assertEquals(host.getString(R.string.app_name), actionBar.getTitle());
        assertNull(actionBar.getSubtitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
