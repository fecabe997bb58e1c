/*
 * Shows a bottom-sheet menu of quick-create shortcuts and routes each tap to another screen or
 * action. onCreateView inflates the layout and fills mBinding, and onViewCreated then sets each
 * row's visibility from flags in the "ServicePrefs" preferences and attaches the click listeners.
 * Receipt upload is gated on storage status and permissions: a missing permission leads to a
 * request whose result re-enters startReceiptUpload, and a successful upload result opens the
 * expense list in the host activity. mActivity and mBinding are set in onCreateView, so every
 * other method must run after it.
 */
package app.picker

import activities.base.RootActivity
import activities.expense.record.RecordExpense
import activities.receipt.ReceiptPhotoUploadActivity
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.QuickCreateBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.expense.R
import common.AppDelegate
import androidx.core.content.ContextCompat as PermissionCheck
import app.expense.list.ExpenseListFragment
import app.forms.ClickActionListener
import app.dratania.ActionClickListener
import app.dratania.DispatchClickListener
import app.dratania.MenuActionListener
import app.dratania.SheetItemClickListener
import app.dratania.ToolbarActionListener
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import app.ui3.PermissionHelper
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * The sheet is a dialog fragment whose views and host activity are captured once per view creation
 * and used by every handler below.
 */
class QuickCreateBottomSheet() : BottomSheetDialogFragment() {

    /** The decompiled callers pass the default-arguments mask (always 0): the sheet takes no arguments. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()
        /**
         * Set from the fragment's context in onCreateView, so it is only usable once the view
         * exists.
         */
        lateinit var mActivity: RootActivity
        /**
         * Request code for the receipt upload activity, matched again in onActivityResult; it is
         * separate from the permission request codes handled in onRequestPermissionsResult.
         */
        val receiptRequestCode: Int = 1
        /**
         * Holds the sheet's child views; it is only written in onCreateView and read by
         * onViewCreated and the listeners.
         */
        lateinit var mBinding: QuickCreateBinding
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

            // The cast throws ClassCastException if the host is not a RootActivity, so the sheet
            // can only be shown from such an activity.
            mActivity = context as RootActivity

            val view = inflater.inflate(
                R.layout.quick_creation_sheet,
                container,
                false
            )
            // Every required child must be present, otherwise the id of the missing one is reported
            var missingId = R.id.advance
            // Each lookup first records its id in missingId, so a null result jumps out of this
            // block with missingId naming the absent view, and execution falls through to the
            // throw below.
            run bind@{
                val advance = ViewFinder.findChildViewById(view, R.id.advance) as LinearLayout? ?: return@bind
                // The inflated root itself is the LinearLayout stored as the binding's root.
                val root = view as LinearLayout
                missingId = R.id.bottom_sheet_line
                ViewFinder.findChildViewById(view, R.id.bottom_sheet_line) as AppCompatImageView? ?: return@bind
                missingId = R.id.expense
                val expense = ViewFinder.findChildViewById(view, R.id.expense) as CardView? ?: return@bind
                missingId = R.id.expense_label
                ViewFinder.findChildViewById(view, R.id.expense_label) as LinearLayout? ?: return@bind
                missingId = R.id.expense_manual
                val expenseManual = ViewFinder.findChildViewById(view, R.id.expense_manual) as CardView? ?: return@bind
                missingId = R.id.expense_mileage
                val expenseMileage = ViewFinder.findChildViewById(view, R.id.expense_mileage) as CardView? ?: return@bind
                missingId = R.id.expense_mileage_layout
                val expenseMileageLayout =
                    ViewFinder.findChildViewById(view, R.id.expense_mileage_layout) as LinearLayout? ?: return@bind
                missingId = R.id.gps_expense
                val gpsExpense = ViewFinder.findChildViewById(view, R.id.gps_expense) as CardView? ?: return@bind
                missingId = R.id.others_label
                val othersLabel = ViewFinder.findChildViewById(view, R.id.others_label) as LinearLayout? ?: return@bind
                missingId = R.id.others_layout
                val othersLayout = ViewFinder.findChildViewById(view, R.id.others_layout) as LinearLayout? ?: return@bind
                missingId = R.id.dratania
                val dratania = ViewFinder.findChildViewById(view, R.id.dratania) as LinearLayout? ?: return@bind
                missingId = R.id.report
                val report = ViewFinder.findChildViewById(view, R.id.report) as LinearLayout? ?: return@bind
                missingId = R.id.start_auto_scan
                val startAutoScan = ViewFinder.findChildViewById(view, R.id.start_auto_scan) as CardView? ?: return@bind
                missingId = R.id.top_expense_layout
                val topExpenseLayout =
                    ViewFinder.findChildViewById(view, R.id.top_expense_layout) as LinearLayout? ?: return@bind
                missingId = R.id.trip
                val trip = ViewFinder.findChildViewById(view, R.id.trip) as LinearLayout? ?: return@bind
                mBinding = QuickCreateBinding(
                    root, advance, expense, expenseManual, expenseMileage,
                    expenseMileageLayout, gpsExpense, othersLabel, othersLayout, dratania,
                    report, startAutoScan, topExpenseLayout, trip
                )
                // Returning here skips the throw, so the throw only runs when some lookup failed.
                return root
            }
            // getResourceName turns the id into its resource name for the error message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))

        }

        /**
         * Launches the receipt upload only when the storage status check returns 0 and both
         * permissions are held. Otherwise it asks for permissions or shows a toast.
         */
        fun startReceiptUpload() {
            if (AppUtils.getExternalStorageStatus() == 0) {
                // Both storage and camera permission must already be granted; if either is missing
                // the permission dialog path is taken instead.
                if (PermissionHelper.hasStoragePermission(mActivity) && PermissionHelper.hasCameraPermission(
                        mActivity
                    )
                ) {
                    val intent =
                        Intent(
                            mActivity,
                            ReceiptPhotoUploadActivity::class.java
                        )
                    intent.putExtra(
                        "src",
                        resources.getString(R.string.ga_label_from_home)
                    )
                    // This starts the activity from the fragment, so the result comes back to this
                    // fragment's onActivityResult with receiptRequestCode.
                    startActivityForResult(intent, receiptRequestCode)
                    // The sheet is hidden right after launching but stays attached, so the result
                    // handler below still runs and dismisses it.
                    dialog?.hide()
                } else {
                    // Request code 4 sends the answer to the case 4 branch of
                    // onRequestPermissionsResult, which calls this method again only if camera
                    // permission was granted.
                    PermissionHelper.showFragmentPermissionDialog(
                        this,
                        4
                    )
                }
            } else {
                // Reached when the storage status is anything other than 0.
                Toast.makeText(
                    mActivity,
                    resources.getString(R.string.zohoinvoice_android_common_storage_nosd_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        /**
         * Read once in onViewCreated. It stays null if there was no context, in which case every
         * preference-driven row keeps its layout visibility.
         */
        private var servicePrefs: SharedPreferences? = null
        /**
         * Selects which rows the when block in onViewCreated hides; any value other than the three
         * named ones takes the else branch.
         */
        val sheetType: String = ""

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // A private preferences file shared by name with whatever code writes the
            // configuration flags read below.
            servicePrefs = context?.getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )

            servicePrefs?.let {
                if (it.getBoolean("is_per_diem_configured", false)) {
                    mBinding.dratania.visibility = View.VISIBLE
                }
            }

            // Exactly one of the mileage layout or the top expense layout is made visible here.
            // When servicePrefs is null the comparison with true fails, so the top expense layout
            // is shown.
            if (servicePrefs?.getBoolean("is_mileage_configured", false) == true) {
                mBinding.expenseMileageLayout.visibility = View.VISIBLE
            } else {
                mBinding.topExpenseLayout.visibility = View.VISIBLE
            }

            servicePrefs?.let {
                if (it.getBoolean("is_advance_enabled", false)) {
                    mBinding.advance.visibility = View.VISIBLE
                }
            }

            servicePrefs?.let {
                if (it.getBoolean("is_trip_enabled", false)) {
                    mBinding.trip.visibility = View.VISIBLE
                }
            }
            // Runs after the preference checks, so the GONE settings here override any row the
            // flags made visible, for example trip under "qc_expense".
            when (sheetType) {
                "qc_expense" -> {
                    mBinding.advance.visibility = View.GONE
                    mBinding.report.visibility = View.GONE
                    mBinding.trip.visibility = View.GONE
                }

                "qc_more" -> {
                    mBinding.topExpenseLayout.visibility = View.GONE
                    mBinding.report.visibility = View.GONE
                    mBinding.othersLabel.visibility = View.GONE
                }

                "qc_mileage" -> {
                    mBinding.othersLabel.visibility = View.GONE
                    mBinding.othersLayout.visibility = View.GONE
                }

                else -> {
                    // The default shows the others section and report row regardless of
                    // preferences.
                    mBinding.othersLabel.visibility = View.VISIBLE
                    mBinding.othersLayout.visibility = View.VISIBLE
                    mBinding.report.visibility = View.VISIBLE
                }
            }

            // Each shared listener picks its action from the index it is given
            mBinding.expense.setOnClickListener(ToolbarActionListener(1, this))
            mBinding.startAutoScan.setOnClickListener(DispatchClickListener(2, this))
            mBinding.gpsExpense.setOnClickListener(ClickActionListener(1, this))
            mBinding.expenseMileage.setOnClickListener(BusArrivalCityItemClickListener(0, this))
            mBinding.expenseManual.setOnClickListener(ToolbarActionListener(1, this))
            mBinding.trip.setOnClickListener(MenuActionListener(1, this))
            mBinding.report.setOnClickListener(ActionClickListener(1, this))
            mBinding.dratania.setOnClickListener(SheetItemClickListener(1, this))
            mBinding.advance.setOnClickListener(AdvanceClickListener(0, this))


            // The dialog and its design_bottom_sheet container only exist once the dialog has been
            // built, so the behavior is configured here rather than in onCreateView.
            dialog?.let { dialog ->
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior =
                        BottomSheetBehavior.from(it)
                    val height = resources.displayMetrics.heightPixels
                    // The peek height equals the full display height. For example, 2400 pixels
                    // gives 2400 * 100 / 100.0 = 2400.0, truncated to 2400.
                    val maxHeightOfBottomSheet =
                        height * 100 / 100.0
                    behavior.setPeekHeight(maxHeightOfBottomSheet.toInt())
                    // This object receives the sheet's state-change callbacks and is given the
                    // fragment.
                    val bottomSheetcallbacks = AutocompleteFragment(this)
                    behavior.setBottomSheetCallback(bottomSheetcallbacks)
                }
            }

        }


        /** The sheet's close, under the two names its menu listeners call. */
        fun dismissSheet() = dismiss()

        fun dismissBottomSheet() = dismiss()

        /**
         * Records the tracking event, closes the sheet and then opens RecordExpense in its
         * non-mileage mode. mActivity is still set after dismiss, so it can build the intent.
         */
        fun openManualExpense() {
            ZennonixTracker.trackEvent(
                "qc_expense",
                "QUICK_CREATE_BOTTOM_SHEET"
            )
            dismiss()
            val intent = Intent(mActivity, RecordExpense::class.java)
            intent.putExtra(
                "mileage_type",
                "non_mileage"
            )
            intent.putExtra(
                "src",
                getString(R.string.ga_label_from_home)
            )
            startActivity(intent)
        }



        /**
         * Only a RESULT_OK from the receipt upload is handled. Any other request or result code is
         * ignored without calling super.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) when (requestCode) {
                receiptRequestCode -> {
                    //Redirect to Expense list
                    val fragmentArguments = Bundle()
                    fragmentArguments.putInt("entity", 1)
                    fragmentArguments.putBoolean("fromdashboard", true)
                    // The "?" placeholder is filled by selectionArgs below with the current
                    // organization id taken from the application object.
                    fragmentArguments.putString("selection", "companyID=?")
                    fragmentArguments.putInt("title", R.string.zohoinvoice_android_common_expenses)
                    fragmentArguments.putString("orderby", "created_time DESC")
                    val context: Context = mActivity
                    fragmentArguments.putStringArray(
                        "selectionArgs",
                        arrayOf((context.applicationContext as AppDelegate).orgId)
                    )
                    fragmentArguments.putBoolean("canShowNavDrawer", true)
                    // The expense list replaces the host activity's list_container rather than
                    // anything inside the sheet, and the back stack entry lets back return to the
                    // previous list.
                    val fragmentManager = requireActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val expenseList = ExpenseListFragment()
                    expenseList.arguments = fragmentArguments
                    transaction.replace(R.id.list_container, expenseList, "listFragment")
                    transaction.addToBackStack("listFragment")
                    transaction.commit()
                    // The sheet was only hidden after the upload launched, so it is dismissed here
                    // once the result arrives.
                    dismiss()
                }
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // Codes 4 and 1 retry the upload after checking the relevant permission again with
            // checkSelfPermission rather than reading grantResults; other codes go to the default
            // handling.
            when (requestCode) {
                4 -> if (PermissionCheck.checkSelfPermission(
                        mActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.camera_permission_not_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    startReceiptUpload()
                }

                // From Android 11 (SDK_INT >= R) the upload is retried without the storage check.
                1 -> if (PermissionCheck.checkSelfPermission(
                        mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ) {
                    startReceiptUpload()
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.storage_permission_not_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }

        /**
         * Every instance of the sheet's dialog uses this custom style.
         */
        override fun getTheme(): Int {
            return R.style.CustomBottomSheetDialogTheme
        }
}
