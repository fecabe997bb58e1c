/*
 * Wraps three unrelated callbacks in one function object and chooses among them by kind. Kind 0
 * starts a search on an AutocompleteFragment and toggles its cancel button. Kind 1 sends a Boolean
 * to a CardEnrollmentViewModel as a secondary-consent change. Every other kind returns whether a
 * comment's comment_id equals the "id" string in the owner's data hash. Both owner and argument
 * are cast unchecked, so a kind must be paired with the matching owner type.
 */
package app.autocomplete3

import android.view.View
import validation.EmptyTextChecker
import card.ui.state.CardEvent
import card.CardEnrollmentViewModel
import com.zoho.finance.model.comments.CommentDetails
import response.ResponseHolder

internal class SearchLambda(private val kind: Int, private val owner: Any) :
        (Any?) -> Any? {

    /** The search field's debounce timer calls it with the typed text (kind 0). */

    /** The debounced search text (kind 0), as the text watcher's timer hands it on. */
    fun search(text: String) {
        invoke(text)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p = p1 as String
                val fragment = owner as AutocompleteFragment
                // The search starts before the cancel-button check, which reads the input field
                // rather than the text argument.
                fragment.performSearch(p, true)

                val cancelSearch: View
                cancelSearch = fragment.mBinding.cancelSearch
                // The cancel button is hidden (8) when the search input is empty and shown (0)
                // otherwise.
                cancelSearch.setVisibility(if (EmptyTextChecker.isEmpty(fragment.mBinding.searchInput)) 8 else 0)
                Unit
            }

            1 -> {
                val p = p1 as Boolean
                val c = owner as CardEnrollmentViewModel
                c.onEvent(CardEvent.OnSecondaryConsentChanged(p))
                Unit
            }

            else -> {
                val p = p1 as CommentDetails
                // The null-safe get is followed by a cast to String, which throws if there is no
                // data hash or no "id" entry.
                val result =
                        p.comment_id == (owner as ResponseHolder).getDataHash()
                                ?.get("id") as String
                return result
            }
        }
    }
}
