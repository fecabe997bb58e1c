package app.ui3

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun datesGoBetweenTheServersIsoFormAndTheUsersFormatAndBadTextIsKept() {
        Locale.setDefault(Locale.US)
        assertEquals("05 Mar 2024", AppUtils.formatDateFromIso("2024-03-05", "dd MMM yyyy"))
        assertEquals("2024-03-05", AppUtils.parseDateToIso("05 Mar 2024", "dd MMM yyyy"))
        assertEquals("2024-03-05", AppUtils.parseDateToIsoLocale("05 mars 2024", "dd MMM yyyy", Locale.FRANCE))
        // Text that does not parse comes back as it was, in both directions.
        assertEquals("tomorrow", AppUtils.formatDateFromIso("tomorrow", "dd MMM yyyy"))
        assertEquals("tomorrow", AppUtils.parseDateToIso("tomorrow", "dd MMM yyyy"))
        // Day, zero-based month, year; zeros when the text does not parse.
        assertEquals(listOf(5, 2, 2024), AppUtils.parseDateParts("yyyy-MM-dd", "2024-03-05"))
        assertEquals(listOf(0, 0, 0), AppUtils.parseDateParts("yyyy-MM-dd", "05/03"))
    }
}
