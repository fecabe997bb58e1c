package com.zoho.finance.util

import org.robolectric.RuntimeEnvironment
import com.zoho.finance.util.PreferenceAccessor.get
import com.zoho.finance.util.PreferenceAccessor.set
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceAccessorTest {
    private val prefs = PreferenceAccessor.getPrefs(RuntimeEnvironment.getApplication(), "test")

    @Test
    fun storesAndReadsEachTypeThroughTheApplicationPreferences() {
        prefs["name"] = "Ann"
        prefs["count"] = 3
        prefs["on"] = true
        assertEquals("Ann", prefs.get<String>("name"))
        assertEquals(3, prefs.get<Int>("count"))
        assertEquals(true, prefs.get<Boolean>("on"))
    }

    @Test
    fun aValueOfAnotherTypeGivesTheDefault() {
        prefs["count"] = 3
        assertEquals("none", prefs.get<String>("count", "none"))
        assertNull(prefs.get<String?>("missing"))
    }

    @Test(expected = UnsupportedOperationException::class)
    fun anUnsupportedTypeIsRefused() {
        prefs["list"] = listOf(1)
    }
}
