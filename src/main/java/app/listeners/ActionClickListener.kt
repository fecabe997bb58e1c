/*
 * Runs one of several screen actions when a view is clicked, with the action picked by the case
 * index given at construction. The target is cast to the screen type that the chosen branch
 * expects, and that branch then works directly on the screen's bindings, presenter data or
 * intents. Depending on the branch, the click opens a currency picker, launches another screen or
 * the system settings, or hides or dismisses part of the screen.
 */
package app.listeners

import activities.ListActivity
import activities.advancepayment.RecordAdvancePayment
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportViolationsActivity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import com.zoho.expense.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import database.ContractUris
import androidx.loader.content.CursorLoader as CursorQuery
import app.picker.CursorSelectorAdapter
import settings.Settings
import app.ui3.PermissionHelper

/**
 * Both constructor values are fixed for the listener's lifetime, so the same index always runs the
 * same action. If the target does not match the type that branch casts to, a ClassCastException is
 * thrown when the view is clicked, not when the listener is built.
 */
class ActionClickListener(
    val caseIndex: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0 to 6, negative ones included, falls through to the else branch,
        // which needs a DashboardFragment target.
        when (caseIndex) {
            0 -> showCurrencyPicker()
            1 -> openEntityList()
            2 -> hideFromClearButton()
            3 -> goToSettings()
            4 -> dismissSplitExpenseDialog()
            5 -> goToDetails()
            6 -> hidePolicies()
            else -> {
                (target as DashboardFragment).openAllTrips()
            }
        }
    }

    /**
     * Sets up the shared picker layout as a full-height, searchable currency list. It then
     * attaches a cursor-backed adapter and an item click handler, and expands the bottom sheet.
     */
    private fun showCurrencyPicker() {
        (target as RecordAdvancePayment).run {
            mBinding.pickerLayout.title.visibility = View.VISIBLE
            mBinding.pickerLayout.container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.pickerLayout.title.text = resources.getString(R.string.select_currency)
            mBinding.pickerLayout.searchLayout.visibility = View.VISIBLE
            mBinding.pickerLayout.itemList.visibility = View.VISIBLE
            mBinding.pickerLayout.itemList.isNestedScrollingEnabled = true
            mBinding.pickerLayout.emptyView.visibility = View.GONE
            val uri = ContractUris.CurrencyContract.CONTENT_URI
            // The stored org id is bound to the companyID=? placeholder, so only that company's
            // currencies are queried.
            val selectionArgs = arrayOf(
                getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", "")
            )
            // CursorQuery is androidx CursorLoader under an alias. Rows are sorted by _id
            // ascending.
            val cursorQuery = CursorQuery(this, uri, null, "companyID=?", selectionArgs, "_id ASC")
            val bundle = Bundle()
            bundle.putString("uri", uri.toString())
            // The current payment's currency_id is passed along with the query details. When
            // payment is null, the value put here is null.
            bundle.putString("currentSelectionId", payment?.currency_id)
            bundle.putString("currentSelectionColumn", "currency_id")
            bundle.putString("searchQueryColumns", "companyID=? AND currency_name_formatted")
            currencyAdapter = CursorSelectorAdapter(this, cursorQuery, 1006, bundle, this)
            mBinding.pickerLayout.itemList.adapter = currencyAdapter
            mBinding.pickerLayout.searchField.addTextChangedListener(searchTextWatcher)
            expandBottomSheet()
            // Cursor columns are read by position: 0 is the shown name, 1 is the currency id and 2
            // is the currency code.
            mBinding.pickerLayout.itemList.setOnItemClickListener { adapterView: AdapterView<*>?, _: View?, i: Int, _: Long ->
                adapterView ?: return@setOnItemClickListener
                val cursor = adapterView.getItemAtPosition(i) as Cursor
                mBinding.pickerLayout.title.text = cursor.getString(0)
                // The checkbox is cleared when there is no payment or the chosen currency differs.
                // For example, picking id "b" while the payment holds "a" unchecks it, and picking
                // "a" again leaves it as it was.
                if (payment == null || payment?.currency_id != cursor.getString(1)) {
                    mBinding.pickerLayout.checkBox.isChecked = false
                }
                // With a null payment nothing is stored, but the picker is still hidden below.
                payment?.currency_id = cursor.getString(1)
                payment?.currency_code = cursor.getString(2)
                hideCurrencyPickerView()
                // The code field is filled only when isCurrencyCodeHidden is true.
                if (isCurrencyCodeHidden) {
                    mBinding.pickerLayout.codeField.setText(payment?.currency_code)
                }
            }
        }
    }

    private fun openEntityList() {
        (target as Settings).run {
            // The list screen is opened only when the network is available; otherwise a short
            // toast is shown. FLAG_ACTIVITY_CLEAR_TOP reuses an existing ListActivity in the task
            // and removes the activities above it.
            if (ExpenseUtil.isNetworkAvailable(this)) {
                val intent = Intent(this, ListActivity::class.java)
                intent.putExtra("entity", 6)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.need_internet_perform_action),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun hideFromClearButton() {
        (target as RecordBulkDratania).onClearClicked()
    }

    /**
     * On API 30 and above, the app details settings are always opened. Below 30, settings open
     * only if a location denial was recorded earlier; otherwise the permission is requested again.
     */
    private fun goToSettings() {
        (target as ZFMileageGPS).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                // Request code 111 identifies this settings round-trip in the activity's result
                // handling.
                startActivityForResult(intent, 111)
                showNudgeDialog(4)
            } else {
                val pm = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                if (pm.getBoolean("is_location_permission_denied", false)) {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:$packageName")
                    intent.data = uri
                    startActivityForResult(intent, 111)
                    showNudgeDialog(4)
                } else {
                    PermissionHelper.requestPermissions(2, this)
                }
            }
        }
    }

    /**
     * The error dialog is dismissed before finish so that it is not left attached to a finishing
     * activity.
     */
    private fun dismissSplitExpenseDialog() {
        (target as AddSplitExpenseActivity).run {
            errorDialog?.dismiss()
            finish()
        }
    }

    private fun goToDetails() {
        (target as PurchaseRequestDetailsActivity).mBinding.approverNotes.root.visibility = View.GONE
    }

    private fun hidePolicies() {
        (target as ReportViolationsActivity).run {
            // The sheet is made hideable before the loading state and the attachment layout are
            // changed.
            mExpBottomSheetBehavior.isHideable = true
            setLoading(false)
            mBinding.attachmentLayout.rootLayout.visibility = View.GONE
        }
    }
}
