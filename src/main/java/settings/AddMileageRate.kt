/*
 * Shows a form for creating or editing a mileage rate, fills its vehicle and vehicle-type
 * spinners, and hands results back to the caller with RESULT_OK. onCreate builds the view binding
 * by hand, reads preferences, and decides between edit mode and new mode from the intent. It then
 * restores the vehicle list from saved state or asks the background service for it; the service's
 * reply comes back through onTaskResult. The spinner listeners write the user's picks straight
 * into mileageRate, and the save and delete listener objects receive this activity. Both lists are
 * offset by one from their spinners, because spinner position 0 is always "none".
 * sharedPreferences and mBinding must be set before any listener, populateSpinners or
 * bindRateValues runs, and populateSpinners must come before bindRateValues so that the selections
 * it sets have entries.
 */
package settings

import activities.base.RootActivity
import zennonix.analytics.EventTracker
import android.app.Activity
import android.content.CursorLoader
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import clientapi.expenses.DistanceRate
import clientapi.expenses.MileageDetails as MileageRate
import clientapi.expenses.VehicleDetails
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import database.ContractUris
import app.binding.AdvancedSettingsBinding
import app.binding.LoadingSpinnerBinding
import app.listeners.DialogActionClickListener
import app.common.DialogHelper
import app.common.ExpenseUtil
import java.util.Calendar
import app.binding.ToolbarBinding
import app.listeners2.ActionClickListener
import app.listeners2.MileageDateListener
import app.listeners2.MileageSaveRunnable
import service.ZExpenseService
import util.DetachableResultReceiver
import androidx.viewbinding.ViewBindings as ViewFinder
import views.textViewUtils.RobotoRegularTextView

class AddMileageRate : RootActivity() {
    /**
     * Assigned in onCreate only when every required view is found; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: AdvancedSettingsBinding
    @JvmField
    var dayOfMonth : Int = 0
    @JvmField
    var month : Int = 0
    @JvmField
    var year : Int = 0
    /**
     * The rate being edited, or a fresh MileageRate in new mode. The spinner listeners write the
     * selected vehicle id into endTime and the vehicle-type unit into notes.
     */
    @JvmField
    var mileageRate: MileageRate?=null
    /**
     * Comes from the service reply or from saved state. Entry i is shown at vehicle spinner
     * position i + 1.
     */
    var vehicleDetailsList: ArrayList<VehicleDetails>? = null
    /**
     * Built from the local vehicle-type table in populateSpinners, and only when the type-based
     * rates preference is on; otherwise it stays null and the loops over it run zero times.
     */
    var vehicleTypeList: ArrayList<DistanceRate>? = null
    @JvmField
    var isDefaultRateExists = false
    /**
     * Taken from the "org_version" preference; the value "canada" turns on the above-limit rate
     * field even without type-based rates.
     */
    lateinit var mEdition: String

    /**
     * Carries the result receiver, so any request started with it reports back to this activity.
     */
    lateinit var serviceIntent : Intent
    lateinit var sharedPreferences : SharedPreferences

    @JvmField
    var isNewRate= true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * saveListener is exposed as a plain field for code outside this class.
     */
    @JvmField
    val saveListener = MileageDateListener(this)

    /**
     * Given to the delete confirmation dialog in onOptionsItemSelected.
     */
    val deleteConfirmListener = ActionClickListener(DEFAULT_INDEX, this)

    /**
     * Keeps mileageRate.endTime in step with the vehicle spinner.
     */
    val vehicleSpinnerListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Position 0 is "none": it clears the vehicle and re-enables the type spinner, which
            // selectVehicleType may have locked.
            if (position == 0) {
                mileageRate?.endTime = ""
                mBinding.vehicleTypeSpinner.isEnabled = true
            } else {
                // Positions are shifted by the "none" entry, so position 3 reads
                // vehicleDetailsList[2].
                val vehicle = vehicleDetailsList?.get(position - 1)
                mileageRate?.endTime = vehicle?.vehicleId
                // With type-based rates on, the chosen vehicle's own type decides the type
                // spinner.
                if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false) && vehicle != null) {
                    selectVehicleType(vehicle)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {

        }
    }

    /**
     * Stores the raw unit of the chosen type in notes, not the formatted label the spinner shows.
     */
    val vehicleTypeSpinnerListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (position == 0) {
                mileageRate?.notes = ""
            } else {
                mileageRate?.let {
                    // Position 2 maps to vehicleTypeList[1].
                    val unitName = vehicleTypeList?.get(position - 1)?.unit
                    it.notes = unitName
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {

        }
    }

    /**
     * Rebuilds both spinner adapters from the current lists. Callers must set vehicleDetailsList
     * first; a null list leaves only the "none" entry.
     */
    fun populateSpinners() {
        val spinnerList = ArrayList<String>()
        spinnerList.add(getAppResources().getString(R.string.none))
        val listLength: Int = vehicleDetailsList?.size ?: 0
        // Vehicles without a name get an empty entry, so each spinner position stays one above
        // its list index; the listeners subtract one from the position.
        for (i in 0 until listLength) {
            val details = vehicleDetailsList?.get(i)
            spinnerList.add(details?.vehicleName ?: "")
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.vehicleSpinner.adapter = adapter
        if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            val appContext = applicationContext
            // Calling loadInBackground directly runs the query on the calling thread, so the
            // cursor is ready on the next line.
            val cursor = CursorLoader(appContext, ContractUris.VehicleTypeListContract.contentUri,
                null, "companyID=?", arrayOf((appContext as AppDelegate).orgId), null).loadInBackground()
            val cursorlength = cursor.count
            vehicleTypeList = ArrayList()
            // This local list of labels shadows the field of the same name, which holds
            // DistanceRate objects; `this.` below points at the field. Both lists get one entry
            // per row, in the same order.
            val vehicleTypeList = ArrayList<String>()
            vehicleTypeList.add(getAppResources().getString(R.string.none))
            // An empty cursor gives a count of 0, so the loop body never runs and only "none" is
            // shown.
            cursor.moveToFirst()
            for (i in 0 until cursorlength) {
                val distanceRateDetails = DistanceRate()
                distanceRateDetails.unit = cursor.getString(cursor.getColumnIndex("vehicle_type"))
                distanceRateDetails.vehicleType = cursor.getString(cursor.getColumnIndex("vehicle_type_formatted"))
                vehicleTypeList.add(cursor.getString(cursor.getColumnIndex("vehicle_type_formatted")))
                this.vehicleTypeList?.add(distanceRateDetails)
                cursor.moveToNext()
            }
            cursor.close()
            val vehicleTypeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, vehicleTypeList)
            vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinding.vehicleTypeSpinner.adapter = vehicleTypeAdapter
        }
    }

    /**
     * Finds the first type whose unit matches the vehicle's type, ignoring case. It selects that
     * type at position i + 1, disables the spinner so the type cannot be changed, and writes the
     * unit into notes. With no match, the spinner and notes stay as they were.
     */
    fun selectVehicleType(vehicle: VehicleDetails) {
        val length =  vehicleTypeList?.size ?: 0
        for (i in 0 until length) {
            val unitName = vehicleTypeList?.get(i)?.unit
            if (unitName.equals(vehicle.vehicleType, true)) {
                mBinding.vehicleTypeSpinner.setSelection(i + 1)
                mBinding.vehicleTypeSpinner.isEnabled = false
                mileageRate?.notes = unitName
                break
            }
        }
    }


    fun getAppPreferences(): SharedPreferences = sharedPreferences

    /**
     * True shows the progress spinner and hides the form; false does the reverse.
     */
    fun setProgressVisible7(visible: Boolean) {
        mBinding.progressbar.root.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.rootView.visibility = if (visible) View.GONE else View.VISIBLE
    }
    /**
     * Copies mileageRate into the form in edit mode. A non-empty purpose is shown as the date text
     * and its parts set the date fields; an empty purpose marks the default rate, whose label
     * replaces the date and whose date field is disabled.
     */
    fun bindRateValues() {
         if (!mileageRate?.purpose.isNullOrEmpty()) {
             mBinding.date.setText(mileageRate?.purpose)
             // The stored date is split into year, month and day parts
             val date = mileageRate?.mileageUnit?.let {
                 // mileageUnit is split on "-" into year, month and day parts; trailing empty
                 // parts are dropped.
                 it.split("-").dropLastWhile {
                     it.isEmpty()
                 }.toTypedArray()
             }
             dayOfMonth = date?.get(2).toString().toInt()
             // The month part is one-based in the string, so a part of "7" becomes 6 to match
             // Calendar.
             month = (date?.get(1).toString().toInt()) - 1
             year = date?.get(0).toString().toInt()
         } else {
             val rate_name = getAppResources().getString(R.string.default_rate)
             mBinding.date.setText(rate_name)
             mBinding.date.isEnabled = false
         }

        // customer holds the rate amount text.
        mBinding.rate.setText(mileageRate?.customer)
        // endTime holds the vehicle id. The matching vehicle at index j is selected at position j
        // + 1; with type-based rates on, its type is also applied and locked.
        if (!mileageRate?.endTime.isNullOrEmpty()) {
            val listLength = vehicleDetailsList?.size ?: 0
            for (j in 0 until listLength) {
                val vehicleDetails = vehicleDetailsList?.get(j)
                if (vehicleDetails?.vehicleId == mileageRate?.endTime) {
                    mBinding.vehicleSpinner.setSelection(j + 1)
                    if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false) && vehicleDetails != null) {
                        selectVehicleType(vehicleDetails)
                    }
                    break
                }
            }
        }

        // vendorName fills the above-limit rate field. When startTime is empty, the type spinner
        // is set from the unit saved in notes.
        if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            mBinding.rateAboveLimit.setText(mileageRate?.vendorName)
            // When the vehicle branch above already set the type spinner, this selects the same
            // position again.
            if (TextUtils.isEmpty(mileageRate?.startTime)) {
                val size =vehicleTypeList?.size?: 0
                for (i in 0 until size) {
                    val unit = vehicleTypeList?.get(i)?.unit
                    if (unit.equals(mileageRate?.notes, true)) {
                        mBinding.vehicleTypeSpinner.setSelection(i + 1)
                        break
                    }
                }
            }
        } else if (mEdition == "canada") {
            mBinding.rateAboveLimit.setText(mileageRate?.vendorName)
        }
    }

    /**
     * Result code 2 ends the wait and passes the error code and message to handleError. Result
     * code 3 is split by which key the bundle holds.
     */
    override fun onTaskResult(resultCode: Int, resultdata: Bundle) {
        when (resultCode) {
            2 -> {
                setProgressVisible7(false)
                handleError(resultdata.getInt("errorCode"),resultdata.getString("errormessage"),"FOREGROUND_REQUEST")
            }
            3 -> {
                setProgressVisible7(false)
                // A vehicle list reply fills the spinners first and then binds the stored values,
                // which depends on those spinner entries.
                if (resultdata.containsKey("vehicle_list")) {
                    vehicleDetailsList = resultdata.getSerializable("vehicle_list") as ArrayList<VehicleDetails>
                    populateSpinners()
                    if(!isNewRate) {
                        bindRateValues()
                    }
                } else if (resultdata.containsKey("is_edited")) {
                    // Tracking runs inside try so that a failure there cannot stop setResult and
                    // finish below.
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.diagnosticsEnabled) {
                            EventTracker.trackGroupedEvent("mileage_rate_edited-SETTINGS_MODULE", null)
                        }
                    } catch (exception: Exception) {
                        exception.message
                        BaseAppDelegate.getInstance()
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (resultdata.containsKey("isAdded")) {
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.diagnosticsEnabled) {
                            EventTracker.trackGroupedEvent("mileage_rate_added-SETTINGS_MODULE", null)
                        }
                    } catch (exception: Exception) {
                        exception.message
                        BaseAppDelegate.getInstance()
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // After a delete, the local row is removed by org id and by endLocation used
                    // as rate_id, so lists read from the database no longer show the rate.
                    if (resultdata.containsKey("isDeleted")) {
                        try {
                            val delegate = BaseAppDelegate.getInstance()
                            if (delegate != null && delegate.diagnosticsEnabled) {
                                EventTracker.trackGroupedEvent("mileage_rate_deleted-SETTINGS_MODULE", null)
                            }
                        } catch (exception: Exception) {
                            exception.message
                            BaseAppDelegate.getInstance()
                        }
                        val appContext = applicationContext
                        contentResolver.delete(ContractUris.MileageRatesContract.contentUri, "companyID=? AND rate_id=?",
                            arrayOf((appContext as AppDelegate).orgId, mileageRate?.endLocation.toString()))
                        Toast.makeText(this, getAppResources().getString(R.string.mileage_rate_delete_successful), Toast.LENGTH_SHORT).show()
                    }
                    // Any other code-3 reply also finishes with RESULT_OK, with or without a
                    // delete.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Each required view is looked up in turn, and the next lookup happens only if the previous
     * view was found. id always names the view being looked up, so reaching the throw at the end
     * reports the first missing one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.add_mileage_rate, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.date
        val date = ViewFinder.findChildViewById(view, R.id.date) as RobotoRegularTextView?
        if (date != null) {
            id = R.id.progressbar
            val progressbar =
                ViewFinder.findChildViewById<View>(view, R.id.progressbar)
            if (progressbar != null) {
                val progressBinding = LoadingSpinnerBinding.bind(progressbar)
                id = R.id.rate
                val rate = ViewFinder.findChildViewById(view, R.id.rate) as EditText?
                if (rate != null) {
                    id = R.id.rate_above_limit
                    val rateAboveLimit =
                        ViewFinder.findChildViewById(view, R.id.rate_above_limit) as EditText?
                    if (rateAboveLimit != null) {
                        id = R.id.rate_limit_label
                        val rateLimitLabel =
                            ViewFinder.findChildViewById(view, R.id.rate_limit_label) as RobotoRegularTextView?
                        if (rateLimitLabel != null) {
                            id = R.id.root_view
                            val rootView =
                                ViewFinder.findChildViewById(view, R.id.root_view) as ScrollView?
                            if (rootView != null) {
                                id = R.id.threshold_rate_layout
                                val thresholdRateLayout =
                                    ViewFinder.findChildViewById(view, R.id.threshold_rate_layout) as LinearLayout?
                                if (thresholdRateLayout != null) {
                                    id = R.id.toolbar
                                    val toolbar =
                                        ViewFinder.findChildViewById<View>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbar)
                                        id = R.id.vehicle_spinner
                                        val vehicleSpinner =
                                            ViewFinder.findChildViewById(view, R.id.vehicle_spinner) as AppCompatSpinner?
                                        if (vehicleSpinner != null) {
                                            id = R.id.vehicle_type_layout
                                            val vehicleTypeLayout =
                                                ViewFinder.findChildViewById(view, R.id.vehicle_type_layout) as LinearLayout?
                                            if (vehicleTypeLayout != null) {
                                                id = R.id.vehicle_type_spinner
                                                val vehicleTypeSpinner =
                                                    ViewFinder.findChildViewById(view, R.id.vehicle_type_spinner) as AppCompatSpinner?
                                                if (vehicleTypeSpinner != null) {
                                                    this.mBinding = AdvancedSettingsBinding(
                                                        view as LinearLayout,
                                                        date,
                                                        progressBinding,
                                                        rate,
                                                        rateAboveLimit,
                                                        rateLimitLabel,
                                                        rootView,
                                                        thresholdRateLayout,
                                                        toolbarBinding,
                                                        vehicleSpinner,
                                                        vehicleTypeLayout,
                                                        vehicleTypeSpinner)
                                                    setContentView(view as LinearLayout)
                                                    // The toolbar title starts as the add title and is
                                                    // replaced in edit mode below.
                                                    setSupportActionBar(mBinding.toolbar.toolbar as Toolbar?)
                                                    if (supportActionBar != null) {
                                                        supportActionBar!!.setTitle(getAppResources().getString(R.string.add_mileage_rate))
                                                    }
                                                    if (supportActionBar != null) {
                                                        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                                    }
                                                    // Must be assigned before the listeners are attached
                                                    // and before populateSpinners or bindRateValues can
                                                    // run, since all of them read it.
                                                    sharedPreferences = getSharedPreferences("ServicePrefs", 0)
                                                    mEdition = sharedPreferences.getString("org_version", "").toString()

                                                    mBinding.vehicleSpinner.setOnItemSelectedListener(vehicleSpinnerListener)
                                                    // The type listener is attached only in type-based
                                                    // mode, matching the only mode in which
                                                    // vehicleTypeList has entries.
                                                    if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
                                                        mBinding.vehicleTypeSpinner.setOnItemSelectedListener(vehicleTypeSpinnerListener)
                                                    }
                                                    mBinding.date.setOnClickListener(DialogActionClickListener(
                                                        2,
                                                        this))

                                                    // The date fields default to today and are shown in
                                                    // the "date_format" preference, with "MM/dd/yyyy"
                                                    // used when it is unset.
                                                    val calendar = Calendar.getInstance()
                                                    dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                                                    month = calendar[Calendar.MONTH]
                                                    year = calendar[Calendar.YEAR]

                                                    val dateFormat = sharedPreferences.getString("date_format", "MM/dd/yyyy")
                                                    val startDateFormated = ExpenseUtil.formatDate(year, month, dayOfMonth, dateFormat)
                                                    mBinding.date.setText(startDateFormated)

                                                    // Handler() binds to the current thread's looper,
                                                    // which here is the main thread, so receiver
                                                    // callbacks arrive on it.
                                                    val handler = Handler()
                                                    val resultReceiver = DetachableResultReceiver(handler)
                                                    resultReceiver.receiver = this
                                                    serviceIntent = Intent(this, ZExpenseService::class.java)
                                                    serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver)
                                                    // A "mileagerate" extra means edit mode; without it
                                                    // a blank rate is created.
                                                    if (intent.getSerializableExtra("mileagerate") != null) {
                                                        isNewRate = false
                                                        mileageRate = intent.getSerializableExtra("mileagerate") as MileageRate
                                                        if (supportActionBar != null) {
                                                            supportActionBar!!.setTitle(getAppResources().getString(R.string.edit_mileage_rate))
                                                        }
                                                    } else {
                                                        isNewRate = true
                                                        mileageRate = MileageRate()
                                                        isDefaultRateExists = intent.getBooleanExtra("isDefaultRateExists", false)
                                                    }
                                                    // After recreation, the saved vehicle list is reused
                                                    // and no service call is made. Otherwise the service
                                                    // is started and the form stays hidden until
                                                    // onTaskResult turns the progress display off.
                                                    if (savedInstanceState?.getSerializable("vehicle_array_list") != null) {
                                                        vehicleDetailsList = savedInstanceState.getSerializable(
                                                            "vehicle_array_list") as ArrayList<VehicleDetails>
                                                        populateSpinners()
                                                        if (!isNewRate) {
                                                            bindRateValues()
                                                        }
                                                    } else {
                                                        serviceIntent.putExtra("entity", 79)
                                                        startService(serviceIntent)
                                                        setProgressVisible7(true)
                                                    }

                                                    // Type-based mode shows both the type spinner and
                                                    // the threshold field, with the limit defaulting to
                                                    // 10000 in the label.
                                                    if (sharedPreferences.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
                                                        mBinding.vehicleTypeLayout.visibility = View.VISIBLE
                                                        mBinding.thresholdRateLayout.visibility = View.VISIBLE
                                                        val durationString = resources.getString(R.string.ze_mileage_above10000miles)
                                                        val durationAboveText = String.format(durationString,
                                                            sharedPreferences.getInt("distance_travel_limit", 10000))
                                                        mBinding.rateLimitLabel.text = durationAboveText
                                                    } else if (mEdition == "canada" && sharedPreferences.getInt("distance_travel_limit", 0) > 0) {
                                                        mBinding.thresholdRateLayout.visibility = View.VISIBLE
                                                        val durationString = resources.getString(R.string.ze_mileage_above10000miles)
                                                        val durationAboveText = String.format(durationString,
                                                            sharedPreferences.getInt("distance_travel_limit", 5000))
                                                        mBinding.rateLimitLabel.text = durationAboveText
                                                    }

                                                    // The navigation icon, overflow icon and progress
                                                    // spinner are tinted with the theme color. mutate()
                                                    // keeps the tint from changing other users of the
                                                    // same drawables.
                                                    val themecolor = ExpenseUtil.getThemeColor(this)
                                                    (mBinding.toolbar.toolbar as Toolbar?)!!.getNavigationIcon()
                                                        ?.mutate()?.setTint(themecolor)
                                                    (mBinding.toolbar.toolbar as Toolbar?)!!.overflowIcon
                                                        ?.mutate()?.setTint(themecolor)
                                                    mBinding.progressbar.spinner.setIndeterminateTintList(ColorStateList.valueOf(themecolor))
                                                    // Returning here skips the throw; falling through
                                                    // means one of the lookups above returned null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * The save action runs MileageSaveRunnable. A delete item is added only when endLocation is
     * set, which marks a rate that already exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu_option, menu)
        ExpenseUtil.setupSaveMenuAction(this, menu, MileageSaveRunnable(0, this))
        if (!TextUtils.isEmpty(mileageRate?.endLocation)) {
            menu.add(getAppResources().getString(R.string.zohoinvoice_android_common_delete))
                .setIcon(R.drawable.ic_delete_outline).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before any menu action, so it does not stay open over the delete
        // dialog.
        hideKeyboard()
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.title == getAppResources().getString(R.string.zohoinvoice_android_common_delete)) {
            // Deletion waits for confirmation; deleteConfirmListener handles the user's choice.
            errorDialog = DialogHelper.showDeleteDialog(this, getAppResources().getString(
                    R.string.zohoexpense_android_common_delete,
                    getAppResources().getString(R.string.ze_mileage_rate)),
                getAppResources().getString(R.string.zohoinvoice_android_common_delete_message), deleteConfirmListener)
            errorDialog?.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the fetched vehicle list so that onCreate can rebuild the spinners after recreation
     * without asking the service again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (vehicleDetailsList != null) {
            outState.putSerializable("vehicle_array_list", vehicleDetailsList)
        }
    }

}
