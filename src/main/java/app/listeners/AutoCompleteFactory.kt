package app.listeners

import android.os.Bundle
import app.autocomplete3.AutocompleteFragment

/**
 * Makes the autocomplete fragment of a selector bundle (ExpenseUtil.buildSelectorBundle): its url,
 * entity, selection, constant and flags are read from the bundle as the fragment reads its saved
 * state. Written from its callers.
 */
object AutoCompleteFactory {

    fun newInstance(args: Bundle): AutocompleteFragment = AutocompleteFragment.newInstance(args)
}
