package presenter

import activities.base.RootActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiController
import app.home.HomeFragment
import app.listeners.ClickHandler4
import app.listeners.ScreenActionClickListener
import app.listeners.SwitchClickListener2
import app.listeners2.ClickHandler
import base.BaseFragment
import boofcv.alg.distort.CallbackAdapter
import com.zoho.expense.databinding.ZiaAssistantBinding
import com.zoho.finance.common.BaseAppDelegate
import database.ExpenseDatabaseHelper
import listeners.ClickDispatcher2
import model.ziaassistant.TasksItem
import requests.RequestOptions

/**
 * The assistant tab of the home screen: a collapsible getting-started section and the tasks
 * waiting for the user, as stored for the organisation in the zia_tasks table. Tapping a task opens
 * its list or details; pulling the home screen down asks the server for the tasks (request 177)
 * and shows them again when it answers.
 */
class ZiaAssistantFragment : BaseFragment(), ResultCallback {
    lateinit var mBinding: ZiaAssistantBinding

    var presenter: ForegroundPresenter? = null

    val homeFragment: HomeFragment
        get() = requireParentFragment() as HomeFragment

    val rootActivity: RootActivity
        get() = requireActivity() as RootActivity

    fun requireRootActivity(): RootActivity = rootActivity

    fun getMActivity(): RootActivity = rootActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ZiaAssistantBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The getting-started section opens expanded only when the home screen asked for it.
        if (arguments?.getBoolean("isShowGettingStarted", false) != true) {
            mBinding.header.body.visibility = View.GONE
            mBinding.header.arrow.setImageDrawable(resources.getDrawable(com.zoho.expense.R.drawable.ic_down_arrow))
        }
        mBinding.header.titleLayout.setOnClickListener(ClickDispatcher2(5, this))
        mBinding.header.recordExpense.setOnClickListener(SwitchClickListener2(7, this))
        mBinding.header.scanReceipt.setOnClickListener(ScreenActionClickListener(6, this))
        mBinding.header.trackMileage.setOnClickListener(ClickHandler4(8, this))
        val presenter = ForegroundPresenter()
        presenter.prefs = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter.localDatabase = ExpenseDatabaseHelper(requireContext().applicationContext)
        presenter.analytics = ApiController(requireContext().applicationContext, presenter)
        presenter.view = this
        this.presenter = presenter
        homeFragment.getSwipeRefresh().setOnRefreshListener(CallbackAdapter(0, this))
        showTasks()
    }

    override fun onDestroyView() {
        presenter?.view = null
        super.onDestroyView()
    }

    /** Asks the server for the organisation's tasks; the list is shown again when it answers. */
    fun refreshZiaData() {
        presenter?.analytics?.sendRequest(177, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    /** Code 1: the tasks arrived; any other code ends the refresh with the tasks already stored. */
    override fun onResult(requestTag: String, resultCode: Int, data: Any?) {
        if (isAdded) {
            showTasks()
        }
    }

    /** Loads the organisation's tasks from the database into the list and ends the pull-to-refresh. */
    private fun showTasks() {
        val orgId = (requireContext().applicationContext as BaseAppDelegate).orgId
        val tasks = presenter!!.localDatabase
            .queryEntities(177, null, "companyID=?", arrayOf(orgId), "") ?: arrayListOf<Any>()
        mBinding.taskList.removeAllViews()
        for (task in tasks) {
            task as TasksItem
            val row = TextView(requireContext())
            row.text = if (task.count != null) "${task.displayText} (${task.count})" else task.displayText
            row.setPadding(48, 32, 48, 32)
            row.tag = task
            row.setOnClickListener(ClickHandler(5, this))
            mBinding.taskList.addView(row)
        }
        mBinding.emptyView.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
        homeFragment.getSwipeRefresh().isRefreshing = false
    }

    fun openUrlInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
