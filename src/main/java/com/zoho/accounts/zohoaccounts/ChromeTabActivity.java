/*
 * Opens an authentication URL in a browser custom tab and turns the way the tab ends into a
 * callback result. onCreate adds a state parameter, picks a browser that offers the Custom Tabs
 * service, preferring the default one and skipping one remembered as problematic, and binds to it;
 * if binding does not happen it finishes and starts WebViewActivity with the same URL. onResume
 * finishes the screen once awaitingReturn is set. onDestroy then either records the failed browser
 * and presents login again, or unbinds and reports resultCode, or restarts login or sign-up after
 * a data center switch. Other classes such as CustomTabReceiver set resultCode and reportOnDestroy
 * on the live instance before bringing it back.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.browser.customtabs.CustomTabsClient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity responsible for launching and managing Chrome Custom Tabs for OAuth authentication.
 *
 * It binds to a browser that offers the Custom Tabs service and handles the authentication callback.
 * If no such browser can be bound, it falls back to WebView.
 */
public class ChromeTabActivity extends AppCompatActivity {

    /**
     * Third argument of the TokenResponse that onDestroy hands to resultCallback.
     */
    public static final int NO_VALUE = 0;
    /**
     * Set at the end of onCreate; a null activity inside it tells onDestroy that the WebView
     * fallback ran.
     */
    public CustomTabsConfig tabSession = null;
    /**
     * onResume finishes the activity only while this is true.
     */
    public boolean awaitingReturn = false;
    /**
     * When false, the normal branch of onDestroy reports nothing. It is cleared for the WebView
     * fallback and set again by onResume and by the feedback broadcast.
     */
    public boolean reportOnDestroy = true;
    /**
     * Reported on destroy; closing the tab with no other outcome reports user_cancelled. The
     * error_code extra, a feedback broadcast or a data center change replace it.
     */
    public AccountsErrorCode resultCode = AccountsErrorCode.user_cancelled;
    /**
     * Set by onResume when it detects the switch, so onDestroy does not flip isCNSetup a second
     * time.
     */
    public boolean dcChangeRequested = false;
    /**
     * The url_for extra, or -1 when absent; 2 routes errors to the Google callback, and 0 and 1
     * pick login or sign-up after a data center change.
     */
    public int urlFor;
    /**
     * Snapshot compared in onResume to detect a data center switch made while the tab was open.
     */
    public boolean initialDcState;
    /** Where SMSBroadCastReciever copies a verification code while this screen is its chromeTabActivity. */
    public android.content.ClipboardManager clipboardManager;

    /**
     * Created callback of {@link android.app.Activity}. Builds a {@link CustomTabsConfig} from the intent extras
     * and binds to a browser's Custom Tabs service, or opens {@link WebViewActivity} when that is not possible.
     *
     * @param savedInstanceState The savedInstanceState is a reference to a Bundle object that is passed into
     *                           activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clipboardManager = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        setContentView(com.zoho.expense.R.layout.activity_chrome_tab);

        Intent intent = getIntent();
        urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1);

        // Cleared again only on the reporting path of onDestroy; the fallback and data center
        // branches start a new flow instead.
        AccountsProvider.getInstance(this).
                setLoginInProgress(true);
        // The state extra defaults to true; when false, param stays empty and the URL is not
        // changed.
        boolean state = intent.getBooleanExtra("com.zoho.accounts.url.state.parameter", true);
        HashMap<String, String> param = new HashMap<>();
        if (state) {
            param.put("state", AccountsProvider.getInstance(ChromeTabActivity.this).generateState(ChromeTabActivity.this, urlFor));
        }
        // Lets the caller choose the code reported if the tab is simply closed.
        if(getIntent().hasExtra("error_code")){
            resultCode = DeviceSecurityUtils.getErrorCode(getIntent().getStringExtra("error_code"));
        }
        initialDcState = IAMConfig.instance.isCNSetup;

        String url = intent.getStringExtra("com.zoho.accounts.url");
        // State is added only when the URL carries none, so a caller-supplied state is never
        // replaced.
        if (url != null && Uri.parse(url).getQueryParameter("state") == null) {
            url = IamUrls.appendQueryParams(Uri.parse(url), param).toString();
        }

        // A null or empty URL finishes at once; tabSession stays null, so onDestroy reports
        // resultCode through the normal branch.
        if (url != null && !url.isEmpty()) {
            int launchMode = urlFor;
            // -2 marks a missing color; the theme's colorPrimary is used then.
            int toolbarColor = getIntent().getIntExtra("com.zoho.accounts.color", -2);
            if (toolbarColor == -2) {
                toolbarColor = getIntent().getIntExtra("com.zoho.accounts.color", -2);

            }
            Object activityListener = new Object() {};
            ChromeTabCallback observer = new ChromeTabCallback(this);
            CustomTabsConfig config = new CustomTabsConfig();
            config.activity = this;
            config.url = url;
            config.launchMode = launchMode;
            if (toolbarColor != -2) {
                config.toolbarColor = toolbarColor;
            } else {
                // No color passed: use the app's colorPrimary
                config.toolbarColor = androidx.core.content.ContextCompat.getColor(this, getResources().getIdentifier("colorPrimary", "color", getPackageName()));
            }
            config.activityListener = activityListener;
            config.tabCallback = observer;
            bind:
            if (config.client == null) {
                // Created before binding so the fallback path below can unbind and drop it.
                config.connection = new TabServiceConnection(config);
                Context context = config.activity;
                ArrayList<BrowserPackage> browsers = new ArrayList<>();
                if (context != null) {
                    // Collect every browser that also offers the Custom Tabs service
                    PackageManager packageManager = context.getPackageManager();
                    Uri probeUri = Uri.parse("https://www.app.example");
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, probeUri);
                    // All handlers of an https view intent are listed, while resolveActivity gives
                    // the one used by default; a handler is kept only if its package also resolves
                    // the Custom Tabs service action.
                    List<ResolveInfo> handlers = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL);
                    ResolveInfo defaultHandler = packageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (handlers != null && !handlers.isEmpty()) {
                        for (ResolveInfo handler : handlers) {
                            Intent serviceIntent = new Intent();
                            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                            serviceIntent.setPackage(handler.activityInfo.packageName);
                            if (packageManager.resolveService(serviceIntent, 0) != null) {
                                ActivityInfo activityInfo;
                                String defaultPackage;
                                if (defaultHandler != null && (activityInfo = defaultHandler.activityInfo) != null) {
                                    defaultPackage = activityInfo.packageName;
                                } else {
                                    defaultPackage = null;
                                }
                                // The default handler's package is added with the two-argument
                                // constructor; the selection below prefers an entry whose
                                // isDefault is set.
                                if (defaultPackage != null && defaultPackage.equals(handler.activityInfo.packageName)) {
                                    // The user's default browser
                                    String packageName = handler.activityInfo.packageName;
                                    browsers.add(new BrowserPackage(packageName, 0));
                                    continue;
                                }
                                String packageName = handler.activityInfo.packageName;
                                browsers.add(new BrowserPackage(packageName));
                            }
                        }
                    }
                }
                // Skip the browser that failed on an earlier attempt
                String problematicBrowser = IamPreferences.getRawPreference(context, "problematic_browser");
                if (problematicBrowser != null) {
                    // Removes an entry equal to one built from the stored package name, so a
                    // browser that failed before is not picked again.
                    browsers.remove(new BrowserPackage(problematicBrowser));
                }
                String browserPackage;
                // Takes the first entry with isDefault set, else the first entry. For [A, B
                // default] it picks B; for [A, C] it picks A. An empty list gives null, which
                // leads to the WebView fallback.
                if (!browsers.isEmpty()) {
                    browserPackage = null;
                    for (BrowserPackage browser : browsers) {
                        "com.android.chrome".equals(browser.packageName);
                        if (browser.isDefault && browserPackage == null) {
                            browserPackage = browser.packageName;
                        }
                    }
                    if (browserPackage == null) {
                        browserPackage = browsers.get(0).packageName;
                    }
                } else {
                    browserPackage = null;
                }
                // Kept so onDestroy can record this package as problematic after a fallback.
                config.browserPackage = browserPackage;
                try {
                    if (browserPackage != null) {
                        Context bindContext = config.activity;
                        TabServiceConnection serviceConnection = config.connection;
                        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        if (!TextUtils.isEmpty(browserPackage)) {
                            serviceIntent.setPackage(browserPackage);
                        }
                        // A true result means the bind was started; leaving the labeled block
                        // skips the fallback and keeps config.activity set.
                        if (CustomTabsClient.bindCustomTabsService(bindContext, browserPackage, serviceConnection)) {
                            break bind;
                        }
                    }
                    // Binding was not possible: release the connection and fall back to WebView
                    TabServiceConnection connection = config.connection;
                    if (connection != null) {
                        try {
                            // Unbinding a connection that was never bound throws, so errors are
                            // ignored.
                            config.activity.unbindService(connection);
                        } catch (Exception ignored) {
                        }
                        config.client = null;
                        config.session = null;
                        config.connection = null;
                    }
                    config.connection = null;
                    ChromeTabActivity activity = config.activity;
                    if (activity != null) {
                        // Keeps the normal branch of onDestroy from reporting a cancellation for
                        // this finish.
                        activity.reportOnDestroy = false;
                        activity.finish();
                    }
                    ChromeTabActivity launcher = config.activity;
                    String launchUrl = config.url;
                    int launchFor = config.launchMode;
                    // WebViewActivity gets the URL with its state parameter and the same url_for
                    // value.
                    Intent webViewIntent = new Intent(launcher, WebViewActivity.class);
                    webViewIntent.putExtra("com.zoho.accounts.url", launchUrl);
                    webViewIntent.putExtra("com.zoho.accounts.url_for", launchFor);
                    if (launcher == null) {
                        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launcher.startActivity(webViewIntent);
                    } else {
                        launcher.startActivity(webViewIntent);
                    }
                    // A null activity is the marker onDestroy checks; if the fallback throws
                    // before this, the error is swallowed and the marker stays unset.
                    config.activity = null;
                } catch (Exception ignored) {
                }
            }
            // Stored whether the bind succeeded or the fallback ran.
            this.tabSession = config;
        }else {
            finish();
        }
    }

    /**
     * Destroy callback of {@link android.app.Activity}. After a WebView fallback the browser is remembered as
     * problematic and the login screen is presented again; otherwise the custom tab connection is released
     * and the result is passed to the respective callback.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            CustomTabsConfig session = this.tabSession;
            // After a fallback, the chosen package is stored so the next onCreate skips it, and
            // login is presented again with the saved login_params, but only when a browser had
            // been chosen and tokenCallback exists.
            if (session != null && session.activity == null) {
                IamPreferences.putPreference(this, "problematic_browser", session.browserPackage);
                if (this.tabSession.browserPackage != null && IAMOAuth2SDK.tokenCallback != null) {
                    AccountsProvider.getInstance(getApplicationContext()).presentLoginScreen(this, IAMOAuth2SDK.tokenCallback
                            , DeviceSecurityUtils.parseLoginParams(getSharedPreferences("iamlib.properties",Context.MODE_PRIVATE).getString("login_params", null)));
                }
            }else {
                // A tab that ran without falling back clears the remembered problematic browser.
                IamPreferences.putPreference(this, "problematic_browser", "");
                if (tabSession != null) {
                    // Same release steps as the fallback in onCreate: unbind, then drop client,
                    // session and connection.
                    TabServiceConnection connection = tabSession.connection;
                    if (connection != null) {
                        try {
                            tabSession.activity.unbindService(connection);
                        } catch (Exception ignored) {
                        }
                        tabSession.client = null;
                        tabSession.session = null;
                        tabSession.connection = null;
                    }
                    tabSession = null;
                }
                // Clearing the provider's reference stops the feedback broadcast from targeting
                // this destroyed instance.
                AccountsProvider.getInstance(this).chromeTabActivity = null;
                if(reportOnDestroy) {
                    // For flow 2 with a Google callback, that callback gets resultCode; otherwise
                    // tokenCallback does. resultCallback always receives user_cancelled; for
                    // example, user_feedback in flow 0 reaches tokenCallback as user_feedback,
                    // while resultCallback still sees user_cancelled.
                    if(resultCode != AccountsErrorCode.user_change_dc) {
                        AccountsListener resultCallback = IAMOAuth2SDK.resultCallback;
                        int urlFor = this.urlFor;
                        AccountsListener tokenCallback = IAMOAuth2SDK.tokenCallback;
                        AccountsListener googleSignInCallback = IAMOAuth2SDK.googleSignInCallback;
                        if (2 == urlFor && googleSignInCallback != null) {
                            googleSignInCallback.onError(resultCode);
                        } else if (tokenCallback != null) {
                            tokenCallback.onError(resultCode);
                        }
                        if (resultCallback != null) {
                            resultCallback.onResult(new TokenResponse("", AccountsErrorCode.user_cancelled, NO_VALUE));
                        }
                        AccountsProvider.getInstance(getApplicationContext()).setLoginInProgress(false);
                    }else{
                        // When onResume detected the switch, the flag was already flipped
                        // elsewhere; otherwise this branch flips it here.
                        if(!dcChangeRequested){
                            IAMConfig.instance.isCNSetup = !(IAMConfig.instance.isCNSetup);
                        }
                        Intent intent = getIntent();
                        // 0 restarts login and 1 restarts sign-up, using the stored custom URLs
                        // when present; other values do nothing.
                        switch (intent.getIntExtra("com.zoho.accounts.url_for", -1)){
                            case 0:

                                if (IAMOAuth2SDK.tokenCallback != null) {
                                    AccountsProvider.getInstance(getApplicationContext()).presentLoginScreen(this, IAMOAuth2SDK.tokenCallback
                                            , DeviceSecurityUtils.parseLoginParams(getSharedPreferences("iamlib.properties",Context.MODE_PRIVATE).getString("login_params", null)));
                                }
                                break;
                            case 1:
                                IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(ChromeTabActivity.this);
                                String customSignUpUrl = IamPreferences.getRawPreference(getApplicationContext(), "custom_sign_up_url");
                                String customSignUpCnUrl =  IamPreferences.getRawPreference(getApplicationContext(), "custom_sign_up_cn_url");
                                if(customSignUpUrl!=null){
                                    iamoAuth2SDK.launchSignUp(ChromeTabActivity.this,IAMOAuth2SDK.tokenCallback,customSignUpUrl,null,customSignUpCnUrl);

                                }else{
                                    iamoAuth2SDK.launchSignUp(ChromeTabActivity.this,IAMOAuth2SDK.tokenCallback,null,null,null);
                                }
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while tearing down is reported as chrome_tab_dismissed with the
            // exception as its cause, following the same Google-or-token callback choice.
            Context context = getApplicationContext();
            AccountsErrorCode error = AccountsErrorCode.chrome_tab_dismissed;
            error.cause = e;
            int flow = urlFor;
            AccountsListener tokenCallback = IAMOAuth2SDK.tokenCallback;
            AccountsListener googleSignInCallback = IAMOAuth2SDK.googleSignInCallback;
            if (2 == flow && googleSignInCallback != null) {
                googleSignInCallback.onError(error);
            } else {
                if (tokenCallback != null) {
                    tokenCallback.onError(error);
                }
            }
            finish();
        }
    }

    /**
     * Runs after the activity comes back to the front. With awaitingReturn set, an unchanged data
     * center flag just finishes. A changed one, for example false at creation and flipped to true
     * by CustomTabReceiver, records user_change_dc and forces reporting so onDestroy restarts the
     * flow.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(awaitingReturn){
            if(initialDcState == IAMConfig.instance.isCNSetup){
                finish();
            }else{
                dcChangeRequested = true;
                resultCode = AccountsErrorCode.user_change_dc;
                reportOnDestroy = true;
                finish();
            }
        }
    }
}
