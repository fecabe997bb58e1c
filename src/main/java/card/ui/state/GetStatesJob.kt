/*
 * Loads the states for a country code. For a JSONArray response, it adds each state as a selector
 * item to two view-model lists and stores the names in a map in UI state.
 */
package card.ui.state

import org.json.JSONArray

class GetStatesJob(
    private val viewModel: CardEnrollmentViewModel,
    private val countryCode: String,
) {
    suspend fun execute() {
        viewModel.cardsRepository.fetchByKey(countryCode).collect {
            viewModel.applyResult(it, showLoader = true) { response ->
                if (response is JSONArray) {
                    val stateNames = mutableListOf<String>()
                    for (index in 0 until response.length()) {
                        // Array entries that are not JSON objects are skipped.
                        val state = response.optJSONObject(index) ?: continue
                        // The state's id is used as both the first and the third SelectorItem
                        // argument.
                        val selectorItem = SelectorItem(
                            state.optString("id"),
                            state.optString("name"),
                            state.optString("id"),
                        )
                        viewModel.addAddressState(selectorItem)
                        viewModel.addSelectStateItem(selectorItem)
                        stateNames.add(state.optString("name"))
                    }
                    viewModel.updateState {
                        // Each name maps to itself, so duplicate names collapse into one entry.
                        copy(indianStateList = HashMap<String, String>().apply {
                            stateNames.forEach { key -> put(key, key) }
                        })
                    }
                }
            }
        }
    }
}
