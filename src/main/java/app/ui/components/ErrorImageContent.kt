@file:JvmName("ErrorImageContent")

package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.zoho.expense.R

/**
 * Content shown when the image fails: the placeholder drawable with a warning icon, tinted reddish
 * orange, centred over it, inside a box.
 */
@JvmField
val INSTANCE: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Box(Modifier.fillMaxSize()) {
        ResourceImage(R.drawable.mt_ic_map_empty_rect, Modifier.fillMaxSize(1.0f), contentScale = ContentScale.Crop)
        ResourceImage(
            R.drawable.mt_ic_warning_icon, Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(colorResource(R.color.mt_reddish_orange), BlendMode.SrcIn),
        )
    }
}
