package updatealerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the launch's update check: an answer without "hasupdate" offers nothing; without a
 * fresh answer the one kept from the "V2" API is read; the alert's popup type only for options 1-3.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDataFetcherTest {

    private final MutableLiveData<JSONObject> answer = new MutableLiveData<>();

    @After
    public void tearDown() {
        AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().edit().clear().commit();
    }

    private ZennonixAppUpdateAlertData check() {
        return (ZennonixAppUpdateAlertData) new AlertDataFetcher(answer, null).invoke(null, null);
    }

    private static JSONObject update(String option) throws Exception {
        return new JSONObject().put("hasupdate", true).put("updateid", "U7").put("latestversion", "3.9.0")
                .put("option", option).put("updatedetails", new JSONObject().put("popuptype", 2));
    }

    @Test
    public void theCheckOffersAnUpdateOnlyWhenTheAnswerSaysSo() throws Exception {
        answer.setValue(update("1").put("hasupdate", false));
        assertNull(check());

        answer.setValue(update("2"));
        assertEquals(2, check().alertType);
        answer.setValue(update("4"));
        assertEquals(-1, check().alertType);
    }

    @Test
    public void withoutAnAnswerTheKeptV2AnswerIsRead() throws Exception {
        assertNull(check());
        AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().edit().putString("lastNetworkResponse", update("1").toString())
                .putString("cachedFromAPIVersion", "V1").commit();
        assertNull(check());
        AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().edit().putString("cachedFromAPIVersion", "V2").commit();
        assertEquals("U7", check().updateId);
    }
}
