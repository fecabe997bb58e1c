/*
 * Shows one custom-module record. onCreate builds mAPIController, reads the module name and record
 * id from the launching intent, and always commits the record details fragment into the container.
 * When "isAdd" is set, it also commits a creation form over the whole content area. Actions picked
 * on the details screen go through onActionClick, which opens a confirm dialog wired to
 * approveListener or recallListener, opens a rejection-reason dialog, or starts another screen
 * through the launcher the fragment passes in. Network replies return through the NetworkCallback
 * methods.
 */
package com.zoho.expense.activities

import activities.ApiLineItem
import activities.base.RootActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import api.ApiController
import com.zoho.expense.R
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity
import app.common.DialogHelper
import app.custommodule.CustomModuleActionsProvider
import app.custommodule.CustomModuleDismissListener
import app.custommodule.CustomModuleRequestCallback
import app.custommodule.CustomModuleRetryCallback
import app.custommodule.ReasonDialogShowListener
import app.customfields.BooleanResultCheck
import app.customfields.CmRecordDetailsFragment
import app.customfields.IgnoreStringPairAction2
import app.customfields.NoOpUnitSupplier
import app.forms.CreateRecordFragment
import listeners.ApproveListener
import app.network2.NetworkCallback
import com.zoho.finance.core.model.DetailActions
import com.zoho.finance.custommodules.model.CMRecordHashDetails
import response.ResponseHolder
import app.ui.DispatchingCallback

class CustomModuleActivity : RootActivity(), NetworkCallback {

    /**
     * Assigned first thing in onCreate, with the application context and this activity as the
     * callback; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAPIController: ApiController

    @JvmField
    var recordId: String? = null
    /**
     * Any reply that is not a ResponseHolder, null included, makes the cast throw; otherwise the
     * only effect is hiding the progress indicator.
     */
    override fun onResult(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        val holder = responseHolder as ResponseHolder
        setProgressVisible(false)
    }


    /**
     * After hiding progress, the details fragment in the container, if there is one, is told to
     * refresh its presenter; any other fragment there, or none, gets nothing.
     */
    override fun onError(requestCode: Int?, errorHolder: Any?) {
        val responseHolder = errorHolder as ResponseHolder
        setProgressVisible(false)

        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is CmRecordDetailsFragment) {
            fragment.refreshPresenter()
        }

    }

    @JvmField
    var moduleName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAPIController = ApiController(this.applicationContext, this)

        setContentView(R.layout.create_trip_itinerary)

        // Either value is null when its extra is missing; "submit" forwards both to the submission
        // screen as they are.
        moduleName = intent.getStringExtra("module_api_name")
        recordId = intent.getStringExtra("record_id")


        // All extras are copied into a fresh bundle so the creation form sees the same module,
        // record and clone flags. It goes into android.R.id.content, so it covers the whole window
        // rather than just the container.
        if (intent.getBooleanExtra("isAdd", false)) {
            val creationArgs = Bundle()
            intent.extras?.let { creationArgs.putAll(it) }

            supportFragmentManager.beginTransaction().apply {
                // These casts to function types are checked at run time; an object that is not
                // such a function throws ClassCastException here.
                val creationFragment = CreateRecordFragment(
                    DispatchingCallback(1, this@CustomModuleActivity) as (Bundle) -> Unit
                    , CustomModuleRequestCallback(this@CustomModuleActivity) as (Int, String) -> Unit
                )


                creationFragment.arguments = creationArgs

                replace(android.R.id.content, creationFragment, "cm_creation_fragment")
                commit()
            }
        }

        // This runs whether or not the creation form was added, so in add mode the details
        // fragment sits under the form.
        supportFragmentManager.beginTransaction().apply {
            val extras = intent.extras
            val detailsFragment = CmRecordDetailsFragment(
                false,
                null,
                NoOpUnitSupplier(),
                arrayListOf(),
                IgnoreStringPairAction2(),
                BooleanResultCheck(0) as (String?) -> Unit,
                CustomModuleRetryCallback(this@CustomModuleActivity) as (Int, String) -> Unit,
                CustomModuleActionsProvider(0, this@CustomModuleActivity) as (CMRecordHashDetails) -> ArrayList<DetailActions>,
                true
            )
            {
                // Every action the details screen raises, with its result launcher, is handed to
                // onActionClick.
                action , launcher ->
                onActionClick(action , launcher)
            }.apply {
                // With no extras the fragment's arguments stay unset.
                if (extras != null) {
                    arguments = extras
                }
            }

            // Replaced rather than added, so after a recreation the restored fragments, which lost
            // their callbacks, give way to these instead of lying under them.
            replace(R.id.container, detailsFragment, "cm_details_fragment")
            // The details are not put on the back stack, so back closes the activity.
            commit()
        }

    }

    /**
     * Both are built with the activity itself when the activity is constructed, before onCreate
     * runs.
     */
    val approveListener = ApproveListener(2, this)
    val recallListener = ApiLineItem(2, this)

    // Handles an action picked on the record details screen
    private fun onActionClick(action : String , launcher  : ActivityResultLauncher<Intent>?) {
        // Unrecognised action strings fall to the empty else branch and do nothing.
        when (action) {

            "recall" -> {
                val title = getString(R.string.ze_recall_record_desc)
                val confirm = requireResources().getString(R.string.confirm)
                val cancel = requireResources().getString(R.string.cancel)
                // The dialog is kept in errorDialog; recallListener receives the button presses.
                errorDialog = DialogHelper.showWarningWithoutTitle(this, title, confirm, cancel, recallListener, null)
                errorDialog?.show()
            }

            "reject" -> {
                val customView = LayoutInflater.from(this).inflate(
                    R.layout.rejection_reason,
                    null
                )

                val admin = customView.findViewById<View>(R.id.reason) as EditText

                val builder = AlertDialog.Builder(this)
                // The confirm button gets no listener here; ReasonDialogShowListener, given the
                // reason field and this activity, is attached for when the dialog shows.
                builder.setPositiveButton(
                    requireResources().getString(R.string.confirm),
                    null
                )
                val alertDialog = builder.create()
                alertDialog.setView(customView)
                alertDialog.setTitle(getString(R.string.ze_reject_record))

                // Back presses and outside taps cannot close it, so it only goes away through its
                // buttons.
                alertDialog.setCancelable(false)

                alertDialog.setOnShowListener(ReasonDialogShowListener(admin, this))

                alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.zohoinvoice_android_common_cancel),
                    CustomModuleDismissListener()
                )

                alertDialog.show()
            }

            "submit" -> {
                val intent = Intent(this, CommonSubmissionActivity::class.java)
                intent.putExtra("entity", moduleName)
                intent.putExtra("entity_id", recordId)
                intent.putExtra("is_customapproval_enabled", true)
                // With a null launcher the safe call skips the launch and nothing happens.
                launcher?.launch(intent)
            }

            "approve" -> {
                val title = getString(R.string.ze_approve_record_desc)
                val confirm = requireResources().getString(R.string.confirm)
                val cancel =
                    requireResources().getString(R.string.zohoinvoice_android_common_cancel)
                errorDialog = DialogHelper.showWarningWithoutTitle(this, title, confirm, cancel, approveListener, null)
                errorDialog?.show()
            }

            "edit" -> {
                // Edit and clone differ only in "is_clone". Both reopen this activity with the
                // current extras plus "isAdd" true, so the new instance shows the creation form
                // for the same record.
                val intent = Intent(this@CustomModuleActivity, CustomModuleActivity::class.java)
                val extras = getIntent().getExtras() ?: Bundle()

                intent.putExtras(extras)
                intent.putExtra("is_clone", false)
                intent.putExtra("isAdd", true)
                launcher?.launch(intent)
            }

            "clone" -> {
                val intent = Intent(this@CustomModuleActivity, CustomModuleActivity::class.java)
                val extras = getIntent().getExtras() ?: Bundle()

                intent.putExtras(extras)
                intent.putExtra("is_clone", true)
                intent.putExtra("isAdd", true)
                launcher?.launch(intent)
            }

            else -> {

            }
        }
    }

    companion object {
        const val companionId = 0
    }

}
