package text.typeface

import android.text.Spannable
import androidx.compose.ui.text.font.FontWeight as ActivityLauncher
import androidx.compose.ui.text.SpanStyle as AmountLayoutBinding
import androidx.compose.ui.text.android.style.TypefaceSpan

internal class TypefaceSpanSetter(
    private val spannable: Spannable,
    private val owner: SuspendCallback,
) : (AmountLayoutBinding, Int, Int) -> Unit {
    /**
     * Fills absent style attributes: weight falls back to ActivityLauncher.Normal, style to 0 and
     * synthesis to 1 before resolving the typeface.
     */
    override fun invoke(text: AmountLayoutBinding, start: Int, end: Int) {
        // Flag 33 makes the span exclusive at both ends, so text typed at either edge is not
        // styled.
        spannable.setSpan(
            TypefaceSpan(this.owner.resolveTypeface(text.fontFamily, text.fontWeight ?: ActivityLauncher.Normal, text.fontStyle?.value ?: 0, text.fontSynthesis?.value ?: 1)),
            start,
            end,
            33, // SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
