package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zoho.expense.R;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.auth.AccessTokenUtil;
import common.AppDelegate;

import model.ExpenseReport.ClaimType;
import model.expense.DrataniaDurationBasedRates;
import model.expense.LocationCoordinates;
import model.expense.dratania.Components;
import model.settings.PolicyViolations;
import model.settings.Tax;
import model.trips.tripDetails.AttendeesDetails;

import com.zoho.finance.model.AttachmentDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers the screens share: network state, dates, theme colours, amounts, the cache of place
 * addresses, and the mail to support.
 */
@SuppressWarnings("deprecation")
public final class ExpenseUtil {

    /** Preferences file and key of the place id to address cache (read back by the mileage screens). */
    static final String SERVICE_PREFS = "ServicePrefs";
    static final String PLACE_ADDRESS_MAP = "place_id_address_map";

    private static final Type ADDRESS_MAP_TYPE = new TypeToken<HashMap<String, LocationCoordinates>>() { }.getType();

    private static Typeface barlowMediumTypeface;

    private ExpenseUtil() {
    }

    // --- network

    /** True when the active network is connected (or connecting), as requests need. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when there is an active network that is available, whether or not it is connected yet. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    // --- dates

    /**
     * Formats a date picker's date: the month is zero-based as in Calendar; an empty pattern falls
     * back to month-first order.
     */
    public static String formatDate(int year, int month, int day, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(TextUtils.isEmpty(dateFormat) ? "MM/dd/yyyy" : dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return format.format(calendar.getTime());
    }

    // --- amounts

    /**
     * True when the text is a plain decimal number ("12", "-3.5", ".75"); when positiveOnly is set the
     * number must also be above zero.
     */
    public static boolean isValidAmount(String amount, boolean positiveOnly) {
        if (amount == null) {
            return false;
        }
        String text = amount.trim();
        if (!text.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)")) {
            return false;
        }
        return !positiveOnly || new BigDecimal(text).signum() > 0;
    }

    public static boolean isValidNumber(String number, boolean positiveOnly) {
        return isValidAmount(number, positiveOnly);
    }

    // --- theme

    /** The colorPrimary of the context's theme, or the app's primary colour when the theme has none. */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /** The theme colour with its alpha set to the given fraction (0 transparent, 1 opaque). */
    public static int getThemeColorWithAlpha(Context context, float alpha) {
        int color = getThemeColor(context);
        return Color.argb(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Tint for checkable views: the first colour when checked, the second otherwise. */
    public static ColorStateList createStatusColorStateList(int checkedColor, int uncheckedColor) {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, uncheckedColor});
    }

    /** Switch thumb or track tint: the first colour when on, the second when off. */
    public static ColorStateList getSwitchTintList(int checkedColor, int uncheckedColor) {
        return createStatusColorStateList(checkedColor, uncheckedColor);
    }

    /** Tints the navigation, overflow and menu icons of a toolbar. */
    public static void tintToolbarIcons(Toolbar toolbar, int color) {
        if (toolbar == null) {
            return;
        }
        tintDrawable(toolbar.getNavigationIcon(), color);
        tintDrawable(toolbar.getOverflowIcon(), color);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            tintDrawable(item.getIcon(), color);
        }
    }

    public static void tintToolbar(Toolbar toolbar, int color) {
        tintToolbarIcons(toolbar, color);
    }

    private static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setTint(color);
        }
    }

    public static void tintProgressBar(ProgressBar progressBar, int color) {
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Tints a loading spinner: the view itself when it is a progress bar, a toolbar's icons, or the
     * progress bars inside a layout that holds one.
     */
    public static void setSpinnerTint(View view, int color) {
        if (view instanceof ProgressBar) {
            tintProgressBar((ProgressBar) view, color);
        } else if (view instanceof Toolbar) {
            tintToolbarIcons((Toolbar) view, color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setSpinnerTint(group.getChildAt(i), color);
            }
        }
    }

    public static void setLoaderColor(View view, int color) {
        setSpinnerTint(view, color);
    }

    public static Typeface getBarlowMediumTypeface(Context context) {
        if (barlowMediumTypeface == null) {
            try {
                barlowMediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-Medium.ttf");
            } catch (RuntimeException missingFont) {
                barlowMediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            }
        }
        return barlowMediumTypeface;
    }

    // --- screens and links

    /** False once the activity is finishing or destroyed, when its views must no longer be touched. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Opens a web address in the browser; an address without a scheme is taken as https. */
    public static void openUrlInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException noBrowser) {
            Toast.makeText(context, url, Toast.LENGTH_LONG).show();
        }
    }

    public static void openUrl(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    // --- place addresses

    /** Keeps a place's address (and position, when known) under its place id for later screens. */
    public static void saveAddressDetails(String placeId, String address, String secondaryAddress, Context context) {
        saveAddressDetails(placeId, address, secondaryAddress, context, null, 0);
    }

    /**
     * As above; each bit of defaults marks an argument left out (2 the address, 4 the secondary
     * address, 16 the position), which then keeps what the cache already holds for the place.
     */
    public static void saveAddressDetails(String placeId, String address, String secondaryAddress, Context context, LatLng latLng, int defaults) {
        if (placeId == null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE);
        HashMap<String, LocationCoordinates> map = readAddressMap(prefs);
        LocationCoordinates details = map.get(placeId);
        if (details == null) {
            details = new LocationCoordinates();
        }
        details.setPlace_id(placeId);
        if ((defaults & 2) == 0) {
            details.setAddress(address);
            details.setPrimaryAddress(address);
        }
        if ((defaults & 4) == 0) {
            details.setSecondaryAddress(secondaryAddress);
            if ((defaults & 2) == 0 && !TextUtils.isEmpty(secondaryAddress)) {
                details.setAddress(address + ", " + secondaryAddress);
            }
        }
        if ((defaults & 16) == 0 && latLng != null) {
            details.setLatitude(String.valueOf(latLng.latitude));
            details.setLongitude(String.valueOf(latLng.longitude));
        }
        map.put(placeId, details);
        prefs.edit().putString(PLACE_ADDRESS_MAP, new Gson().toJson(map, ADDRESS_MAP_TYPE)).apply();
    }

    /** The cached details of a place, or null when the place is not in the cache. */
    public static LocationCoordinates getAddressDetails(String placeId, Context context) {
        if (placeId == null || context == null) {
            return null;
        }
        return readAddressMap(context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)).get(placeId);
    }

    public static LocationCoordinates getAddressDetails(Context context, String placeId) {
        return getAddressDetails(placeId, context);
    }

    private static HashMap<String, LocationCoordinates> readAddressMap(SharedPreferences prefs) {
        HashMap<String, LocationCoordinates> map = null;
        try {
            map = new Gson().fromJson(prefs.getString(PLACE_ADDRESS_MAP, "{}"), ADDRESS_MAP_TYPE);
        } catch (JsonSyntaxException ignored) {
            // a damaged cache is started afresh
        }
        return map != null ? map : new HashMap<>();
    }

    // --- mail to support

    /**
     * Opens a mail to support. subject: a string resource, or 0 for the app's name and where the
     * mail was started from; withDeviceInfo adds the app and device versions; errorMessage and entity
     * describe a failed sync (entity -1 or 0 when none); extra is a file to attach, or text to add.
     */
    public static void sendFeedbackEmail(Context context, int subject, boolean withDeviceInfo, String errorMessage, int entity, String from, String extra) {
        String appName = context.getString(R.string.app_name);
        String subjectText = subject != 0 ? context.getString(subject) : (TextUtils.isEmpty(from) ? appName : appName + " - " + from);
        StringBuilder body = new StringBuilder();
        File attachment = null;
        if (!TextUtils.isEmpty(extra)) {
            File file = new File(extra);
            if (file.isFile()) {
                attachment = file;
            } else {
                body.append(extra).append("\n\n");
            }
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            body.append("Error: ").append(errorMessage).append('\n');
            if (entity > 0) {
                body.append("Entity: ").append(entity).append('\n');
            }
        }
        if (withDeviceInfo) {
            String version = "";
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
                // version left out
            }
            body.append('\n').append(appName).append(' ').append(version)
                    .append("\nAndroid ").append(Build.VERSION.RELEASE)
                    .append("\nDevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        }
        String address = context.getString(R.string.app_support_email);
        Intent intent;
        if (attachment != null) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException noMailApp) {
            Toast.makeText(context, address, Toast.LENGTH_LONG).show();
        }
    }

    public static void openSupportEmail(Context context, int subject, boolean withDeviceInfo, String errorMessage, int entity, String from, String extra) {
        sendFeedbackEmail(context, subject, withDeviceInfo, errorMessage, entity, from, extra);
    }

    public static void composeSupportEmail(Context context, int subject, boolean withDeviceInfo, String errorMessage, int entity, String from, String extra) {
        sendFeedbackEmail(context, subject, withDeviceInfo, errorMessage, entity, from, extra);
    }

    // --- status badges

    /**
     * Colours of a status badge as background, text and stroke (indexes 0, 1, 2): green for done
     * states, red for failed or refused ones, orange for those waiting on someone, blue for open
     * ones and grey for drafts and unknown states.
     */
    public static int[] getStatusColors(Resources resources, String status) {
        int color;
        switch (status == null ? "" : status.toLowerCase(Locale.ROOT)) {
            case "approved": case "reimbursed": case "paid": case "closed": case "completed": case "active":
            case "valid": case "recorded": case "applied": case "success": case "ssucc":
                color = resources.getColor(R.color.approved);
                break;
            case "rejected": case "failed": case "plan_limit_exceeded": case "declined": case "expired":
            case "overdue": case "cancelled": case "void": case "sfail": case "invalid":
                color = resources.getColor(R.color.Red);
                break;
            case "submitted": case "pending": case "pending_approval": case "awaiting_approval": case "scanning":
            case "processing": case "in_progress": case "partially_reimbursed": case "partially_applied": case "reported":
                color = resources.getColor(R.color.approval_font_color_orange);
                break;
            case "open": case "unreported": case "unsubmitted": case "unsubmitted_report": case "issued": case "upcoming":
                color = resources.getColor(R.color.blue_font);
                break;
            default:
                color = resources.getColor(R.color.draft_color);
        }
        return new int[]{withAlpha(color, 0x1F), color, withAlpha(color, 0x66)};
    }

    public static int[] getStatusColor(Resources resources, String status) {
        return getStatusColors(resources, status);
    }

    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static int getPrimaryColor(Context context) {
        return getThemeColor(context);
    }

    public static int getPrimaryColorWithAlpha(Context context, float alpha) {
        return getThemeColorWithAlpha(context, alpha);
    }

    /** Gives a toolbar the theme colour as its background. */
    public static void applyThemeColor(Toolbar toolbar, int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public static Typeface getTypeface(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        } catch (RuntimeException missingFont) {
            return Typeface.DEFAULT;
        }
    }

    /** The locale the user's configuration names first (the device language). */
    public static Locale getUserLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    // --- server addresses

    /**
     * An address on the app's server: the data centre's host (the prefix and a dash in front when
     * isPrefix is set; a base domain that already carries a scheme is taken as the whole server
     * address, as the local stand-in uses), then the API path and the query, which params
     * continues ("&a=b").
     */
    public static String buildApiUrl(String path, String params, String baseDomain, String dcPrefix, boolean isPrefix) {
        return serverAddress(baseDomain, dcPrefix, isPrefix) + "api/v3/" + path + "?" + (params == null ? "" : params);
    }

    public static String getAutocompleteUrl(String path, String params, String baseDomain, String dcPrefix, boolean isPrefix) {
        return buildApiUrl(path, params, baseDomain, dcPrefix, isPrefix);
    }

    public static String buildUrl(String path, String params, String baseDomain, String dcPrefix, boolean isPrefix) {
        return buildApiUrl(path, params, baseDomain, dcPrefix, isPrefix);
    }

    /** The address of the user's data centre, the base of the photo and file paths the server sends. */
    public static String getBaseUrl() {
        com.zoho.finance.common.BaseAppDelegate app = com.zoho.finance.common.BaseAppDelegate.getInstanceOrNull();
        return app == null ? serverAddress("", "", false) : serverAddress(app.dcBaseDomain, app.dcPrefix, app.isPrefix);
    }

    private static String serverAddress(String baseDomain, String dcPrefix, boolean isPrefix) {
        if (baseDomain != null && baseDomain.contains("://")) {
            return baseDomain.endsWith("/") ? baseDomain : baseDomain + "/";
        }
        return "https://" + (isPrefix && !TextUtils.isEmpty(dcPrefix) ? dcPrefix + "-" : "") + "expense."
                + (TextUtils.isEmpty(baseDomain) ? "service.example" : baseDomain) + "/";
    }

    /** The headers every request of the app's own client carries (its User-Agent), as the Application builds them. */
    public static okhttp3.Headers getImageLoaderHeaders(Context context) {
        return ((com.zoho.finance.common.BaseAppDelegate) context.getApplicationContext()).createNetworkEngine(context);
    }

    /**
     * The headers of a request to the app's server: the app's common headers and the signed-in
     * user's token (an ApiException when nobody is signed in).
     */
    public static Map<String, String> getRoutesHeaders(int apiConstant, String tag) throws app.net.errors.ApiException {
        HashMap<String, String> headers = new HashMap<>(AccessTokenUtil.coreNetworkInterface.getHeaders());
        headers.put("Authorization", "Zoho-oauthtoken " + AccessTokenUtil.getAccessToken(AppDelegate.getInstance()));
        return headers;
    }

    /** The address of an organisation's logo on the data centre the preferences name. */
    public static String buildLogoUrl(SharedPreferences prefs, String organizationId) {
        return buildApiUrl("organizations/" + organizationId + "/logo", "organization_id=" + organizationId,
                prefs.getString("dc_basedomain", ""), prefs.getString("dc_prefix", ""), prefs.getBoolean("is_prefix", false));
    }

    public static String getOrgLogoUrl(SharedPreferences prefs, String organizationId) {
        return buildLogoUrl(prefs, organizationId);
    }

    // --- menus and pickers

    /** Makes the save item of a menu run the given action, from its action view when it has one. */
    public static void setupSaveMenuAction(Context context, Menu menu, Runnable action) {
        MenuItem item = menu.findItem(R.id.save);
        if (item == null) {
            return;
        }
        item.setOnMenuItemClickListener(clicked -> {
            action.run();
            return true;
        });
        View actionView = item.getActionView();
        if (actionView != null) {
            actionView.setOnClickListener(view -> action.run());
        }
    }

    public static Bundle getAutocompleteBundle(String url, String entity, Object selected, int autocompleteConstant) {
        return getAutocompleteBundle(url, entity, selected, autocompleteConstant, null, false, null, false, false, 0x1F0);
    }

    /**
     * Arguments of the autocomplete picker. Each bit of defaults marks an argument left out, which
     * then takes its default: 16 the search column ("text", the picker's own), 32 single choice, 64 no chosen entries,
     * 128 not from the project-level table, 256 no cache.
     */
    public static Bundle getAutocompleteBundle(String url, String entity, Object selected, int autocompleteConstant, String searchColumn,
                                               boolean isMultiSelect, HashMap<?, ?> selectedList, boolean fromProjectLevelDb, boolean isCacheNeeded, int defaults) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("entity", entity);
        ArrayList<Object> selection = new ArrayList<>();
        selection.add(selected);
        bundle.putSerializable("selected", selection);
        bundle.putInt("autocomplete_constant", autocompleteConstant);
        bundle.putString("search_column", (defaults & 16) != 0 ? "text" : searchColumn);
        bundle.putBoolean("is_multi_select_needed", (defaults & 32) == 0 && isMultiSelect);
        bundle.putSerializable("selected_list", (defaults & 64) != 0 || selectedList == null ? new HashMap<>() : (Serializable) selectedList);
        bundle.putBoolean("from_project_level_db", (defaults & 128) == 0 && fromProjectLevelDb);
        bundle.putBoolean("is_cache_needed", (defaults & 256) == 0 && isCacheNeeded);
        return bundle;
    }

    public static Bundle buildSelectorBundle(String url, String entity, Object selected, int autocompleteConstant, String searchColumn,
                                             boolean isMultiSelect, HashMap<?, ?> selectedList, boolean fromProjectLevelDb, boolean isCacheNeeded, int defaults) {
        return getAutocompleteBundle(url, entity, selected, autocompleteConstant, searchColumn, isMultiSelect, selectedList, fromProjectLevelDb, isCacheNeeded, defaults);
    }

    // --- reports and routes

    /**
     * Name of a downloaded report: the report's name and the range it covers, the two dates for a
     * custom range ("ExpenseDate.CustomDate"), the range's key otherwise.
     */
    public static String buildDateRangeFileName(String reportName, String dateRange, String fromDate, String toDate) {
        String range = dateRange == null ? "" : dateRange.substring(dateRange.lastIndexOf('.') + 1);
        if (TextUtils.isEmpty(range) || range.equalsIgnoreCase("CustomDate")) {
            return reportName + "_" + fromDate + "_" + toDate;
        }
        return reportName + "_" + range;
    }

    /** The user is in several expense policies (the organisation's "is_user_in_multiple_policy_enabled" setting). */
    public static boolean isMultiPolicyEnabled(Context context) {
        return context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_user_in_multiple_policy_enabled", false);
    }

    /**
     * The "json" parameter of a route request: the stops in their order, each by its place id and,
     * where known, its coordinates and address, as the expense's own way points are written.
     */
    public static String getRouteRequestJson(List<LocationCoordinates> locations) {
        JSONArray wayPoints = new JSONArray();
        try {
            int order = 0;
            for (LocationCoordinates location : locations) {
                JSONObject point = new JSONObject();
                point.put("order", order++);
                if (!TextUtils.isEmpty(location.getPlace_id())) point.put("place_id", location.getPlace_id());
                if (!TextUtils.isEmpty(location.getLatitude())) point.put("lat", location.getLatitude());
                if (!TextUtils.isEmpty(location.getLongitude())) point.put("lon", location.getLongitude());
                if (!TextUtils.isEmpty(location.getAddress())) point.put("address", location.getAddress());
                wayPoints.put(point);
            }
            return new JSONObject().put("way_points", wayPoints).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The points of a route the map shows: its encoded polyline decoded; none for a missing route. */
    public static ArrayList<LatLng> getRoutePoints(activities.expense.calculatedistancemaps.model.RoutesItem route) {
        if (route == null || TextUtils.isEmpty(route.getPolyline())) {
            return new ArrayList<>();
        }
        return decodePolyline(route.getPolyline());
    }

    /** The points of an encoded polyline (the maps route format: 1e-5 degrees, zigzag varints of 5 bits). */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1F) << shift;
                    shift += 5;
                } while (b >= 0x20);
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    // --- tax registration

    /** Editions (and their country codes) whose organisations collect tax only once registered for it. */
    private static final java.util.Set<String> REGISTRATION_EDITIONS = new java.util.HashSet<>(java.util.Arrays.asList(
            "india", "uk", "uae", "saudiarabia", "germany", "in", "gb", "ae", "sa", "de"));

    /**
     * True when an organisation of the given edition may charge tax: in the editions where that
     * needs a tax registration, when it is registered; in the others, always.
     */
    public static boolean isRegistered(String edition, boolean taxRegistered) {
        return taxRegistered || edition == null || !REGISTRATION_EDITIONS.contains(edition.toLowerCase(Locale.ROOT));
    }

    public static boolean isTaxRegistered(String edition, boolean taxRegistered) {
        return isRegistered(edition, taxRegistered);
    }

    public static boolean isTaxRegisteredFor(String edition, boolean taxRegistered) {
        return isRegistered(edition, taxRegistered);
    }

    public static boolean isTaxApplicable(String countryCode, boolean taxRegistered) {
        return isRegistered(countryCode, taxRegistered);
    }

    public static boolean isTaxEnabled(String edition, boolean taxRegistered) {
        return isRegistered(edition, taxRegistered);
    }

    /** As above, for the edition the signed-in organisation has ("org_version" of the service settings). */
    public static boolean isTaxEnabled(Context context, boolean taxRegistered) {
        return isRegistered(context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getString("org_version", ""), taxRegistered);
    }

    /** Whether the receipt's line items can be shown on the expense form: itemization is not turned off for the organisation. */
    public static boolean isSupportedFieldType(Context context) {
        return !context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getBoolean("is_itemization_disabled", false);
    }

    /** A tax registration counts only with the state (place of supply) the organisation is registered in. */
    public static boolean isTaxRegistrationValid(String orgStateCode, boolean taxRegistered) {
        return taxRegistered && !TextUtils.isEmpty(orgStateCode);
    }

    // --- session

    /** Forgets the signed-in organisation and data centre (the service settings), as a new sign-in needs. */
    public static void resetLoginPreferences(Context context) {
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Forgets the session: the service settings and the signed-in user's own settings. */
    public static void clearSessionData(Context context) {
        resetLoginPreferences(context);
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void clearUserData(Context context) {
        clearSessionData(context);
    }

    /** Whether a user is signed in through the sign-in SDK. */
    public static boolean isUserSignedIn() {
        com.zoho.finance.common.BaseAppDelegate app = com.zoho.finance.common.BaseAppDelegate.getInstanceOrNull();
        return app != null && com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(app).isUserSignedIn();
    }

    public static boolean isUserLoggedIn() {
        return isUserSignedIn();
    }

    /**
     * Empties the data the app keeps from the server, for a full download after a forced refresh;
     * what was saved offline and not synced yet stays.
     */
    public static void clearCachedData(Context context) {
        ((AppDelegate) context.getApplicationContext()).dropDbExceptOfflineData();
    }

    /**
     * The app's periodic background work, set up once the first download after sign-in is done:
     * the clean-up of old debug logs every five days. KEEP leaves a schedule already set as it is.
     */
    public static void schedulePeriodicTasks(Context context) {
        androidx.work.PeriodicWorkRequest request = new androidx.work.PeriodicWorkRequest.Builder(
                com.zoho.mileage_tracker_library.worker.DebugFileCleanupWorker.class, 5, java.util.concurrent.TimeUnit.DAYS)
                .setInitialDelay(20, java.util.concurrent.TimeUnit.SECONDS).build();
        androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "debug_logs_cleanup_worker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** Sets the support chat up when this app run has not done it yet (the sign-in does it). */
    public static void prepareChatSupport(Context context) {
        if (app.chat2.ChatApp.LiveChatSdkHolder == null) {
            ((AppDelegate) context.getApplicationContext()).initLiveChat();
        }
    }

    /**
     * A comment's text with each stored mention, {@code @[user#<id>#<url-encoded name>]}, written as
     * {@code <@name>}, the form the comment list shows as a mention.
     */
    public static String formatMentions(String comments) {
        if (comments == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("@\\[user#(\\d+)#([^\\]]+)]").matcher(comments);
        StringBuffer formatted = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(2).replace('+', ' ');
            try {
                name = java.net.URLDecoder.decode(name, "UTF-8");
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException notEncoded) {
                // the name is kept as stored
            }
            matcher.appendReplacement(formatted, java.util.regex.Matcher.quoteReplacement("<@" + name + ">"));
        }
        matcher.appendTail(formatted);
        return formatted.toString();
    }

    /**
     * The query of the launcher's Amex enrollment request: sent only while an Amex enrollment is
     * requested for the user (the cards screen clears the flag), so it is empty otherwise.
     */
    public static String getAmexEnrollmentParams(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("is_amex_enrollment_requested", false)) {
            return "";
        }
        return "&user_id=" + prefs.getString("user_id", "");
    }

    /** Reads the settings the Application keeps in memory (organisation, data centre, service address) again. */
    public static void refreshCachedSettings(Context context) {
        ((com.zoho.finance.common.BaseAppDelegate) context.getApplicationContext()).loadPreferences();
    }

    /** Applies the app's language to a screen's resources before its views are made. */
    public static void prepareActivity(Activity activity) {
        Locale locale = utils.LocaleUtils.resolveLocale(activity);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    /** Shows the up button on the action bar of a page's screen (the page closes the screen on it). */
    public static void setupActivity(Activity activity) {
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** Shows a message with an OK button. */
    public static void showAlertDialog(Activity activity, String message) {
        if (isActivityAlive(activity)) {
            new android.app.AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(R.string.zohoinvoice_android_common_ok, null).show();
        }
    }

    public static void openFeedback(Context context, int subject, boolean withDeviceInfo, String errorMessage, int entity, String from, String extra) {
        sendFeedbackEmail(context, subject, withDeviceInfo, errorMessage, entity, from, extra);
    }

    public static void openFeedbackScreen(Context context, int subject, boolean withDeviceInfo, String errorMessage, int entity, String from, String extra) {
        sendFeedbackEmail(context, subject, withDeviceInfo, errorMessage, entity, from, extra);
    }

    /** Tells the open expense screens that an expense's stored row changed (with its report and status when known); the details screen's receiver reads its id as "entity_id". */
    public static void broadcastExpenseUpdate(Context context, String expenseId, String reportId, String status) {
        Intent intent = new Intent("details_dbchanges_broadcast_action");
        intent.setPackage(context.getPackageName());
        intent.putExtra("entity_id", expenseId);
        if (!TextUtils.isEmpty(reportId)) {
            intent.putExtra("report_id", reportId);
        }
        if (!TextUtils.isEmpty(status)) {
            intent.putExtra("status", status);
        }
        context.sendBroadcast(intent);
    }

    /**
     * The stored columns of an expense the server sent again (a push says its receipt scan ended):
     * its id, date, category, amounts, status and receipt status, merchant and report, under the
     * names ProviderBatchWriter writes them.
     */
    public static android.content.ContentValues expenseToContentValues(listeners.ExpenseRecord expense) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("expense_id", expense.expenseId);
        values.put("date", expense.date);
        values.put("date_formatted", expense.dateFormatted);
        values.put("category", expense.category);
        values.put("category_id", expense.categoryId);
        values.put("amount", expense.amount);
        values.put("amount_formatted", expense.amountFormatted);
        values.put("total", expense.total);
        values.put("total_formatted", expense.totalFormatted);
        values.put("currency_code", expense.currencyCode);
        values.put("status", expense.status);
        values.put("status_formatted", expense.statusFormatted);
        values.put("receipt_status", expense.receiptStatus);
        values.put("receipt_status_formatted", expense.receiptStatusFormatted);
        values.put("merchant", expense.merchantName);
        values.put("merchant_id", expense.merchantId);
        values.put("exp_report", expense.reportName);
        values.put("exp_report_id", expense.reportId);
        values.put("description", expense.description);
        return values;
    }

    // --- lists kept as JSON in the database columns (written by ProviderBatchWriter, read back by the models)

    private static JSONArray listToJson(List<?> list) {
        try {
            return new JSONArray(new Gson().toJson(list == null ? new ArrayList<>() : list));
        } catch (JSONException notAnArray) {
            return new JSONArray();
        }
    }

    /** The list under key, or an empty list when the column holds none. */
    private static <T> ArrayList<T> parseList(JSONObject json, String key, Type type) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        ArrayList<T> list = array == null ? null : new Gson().fromJson(array.toString(), type);
        return list != null ? list : new ArrayList<>();
    }

    public static JSONArray documentsToJson(List<AttachmentDetails> documents) {
        return listToJson(documents);
    }

    public static ArrayList<AttachmentDetails> parseAttachments(JSONObject json) {
        return parseList(json, "documents", new TypeToken<ArrayList<AttachmentDetails>>() { }.getType());
    }

    public static JSONArray claimTypesToJson(List<ClaimType> claimTypes) {
        return listToJson(claimTypes);
    }

    public static ArrayList<ClaimType> parseClaimTypes(JSONObject json) {
        return parseList(json, "claim_types", new TypeToken<ArrayList<ClaimType>>() { }.getType());
    }

    public static JSONArray attendeesToJson(List<AttendeesDetails> attendees) {
        return listToJson(attendees);
    }

    public static JSONArray attendeesManagementToJson(List<AttendeesDetails> attendees) {
        return listToJson(attendees);
    }

    public static ArrayList<AttendeesDetails> parseAttendees(JSONObject json) {
        return parseList(json, "attendees", new TypeToken<ArrayList<AttendeesDetails>>() { }.getType());
    }

    public static ArrayList<AttendeesDetails> parseAttendeeSearchResults(JSONObject json) {
        return parseAttendees(json);
    }

    public static JSONArray taxesToJson(List<Tax> taxes) {
        return listToJson(taxes);
    }

    public static ArrayList<Tax> parseTaxes(JSONObject json) {
        return parseList(json, "taxes", new TypeToken<ArrayList<Tax>>() { }.getType());
    }

    public static JSONArray policyViolationsToJson(List<PolicyViolations> violations) {
        return listToJson(violations);
    }

    public static ArrayList<PolicyViolations> parsePolicyViolations(JSONObject json) {
        return parseList(json, "policy_violations", new TypeToken<ArrayList<PolicyViolations>>() { }.getType());
    }

    public static JSONArray expenseComponentsToJson(List<Components> components) {
        return listToJson(components);
    }

    public static JSONArray drataNiaComponentsToJson(List<Components> components) {
        return listToJson(components);
    }

    /** The per diem components (expense types or supplements) under key. */
    public static ArrayList<Components> parseComponents(String key, JSONObject json) {
        return parseList(json, key, new TypeToken<ArrayList<Components>>() { }.getType());
    }

    /** The per-diem duration rates a rate row keeps under "duration_based_rates". */
    public static JSONArray durationBasedRatesToJson(List<DrataniaDurationBasedRates> rates) {
        return listToJson(rates);
    }

    public static ArrayList<DrataniaDurationBasedRates> parseDurationBasedRates(JSONObject json) {
        return parseList(json, "duration_based_rates", new TypeToken<ArrayList<DrataniaDurationBasedRates>>() { }.getType());
    }

    public static ArrayList<Components> parseComponentTypeIds(String key, JSONObject json) {
        return parseComponents(key, json);
    }

    /** The local files of the attachments, as the upload request takes them. */
    public static ArrayList<String> getDocumentPaths(List<AttachmentDetails> documents) {
        ArrayList<String> paths = new ArrayList<>();
        if (documents != null) {
            for (AttachmentDetails document : documents) {
                if (!TextUtils.isEmpty(document.getFileLocalPath())) {
                    paths.add(document.getFileLocalPath());
                }
            }
        }
        return paths;
    }
}
