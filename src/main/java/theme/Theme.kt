package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's Compose theme as the Kotlin screens call it (`AppTheme(false) { … }`): the same light colour
 * scheme as `AppTheme.ThemedContent`, whose compiled form the Java screens call (it, too, uses the light
 * scheme whatever `darkTheme` says).
 */
@Composable
fun AppTheme(@Suppress("UNUSED_PARAMETER") darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(4279732981L),
            onPrimary = Color(4279710019L),
            secondary = Color(4282538606L),
            surface = Color(4294967295L)
        ),
        content = content
    )
}
