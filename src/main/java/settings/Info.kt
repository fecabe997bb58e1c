/*
 * Shows an information screen with support contact details or, depending on a boolean intent
 * extra, an HTML help page in a WebView instead. onCreate reads shared preferences for the stored
 * support e-mail, login id, organisation version, country code and data-centre prefix, and uses
 * them to pick the domain, phone number and visible views. For the FAQ-style pages it fills a
 * string-resource HTML template with the support domain and a mail subject built by
 * buildSupportSubject. Tapping the underlined e-mail address sends a mail intent through a
 * chooser, and the toolbar's home button closes the activity.
 */
package settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.expense.R
import common.AppDelegate
import app.binding.InfoBinding
import app.common.ExpenseUtil
import app.ui3.AppUtils as AppInfoUtils

class Info : AppCompatActivity() {


    private lateinit var webView: WebView
    private lateinit var rsrc: Resources
    /**
     * Holds the data-centre base domain, or the fixed fallback when that is empty. It is set in
     * onCreate before any template is formatted.
     */
    private var supportDomain : String = ""
    private lateinit var mBinding: InfoBinding

    // Opens a mail chooser addressed to the support e-mail shown on screen
    private val clickListener = View.OnClickListener {
        if (it == mBinding.supportlink) {
            // Reads the address back from the view, so the mail goes to whatever onCreate
            // displayed: the stored preference or the resource default.
            val supportEmail1: String = mBinding.supportlink.text.toString()
            // SENDTO with a bare mailto: URI limits the chooser to mail apps. The recipient
            // travels in EXTRA_EMAIL as a one-element array.
            val emailIntent = Intent("android.intent.action.SENDTO")
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(supportEmail1))
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                this@Info.getString(R.string.zohofinance_support_request)
            )
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(emailIntent, this@Info.getString(R.string.zohofinance_send_mail)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any mBinding view is touched
        // below.
        mBinding = InfoBinding.inflate(layoutInflater)
        setTheme(R.style.GreenTheme_no_drawer)
        ExpenseUtil.prepareActivity(this)
        setContentView(mBinding.root)
        // rsrc is lateinit and buildSupportSubject reads it, so it has to be assigned here before
        // any branch below calls that method.
        rsrc = getResources()
        val toolbar = mBinding.toolbar.toolbar as Toolbar
        setSupportActionBar(toolbar)
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setTitle(rsrc.getString(R.string.app_name))
        }
        val actionBarSapmle = getSupportActionBar()
        actionBarSapmle?.setDisplayHomeAsUpEnabled(true)
        // An empty or null base domain falls back to the fixed domain, so supportDomain is never
        // empty when the templates are formatted.
        this.supportDomain = if (!TextUtils.isEmpty(AppDelegate.getInstance().dcBaseDomain)) {
            AppDelegate.getInstance().dcBaseDomain
        } else {
            "app-domain.example"
        }
        webView = findViewById<View>(R.id.webview) as WebView

        val storedSupportEmail = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("default_support_email", "")
        // A missing preference yields the empty default, which makes the screen show the bundled
        // support address.
        val supportEmail: String = if (!TextUtils.isEmpty(storedSupportEmail)) {
            storedSupportEmail.toString()
        } else {
            getString(R.string.app_support_email)
        }
        val contentCx = SpannableString(supportEmail)
        // Underlines the whole address, from index 0 to its length, so it reads as tappable.
        contentCx.setSpan(UnderlineSpan(), NO_FLAG, contentCx.length, NO_FLAG)
        mBinding.supportlink.text = contentCx
        mBinding.invoiceweblink.text = rsrc.getString(R.string.app_weblink, supportDomain)
        mBinding.supportlink.setOnClickListener(clickListener)
        // Only the first true extra is honoured, in this order. isInfo keeps the contact layout
        // and hides the WebView, while each FAQ branch hides the contact layout and shows HTML.
        // With no extra set, both stay visible and the WebView loads nothing.
        if (getIntent().getBooleanExtra("isInfo", false)) {
            rsrc.getString(R.string.zohofinance_android_common_feedback)
            webView.setVisibility(View.GONE)
        } else if (getIntent().getBooleanExtra("isUpgradeFAQ", false)) {
            rsrc.getString(R.string.zohofinance_upgarde_question)
            mBinding.infoLayout.setVisibility(View.GONE)
            var url = rsrc.getString(R.string.zohoinvoice_android_faq_upgrade)
            // The template's format arguments are filled in order: support domain, then the
            // prefilled mail subject.
            url = String.format(url, *arrayOf<Any?>(
                supportDomain, buildSupportSubject("isUpgradeFAQ")
            )
            )
            webView.loadData(url, "text/html; charset=UTF-8", null)
        } else if (getIntent().getBooleanExtra("isAccountVerificationFAQ", false)) {
            rsrc.getString(R.string.zohoinvoice_android_account_verification_title)
            mBinding.infoLayout.setVisibility(View.GONE)
            var url = rsrc.getString(R.string.zohoinvoice_android_faq_account_verification)
            // Here the login id sits between the domain and the subject. A missing login id is
            // passed as an empty string.
            url = String.format(url, *arrayOf<Any?>(
                supportDomain,
                getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", ""),
                buildSupportSubject("isAccountVerificationFAQ")
            )
            )
            webView.loadData(url, "text/html; charset=UTF-8", null)

        } else if (getIntent().getBooleanExtra("isAuthTokenExceeded", false)) {
            rsrc.getString(R.string.zohofinance_authtoken_query)
            mBinding.infoLayout.setVisibility(View.GONE)
            var url = rsrc.getString(R.string.zohoinvoice_android_faq_authtoken_exceeded)
            url = String.format(url, *arrayOf<Any?>(
                supportDomain, buildSupportSubject("isAuthTokenExceeded")
            )
            )
            webView.loadData(url, "text/html; charset=UTF-8", null)
        } else if (getIntent().getBooleanExtra("isDeviceLoginExceeded", false)) {
            rsrc.getString(R.string.zohofinance_device_login_exceeded_query)
            mBinding.infoLayout.setVisibility(View.GONE)
            // This page takes only the subject, formatted through getString's varargs rather than
            // String.format.
            webView.loadData(getString(R.string.steps_to_remove_device_login, buildSupportSubject("isDeviceLoginExceeded")), "text/html; charset=UTF-8", null)
        }

        // A missing org_version gives an empty string, which falls through to the country-code
        // lookup below.
        val orgversion =  getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_version","")
        val contact = when {
            orgversion == "india" -> {
                R.string.ze_setting_info_contact_india
            }
            orgversion == "australia" -> {
                R.string.ze_setting_info_contact_australia
            }
            // US and Canada share one contact number.
            orgversion == "us" || orgversion == "canada"-> {
                R.string.ze_setting_info_contact_us
            }
            orgversion == "uk" -> {
                R.string.ze_setting_info_contact_uk
            }
            orgversion == "saudiarabia" -> {
                R.string.ze_setting_info_contact_saudiarabia
            }
            orgversion == "uae" -> {
                R.string.ze_setting_info_contact_uae
            }
            orgversion == "mx" -> {
                R.string.ze_setting_info_contact_mx
            }
            orgversion == "germany" -> {
                R.string.ze_setting_info_contact_germany
            }
            orgversion == "oman" -> {
                R.string.ze_setting_info_contact_oman
            }
            orgversion == "kenya" -> {
                R.string.ze_setting_info_contact_kenya
            }

            else -> {
                // Only ES, FR, IT, NL and SE have their own numbers. Any other code, or none, gets
                // the global number.
                when (getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                ).getString("org_country_code", "")) {
                    "ES" -> {
                        R.string.ze_setting_info_contact_spain
                    }
                    "FR" -> {
                        R.string.ze_setting_info_contact_france
                    }
                    "IT" -> {
                        R.string.ze_setting_info_contact_italy
                    }
                    "NL" -> {
                        R.string.ze_setting_info_contact_netherlands
                    }
                    "SE" -> {
                        R.string.ze_setting_info_contact_sweden
                    }
                    else -> {
                        R.string.ze_setting_info_contact_global
                    }
                }
            }
        }
        mBinding.contactnumber.setText(contact)
        // The extras depend on the org version: India shows the support timing, Saudi Arabia shows
        // a second number after a slash, and any other version has its number replaced when the
        // data-centre prefix is cn. For example, org_version us with dc_prefix cn first gets the
        // US number from the when above, then has it overwritten with the China number.
        if(orgversion == "india"){
            mBinding.contactSupportTiming.visibility = View.VISIBLE
        }else  if(orgversion == "saudiarabia"){
            mBinding.secondContactNumber.visibility = View.VISIBLE
            mBinding.slash.visibility = View.VISIBLE
            mBinding.secondContactNumber.setText(R.string.ze_setting_info_second_contact_saudiarabia)

        }else{
            if(getSharedPreferences("ServicePrefs",Context.MODE_PRIVATE).getString("dc_prefix","") == "cn"){
                mBinding.contactnumber.setText(R.string.ze_setting_info_contact_china)
            }
        }
        val themeValue = ExpenseUtil.getThemeColor(this)
        ExpenseUtil.tintToolbarIcons(toolbar, themeValue)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled in onCreate. Finishing closes this screen, and the call
        // still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the mail subject passed into the FAQ templates by formatting one resource with five
     * arguments in order: app display name, version name, a query line chosen by faqType, stored
     * login id and the SDK level as text. Any faqType other than the three matched ones, such as
     * isUpgradeFAQ, takes the upgrade query.
     */
    private fun buildSupportSubject(faqType: String): String {
        var appVersion: String? = ""
        try {
            // Flags 0 requests plain package info. versionName may be null, and it is passed to
            // the formatter as it is.
            appVersion = packageManager.getPackageInfo(getPackageName(), NO_FLAG).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // The version stays empty when the package info is unavailable
        }
        val query: String = when (faqType) {
            "isAuthTokenExceeded" -> {
                getString(R.string.zohofinance_authtoken_query)
            }
            "isAccountVerificationFAQ" -> {
                getString(R.string.zohofinance_android_contact_account_verification)
            }
            "isDeviceLoginExceeded" -> {
                getString(R.string.zohofinance_device_login_exceeded_query)
            }
            else -> {
                getString(R.string.zohofinance_android_contact_upgrade)
            }
        }
        val subject = rsrc.getString(R.string.zohofinance_android_contact_subject,
            *arrayOf<Any?>(
                AppInfoUtils.getAppDisplayName(getPackageName()),
                appVersion,
                query,
                getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", ""),
                "${Build.VERSION.SDK_INT}"
            )
        )
        return subject
    }

    companion object {
        /**
         * Zero serves as the span start index and as the span and package-info flags.
         */
        private const val NO_FLAG = 0
    }
}
