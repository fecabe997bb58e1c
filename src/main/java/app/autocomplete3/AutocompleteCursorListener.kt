/*
 * Keeps an autocomplete fragment's selection in step with taps on a cursor-backed result list. The
 * fragment's dataCursor is first replaced with this listener's cursor. In multi-select mode, the
 * record at the tapped position is added to or removed from the selectedList bucket for the
 * fragment's entity, with entries matched by id, and the selected count is then shown as the total
 * across all buckets. In single-select mode, the tap goes to the fragment's listener, either as
 * the raw cursor and position or as the resolved record.
 */
package app.autocomplete3

import android.database.Cursor
import app.lookup.CursorRecyclerAdapter
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj

class AutocompleteCursorListener(
    private val fragment: AutocompleteFragment,
    private val cursor: Cursor?
) : CursorRecyclerAdapter.OnItemStateListener {

    override fun onItemState(position: Int, selected: Boolean) {
        // dataCursor is assigned before the count check, so even an empty or null cursor replaces
        // the fragment's previous one.
        fragment.let { p ->
            p.dataCursor = cursor
            // A null cursor counts as zero rows, so nothing past this point runs for it.
            if ((cursor?.count ?: 0) > 0) {
                if (p.isMultiSelectNeeded) {
                    // If no record comes back for the position, the add and remove steps are
                    // skipped, but the count label below is still refreshed.
                    AutocompleteFragment.getRecordAt(p, position)?.also { item ->
                        if (selected) {
                            val entity = p.entity
                            if (entity == "user_autocomplete") {
                                val existing =
                                    p.selectedList["user_autocomplete"] as
                                            ArrayList<UserAutoCompleteObj>
                                // Matching is by id rather than by object, because each tap can
                                // produce a fresh record object from the cursor.
                                val items =
                                    existing.filter { obj -> obj.id == (item as UserAutoCompleteObj).id }
                                // Adds only when no entry with this id exists, so tapping the same
                                // row twice never stores it twice.
                                if (items.size == 0) {
                                    p.selectedList["user_autocomplete"]?.add(item)
                                }
                            } else if (entity == "customer_autocomplete") {
                                val existing =
                                    p.selectedList["customer_autocomplete"] as
                                            ArrayList<CustomerAutoCompleteObj>
                                val items =
                                    existing.filter { obj -> obj.id == (item as CustomerAutoCompleteObj).id }
                                if (items.size == 0) {
                                    p.selectedList["customer_autocomplete"]?.add(item)
                                }
                            } else if (entity == "default_autocomplete") {
                                val existing =
                                    p.selectedList["default_autocomplete"] as
                                            ArrayList<DefaultAutoCompleteObj>
                                val items =
                                    existing.filter { obj -> obj.id == (item as DefaultAutoCompleteObj).id }
                                if (items.size == 0) {
                                    p.selectedList["default_autocomplete"]?.add(item)
                                }
                            }
                        } else {
                            val entity = p.entity
                            if (entity == "user_autocomplete") {
                                val existing =
                                    p.selectedList["user_autocomplete"] as
                                            ArrayList<UserAutoCompleteObj>
                                val items =
                                    existing.filter { obj -> obj.id == (item as UserAutoCompleteObj).id }
                                // Removes the stored entry that has the matching id, not the new
                                // record object taken from the cursor.
                                existing.remove(items[0])
                            } else if (entity == "customer_autocomplete") {
                                val existing =
                                    p.selectedList["customer_autocomplete"] as
                                            ArrayList<CustomerAutoCompleteObj>
                                val items =
                                    existing.filter { obj -> obj.id == (item as CustomerAutoCompleteObj).id }
                                existing.remove(items[0])
                            } else if (entity == "default_autocomplete") {
                                val existing =
                                    p.selectedList["default_autocomplete"] as
                                            ArrayList<DefaultAutoCompleteObj>
                                val items =
                                    existing.filter { obj -> obj.id == (item as DefaultAutoCompleteObj).id }
                                existing.remove(items[0])
                            }
                        }
                    }
                    // Sums every bucket, not just the current entity's bucket; for example, 2
                    // users and 3 customers show "5".
                    var selectedItemsSize: Int = 0;
                    p.selectedList.values.forEach { item ->
                        selectedItemsSize = selectedItemsSize + item.size
                    }
                    p.mBinding.selectedCount.setText(selectedItemsSize.toString())
                } else {
                    if (p.fromProjectLevelDb) {
                        // In project-level mode the listener gets the cursor and position and
                        // resolves the row itself.
                        p.listener?.onCursorLoaded(position, p.dataCursor!!)
                    } else {
                        val item = AutocompleteFragment.getRecordAt(p, position)
                        // The stored selection is later passed to createAdapter when results are
                        // rebuilt.
                        p.selected = item
                        p.listener?.onItemSelected2(p.autocompleteConstant, item)
                    }
                }
            }
        }
    }
}
