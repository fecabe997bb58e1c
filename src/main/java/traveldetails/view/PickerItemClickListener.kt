/*
 * Handles a tap on a row of the picker list in EditTravelDetailsFragment, and uses the fragment's
 * pickerType to decide which field the tap sets. Each branch shows the choice on a binding view
 * and writes it to the view model's home or work address or its traveler details. Country and
 * state rows come from filterAdapter.filteredListItems, so position indexes the filtered list;
 * salutation and gender rows index the fragment's own arrays.
 */
package traveldetails.view

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import model.settings.CountryList
import traveldetails.model.StateList

class PickerItemClickListener(
    private val fragment: EditTravelDetailsFragment,
    private val filterAdapter: ListArrayAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (fragment.pickerType) {
            // country picker
            1012 -> {
                // The adapter must hold CountryList items while this picker is active, or the cast
                // on the next line throws.
                val item = filterAdapter.filteredListItems[position]
                val countryList = item as CountryList
                fragment.mBinding.amountLabel.text = countryList.text

                // A selectedAddressType of 0 updates the home address, and any other value updates
                // the work address.
                if(fragment.selectedAddressType == 0){
                    fragment.mBinding.viewModel?.homeAddress?.setCountryFormatted(text = countryList.text)
                    fragment.mBinding.viewModel?.homeAddress?.setCountry(countryList.countryCode)
                    fragment.mBinding.viewModel?.homeAddress?.setCountryId(countryList.countryId)
                    // State and state code are blanked because a state picked earlier belongs to
                    // the previous country.
                    fragment.mBinding.viewModel?.homeAddress?.setState("")
                    fragment.mBinding.viewModel?.homeAddress?.setStateCode("")
                }else{
                    fragment.mBinding.viewModel?.workAddress?.setCountryFormatted(text = countryList.text)
                    fragment.mBinding.viewModel?.workAddress?.setCountry(countryList.countryCode)
                    fragment.mBinding.viewModel?.workAddress?.setCountryId(countryList.countryId)
                    fragment.mBinding.viewModel?.workAddress?.setState("")
                    fragment.mBinding.viewModel?.workAddress?.setStateCode("")
                }

                // these countries pick their state from a loaded list instead of free text
                if (countryList.countryCode.equals("US") || countryList.countryCode.equals("IN") || countryList.countryCode.equals("AE")) {
                    fragment.mBinding.searchInput.visibility = View.GONE
                    fragment.mBinding.progressContainer.visibility = View.VISIBLE
                    fragment.mBinding.subtitleView.text = ""
                    // The states list is emptied before loading so entries from the previous
                    // country cannot be picked while the load runs.
                    fragment.mBinding.viewModel?.states = ArrayList()
                    fragment.mBinding.progressBar.visibility = View.VISIBLE
                    fragment.mBinding.viewModel?.let {
                        // The country's id is passed as a string, and the LogoutListener built
                        // around the view model receives the result.
                        it.mDS.load(
                            countryList.id.toString(),

                            LogoutListener(it))
                    }
                } else {
                    // For every other country the search input is shown and cleared so a state can
                    // be typed freely.
                    fragment.mBinding.searchInput.visibility = View.VISIBLE
                    fragment.mBinding.progressContainer.visibility = View.GONE
                    (fragment.mBinding.searchInput as TextView).text = ""
                }
            }
            // state picker
            1016 -> {
                val item = filterAdapter.filteredListItems[position]
                val stateList = item as StateList
                fragment.mBinding.subtitleView.text = stateList.text
                if(fragment.selectedAddressType == 0){
                    fragment.mBinding.viewModel?.homeAddress?.setState(state = stateList.text)
                    // The state row's id is stored as the state code and its text as the state
                    // name.
                    fragment.mBinding.viewModel?.homeAddress?.setStateCode(stateCode = stateList.id)
                }else{
                    fragment.mBinding.viewModel?.workAddress?.setState(state = stateList.text)
                    fragment.mBinding.viewModel?.workAddress?.setStateCode(stateCode = stateList.id)
                }
            }

            // salutation picker
            1014 -> {
                fragment.mBinding.locationValue.text = fragment.salutations[position]
                fragment.mBinding.viewModel?.travelerDetails?.setSalutation(fragment.salutations[position])
            }

            // gender picker
            1015 -> {
                fragment.mBinding.categoryLabel.text = fragment.genderList[position]
                // The stored gender comes from genders, while the label and formatted value come
                // from genderList at the same position, so the two arrays must stay aligned.
                fragment.mBinding.viewModel?.travelerDetails?.setGender(fragment.genders[position])
                fragment.mBinding.viewModel?.travelerDetails?.setGenderFormatted(fragment.genderList[position])
            }
        }

        // This runs after every branch, and also when pickerType matches none of them.
        fragment.refreshPicker()
    }
}
