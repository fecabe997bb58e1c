/*
 * Handles a tap in TravelDocumentFormFragment's country popup. For the country picker, it copies
 * the chosen entry into countryText and into the bound travel document. In every case it then
 * closes the popup.
 */
package app.travel.settings

import android.view.View
import android.widget.AdapterView
import model.settings.CountryList

class CountryItemClickListener(
    @JvmField val fragment: TravelDocumentFormFragment,
    @JvmField val adapter: TravelDocumentFormFragment.CountryListAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only picker type 1012 writes anything; any other type just closes the popup.
        if (fragment.pickerType == 1012) {
            // position indexes filteredListItems, so it matches the filtered list the popup shows.
            val item = adapter.filteredListItems.get(position) as CountryList
            fragment.mBinding.countryText.setText(item.text)
            val viewModel = fragment.mBinding.viewModel
            if (viewModel != null) {
                val details = viewModel.travelDocument
                if (details != null) {
                    // The id goes to country and the display text to country_formatted. Each write
                    // is skipped when viewModel or travelDocument is null.
                    details.setCountry(item.id)
                }
            }
            val viewModel2 = fragment.mBinding.viewModel
            if (viewModel2 != null) {
                val details = viewModel2.travelDocument
                if (details != null) {
                    details.setCountry_formatted(item.text)
                }
            }
        }
        fragment.dismissListPopup()
    }
}
