package settings

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.expense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The info screen as the settings' about row opens it ("isInfo") and as the trial dialog's
 * upgrade button opens it ("isUpgradeFAQ").
 */
@RunWith(RobolectricTestRunner::class)
class InfoTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun open(extra: String) =
        Robolectric.buildActivity(Info::class.java, Intent(context, Info::class.java).putExtra(extra, true)).setup().get()

    @Test
    fun aboutShowsTheStoredSupportMailAndTheOrgsNumberAndMailsIt() {
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putString("default_support_email", "help@org.example").putString("org_version", "india").commit()
        val info = open("isInfo")

        assertEquals(View.GONE, info.findViewById<WebView>(R.id.webview)!!.visibility)
        val link = info.findViewById<TextView>(R.id.supportlink)!!
        assertEquals("help@org.example", link.text.toString())
        assertEquals(info.getString(R.string.ze_setting_info_contact_india), info.findViewById<TextView>(R.id.contactnumber)!!.text.toString())
        assertEquals(View.VISIBLE, info.findViewById<TextView>(R.id.contact_support_timing)!!.visibility)

        link.performClick()
        val chooser = shadowOf(info).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("help@org.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun upgradeFaqHidesTheInfoAndAChinaDataCentreGetsItsNumber() {
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putString("org_version", "").putString("org_country_code", "").putString("dc_prefix", "cn").commit()
        val info = open("isUpgradeFAQ")

        assertEquals(View.GONE, info.findViewById<LinearLayout>(R.id.info_layout)!!.visibility)
        assertEquals(info.getString(R.string.ze_setting_info_contact_china), info.findViewById<TextView>(R.id.contactnumber)!!.text.toString())
    }
}
