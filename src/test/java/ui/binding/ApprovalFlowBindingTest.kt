package ui.binding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.binding.ApprovalFlowBinding
import app.ui3.AppUtils
import com.zoho.expense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import views.textViewUtils.RobotoMediumTextView

@RunWith(RobolectricTestRunner::class)
class ApprovalFlowBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun bindsTheApprovalFlowLayoutWithItsLabelInTheAppsMediumFont() {
        val root = LayoutInflater.from(context).inflate(R.layout.approval_flow, null)
        val binding = ApprovalFlowBinding.bind(root)
        assertSame(root, binding.rootView)
        assertEquals(R.id.approval_flow_container, binding.containerLayout.id)
        assertEquals(R.id.close_approval_flow_view, binding.closeButton.id)
        val label = root.findViewById<RobotoMediumTextView>(R.id.approval_flow_label)!!
        assertNotNull(AppUtils.mediumTypeface)
        assertSame(AppUtils.mediumTypeface, label.typeface)
    }
}
