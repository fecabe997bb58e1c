package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The bottom-sheet pieces of the sheet composables (SheetComposablesKt) with the arguments the Java
 * code passes: colours as Color's value, sizes in dp as floats, the composable slots as the runtime's
 * lambdas. Material's ModalBottomSheet and the dp-taking RoundedCornerShape hold hyphens in their
 * compiled names.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SheetParts {
    /** A shape with the four corner radii in dp (top start, top end, bottom end, bottom start). */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    /** Padding values of the four sides in dp (start, top, end, bottom). */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** Material's modal bottom sheet, argument for argument. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun modalBottomSheet(
        onDismissRequest: () -> Unit,
        modifier: Modifier? = Modifier,
        sheetState: SheetState? = null,
        sheetMaxWidth: Float = 640f,
        shape: Shape? = null,
        containerColor: Long = BottomSheetDefaults.ContainerColor.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        tonalElevation: Float = 0f,
        scrimColor: Long = BottomSheetDefaults.ScrimColor.value.toLong(),
        dragHandle: Any? = null,
        contentWindowInsets: Any? = null,
        properties: ModalBottomSheetProperties? = null,
        content: Any,
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier ?: Modifier,
            sheetState = sheetState ?: rememberModalBottomSheetState(),
            sheetMaxWidth = sheetMaxWidth.dp,
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            scrimColor = Color(scrimColor.toULong()),
            dragHandle = dragHandle as (@Composable () -> Unit)?,
            contentWindowInsets = (contentWindowInsets as (@Composable () -> WindowInsets)?) ?: { BottomSheetDefaults.windowInsets },
            properties = properties ?: ModalBottomSheetDefaults.properties,
            // The Java callers' content is a composable lambda (a Function2 first, so a cast to a
            // ColumnScope function fails): it is called with the column scope and the composer.
            content = { (content as ComposableLambda).invoke(this, currentComposer, 0) },
        )
    }
}

/** A modal sheet's body: its title (when there is one), a divider when asked for, then the content. */
object SheetBodies {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun sheetBody(modifier: Modifier?, title: String?, showDivider: Boolean, content: Any) {
        Column(modifier ?: Modifier) {
            if (!title.isNullOrEmpty()) {
                Text(title, Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
            if (showDivider) {
                HorizontalDivider()
            }
            (content as @Composable () -> Unit)()
        }
    }
}

/** A sheet's dismiss request: its shown state turns false. */
class DismissSheetAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
