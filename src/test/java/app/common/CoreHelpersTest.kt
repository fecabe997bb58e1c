package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import broadcast.LocalBroadcast
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import text.StringUtils2

@RunWith(RobolectricTestRunner::class)
class CoreHelpersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun datesTakeThePickersZeroBasedMonthAndFallBackToMonthFirst() {
        assertEquals("2024-03-05", ExpenseUtil.formatDate(2024, 2, 5, "yyyy-MM-dd"))
        assertEquals("12/31/2023", ExpenseUtil.formatDate(2023, 11, 31, ""))
        // a later date sorts after an earlier one in the form the screens compare
        assertTrue(ExpenseUtil.formatDate(2024, 0, 10, "yyyy-MM-dd") > ExpenseUtil.formatDate(2023, 11, 31, "yyyy-MM-dd"))
    }

    @Test
    fun amountsArePlainDecimalsAndPositiveWhenAsked() {
        assertTrue(ExpenseUtil.isValidAmount("12.50", false))
        assertTrue(ExpenseUtil.isValidAmount(" .75 ", true))
        assertTrue(ExpenseUtil.isValidAmount("-3", false))
        assertFalse(ExpenseUtil.isValidAmount("-3", true))
        assertFalse(ExpenseUtil.isValidAmount("0", true))
        assertFalse(ExpenseUtil.isValidAmount("1,000", false))
        assertFalse(ExpenseUtil.isValidAmount("", false))
        assertFalse(ExpenseUtil.isValidAmount(null, false))
    }

    @Test
    fun placeAddressesAreCachedAndAPositionOnlyUpdateKeepsTheAddress() {
        assertNull(ExpenseUtil.getAddressDetails("p1", context))
        ExpenseUtil.saveAddressDetails("p1", "1 Main St", "Springfield", context)
        ExpenseUtil.saveAddressDetails("p1", null, null, context, LatLng(1.5, 2.5), 6)
        val cached = ExpenseUtil.getAddressDetails(context, "p1")!!
        assertEquals("1 Main St, Springfield", cached.address)
        assertEquals("Springfield", cached.secondaryAddress)
        assertEquals("1.5", cached.latitude)
        assertEquals("2.5", cached.longitude)
    }

    @Test
    fun stringsSplitTrimAndPadTheKotlinWay() {
        assertEquals(listOf("09", "30", ""), StringUtils2.split("09:30:", arrayOf(":")))
        assertEquals("a b", StringUtils2.trim("  a b \n").toString())
        assertEquals("07", StringUtils2.padStart(2, "7"))
        assertEquals("123", StringUtils2.pad(2, "123"))
        assertEquals("a/b", StringUtils2.substringBeforeLast("a/b/c", "/"))
        assertEquals("abc", StringUtils2.substringBeforeLast("abc", "/"))
        assertTrue(StringUtils2.isBlank(" \t"))
    }

    @Test
    fun localBroadcastsReachOnlyReceiversOfTheirAction() {
        val received = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent) {
                received.add(intent.getStringExtra("message"))
            }
        }
        LocalBroadcast.getInstance(context).registerReceiver(receiver, IntentFilter("receivelivechat"))
        assertTrue(LocalBroadcast.get(context).send(Intent("receivelivechat").putExtra("message", "refreshchat")))
        assertFalse(LocalBroadcast.getInstance(context).sendBroadcast(Intent("other")))
        ShadowLooper.idleMainLooper()
        LocalBroadcast.getInstance(context).unregister(receiver)
        assertEquals(listOf<String?>("refreshchat"), received)
    }

    @Test
    fun serverAddressesTakeTheDataCentrePrefixOrTheStandInsWholeAddress() {
        assertEquals("https://eu-expense.example.org/api/v3/autocomplete/users?&search_text=a",
            ExpenseUtil.buildApiUrl("autocomplete/users", "&search_text=a", "example.org", "eu", true))
        assertEquals("https://expense.service.example/api/v3/expenses/1?", ExpenseUtil.buildApiUrl("expenses/1", "", "", "eu", false))
        assertEquals("http://127.0.0.1:8080/api/v3/expenses/1?", ExpenseUtil.buildApiUrl("expenses/1", null, "http://127.0.0.1:8080", "eu", true))
    }

    @Test
    fun autocompleteArgumentsLeftOutTakeTheirDefaults() {
        val users = hashMapOf("u1" to "Ann")
        // 400: the search column (16, the picker's own "text"), the project-level table (128) and the cache (256) left out
        val bundle = ExpenseUtil.getAutocompleteBundle("url", "user_autocomplete", "sel", 1027, "name", true, users, true, true, 400)
        assertEquals("text", bundle.getString("search_column"))
        assertTrue(bundle.getBoolean("is_multi_select_needed"))
        assertEquals(users, bundle.getSerializable("selected_list"))
        assertFalse(bundle.getBoolean("from_project_level_db"))
        assertFalse(bundle.getBoolean("is_cache_needed"))
        assertEquals(listOf("sel"), bundle.getSerializable("selected"))
        assertEquals(1027, bundle.getInt("autocomplete_constant"))
    }

    @Test
    fun statusBadgesAreTintedByHowFarTheRecordGot() {
        val res = context.resources
        val approved = ExpenseUtil.getStatusColors(res, "approved")
        assertEquals(res.getColor(com.zoho.expense.R.color.approved), approved[1])
        assertEquals(0x1F, approved[0] ushr 24)
        assertEquals(res.getColor(com.zoho.expense.R.color.Red), ExpenseUtil.getStatusColors(res, "plan_limit_exceeded")[1])
        assertEquals(res.getColor(com.zoho.expense.R.color.draft_color), ExpenseUtil.getStatusColors(res, null)[1])
    }

    @Test
    fun reportFilesAreNamedByRangeOrByTheirDates() {
        assertEquals("expensesbymerchant_ThisMonth", ExpenseUtil.buildDateRangeFileName("expensesbymerchant", "ExpenseDate.ThisMonth", "2024-03-01", "2024-03-31"))
        assertEquals("expensesbycategory_2024-01-01_2024-02-15", ExpenseUtil.buildDateRangeFileName("expensesbycategory", "ExpenseDate.CustomDate", "2024-01-01", "2024-02-15"))
    }

    @Test
    fun encodedRoutesDecodeToTheirPoints() {
        val points = ExpenseUtil.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453)), points)
    }

    @Test
    fun taxNeedsARegistrationOnlyInTheEditionsThatAskForOne() {
        assertFalse(ExpenseUtil.isRegistered("india", false))
        assertTrue(ExpenseUtil.isRegistered("india", true))
        assertTrue(ExpenseUtil.isRegistered("us", false))
        assertFalse(ExpenseUtil.isTaxRegistrationValid("", true))
        assertTrue(ExpenseUtil.isTaxRegistrationValid("KA", true))
    }

    @Test
    fun attachmentsKeptAsJsonInTheirColumnReadBackAsWritten() {
        val doc = com.zoho.finance.model.AttachmentDetails()
        doc.setDocumentID("d1")
        doc.setFileLocalPath("/tmp/r.jpg")
        val column = org.json.JSONObject().put("documents", ExpenseUtil.documentsToJson(listOf(doc)))
        val back = ExpenseUtil.parseAttachments(org.json.JSONObject(column.toString()))
        assertEquals("d1", back[0].documentID)
        assertEquals(listOf("/tmp/r.jpg"), ExpenseUtil.getDocumentPaths(back))
        assertTrue(ExpenseUtil.parseTaxes(org.json.JSONObject()).isEmpty())
    }

    @Test
    fun storedMentionsBecomeTheFormTheCommentListShows() {
        assertEquals("Thanks <@Ann Lee>, see <@Raj>.", ExpenseUtil.formatMentions("Thanks @[user#12#Ann+Lee], see @[user#7#Raj]."))
        // a comment without mentions, or with a broken one, stays as it is
        assertEquals("no mention @[user#x#Ann]", ExpenseUtil.formatMentions("no mention @[user#x#Ann]"))
    }
}
