/*
 * Acts as a callback chosen by kind: kind 0 confirms a saved delegate and asks the earlier screen
 * to refresh; any other kind turns a state value into a horizontal offset.
 */
package app.ui

import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import e2.y_2
import kotlin.math.roundToInt
import settings.delegate.model.DelegateDetails
import settings.traveldocuments.view.BaseSettingsActivity

class DelegateResultHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		return when (kind) {
			0 -> {
				val details = value as DelegateDetails
				val fragment = target as AddOutOfOfficeApproverFragment

				Toast.makeText(fragment.context, details.message, Toast.LENGTH_SHORT).show()
				(fragment.activity as BaseSettingsActivity).supportFragmentManager.T()

				val bundle = Bundle()
				// A listener on the activity's fragment manager receives this flag under the
				// result key isRefreshRequired.
				bundle.putBoolean("isRefreshRequired", true)
				fragment.requireActivity().supportFragmentManager.setFragmentResult("isRefreshRequired", bundle)
			}
			else -> {
				value as Density
				val state = target as y_2
				val offsetHeight = state.e()

				// Moves the content left by the state's rounded offset
				val fractionHeight = -offsetHeight.roundToInt()

				IntOffset(fractionHeight, 0)
			}
		}
	}
}
