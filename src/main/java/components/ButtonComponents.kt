package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material 3's Button; a null shape, padding or colours take the button defaults. */
object ButtonComponents {
    @Composable
    @JvmStatic
    fun Button(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        contentPadding: PaddingValues? = null,
        colors: ButtonColors? = null,
        border: BorderStroke? = null,
        content: Function3<RowScope, Composer, Int, Any?>,
    ) {
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape ?: ButtonDefaults.shape,
            colors = colors ?: ButtonDefaults.buttonColors(),
            border = border,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
        ) { content.invoke(this, currentComposer, 0) }
    }
}
