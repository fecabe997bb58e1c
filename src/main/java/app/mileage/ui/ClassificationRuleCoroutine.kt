/*
 * Makes one expandable option the expanded one, first awaiting ComposeLayouts.awaitCenterAlignment
 * on the option that was expanded before.
 */
package app.mileage.ui

import androidx.compose.runtime.MutableState
import app.location.ComposeLayouts
import androidx.compose.material3.DrawerState
import app.ui.swipe.ExpandableOption

suspend fun classificationRuleCoroutine(
    expandedOption: ExpandableOption<DrawerState>,
    expandedState: MutableState<ExpandableOption<DrawerState>?>
) {
    // Choosing the option that is already expanded does nothing.
    if (expandedState.value != expandedOption) {
        expandedState.value?.let { prevState ->
            ComposeLayouts.awaitCenterAlignment(prevState)
        }
        // The new option is stored only after the await returns, so readers see the old option
        // until then.
        expandedState.value = expandedOption
    }
}
