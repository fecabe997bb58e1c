package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Decoration box of HintedTextField: the label (when there is one) above the field, and the hint
 * drawn under the inner text field while the value is empty. [flag] is the field's own flag
 * (HintedTextField passes false); it changes nothing here.
 */
class FormSectionLambda(
    private val modifier: Modifier,
    private val label: String,
    private val flag: Boolean,
    private val value: String,
    private val hint: String,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    // composableLambda calls this object as (innerTextField, composer, changed).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        (content as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>)(innerTextField, composer, changed)

    private val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Column(modifier) {
            if (label.isNotEmpty()) {
                CaptionText(label)
            }
            Box(Modifier.fillMaxWidth()) {
                if (value.isEmpty()) {
                    CaptionText(hint)
                }
                innerTextField()
            }
        }
    }
}
