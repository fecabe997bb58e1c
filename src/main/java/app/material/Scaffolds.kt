@file:JvmName("Scaffolds")

package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material 3's Scaffold (its compiled name holds a hyphen): the slots the caller gives (null slots
 * stay empty); a colour of 0 takes the theme's, the FAB position is FabPosition's value (0 = Start).
 */
@Composable
fun Scaffold(
    modifier: Modifier? = null,
    topBar: Function2<Composer, Int, Any?>? = null,
    bottomBar: Function2<Composer, Int, Any?>? = null,
    snackbarHost: Function2<Composer, Int, Any?>? = null,
    floatingActionButton: Function2<Composer, Int, Any?>? = null,
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = 0L,
    contentColor: Long = 0L,
    contentWindowInsets: WindowInsets? = null,
    content: Function3<PaddingValues, Composer, Int, Any?>,
) {
    val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
    val fabPosition = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
        .firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End
    androidx.compose.material3.Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { topBar?.invoke(currentComposer, 0) },
        bottomBar = { bottomBar?.invoke(currentComposer, 0) },
        snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
        floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
        floatingActionButtonPosition = fabPosition,
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
    ) { padding -> content.invoke(padding, currentComposer, 0) }
}
