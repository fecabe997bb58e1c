/*
 * Delivers a result value to one of two owners chosen by kind. Kind 0 treats the value as
 * DelegateDetails for the delegate screen, and any other kind treats it as a last name for the
 * virtual card view model.
 */
package app.ui

import android.os.Bundle
import android.widget.Toast
import settings.delegate.model.DelegateDetails
import settings.traveldocuments.view.BaseSettingsActivity
import card.ui.state.CardEvent
import card.ui.state.IssueRequestVirtualCardViewModel

class ResultHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DelegateDetails
                val owner = target as AddDelegateFragment
                Toast.makeText(owner.context, result.message, Toast.LENGTH_SHORT).show()
                (owner.activity as BaseSettingsActivity).supportFragmentManager
                    .T()
                // After the toast shows the result's message, a true isRefreshRequired flag is
                // published as a fragment result under the same key. requireActivity throws if the
                // fragment is no longer attached.
                val args = Bundle()
                args.putBoolean("isRefreshRequired", true)
                owner.requireActivity().supportFragmentManager.setFragmentResult(
                    "isRefreshRequired",
                    args
                )
            }

            else -> {
                val lastName = value as String
                val owner = target as IssueRequestVirtualCardViewModel
                // The name is wrapped in LastNameChanged and passed to onEvent unchanged.
                owner.onEvent((CardEvent.LastNameChanged(lastName)))
            }
        }
    }
}
