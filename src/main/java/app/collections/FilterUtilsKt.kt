/*
 * Helpers for array-backed map buffers and for building lists of filter options. buildFilterList
 * picks a label string array and a matching parameter array from app resources by type code. For
 * some codes it also uses the all flag or a flag stored in the ServicePrefs preferences, then
 * wraps each label in a FilterModel. indexOf finds a key in an ArrayMapBuffer whose hashes must be
 * sorted, so that entries with equal hashes sit next to each other. allocateArrays gives a buffer
 * new hash and value arrays of one size, and the remaining functions wrap
 * Collections.singletonList or create and freeze a SparseMap.
 */
@file:JvmName("FilterUtilsKt")

package app.collections

import activities.base.RootActivity
import android.content.Context
import arraymap.ArrayMapBuffer
import arrayutil.IntArraySearch
import builders.SparseMap
import com.zoho.expense.R
import java.util.Collections
import java.util.ConcurrentModificationException
import model.common.FilterModel

/**
 * Replaces both arrays with new ones of the same length, so earlier entries are dropped and every
 * hash slot has a value slot.
 */
fun allocateArrays(buffer: ArrayMapBuffer, size: Int) {
    buffer.hashes = IntArray(size)
    buffer.array = arrayOfNulls<Any>(size)
}

// Locks the builder against further changes; an empty one is swapped for the shared empty instance.
fun toImmutable(map: SparseMap<*>): SparseMap<*> {
    map.compact()
    map.immutable = true
    return if (map.size > 0) map else SparseMap.EMPTY
}

fun createMap(): SparseMap<Any?> {
    return SparseMap(10)
}

/** A list holding only the given item. */
fun <T> singletonList(item: T): List<T> = Collections.singletonList(item)

/**
 * Each label becomes one FilterModel whose id is its position, whose param is the string at the
 * same position in the parameter array, and which is selected when its label equals
 * selectedFilter's name.
 */
fun buildFilterList(type: Int, activity: RootActivity, selectedFilter: FilterModel?, all: Boolean): ArrayList<FilterModel> {
    var resList: Iterator<String>?
    var paramArr: Array<String>?
    when(type) {
        1 -> {
            resList = activity.resources.getStringArray(R.array.expense_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.expense_filter_param)
        }
        72 -> {
            resList = activity.resources.getStringArray(R.array.exp_category_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.exp_category_filter_param)
        }
        4 -> {
            resList = activity.resources.getStringArray(R.array.report_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.report_filter_param)
        }
        82 -> {
            resList = activity.resources.getStringArray(R.array.users_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.users_filter_param)
        }
        47 -> {
            resList = activity.resources.getStringArray(R.array.my_approvals_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.my_approvals_filter_param)
            // The all flag swaps in a different pair of arrays. When it is false, the pair loaded
            // just above is kept.
            if (all) {
                resList = activity.resources.getStringArray(R.array.all_approvals_filter).iterator()
                paramArr = activity.resources.getStringArray(R.array.all_approvals_filter_param)
            }
        }
        113 -> {
            // A missing preference reads as false, which keeps the plain trips arrays.
            val pref = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val bookingEnabled = pref.getBoolean("is_trip_option_enabled", false)
            resList = activity.resources.getStringArray(R.array.trips_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.trips_filter_param)
            if (bookingEnabled) {
                resList = activity.resources.getStringArray(R.array.trips_filter_booking_enabled).iterator()
                paramArr = activity.resources.getStringArray(R.array.trips_filter_param_booking_enabled)
            }
        }
        116 -> {
            val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            if (prefs.getBoolean("is_advance_approval_enabled", false)) {
                resList = activity.resources.getStringArray(R.array.advance_payment_approval_enabled_filter).iterator()
                paramArr = activity.resources.getStringArray(R.array.advance_payment_approval_enabled_filter_param)
            } else {
                resList = activity.resources.getStringArray(R.array.advance_payment_filter).iterator()
                paramArr = activity.resources.getStringArray(R.array.advance_payment_filter_param)
            }
        }
        144 -> {
            resList = activity.resources.getStringArray(R.array.advance_payment_my_approval_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.advance_payment_my_approval_filter_param)
            if (all) {
                resList = activity.resources.getStringArray(R.array.advance_payment_all_approval_filter).iterator()
                paramArr = activity.resources.getStringArray(R.array.advance_payment_all_approval_filter_param)
            }
        }
        133 -> {
            resList = activity.resources.getStringArray(R.array.purchase_requests_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.purchase_requests_filter_param)
        }
        125 -> {
            val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val isBookingEnabled = prefs.getBoolean("is_trip_option_enabled", false)
            val listId: Int
            val paramId: Int
            // The two flags give four combinations, and each picks its own label and parameter
            // pair.
            if (isBookingEnabled && all) {
                listId = R.array.trips_all_approvals_filter_booking_enabled
                paramId = R.array.trips_all_approvals_filter_param_booking_enabled
            } else if (isBookingEnabled && !all) {
                listId = R.array.trips_my_approvals_filter_booking_enabled
                paramId = R.array.trips_my_approvals_filter_param_booking_enabled
            } else if (!isBookingEnabled && all) {
                listId = R.array.trips_all_approvals_filter
                paramId = R.array.trips_all_approvals_filter_param
            } else {
                listId = R.array.trips_my_approvals_filter
                paramId = R.array.trips_my_approvals_filter_param
            }
            resList = activity.resources.getStringArray(listId).iterator()
            paramArr = activity.resources.getStringArray(paramId)
        }
        1004 -> {
            resList = activity.resources.getStringArray(R.array.view_type).iterator()
            // This code has no parameter array, so every model built from it gets a null
            // filter_param.
            paramArr = null
        }
        204 -> {
            resList = activity.resources.getStringArray(R.array.purchase_requests_my_approval_filter).iterator()
            paramArr = activity.resources.getStringArray(R.array.purchase_requests_my_approval_filter_param)
            if (all) {
                resList = activity.resources.getStringArray(R.array.purchase_requests_all_approval_filter).iterator()
                paramArr = activity.resources.getStringArray(R.array.purchase_requests_all_approval_filter_param)
            }
        }
        else -> {
            // An unknown type code leaves both null, and the function returns an empty list.
            resList = null
            paramArr = null
        }
    }

    val filterList = ArrayList<FilterModel>()

    var i = 0

    resList?.forEach { str ->
        val filterModel = FilterModel()
        filterModel.id = i
        filterModel.filter_name = str
        // The parameter array must be at least as long as the label array, or this indexing
        // throws.
        filterModel.filter_param = paramArr?.get(i)
        // With a null selectedFilter nothing is selected. If labels repeat, every copy of the
        // matching label is selected. For example, labels A,B with params a,b and a selected name
        // B give ids 0 and 1, params a and b, and only the second selected.
        filterModel.isSelected = selectedFilter?.filter_name == str
        filterList.add(filterModel)
        i++
    }

    return filterList
}

// Searches the run of entries sharing the given hash for the key; when absent,
// returns the complement of the slot just past that run.
fun indexOf(buffer: ArrayMapBuffer, key: Any?, hash: Int): Int {
    val N = buffer.size
    // An empty buffer returns -1, the complement of slot 0, without reading the arrays.
    if (N == 0) {
        return -1
    }
    val index: Int
    try {
        // Only the first size hashes are searched. If size is larger than the arrays, the index
        // error is reported as a ConcurrentModificationException.
        index = IntArraySearch.binarySearchInt(buffer.size, hash, buffer.hashes)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    // A negative result means no entry has this hash, and it is passed on unchanged.
    if (index < 0) {
        return index
    }
    if (key == buffer.array[index]) {
        return index
    }

    // The search can land anywhere inside a run of equal hashes, so the run is scanned forward
    // first and then backward. Keys are compared with equals.
    var end = index + 1
    while (end < N && buffer.hashes[end] == hash) {
        if (key == buffer.array[end]) {
            return end
        }
        end++
    }
    // The backward scan stops at the first different hash. The end value from the forward scan is
    // kept for the miss result.
    for(n in index - 1 downTo 0) {
        if (buffer.hashes[n] != hash) {
            break
        }
        if (key == buffer.array[n]) {
            return n
        }
    }
    // Example: with hashes 3,5,5,7, the hash 5 and the key found in neither slot, end stops at 3.
    // The backward scan breaks at slot 0, so the result is the complement of 3, which is -4.
    return end.inv()
}

fun<T> singletonList2(element: T): List<T> {
    return Collections.singletonList<T>(element)
}
