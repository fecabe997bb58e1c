/*
 * Handles the two outcomes of an autocomplete search request, and only while the fragment is still
 * added. onResult hides the list and the spinner and shows the response message in an alert.
 * onError parses the response JSON into an AutocompleteList. It then either passes the results to
 * the listener or caches them in the local database by entity. After that it records paging state
 * in the search index, runs the search again locally, and installs a new adapter whose taps go to
 * AutocompleteCursorListener.
 */
package app.autocomplete3

import autocomplete.CursorAutoCompleteAdapter
import app.network2.NetworkCallback
import app.ui3.DialogHelper
import strings.StringUtils
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer
import com.zoho.finance.model.response.ResponseHolder
import json.JsonBuilder

internal class AutocompleteResponseCallback(
    private val fragment: AutocompleteFragment,
    private val searchText: String
) : NetworkCallback {

    override fun onResult(statusCode: Int?, response: Any?, requestTag: String) {
        // requireContext throws once the fragment is detached, so late callbacks are dropped here.
        if (fragment.isAdded) {
            fragment.let {
                // 8 is View.GONE and 0 is View.VISIBLE, so the list and spinner disappear and the
                // cancel button shows.
                it.mBinding.resultsList.setVisibility(8)
                it.mBinding.progressBar.setVisibility(8)
                it.mBinding.cancelSearch.setVisibility(0)
                DialogHelper.showAlertDialog(
                    it.requireContext(),
                    (response as ResponseHolder).getMessage()
                ).show()
            }
        }
    }

    override fun onError(statusCode: Int?, response: Any?) {
        if (fragment.isAdded()) {
            val resultHolder =
                response as ResponseHolder
            resultHolder.let {
                val jsonBuilder = JsonBuilder()
                // The deserializer gets the fragment's extraValues and must be registered before
                // build, or parseJson would not use it.
                jsonBuilder
                    .registerDeserializer(
                        AutocompleteList::class.java,
                        LookupAutocompleteDeserializer(fragment.extraValues)
                    );
                val json = jsonBuilder.build()
                val results = json.parseJson(AutocompleteList::class.java, it.jsonString)
                val pageContext = results.pageContext
                var autocompleteList = results.results
                // A missing result list becomes an empty list, so the loops and the listener never
                // receive null.
                if (autocompleteList == null) {
                    autocompleteList = java.util.ArrayList()
                }
                val hasMorePage = results.pageContext?.hasMorePage
                val perPage = pageContext?.perPage
                val page = pageContext?.page
                val db = fragment.repository
                if (fragment.fromProjectLevelDb) {
                    // In project-level mode nothing is cached, but the search-index update and
                    // local query below still run.
                    fragment.listener?.onAutocompleteResults(autocompleteList)
                } else {
                    val entity = fragment.entity
                    if (entity == "user_autocomplete") {
                        if (db != null) {
                            val users = java.util.ArrayList<UserAutoCompleteObj>()
                            val it = autocompleteList
                            for (item1 in it) {
                                val user = UserAutoCompleteObj()
                                user.id = item1.id
                                user.text = item1.text
                                user.email = item1.email
                                user.employee_number = item1.employee_number
                                user.zuid = item1.zuid
                                user.customer_id = item1.customer_id
                                user.photo_url = item1.photo_url
                                // The flag is false whenever the issuance details, the amex part
                                // or its enrollment value is null.
                                user.amexIsEnrolled =
                                    item1.getIssuanceDetails()?.amex?.isEnrollmentCompleted
                                        ?: false
                                users.add(user)
                            }
                            db.database.primaryDao.insertUsers(users)
                        }
                    } else if (entity == "customer_autocomplete") {
                        if (db != null) {
                            val customers = java.util.ArrayList<CustomerAutoCompleteObj>()
                            val it = autocompleteList
                            for (item1 in it) {
                                val customer = CustomerAutoCompleteObj()
                                customer.id = item1.id
                                customer.text = item1.text
                                customer.customer_id = item1.customer_id
                                customers.add(customer)
                            }
                            db.database.primaryDao.insertCustomers(customers)
                        }
                    } else {
                        if (db != null) {
                            val defaultTerm = searchText
                            val defaults = java.util.ArrayList<DefaultAutoCompleteObj>()
                            val it = autocompleteList
                            for (item1 in it) {
                                val realId = StringUtils.nullIfEmpty(item1.id)
                                val displayNameFormat = item1.getDisplay_name_formatted()
                                val default = DefaultAutoCompleteObj()
                                // When nullIfEmpty gives null for the id and the formatted display
                                // name is non-empty, the display name serves as the row's id
                                // instead.
                                default.id =
                                    if (realId == null && displayNameFormat != null && displayNameFormat.length > 0) displayNameFormat else item1.id
                                default.text = item1.text
                                default.country = item1.country
                                default.display_name = item1.getDisplay_name_formatted()
                                default.trip_name = item1.getTrip_name()
                                default.destination = item1.getDestination()
                                default.startDate = item1.getStartDate()
                                default.endDate = item1.getEndDate()
                                default.entity = db.getEntity()
                                // The placeholder stores the search term on each cached row.
                                default.placeholder = defaultTerm
                                default.purchase_request_number = item1.getPurchase_request_number()
                                default.purchase_request_id = item1.getPurchase_request_id()
                                default.amount = item1.getFcy_total_formatted()
                                default.account_name = item1.getAccount_name()
                                default.description = item1.getDescription()
                                defaults.add(default)
                            }
                            db.database.primaryDao.insertDefaultAutoComplete(defaults)
                        }
                    }
                }
                // The local match cursor is closed by use once its count has been read. If any
                // rows match, the existing index entry is updated, with hasMorePage true stored as
                // 1 and anything else as 0.
                if ((db?.searchAutoComplete(searchText)?.use { it.count }
                        ?: 0) > 0
                ) {
                    db?.database?.primaryDao
                        ?.updateSearchIndex(
                            searchText, db.getEntity(), if (hasMorePage == true) 1 else 0, perPage,
                            page
                        )
                } else if (hasMorePage == null) {
                    db?.insertSearchIndex(searchText, false, 0, 0)
                } else {
                    db?.insertSearchIndex(searchText, hasMorePage, perPage, page)
                }
                // The local query runs after the inserts above, so the new cursor includes the
                // rows just cached.
                val cursor = fragment.queryLocal(searchText)
                val listAdapter = fragment.listener?.createAdapter(
                    cursor,
                    fragment.entity,
                    fragment.isMultiSelectNeeded,
                    fragment.selected,
                    fragment.selectedList,
                    fragment.context
                )
                // The cast throws ClassCastException if createAdapter returns some other adapter
                // type.
                fragment.listAdapter = listAdapter as CursorAutoCompleteAdapter?
                fragment.mBinding.resultsList.setAdapter(listAdapter)
                // post delays the refresh until the list's queued work, such as taking the new
                // adapter, has run.
                fragment.mBinding.resultsList.post(RefreshAdapterRunnable(fragment))
                // The listener holds the same cursor as the adapter, so positions from taps index
                // into the rows shown.
                fragment.listAdapter?.bindHolder(
                    AutocompleteCursorListener(
                        fragment,
                        cursor
                    )
                )
                // Visibility follows the number of parsed server results, not the cursor's count:
                // zero results hide the list even if cached rows match.
                fragment.mBinding.resultsList.setVisibility(
                    if ((results.results?.size ?: 0) > 0
                    ) 0 else 8
                )
                fragment.mBinding.progressBar.setVisibility(8)
                fragment.mBinding.cancelSearch.setVisibility(0)
            }
        }
    }
}
