/*
 * Click handler that runs one of two actions chosen by kind, and keeps each constructor's
 * arguments in the same untyped fields. When online, kind 0 checks the work-hour form held by
 * WorkHourViewModel and writes a field error for each missing value. Only if no check failed does
 * it send a create request built from the ui state it was given. Kind 1 launches the add-mileage
 * screen prefilled from a RalnoNia and then hides the menu. The public constructors fix the kind,
 * so the casts in invoke match what was stored.
 */
package app.mileage.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import coupler.AppCoupler
import app.listeners.ViewUtils
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlinx.coroutines.flow.update
import mileage.viewmodel.AddWorkHourUiState
import mileage.viewmodel.CreateWorkHourContinuation
import mileage.viewmodel.WorkHourViewModel

class WorkHourRecordTask : () -> Unit {
    /**
     * Either 0 or 1, set only by the public constructors; it decides how the three untyped fields
     * below are cast.
     */
    private val kind: Int
    private val appCoupler: AppCoupler
    /**
     * Holds the Context for kind 0 and the menu-hiding callback for kind 1.
     */
    private val hideMenuOptions: Any
    /**
     * Holds the ui state holder for kind 0 and the RalnoNia record for kind 1.
     */
    private val ralnoNia: Any
    /**
     * Holds the WorkHourViewModel for kind 0 and the add-mileage ActivityResultLauncher for kind
     * 1.
     */
    private val recordLauncher: Any

    private constructor(
        kind: Int,
        appCoupler: AppCoupler,
        hideMenuOptions: Any,
        ralnoNia: Any,
        recordLauncher: Any
    ) {
        this.kind = kind
        this.appCoupler = appCoupler
        this.hideMenuOptions = hideMenuOptions
        this.ralnoNia = ralnoNia
        this.recordLauncher = recordLauncher
    }

    /**
     * Kind 0 saves a work hour rule: context goes in hideMenuOptions, ui state in ralnoNia and
     * the view model in recordLauncher.
     */
    constructor(
        context: Context,
        viewmodelScopeCoroutineContext: MutableState<AddWorkHourUiState>,
        viewModel: WorkHourViewModel,
        appCoupler: AppCoupler
    ) : this(
        0,
        appCoupler,
        context,
        viewmodelScopeCoroutineContext,
        viewModel
    )

    /**
     * Kind 1 prefills add-mileage from a RalnoNia and then runs hideMenuOptions.
     */
    constructor(
        recordLauncher: ActivityResultLauncher<Intent>,
        navigateToAddMileage: AppCoupler,
        ralnoNia: RalnoNia,
        hideMenuOptions: () -> Unit
    ) : this(1, navigateToAddMileage, hideMenuOptions, ralnoNia, recordLauncher)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val context = this.hideMenuOptions as Context
                @Suppress("UNCHECKED_CAST")
                val viewmodelScopeCoroutineContext = this.ralnoNia as MutableState<AddWorkHourUiState>
                val appCoupler = this.appCoupler
                val repository = this.recordLauncher as WorkHourViewModel

                if (isInternetAvailable(context)) {
                    // If the given ui state has no details, nothing is sent and no error is shown.
                    val data = viewmodelScopeCoroutineContext.value.details
                    if (data != null) {
                        val uid = appCoupler.getOrgId()
                        val rule_id =
                            data.ruleId ?: ""
                        val day = data.constructJsonString()
                        // Every check below runs even after one fails, so all missing fields get
                        // their error from a single tap.
                        var isValid = true

                        // The checks read the view model's own state, not the ui state that was
                        // passed in. If that state has no details, no check runs and isValid stays
                        // true.
                        repository.mutableState.value.details?.let { data ->
                            // Validate startTime
                            if (data.startTime.isNullOrBlank()) {
                                repository.mutableState.update {
                                    it.copy(
                                        fieldError = it.fieldError.copy(
                                            startTimeError = "Select Start Time"
                                        )
                                    )
                                }
                                isValid = false
                            }

                            // Validate endTime
                            if (data.endTime.isNullOrBlank()) {
                                repository.mutableState.update {
                                    it.copy(
                                        fieldError = it.fieldError.copy(
                                            endTimeError = "Select End Time"
                                        )
                                    )
                                }
                                isValid = false
                            }

                            // Validate workDays
                            if (data.workDays.isNullOrBlank()) {
                                repository.mutableState.update {
                                    it.copy(
                                        fieldError = it.fieldError.copy(
                                            workDayError = "Select any work days"
                                        )
                                    )
                                }
                                isValid = false
                            }

                            // Validate overall timing error
                            if (!TextUtils.isEmpty(repository.uiState.value.fieldError.workTimeError)) {
                                isValid = false
                            }
                        }

                        // Proceed only if all validations pass
                        if (isValid) {
                            // The request payload comes from the passed ui state's details, and
                            // the org id comes from AppCoupler.
                            repository.sendApiRequest(
                                groupId = 3007,
                                createWorkHourContinuation = CreateWorkHourContinuation(
                                    repository, uid, rule_id, day, null
                                )
                            )
                        }

                    }
                } else {
                    ViewUtils.showToast(context, R.string.need_internet_msg, context, 0)
                }
            }

            1 -> {
                val data = this.ralnoNia as RalnoNia
                @Suppress("UNCHECKED_CAST")
                val addMileageLauncher = this.recordLauncher as ActivityResultLauncher<Intent>
                val intent = this.appCoupler.getAddMileageIntent()
                // With no intent nothing is launched, but the menu is still hidden below.
                if (intent != null) {
                    intent.apply {
                        // Distance is sent as its toString text, while the log id and start date
                        // are passed unchanged.
                        putExtra("distance", data.distance.toString())
                        putExtra("mileage_type", "mileage_log")
                        putExtra("mileage_log_id", data.ralnoNiaId)
                        putExtra("date", data.startDate)
                    }
                    addMileageLauncher.launch(intent)
                }
                @Suppress("UNCHECKED_CAST")
                (this.hideMenuOptions as () -> Unit).invoke()
            }
        }
    }


    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Having no active network counts as offline.
        return activeNetworkInfo?.isConnected ?: false
    }
}
