package app.autocomplete2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zoho.finance.database.ZFinanceDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The autocomplete picker asks the server only when the local cache can't answer a search: a
 * search never cached, or cached with more pages to come, is fetched; one cached whole is not.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteRepositoryTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        forgetInstance();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ZFinanceDB.Companion.getInstance(activity).close();
        forgetInstance();
    }

    private static void forgetInstance() throws Exception {
        Field instance = ZFinanceDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aSearchIsFetchedUnlessItsWholeResultIsCachedForTheEntity() {
        AutoCompleteRepository trips = new AutoCompleteRepository(activity);
        trips.entity = "trip_autocomplete";

        assertTrue(trips.isFetchRequired("par"));

        trips.insertSearchIndex("par", false, 10, 1);
        assertFalse(trips.isFetchRequired("par"));

        trips.insertSearchIndex("lon", true, 10, 1);
        assertTrue(trips.isFetchRequired("lon"));

        AutoCompleteRepository users = new AutoCompleteRepository(activity);
        users.entity = "user_autocomplete";
        assertTrue(users.isFetchRequired("par"));
    }
}
