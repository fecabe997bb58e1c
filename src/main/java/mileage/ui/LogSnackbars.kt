@file:JvmName("LogSnackbars")

package mileage.ui

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The mileage logs' snackbar as the snackbar host's item draws it: Material's Snackbar in the
 * kind's colours (colours as Color's value; a zero action colour keeps the default), the message
 * as its description, the icon-and-text [content] inside. [dismissActionColor] comes boxed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showSnackbar(
    modifier: Modifier,
    action: Any?,
    dismissAction: Any?,
    shape: Shape?,
    containerColor: Long,
    contentColor: Long,
    actionContentColor: Long,
    message: String,
    dismissActionColor: Any?,
    content: Any,
) {
    Snackbar(
        modifier = modifier.semantics { contentDescription = message },
        action = action as (@Composable () -> Unit)?,
        dismissAction = dismissAction as (@Composable () -> Unit)?,
        shape = shape ?: SnackbarDefaults.shape,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        actionContentColor = if (actionContentColor == 0L) SnackbarDefaults.actionContentColor else Color(actionContentColor.toULong()),
        dismissActionContentColor = (dismissActionColor as? Color) ?: SnackbarDefaults.dismissActionContentColor,
        content = content as @Composable () -> Unit,
    )
}
