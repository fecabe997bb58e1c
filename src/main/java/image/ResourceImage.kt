package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as it is (a mark or an icon that carries no meaning of its own to read out). */
@Composable
fun ResourceImage(@DrawableRes resId: Int, modifier: Modifier = Modifier) {
    Image(painterResource(resId), contentDescription = null, modifier = modifier)
}
