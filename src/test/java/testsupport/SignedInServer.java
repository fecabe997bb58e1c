package testsupport;

import android.app.Application;
import android.content.Context;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import appserver.AppServerStandIn;

/** The start the expense screens' tests share: the server stand-in up, user 701 signed in, organisation 10 (uk) on it. */
public final class SignedInServer {

    private SignedInServer() {
    }

    public static AppServerStandIn start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").putString("org_version", "uk").commit();
        return server;
    }
}
