package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top-bar colours for the top-bar composables (TopBarContentKt), colours as Color's value:
 * TopAppBarDefaults' colour factories and the scheme's colours hold hyphens in their compiled names.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopBars {
    /** The theme's on-background colour. */
    @JvmStatic
    @Composable
    fun onBackground(): Long = MaterialTheme.colorScheme.onBackground.value.toLong()

    /** A top bar's colours: its container, navigation icon and title colours; the rest are the defaults. */
    @JvmStatic
    @Composable
    fun topAppBarColors(containerColor: Long, navigationIconColor: Long, titleColor: Long): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color(containerColor.toULong()),
            navigationIconContentColor = Color(navigationIconColor.toULong()),
            titleContentColor = Color(titleColor.toULong()),
        )

    /** The same for a centre-aligned top bar. */
    @JvmStatic
    @Composable
    fun centerAlignedTopAppBarColors(containerColor: Long, navigationIconColor: Long, titleColor: Long): TopAppBarColors =
        TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color(containerColor.toULong()),
            navigationIconContentColor = Color(navigationIconColor.toULong()),
            titleContentColor = Color(titleColor.toULong()),
        )

    /** Material's top app bar, argument for argument (the slots are the runtime's composable lambdas). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun topAppBar(
        title: Any,
        modifier: Modifier? = Modifier,
        navigationIcon: Any? = null,
        actions: Any? = null,
        windowInsets: WindowInsets? = null,
        colors: TopAppBarColors? = null,
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = (navigationIcon as (@Composable () -> Unit)?) ?: {},
            actions = (actions as (@Composable RowScope.() -> Unit)?) ?: {},
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            scrollBehavior = scrollBehavior,
        )
    }

    /**
     * Material's centre-aligned top app bar, argument for argument. The actions slot is typed: a
     * cast from Any to a receiver lambda checks the arity, and a ComposableLambda counts as arity 2.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun centerAlignedTopAppBar(
        title: Any,
        modifier: Modifier? = Modifier,
        navigationIcon: Any? = null,
        actions: (@Composable RowScope.() -> Unit)? = null,
        windowInsets: WindowInsets? = null,
        colors: TopAppBarColors? = null,
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        CenterAlignedTopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = (navigationIcon as (@Composable () -> Unit)?) ?: {},
            actions = actions ?: {},
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.centerAlignedTopAppBarColors(),
            scrollBehavior = scrollBehavior,
        )
    }
}
