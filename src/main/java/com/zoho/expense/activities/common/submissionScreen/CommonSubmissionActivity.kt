package com.zoho.expense.activities.common.submissionScreen

import activities.base.RootActivity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.ChipLayoutBinding
import app.binding.CommonSubmissionBinding
import app.common.ExpenseUtil
import app.listeners.ActionClickListener7
import app.listeners.ActionMenuClickListener
import app.listeners.ClickDispatcher4
import app.listeners2.ActionClickListener2
import app.picker.SelectionBottomSheet
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import model.settings.users.User
import response.ResponseHolder
import submission.RequestEventListener
import submission.SubmissionState
import submission.UserRemoveClickListener

/**
 * Submits a record for approval, or (extra "is_adhoc_approval") adds an approver to it: the
 * approver, the users to notify and the notes. The record is named by the extras "entity" (its
 * type) and "entity_id"; the submit button sends it (ActionClickListener2) and the screen closes
 * with RESULT_OK once the server accepts it.
 */
class CommonSubmissionActivity : RootActivity(), RequestEventListener, SelectionBottomSheet.SelectionListener {

    lateinit var mPstr: SubmissionState
    lateinit var mBinding: CommonSubmissionBinding

    /** The progress shown while the submission is sent. */
    @JvmField var loadingDialog: AlertDialog? = null

    /** Set once the user chose to pick the approver. */
    var approvalSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CommonSubmissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = getString(R.string.cs_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val state = SubmissionState()
        state.view = this
        state.cacheManager = ApiController(this, state)
        state.preferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        state.orgId = intent.getStringExtra("entity")
        state.userId = intent.getStringExtra("entity_id")
        state.isLoading = intent.getBooleanExtra("is_adhoc_approval", false)
        state.isOffline = !ExpenseUtil.isNetworkConnected(this)
        state.startDate = intent.getStringExtra("approver_id")
        state.currentUser = intent.getSerializableExtra("user_details") as? User
        state.emailList = ArrayList()
        state.selectedUsers = ArrayList()
        // A report is submitted through its submit action (64); other records are updated with
        // their type (273).
        state.count = if (state.orgId == "expense_report") 64 else 273
        mPstr = state

        approvalSelected = !TextUtils.isEmpty(state.startDate)
        showApprover(intent.getStringExtra("approver_name"))
        mBinding.approvalOption.setOnClickListener(ActionClickListener7(4, this))
        mBinding.approverValue.setOnClickListener(ClickDispatcher4(4, this))
        mBinding.approverClear.setOnClickListener {
            mPstr.startDate = ""
            showApprover("")
        }
        mBinding.ccUsers.setOnClickListener(ActionMenuClickListener(this, 4))
        // The users to notify go with a plain submission only.
        mBinding.ccUsers.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        mBinding.submitButton.setOnClickListener(ActionClickListener2(2, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showApprover(name: String?) {
        mBinding.approverValue.text = name
        mBinding.approverClear.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE
    }

    /** One chip per user to notify; its remove icon takes the user out again. */
    private fun addUserChip(user: UserAutoCompleteObj) {
        val chip = ChipLayoutBinding.inflate(layoutInflater)
        chip.chipText.text = user.text
        chip.deleteIcon.setOnClickListener(UserRemoveClickListener(this, user, chip))
        mBinding.tagsLayout.addView(chip.rootView)
    }

    // The approver sheet (1027).
    override fun onItemSelected3(bottomSheetType: Int, selectedItem: Any?) {
        val user = selectedItem as? UserAutoCompleteObj ?: return
        approvalSelected = true
        mPstr.startDate = user.id
        showApprover(user.text)
    }

    // The users to notify (1041).
    override fun onItemsSelected(bottomSheetType: Int, selectedItems: ArrayList<Any?>) {
        mPstr.selectedUsers.clear()
        mPstr.emailList.clear()
        mBinding.tagsLayout.removeAllViews()
        for (item in selectedItems) {
            val user = item as? UserAutoCompleteObj ?: continue
            mPstr.selectedUsers.add(user)
            user.email?.let { mPstr.emailList.add(it) }
            addUserChip(user)
        }
    }

    /** From the state: status 1 the server accepted the submission, 0 it refused it. */
    override fun onRequestEvent(requestType: String, status: Int, response: Any?) {
        loadingDialog?.dismiss()
        if (status == 1) {
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val holder = response as? ResponseHolder ?: return
            handleError(holder.code, holder.message, requestType)
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
        const val classToken = 0
    }
}
