package mileage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.expense.R

/**
 * Body of the log details' edit sheet (notes or an address), as RalnoNiaComposables' sheet hands it
 * to composableLambda: the cancel / title / save row (a 5dp gap instead while [showProgress]), the
 * text field (focused when the sheet opens), the [note] under a divider when there is one, and a
 * dimmed progress overlay while the update runs. Save hands the field's text to [onSave].
 */
class EditSheetContent(
    private val showProgress: Boolean,
    private val label: String?,
    private val hint: String,
    private val focusRequester: FocusRequester,
    private val note: String?,
    private val onCancel: () -> Unit,
    private val title: String,
    private val onSave: (String) -> Any?,
    private val text: MutableState<String>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    // The Java caller hands this object to composableLambda, which calls it as (scope, composer, changed).
    // The content is a ComposableLambda: it is called as one, since Kotlin's cast to a function
    // type checks the arity, which it reads as 2 (the first function interface it implements).
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    private val content: @Composable ColumnScope.() -> Unit = {
        Box {
            Column {
                if (showProgress) {
                    Spacer(Modifier.size(dimensionResource(R.dimen.mt_dimen_5dp)))
                } else {
                    Row(
                        Modifier.fillMaxWidth().padding(
                            horizontal = dimensionResource(R.dimen.mt_dimen_16dp),
                            vertical = dimensionResource(R.dimen.mt_dimen_10dp)
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.mt_cancel), Modifier.clickable { onCancel() })
                        Text(title, Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_5dp)))
                        TextButton(
                            onClick = { onSave(text.value) },
                            colors = ButtonDefaults.textButtonColors(containerColor = colorResource(R.color.mt_button_very_light_blue))
                        ) {
                            Text(stringResource(R.string.mt_save))
                        }
                    }
                }
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = dimensionResource(R.dimen.mt_dimen_16dp),
                        vertical = dimensionResource(R.dimen.mt_dimen_12dp)
                    ).focusRequester(focusRequester),
                    label = label?.let { { Text(it) } },
                    placeholder = { Text(hint) },
                    maxLines = 5
                )
                if (note != null) {
                    HorizontalDivider(
                        Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_20dp), bottom = dimensionResource(R.dimen.mt_dimen_10dp)),
                        dimensionResource(R.dimen.mt_dimen_0_5dp),
                        colorResource(R.color.very_light_gray)
                    )
                    Text(
                        note,
                        Modifier.fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_16dp), vertical = dimensionResource(R.dimen.mt_dimen_10dp))
                            .background(colorResource(R.color.alice_blue), RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_10dp)))
                            .padding(dimensionResource(R.dimen.mt_dimen_10dp)),
                        color = colorResource(R.color.black_semi_transparent_light)
                    )
                }
            }
            if (showProgress) {
                // Dims the sheet and swallows taps while the update runs.
                Box(Modifier.matchParentSize().background(Color.White.copy(alpha = 0.8f)).clickable {}) {
                    CircularProgressIndicator(
                        Modifier.align(Alignment.Center),
                        color = colorResource(R.color.mt_blue_action_color),
                        strokeWidth = dimensionResource(R.dimen.mt_dimen_3dp)
                    )
                }
            }
        }
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
