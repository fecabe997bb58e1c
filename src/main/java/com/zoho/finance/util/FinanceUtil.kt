package com.zoho.finance.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.RequiresApi
import app.common.ExpenseUtil
import app.ui3.AppUtils
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.squareup.picasso.Picasso
import com.zoho.finance.common.BaseAppDelegate
import java.math.BigDecimal
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * The finance library's helpers: addresses on the app's server (built as the app's own requests
 * build them, from the data centre kept in "ServicePrefs"), the request headers and shared clients,
 * date and number formats of the custom fields, file names and storage, and notification channels.
 */
object FinanceUtil {

    const val SERVICE_PREFS = "ServicePrefs"

    /** The date format the server sends and takes custom-field dates in. */
    private const val STANDARD_DATE_FORMAT = "yyyy-MM-dd"

    /** The least free space, in bytes, kept for a new attachment. */
    private const val MIN_FREE_SPACE = 10L * 1024 * 1024

    private var requestQueue: RequestQueue? = null

    /** This app carries the library itself; it is not the library's stand-alone SDK build. */
    @JvmStatic
    fun isSdk(): Boolean = false

    @JvmStatic
    fun encodeAndPrependParam(prefix: String, value: String?): String =
        AppUtils.appendUrlEncodedJson(prefix, value ?: "")

    /** An address on the app's server for path, with the query params continues ("&a=b"). */
    private fun serverUrl(context: Context, path: String, params: String): String {
        val prefs = context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)
        return ExpenseUtil.buildApiUrl(
            path, params, prefs.getString("dc_basedomain", ""), prefs.getString("dc_prefix", "eu"),
            prefs.getBoolean("is_prefix", false)
        )
    }

    private fun orgParam(context: Context): String =
        "&organization_id=" + context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getString("org_id", "")

    /**
     * An attachment's image: the entity's attachment when there is an entity, else the document
     * itself; extra continues the query (e.g. "&inline=true&image_size=large").
     */
    @JvmStatic
    fun constructAttachmentImageUrl(context: Context, entityId: String?, module: String?, apiRoot: String?, documentId: String?, extra: String?): String {
        val path = if (TextUtils.isEmpty(entityId)) "documents/$documentId" else "$module/$entityId/attachment/$documentId"
        return serverUrl(context, path, orgParam(context) + (extra ?: ""))
    }

    /** An item's image by its document id. */
    @JvmStatic
    fun constructItemImageUrl(context: Context, documentId: String): String =
        serverUrl(context, "documents/$documentId", orgParam(context) + "&inline=true")

    /** A lookup field's autocomplete address (the field's own path) with the extra query. */
    @JvmStatic
    fun constructLookUpURL(context: Context, autocompleteUrl: String?, extra: String?): String =
        serverUrl(context, (autocompleteUrl ?: "").trimStart('/'), orgParam(context) + (extra ?: ""))

    /** The user's photo by their account id, on the contacts server. */
    @JvmStatic
    fun constructPhotoUrl(zuid: String?, context: Context): String? = AppUtils.buildContactsThumbUrl(context, zuid)

    /** A mandatory field's label: the label and a red asterisk. */
    @JvmStatic
    fun constructMandatoryFieldLabel(context: Context, label: String?): Spanned {
        val text = SpannableStringBuilder(label ?: "").append(" *")
        text.setSpan(ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun convertDpToPixel(dp: Int): Int = convertDpToPixel(dp.toFloat())

    /** A server date ("yyyy-MM-dd") in the given format; what does not parse is returned as it is. */
    @JvmStatic
    fun convertToDesiredDateFormat(value: String?, dateFormat: String?): String? = reformat(value, STANDARD_DATE_FORMAT, dateFormat)

    /** A date shown in the given format as the server takes it ("yyyy-MM-dd"). */
    @JvmStatic
    fun convertToStandardDateFormat(value: String?, dateFormat: String?): String? = reformat(value, dateFormat, STANDARD_DATE_FORMAT)

    private fun reformat(value: String?, from: String?, to: String?): String? {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) return value
        return try {
            SimpleDateFormat(to, Locale.getDefault()).format(SimpleDateFormat(from, Locale.getDefault()).parse(value!!)!!)
        } catch (e: Exception) {
            value
        }
    }

    /** A picked date (month from 0) in the given format. */
    @JvmStatic
    fun getCustomizedDate(dateFormat: String?, year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return SimpleDateFormat(if (TextUtils.isEmpty(dateFormat)) STANDARD_DATE_FORMAT else dateFormat, Locale.getDefault()).format(calendar.time)
    }

    /** A number without the zeros after its decimal point ("12.50" gives "12.5", "3.00" gives "3"). */
    @JvmStatic
    fun removeTrailingZero(value: String?): String {
        if (TextUtils.isEmpty(value)) return ""
        return try {
            BigDecimal(value).stripTrailingZeros().toPlainString()
        } catch (e: NumberFormatException) {
            value!!
        }
    }

    /** Whether the text is a number; a negative one only when allowNegative is set. */
    @JvmStatic
    fun isValidNumber(value: String?, allowNegative: Boolean): Boolean {
        if (TextUtils.isEmpty(value)) return false
        return try {
            allowNegative || BigDecimal(value).signum() >= 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    /** A file name without the characters file systems refuse (each becomes "_"). */
    @JvmStatic
    fun validateFileName(name: String?): String = (name ?: "").replace(Regex("[\\\\/:*?\"<>|]"), "_")

    /**
     * Whether the device's storage has room for a new attachment: 0 when it has, 1 when there is no
     * external storage, 2 when it is full.
     */
    @JvmStatic
    fun isSpaceAvailable(): Int {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return 1
        return if (StatFs(Environment.getExternalStorageDirectory().path).availableBytes > MIN_FREE_SPACE) 0 else 2
    }

    @JvmStatic
    fun isPackageInstalled(packageName: String?, context: Context): Boolean = try {
        context.packageManager.getPackageInfo(packageName ?: "", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The device's country, from its locale. */
    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country

    /**
     * The names of the headers that carry the organisation and the app's version: the organisation
     * header is named after the app's package; an empty name means that header is not sent.
     */
    @JvmStatic
    fun getDataKey(context: Context): ArrayList<String> =
        arrayListOf("X-" + context.packageName.replace('.', '-') + "-organizationid", "")

    /** The host of the app's server. */
    @JvmStatic
    fun getServiceDomain(context: Context): String? = try {
        URI(serverUrl(context, "", "")).host
    } catch (e: Exception) {
        null
    }

    /** The headers of a request to the app's server: the app's common headers and the user's token. */
    @JvmStatic
    fun getVolleyHeader(context: Context): Map<String, String> = ExpenseUtil.getRoutesHeaders(0, "")

    /** An HTTP client that sends the app's request headers. */
    @JvmStatic
    fun getOkHttpClientHeader(context: Context): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        for ((name, value) in getVolleyHeader(context)) request.header(name, value)
        chain.proceed(request.build())
    }

    /** The library's shared request queue. */
    @JvmStatic
    @Synchronized
    fun getRequestQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(BaseAppDelegate.getInstance()).also { requestQueue = it }

    @JvmStatic
    fun picassoInstance(): Picasso = Picasso.get()

    /** Location updates for mileage tracking: high accuracy, every ten seconds. */
    @JvmStatic
    fun generateLocationRequest(): LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun buildNotificationChannel(context: Context, channelId: String, nameRes: Int, importance: Int, lockscreenVisibility: Int, showBadge: Boolean): NotificationChannel {
        val channel = NotificationChannel(channelId, context.getString(nameRes), importance)
        channel.lockscreenVisibility = lockscreenVisibility
        channel.setShowBadge(showBadge)
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createChannel(context: Context, channel: NotificationChannel) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
