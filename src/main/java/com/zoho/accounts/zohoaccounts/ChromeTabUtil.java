package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zoho.accounts.zohoaccounts.constants.ResourceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.e.b.b;
import r0.e.b.c;
import r0.e.b.d;
import r0.e.b.e;
import r0.e.b.f_2;
import r0.e.b.g;
import r0.e.b.h;
import r0.j.f.a;

/**
 * The Utility class for Chrome Custom Tab
 */
public class ChromeTabUtil {

    /**
     * This package is preferred when it offers custom tabs, and is also the fallback name when no
     * browser offers them.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    public c customTabsCallback;
    /**
     * ChromeTabUtil - ChromeTabUtil Constructor
     *
     * @param context - Context context
     * @param url - String url
     * @param urlFor - int urlFor
     * @param callback - ServiceCallback callback
     */
    public ChromeTabUtil(Context context, String url, int urlFor, int color, ServiceCallback callback, c callbacks){
        this.context = context;
        this.url = url;
        this.urlFor = urlFor;
        if(color != -2){
            this.color = color;
        } else {
            this.color = a.a(context, Util.getResourseIdFromParentApp(ResourceType.color, "colorPrimary", context));
        }
        this.callback = callback;
        this.customTabsCallback = callbacks;
        bind();
    }

    public e tabClient;
    public Context context;
    public h session;
    public g connection;
    public String url;
    public int urlFor;
    public int color;
    public ServiceCallback callback;

    /**
     * ServiceCallback - Callback class for service connect and disconnect
     */
    public interface ServiceCallback
    {
        void connected(e tabClient);
        void disconnected();
    }

    /**
     * This constructor does not bind, so all fields stay unset until assigned.
     */
    public ChromeTabUtil() {
    }

    /**
     * Connects to a custom tabs service. If binding is refused, it falls back to the in-app
     * WebView.
     */
    private void bind(){
        // Already connected, so a second binding is not made.
        if (tabClient != null) {
            return;
        }

        connection = new g() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, e customTabsClient) {
                // The client is stored before the callback runs so the callback can already obtain
                // a session.
                tabClient = customTabsClient;
                callback.connected(customTabsClient);
                // Warm up the browser process
                try {
                    // Warm-up failures are ignored and setup continues.
                    customTabsClient.a.a( 0L );
                } catch (RemoteException e) {
                }
                // Passes the URL ahead as the likely launch target so the browser can preload it.
                // The session id is added only when present.
                h customTabsSession = getSession();
                if (customTabsSession != null) {
                    Uri uri = Uri.parse(url);
                    Bundle extras = new Bundle();
                    PendingIntent sessionId = customTabsSession.d;
                    if (sessionId != null) {
                        extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
                    }

                    try {
                        customTabsSession.a.a(customTabsSession.b, uri, extras, (List)null);
                    } catch (RemoteException e) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing context here means later calls that use it need a fresh instance.
                tabClient = null;
                context = null;
                callback.disconnected();
            }
        };

        List<CustomTabBrowser> packagesSupportingCustomTabs = getCustomTabsPackages( context );
        String packageName = getBrowserName( packagesSupportingCustomTabs );
        Context currentContext = this.context;
        g callBacks = this.connection;
        callBacks.setApplicationContext(currentContext.getApplicationContext());
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            serviceIntent.setPackage(packageName);
        }
        // 33 is 1 | 32, that is BIND_AUTO_CREATE combined with BIND_WAIVE_PRIORITY.
        boolean bound = currentContext.bindService(serviceIntent, callBacks, 33);
        // Binding was refused: release any partial connection, finish a hosting ChromeTabActivity, and
        // open the WebView instead.
        if (!bound)
        {
            try
            {
                unBind();
                connection = null;
                if( this.context instanceof ChromeTabActivity )
                {
                    ((ChromeTabActivity) this.context).setUserClosing();
                    ((Activity) this.context).finish();
                }
                // The application context is used because the activity was just finished.
                // this.context is cleared only afterwards.
                launchWebView(context.getApplicationContext(), this.url, this.urlFor);
                this.context = null;
            } catch ( NullPointerException e )
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get a list of custom tab browsers
     *
     * @param context - Context context
     * @return a list of CustomTabBrowser
     */
    @SuppressWarnings("ConstantConditions")
    public static ArrayList<CustomTabBrowser> getCustomTabsPackages(Context context) {
        ArrayList<CustomTabBrowser> packages = new ArrayList();
        if (context != null) {
            PackageManager pm = context.getPackageManager();

            Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.zoho.com"));
            List<ResolveInfo> resolvedActivityList;
            // On M and above, MATCH_ALL lists every https handler, not only the default-eligible
            // ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resolvedActivityList = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
            }else {
                resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
            }
            ResolveInfo info = pm.resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolvedActivityList != null && resolvedActivityList.size() > 0) {
                Iterator iterator = resolvedActivityList.iterator();

                while(true) {
                    while(iterator.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                        Intent serviceIntent = new Intent();
                        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                        // Only handlers that also expose the custom tabs service are kept.
                        if (pm.resolveService(serviceIntent, 0) != null) {
                            String defaultBrowserPkg = null;
                            if (info != null) {
                                ActivityInfo i = info.activityInfo;
                                if( i != null )
                                    defaultBrowserPkg = i.packageName;
                            }
                            if (defaultBrowserPkg != null && defaultBrowserPkg.equals(resolveInfo.activityInfo.packageName)) {
                                CustomTabBrowser customTabBrowser = new CustomTabBrowser(resolveInfo.activityInfo.packageName, true);
                                packages.add(customTabBrowser);
                            } else {
                                CustomTabBrowser customTabBrowser = new CustomTabBrowser(resolveInfo.activityInfo.packageName);
                                packages.add(customTabBrowser);
                            }
                        }
                    }

                    return packages;
                }
            } else {
                return packages;
            }
        } else {
            return packages;
        }
    }

    /**
     * Get DC base URL based on the selected DC
     *
     * @param context - Context context
     * @param dcShortForm - String dcShortForm
     * @return the base url for the specified DC
     */
    public static String getDcBaseUrl(Context context, String dcShortForm) {
        String[] dcList = context.getResources().getStringArray( R.array.dc_list );
        String[] dcUrlList = context.getResources().getStringArray( R.array.dc_base_url_list );
        int k = -1;
        for (String aDcList : dcList) {
            k++;
            if (dcShortForm.equals(aDcList)) {
                if ("cn".equals(dcShortForm)){
                    IAMConfig.Builder.getBuilder().showDCFlagInToolBar(false);
                    IAMConfig.Builder.getBuilder().showDCFlag(false);
                }
                break;
            }
        }

        return dcUrlList[k];
    }

    /**
     * Get the base domain selected by the user
     *
     * @param context - Context context
     * @param url - String url
     * @return the base domain
     */
    public static String getIfDefaultDCSelected(Context context, String url) {
        // An MDM default DC overrides the given URL and is matched in lower case.
        String defaultDC = IAMConfig.getInstance().getMdmDefaultDC();
        if(defaultDC != null) {
            url = getDcBaseUrl(context, defaultDC.toLowerCase());
        }
        return url;
    }

    /**
     * Get the name of browser of the MDM default browser
     *
     * @param packages - String packages
     * @return The name of the selected browser
     */
    private String getBrowserName(List<CustomTabBrowser> packages) {
        String browserName;
        if (!packages.isEmpty()) {
            if(IAMConfig.getInstance().isDefaultBrowser()){
                browserName = getOtherBrowser(packages);
            } else if ( packages.contains(new CustomTabBrowser(CUSTOM_TAB_PACKAGE_NAME))){
                browserName = CUSTOM_TAB_PACKAGE_NAME;
            } else {
                browserName = getOtherBrowser(packages);
            }
        }else {
            browserName = CUSTOM_TAB_PACKAGE_NAME;
        }
        return browserName;
    }

    /**
     * Get the name of the default browser in the current devices
     *
     * @param packages - String packages
     * @return The name of the default browser
     */
    private String getOtherBrowser(List<CustomTabBrowser> packages) {
        String genericBrowserName = packages.get( 0 ).getPackageName();
        for(CustomTabBrowser pkg : packages)    {
            if(pkg.isDefault()){
                return pkg.getPackageName();
            }
        }
        return genericBrowserName;
    }

    /**
     * Creates the Custom Tab Intent with specified configurations
     *
     * @return CustomTabsIntent
     */
    private f_2 buildCustomTabsIntent(){
        h session= getSession();
        PendingIntent pendingIntent;
        /// Setup the intent for Custom Tab.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        b intentBuilder = new b();
        if ( session!= null) {
            // Pinning the package keeps the tab in the browser this session is bound to.
            intent.setPackage(session.c.getPackageName());
            IBinder binder = session.b.asBinder();
            pendingIntent = session.d;
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", binder);
            if (pendingIntent != null) {
                extras.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
            }

            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // Forces full alpha, for example 0x336699 becomes 0xFF336699.
        int colorInt = color | 0xFF000000; // set alpha channel opaque
        intentBuilder.a = colorInt;

        Bundle startAnimationBundle = null;
        if (IAMConfig.getInstance().hasAnimation())
        {
            /// Add start animation here
            startAnimationBundle = r0.j.e.b.a( context, IAMConfig.getInstance().getCustomTabStartEnterAnimation(),IAMConfig.getInstance().getCustomTabStartExitAnimation() ).a();
            /// Add finish animation here
            Bundle exitActivityAnimationBundle = r0.j.e.b.a( context, IAMConfig.getInstance().getCustomTabFinishEnterAnimation(),IAMConfig.getInstance().getCustomTabFinishExitAnimation() ).a();
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitActivityAnimationBundle);
        }

        /// Display feedback tag in the tool bar menu
        ArrayList<Bundle> actionItems = null;
        if (IAMConfig.getInstance().isShouldShowFeedBackTagInToolbar())
        {
            Intent intent1 = new Intent(context, CustomTabReciever.class);
            intent1.putExtra( "feedback", true);
            // Request code 100 keeps this broadcast separate from the DC switch broadcast, which
            // uses 0.
            PendingIntent broadcastIntent = PendingIntent.getBroadcast(context, 100, intent1,PendingIntent.FLAG_UPDATE_CURRENT);
            actionItems = new ArrayList<Bundle>();
            Bundle feedbackbundle = new Bundle();
            feedbackbundle.putString("android.support.customtabs.customaction.MENU_ITEM_TITLE","Feedback");
            feedbackbundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", broadcastIntent);
            actionItems.add(feedbackbundle);
        }

        // Display the DC switch action button only for url types 0 and 1
        if( (this.urlFor == 0 || this.urlFor == 1) && IAMConfig.getInstance().isShouldShowDCTagInToolbar() ) {
            int dcFlag = R.drawable.com;
            if (!IAMConfig.getInstance().isCNSetup()) {
                dcFlag = R.drawable.cn;
            }

            Intent actionIntent = new Intent(context, CustomTabReciever.class);
            actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, actionIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            Bitmap bicon = BitmapFactory.decodeResource(context.getResources(), dcFlag);
            Bundle actionButtonBundle = new Bundle();
            actionButtonBundle.putInt("android.support.customtabs.customaction.ID", 0);
            actionButtonBundle.putParcelable("android.support.customtabs.customaction.ICON", bicon);
            actionButtonBundle.putString("android.support.customtabs.customaction.DESCRIPTION", "DC SWITCH");
            actionButtonBundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent2);
            intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButtonBundle);
            intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        }

        // Set the session in the Extras of intent if it doesn't have one and we have one specified.
        if ( !intent.hasExtra("android.support.customtabs.extra.SESSION") )
        {
            Bundle sessions = new Bundle();
            sessions.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessions);
        }

        // Add actionItems to the Intent if both it and Tool Bar menu is not null
        if ( actionItems != null )
        {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", actionItems);
        }

        // Add android instant app extra
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        /// Add the building config to the given intent
        Integer toolbarColor = intentBuilder.a;
        Bundle extras = new Bundle();
        if(toolbarColor != null){
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }

        intent.putExtras(extras);

        // Set the share state of the Custom Tab
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        // The start animation bundle travels separately because it applies when the tab is
        // launched.
        return new f_2(intent, startAnimationBundle);
    }

    /**
     * Fetches the Custom Tab Session, creating a new one from the connected client if needed
     *
     * @return CustomTabsSession
     */
    private h getSession()
    {
        if (tabClient == null)
        {
            session = null;
        }
        else if (session == null)
        {
            h newSession = null;
            d sessionCallback = new d(tabClient, customTabsCallback);
            try {
                if (tabClient.a.a(sessionCallback)) {
                    newSession = new h(tabClient.a, sessionCallback, tabClient.b, null);
                }
            } catch (RemoteException e) {
                // the session stays null
            }
            session = newSession;
        }
        return session;
    }

    /**
     * Launch the Chrome custom tab
     */
    public void launchChromeTab()
    {
        launchChromeTab( false );
    }

    /**
     * Let it know if shouldLaunchWebView then Launch the WebView instead of Chrome Custom Tab
     *
     * @param shouldLaunchWebView
     */
    public void launchChromeTab( boolean shouldLaunchWebView )
    {
        Log.networkLog( url );
        try {
            if ( !shouldLaunchWebView ) {
                f_2 customTabsIntent =  buildCustomTabsIntent();
                // CLEAR_TOP removes activities above an existing instance of the target instead of
                // stacking another.
                customTabsIntent.a_4.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customTabsIntent.a( context, Uri.parse( url ) );
            } else {
                /// Create the Follow up Intent(i.e: start the WebView Activity)
                launchWebView( context.getApplicationContext(), url, urlFor );
            }
        } catch (Exception e) {
            try {
                Log.logNonFatalToJanalytics( e );
                launchWebView(context.getApplicationContext(), url, urlFor);
            } catch ( NullPointerException e1 ) {
                // ignored
            }
        }

    }

    /**
     * To launch the built in WebView
     *
     * @param context - Context of the activity
     * @param url - The URL that is to be opened
     * @param urlFor - For which type the url was built
     */
    public void launchWebView( Context context, String url, int urlFor )
    {
        Intent webViewIntent = new Intent( context, WebViewActivity.class );
        // NEW_TASK is required because callers pass the application context, not an activity.
        webViewIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        webViewIntent.putExtra( "com.zoho.accounts.url", url );
        webViewIntent.putExtra( "com.zoho.accounts.url_for", urlFor );
        startActivityOfChromeTab( webViewIntent, context );
    }

    /**
     * To launch the Activity
     *
     * @param intent - The intent that is to be launched
     * @param context - The Context of the current Activity in which you launching the WebViwe
     */
    public void startActivityOfChromeTab(Intent intent, Context context) {
        if (IAMConfig.getInstance().hasActivityAnimation()) {
            context.startActivity(intent, r0.j.e.b.a(context, IAMConfig.getInstance().getActivityStartEnterAnimation(),IAMConfig.getInstance().getActivityStartExitAnimation()).a());
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * Unbinds the service provider by the client. Do this before creating a new client by reconnecting
     */
    public void unBind()
    {
        if (connection == null) {
            return;
        }
        try {
            context.unbindService(connection);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        tabClient = null;
        session = null;
        connection = null;
    }
}
