package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The exposed drop-down box's menu as Java calls it (the scope's own member holds value classes in its signature). */
@OptIn(ExperimentalMaterial3Api::class)
object ExposedMenus {
    @JvmStatic
    @Composable
    fun menu(scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier,
             content: @Composable ColumnScope.() -> Unit) {
        with(scope) {
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier, content = content)
        }
    }
}
