/*
 * Static helpers for the UI layer: building service and attachment URLs, converting dates between
 * display patterns and yyyy-MM-dd, creating and registering notification channels, caching asset
 * fonts, and small device checks. The URL builders put together an optional data-center prefix, a
 * subdomain and a base domain. They read these either from the ServicePrefs shared preferences or
 * from the BaseAppDelegate singleton, and they share getServiceSubdomain and getApiVersionPath,
 * both of which choose by package-name prefix. The date helpers build a new SimpleDateFormat on
 * each call, log parse failures to the non-fatal reporter only when diagnostics are enabled, and
 * fall back to the input or to zeros. The typeface fields are static and live for the whole
 * process.
 */
package app.ui3;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import compat.ContextHelper.ColorResolver;
import app.listeners.ViewUtils;
import app.notifications.ChannelConfigurer;
import app.notifications.ChannelFactory;
import app.notifications.ChannelOptions;
import app.notifications.ChannelSupport;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.database.ZFinanceDB;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AppUtils {

    /**
     * Process-wide font caches; within this class only mediumTypeface and regularTypeface are ever
     * assigned, by their lazy getters.
     */
    public static Typeface defaultTypeface;
    public static Typeface boldTypeface;
    public static Typeface mediumTypeface;
    public static Typeface lightTypeface;
    public static Typeface regularTypeface;
    public static Typeface barlowRegularTypeface;
    public static Typeface robotoSlabRegularTypeface;

    /**
     * Steps run in order: ChannelSupport.verify, then the channel is created with the name
     * resource resolved through context, then lock-screen visibility is set, then
     * ChannelConfigurer and ChannelOptions are applied. Sound is added only when withSound is
     * true. The channel is only built here; it takes effect once it is passed to
     * registerNotificationChannel.
     */
    public static NotificationChannel createChannel(Context context, String id, int name, int channelImportance, int visibility, boolean withSound) {
        ChannelSupport.verify();
        NotificationChannel channel = ChannelFactory.create(channelImportance, id, context.getString(name));
        channel.setLockscreenVisibility(visibility);
        ChannelConfigurer.configure(channel);
        ChannelOptions.apply(channel);
        if (withSound) {
            channel.setSound(RingtoneManager.getDefaultUri(2),
                    new AudioAttributes.Builder().setContentType(0).setUsage(10).build());
        }
        return channel;
    }

    /**
     * Clears the secondary table through the database singleton first, then removes every GPS trip
     * key from UserPrefs. apply() updates the in-memory preferences at once but writes to disk
     * asynchronously, so an immediate read already sees the keys gone.
     */
    public static void clearGpsPreferences(Context context) {
        SharedPreferences.Editor editor;
        ZFinanceDB db = ZFinanceDB.Companion.getInstance(context);
        db.getSecondaryDao().clearAll();
        editor = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit();
        editor.remove("is_gps_enabled");
        editor.remove("total_distance");
        editor.remove("is_gps_start_coordinates_available");
        editor.remove("gps_started_date_time");
        editor.remove("gps_started_date");
        editor.remove("gps_started_address");
        editor.remove("is_gps_stop_coordinates_available");
        editor.remove("gps_stopped_address");
        editor.remove("gps_stopped_date_time");
        editor.remove("is_location_spoofing_tracked");
        editor.remove("gps_time_zone");
        editor.remove("location_spoofing_detected");
        editor.apply();

    }

    /**
     * Assembles scheme, optional prefix, subdomain, base domain, module, ids, the document or
     * attachment path and a query. module is appended exactly as given with no slash added, so any
     * separator before the ids must be part of it. Example: with no prefix, ids, documentId or
     * additionalUrl, on a package outside the three below, the URL ends in module followed by
     * attachment?.
     */
    public static String buildAttachmentUrl(Context context, String recordId, String ewRecordId, String module, String documentId, String additionalUrl) {

        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("https://");
        SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        // dc_prefix falls back to eu only when is_prefix is true and no prefix is stored; the
        // prefix and a hyphen then lead the host.
        if (prefs.getBoolean("is_prefix", false)) {
            stringBuilder.append(prefs.getString("dc_prefix", "eu")).append("-");
        }

        stringBuilder.append(getServiceSubdomain(context.getPackageName()));
        // When no base domain is saved, a fixed fallback domain is used; in both cases a slash
        // follows before module.
        if (TextUtils.isEmpty(prefs.getString("dc_basedomain", ""))) {
            stringBuilder.append("service.example/");
        } else {
            stringBuilder.append(prefs.getString("dc_basedomain", "")).append("/");
        }
        stringBuilder.append(module);
        if (!TextUtils.isEmpty(ewRecordId)) {
            stringBuilder.append(ewRecordId).append("/");
        }
        if (!TextUtils.isEmpty(recordId)) {
            stringBuilder.append(recordId).append("/");
        }
        // A documentId selects the documents/<id> path; without one the path ends in attachment.
        if (!TextUtils.isEmpty(documentId)) {
            stringBuilder.append("documents/").append(documentId);
        } else {
            stringBuilder.append("attachment");
        }
        stringBuilder.append("?");
        // Only the three listed package prefixes add organization_id, taken from ServicePrefs
        // org_id. For any other package the query is empty, so a non-empty additionalUrl follows
        // directly as ?&additionalUrl.
        if (context.getPackageName().startsWith("com.zoho.zsm") || context.getPackageName().startsWith("com.zoho.invoice") || context.getPackageName().startsWith("com.zoho.books")) {
            stringBuilder.append("organization_id=").append(prefs.getString("org_id", ""));
        }
        if (!TextUtils.isEmpty(additionalUrl)) {
            stringBuilder.append("&").append(additionalUrl);
        }

        return stringBuilder.toString();
    }

    /**
     * Like buildAttachmentUrl, but the prefix comes from BaseAppDelegate and the base domain from
     * AppDelegateUtils, and the path comes from getApiVersionPath. When the delegate instance is
     * absent, no prefix is added.
     */
    public static String buildApiUrl(Context context, String relativeUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://"); //No I18N
        BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
        if (app != null && app.isPrefix) {
            builder.append(app.dcPrefix != null ? app.dcPrefix : "").append("-");
        }
        builder.append(getServiceSubdomain(context.getPackageName()));
        if (TextUtils.isEmpty(AppDelegateUtils.getDelegateValue())) {
            builder.append("service.example/"); //No I18N
        } else {
            builder.append(AppDelegateUtils.getDelegateValue()).append("/");
        }
        // Drops the trailing slash of the version path, so relativeUrl is joined to it directly:
        // /invoices under a v3 package gives api/v3/invoices.
        builder.append(getApiVersionPath(context.getPackageName()).substring(0, getApiVersionPath(context.getPackageName()).length() - 1));
        builder.append(relativeUrl);
        // A ? is added only when relativeUrl has none, and &organization_id= is appended in both
        // cases. So /items becomes /items?&organization_id=… and /items?page=2 becomes
        // /items?page=2&organization_id=….
        if (!relativeUrl.contains("?")) {
            builder.append("?");
        }
        BaseAppDelegate orgApp = BaseAppDelegate.Companion.getInstanceOrNull();
        builder.append("&organization_id=").append(orgApp != null ? orgApp.orgId : null);
        return builder.toString();
    }

    /**
     * The returned path keeps its trailing slash; buildApiUrl is the caller that trims it.
     */
    public static String getApiVersionPath(String packageName) {
        if (packageName.startsWith("com.zoho.books") || packageName.startsWith("com.zoho.invoice") || packageName.startsWith("com.zoho.zsm")) {
            return "api/v3/";
        }
        return "api/v1/";
    }

    /**
     * value must be non-null, since its length sets where the span starts. For Name the label is
     * Name * and the red span covers indexes 4 to 6, the space and the star. For packages starting
     * with the expense prefix, a second span colours the whole label.
     */
    public static SpannableString createRequiredLabel(Context context, String value) {
        String label = value + " *";
        SpannableString spannableString = new SpannableString(label);
        spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.red_label)), value.length() , spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (context.getPackageName().startsWith("com.zoho.expense")) {
            spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.red_label)), 0 , spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Unlike the other builders, this one uses a fixed contacts subdomain rather than the
     * per-package one. contactsID is appended as given, without URL encoding.
     */
    public static String buildContactsThumbUrl(Context context, String contactsID) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://");
        SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        if (prefs.getBoolean("is_prefix", false)) {
            stringBuilder.append(prefs.getString("dc_prefix", "eu")).append("-");
        }

        stringBuilder.append("contacts.");
        if (TextUtils.isEmpty(prefs.getString("dc_basedomain", ""))) {
            stringBuilder.append("service.example/");
        } else {
            stringBuilder.append(prefs.getString("dc_basedomain", "")).append("/");
        }
        stringBuilder.append("file/download?fs=thumb&ID=");
        stringBuilder.append(contactsID);
        return stringBuilder.toString();
    }

    /**
     * Uses the display metrics of the app delegate's resources, so it needs the delegate to exist.
     * The int cast truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseAppDelegate.Companion.getInstanceOrNull().getResources().getDisplayMetrics());
    }


    /**
     * Parses dateString as yyyy-MM-dd (US locale, so the digits are plain ASCII) and formats it in
     * the optional pattern under the default locale. On any parse failure, including a null input,
     * the input string is returned unchanged. An invalid optional pattern throws from the
     * constructor, which sits outside the try.
     */
    public static String formatDateFromIso(String dateString, String optional) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat(optional, Locale.getDefault());
        try {
            Date d = sdf.parse(dateString);
            dateString = sdf1.format(d);
        } catch (Exception e) {
            BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
            if (app != null && app.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
            }
        }
        return dateString;
    }

    /**
     * The reverse of formatDateFromIso: it parses with format under the device's default locale,
     * so month or day names in the input must be in the device language. Output is yyyy-MM-dd, and
     * on a parse failure the input is returned unchanged.
     */
    public static String parseDateToIso(String dateString, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String targetDateString = dateString;
        try {
            Date date = sdf.parse(dateString);
            targetDateString = sdf1.format(date);
        } catch (Exception e) {
            BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
            if (app != null && app.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
            }
        }
        return targetDateString;
    }

    /**
     * Same as parseDateToIso, except that the caller chooses the parsing locale. For example,
     * Locale.ENGLISH reads English month names whatever the device language is.
     */
    public static String parseDateToIsoLocale(String dateString, String format, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String targetDateString = dateString;
        try {
            Date date = sdf.parse(dateString);
            targetDateString = sdf1.format(date);
        } catch (Exception e) {
            BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
            if (app != null && app.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
            }
        }
        return targetDateString;
    }

    /**
     * Does nothing below API 26 or when no NotificationManager is returned. Registering a channel
     * id that already exists goes through the platform's createNotificationChannel for that id.
     */
    public static void registerNotificationChannel(Context context, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /** The same, under the name the per diem and expense screens build their queries by. */
    public static String encodeAndPrependParam(String semiBuild, String value) {
        return appendUrlEncodedJson(semiBuild, value);
    }

    /**
     * URLEncoder uses form encoding, so spaces become + and JSON punctuation is percent-encoded:
     * &filter= with {"a":1} gives &filter=%7B%22a%22%3A1%7D. UTF-8 is a required charset, and the
     * checked exception is rethrown unchecked through sneakyThrow.
     */
    public static String appendUrlEncodedJson(String semiBuild, String jsonString) {
        try {
            return semiBuild + URLEncoder.encode(jsonString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * getInstallerPackageName returns null when no installer is recorded, which keeps the default
     * web store link. Each recognised installer package switches to that store's own URI scheme,
     * and the app's package name is appended to whichever prefix was chosen.
     */
    public static String buildStoreLink(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        String storeLink = "https://play.google.com/store/apps/details?id=";
        if (!TextUtils.isEmpty(installer)) {
            if (installer.equals("com.amazon.venezia")) {
                storeLink = "amzn://apps/android?p=";
            } else if (installer.equals("com.sec.android.app.samsungapps") || installer.equals("com.sec.knox.containeragent")) {
                storeLink = "samsungapps://ProductDetail/";
            } else if (installer.equals("com.huawei.appmarket")) {
                storeLink = "appmarket://details?id=";
            } else if (installer.equals("com.xiaomi.market") || installer.equals("com.miui.miuilite")) {
                storeLink = "mimarket://details?id=";
            }
        }
        return storeLink + context.getPackageName();
    }

    /**
     * The checks run top to bottom on package prefixes, and any package that matches none of them
     * gets the last name.
     */
    public static String getAppDisplayName(String packageName) {
        if (packageName.startsWith("com.zoho.books")) {
            return "Acme Ledger";
        } else if (packageName.startsWith("com.zoho.expense")) {
            return "Acme Spend";
        } else if (packageName.startsWith("com.zoho.inventory")) {
            return "Acme Stock";
        } else if (packageName.startsWith("com.zoho.zsm")) {
            return "Acme Subscriptions";
        } else if (packageName.startsWith("com.zoho.vikra.seller")) {
            return "Acme Merchant";
        } else if (packageName.startsWith("com.zoho.commerce")) {
            return "Acme Storefront";
        }else {
            return "Acme Receivables";
        }
    }

    /**
     * A non-empty serviceUrl on the delegate overrides the package rules, and getInstance is used
     * here rather than getInstanceOrNull. The inventory and billing cases need an exact package
     * match, while the others match by prefix. So a package with a suffix on an exact-match name
     * falls through to invoice. Every fallback ends in a dot, so callers append the base domain
     * directly.
     */
    public static String getServiceSubdomain(String packageName) {
        String subdomain = BaseAppDelegate.Companion.getInstance().serviceUrl;
        if (TextUtils.isEmpty(subdomain)) {
            if (packageName.startsWith("com.zoho.vikra.seller")) {
                subdomain = "seller.";
            } else if (packageName.startsWith("com.zoho.books")) {
                subdomain = "books.";
            } else if (packageName.startsWith("com.zoho.expense")) {
                subdomain = "expense.";
            } else if (packageName.equals("com.zoho.inventory") || packageName.equals("com.zoho.stocktracker")) {
                subdomain = "inventory.";
            } else if (packageName.startsWith("com.zoho.payroll")) {
                subdomain = "payroll.";
            } else if (packageName.equals("com.zoho.zsm")) {
                subdomain = "billing.";
            } else {
                subdomain = "invoice.";
            }
        }
        return subdomain;
    }

    /**
     * Returns false when there is no active network at all; otherwise it reports that network's
     * isAvailable flag.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * monthOfYear is zero-based, as Calendar uses it, and an empty pattern falls back to
     * MM/dd/yyyy. Passing month 2 and day 5 gives 03/05 followed by the year. The calendar starts
     * from now, so the time-of-day fields keep the current time, and the formatter uses the
     * default locale.
     */
    public static String formatDate(int year, int monthOfYear, int dayOfMonth, String dateFormat) {
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(TextUtils.isEmpty(dateFormat) ? "MM/dd/yyyy" : dateFormat);
        GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        return dateFormat2.format(cal.getTime());
    }

    /**
     * Returns the list in the order day, month, year, with a zero-based month: a date in March
     * gives month 2. On any failure, including an invalid pattern raised inside the try, it
     * returns 0, 0, 0.
     */
    public static List<Integer> parseDateParts(String dateFormat, String dateString) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        try {
            Date date = df.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            int month = calendar.get(Calendar.MONTH);

            int year = calendar.get(Calendar.YEAR);

            return Arrays.asList(day, month, year);
        } catch (Exception e) {
            BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
            if (app != null && app.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.recordNonFatal(e, null);
            }
        }
        return Arrays.asList(0, 0, 0);
    }

    /**
     * Returns true when the application configuration's country is CN or its language is zh,
     * compared without regard to case.
     */
    public static boolean isChineseLocale(Activity activity) {
        boolean isChineseLocale;
        Configuration config = activity.getApplicationContext().getResources().getConfiguration();
        Locale locale = config.locale;
        String country = locale.getCountry();
        String language = locale.getLanguage();
        isChineseLocale = (country != null && country.equalsIgnoreCase("cn")) ||
                (language != null && language.equalsIgnoreCase("zh"));
        return isChineseLocale;
    }

    /**
     * Loads the font from assets on the first call and then returns the cached instance for the
     * rest of the process.
     */
    public static Typeface getMediumTypeface(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"); //No I18N
        }
        return mediumTypeface;
    }
    public static Typeface getRegularTypeface(Context context) {
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"); //No I18N
        }
        return regularTypeface;
    }

    // The theme's typography reads the same Roboto faces under these names.
    public static Typeface getRobotoRegularTypeface(Context context) {
        return getRegularTypeface(context);
    }

    public static Typeface getRobotoMediumTypeface(Context context) {
        return getMediumTypeface(context);
    }

    /** The prefix followed by the value, as a query part is built. */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }


    /**
     * Returns only a host name, with no scheme or slash. A saved zf_service_url wins. Otherwise
     * the values come from ewConfig, and any piece still missing comes from the delegate's prefix,
     * getServiceSubdomain and the delegate's base domain or a fixed fallback.
     */
    public static String buildDomainFromConfig(Context context, HashMap<String, Object> ewConfig) {
        // The server the app is set to (ServicePrefs "zf_service_url", as ApiController reads it)
        // is the configured domain.
        String setServer = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zf_service_url", "");
        if (!TextUtils.isEmpty(setServer)) {
            return Uri.parse(setServer).getHost();
        }
        String serviceUrl = "";
        String baseDomain = "";
        if (ewConfig != null) {
            if (ewConfig.get("zf_service_url") != null) {
                serviceUrl = ewConfig.get("zf_service_url").toString();
            }
            if (ewConfig.get("zf_base_domain") != null) {
                baseDomain = ewConfig.get("zf_base_domain").toString();
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        BaseAppDelegate app = BaseAppDelegate.Companion.getInstanceOrNull();
        if (app != null && app.isPrefix) {
            stringBuilder.append(app.dcPrefix != null ? app.dcPrefix : "").append("-");
        }
        // A service URL taken from ewConfig is joined directly to the base domain with no
        // separator added, so it must carry its own trailing dot to form a valid host.
        if (TextUtils.isEmpty(serviceUrl)) {
            stringBuilder.append(getServiceSubdomain(context.getPackageName()));
        } else {
            stringBuilder.append(serviceUrl);
        }
        if (!TextUtils.isEmpty(baseDomain)) {
            stringBuilder.append(baseDomain);
        } else {
            BaseAppDelegate domainApp = BaseAppDelegate.Companion.getInstanceOrNull();
            String dcBaseDomain = domainApp != null && domainApp.dcBaseDomain != null ? domainApp.dcBaseDomain : "";
            if (TextUtils.isEmpty(dcBaseDomain)) {
                stringBuilder.append("service.example");
            } else {
                stringBuilder.append(dcBaseDomain);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns 0 for mounted, 1 for removed and 2 for every other state, including mounted
     * read-only.
     */
    public static int getExternalStorageStatus() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return 0;
        } else if (Environment.MEDIA_REMOVED.equals(state)) {
            return 1;
        } else {
            return 2;
        }
    }


    public static int getStorageState() {
        return getExternalStorageStatus();
    }

    /**
     * Wraps the view intent in a chooser. Only ActivityNotFoundException is caught, and it is
     * turned into a toast.
     */
    public static void openInBrowser(Context context, String urlString) {
        try {
            Uri uri = Uri.parse(urlString);
            Intent chooser = Intent.createChooser(
                    new Intent(Intent.ACTION_VIEW, uri),
                    context.getString(R.string.choose_browser));
            context.startActivity(chooser);
        } catch (ActivityNotFoundException anfe) {
            ViewUtils.showToast(context, R.string.no_browser, context, 1);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at runtime and the original
        // exception propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }

}
