package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** A box holding the content given. */
@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier, content = content)
}

/** A drawable resource as an icon, tinted by the filter given. */
@Composable
fun DrawableIcon(resId: Int, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    Image(painter = painterResource(id = resId), contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
