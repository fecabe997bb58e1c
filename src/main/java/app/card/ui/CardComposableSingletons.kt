package app.card.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.expense.R

/** The labels of the card request sheet's two buttons (the box content each button draws). */
object CardComposableSingletons {
    /** The first button picks another user. */
    @JvmField
    val firstButtonContent: Function3<BoxScope, Composer, Int, Unit> = label(R.string.ze_change_user)

    /** The second button notifies the user to enrol. */
    @JvmField
    val secondButtonContent: Function3<BoxScope, Composer, Int, Unit> = label(R.string.ze_notify_user)

    private fun label(text: Int): Function3<BoxScope, Composer, Int, Unit> {
        val content: @Composable BoxScope.() -> Unit = {
            Text(stringResource(text), Modifier.align(Alignment.Center), color = colorResource(R.color.white))
        }
        @Suppress("UNCHECKED_CAST")
        return content as Function3<BoxScope, Composer, Int, Unit>
    }
}
