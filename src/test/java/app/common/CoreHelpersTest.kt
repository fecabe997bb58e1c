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
}
