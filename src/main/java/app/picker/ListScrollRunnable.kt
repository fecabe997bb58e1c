package app.picker

import app.autocomplete3.AutocompleteFragment

/**
 * Posted on the selection sheet's root once its autocomplete list is added (kind 0, the users
 * sheet): the list's search field takes the focus, so typing filters the list at once.
 */
class ListScrollRunnable(private val kind: Int, private val fragment: AutocompleteFragment?, private val sheet: SelectionBottomSheet) : Runnable {
    override fun run() {
        if (kind == 0 && fragment?.mBinding != null && sheet.isAdded) {
            fragment.searchEditText.requestFocus()
        }
    }
}
