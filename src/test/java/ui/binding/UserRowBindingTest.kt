package ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.zoho.expense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRowBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun bindsTheUserRowLayoutTheWayTheShareListReadsIt() {
        val row = LayoutInflater.from(context).inflate(R.layout.user_row, null)
        val binding = UserRowBinding.bind(row)
        assertSame(row, binding.root)
        assertEquals(R.id.user, binding.userSpinner.id)
        assertEquals(R.id.remove_user, binding.removeButton.id)
    }

    @Test
    fun aRowWithoutTheViewsNamesTheFirstMissingId() {
        val error = runCatching { UserRowBinding.bind(LinearLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/remove_user"))
    }
}
