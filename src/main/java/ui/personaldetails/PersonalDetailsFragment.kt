/*
 * Shows a user's personal details as a Compose list inside a view-binding layout, and downloads a
 * travel policy file on request. onCreate creates the view model and attaches its data source.
 * onViewCreated then either restores a saved User from the state bundle or starts a fetch with
 * mDS.getUserDetails, and the userLiveData observer passes each result to bindUser. bindUser
 * renders the rows through showItemList and showDetailRow, with valueOrDefault filling blanks.
 * setLoading shows an overlay before loading and hides it once a user arrives or a download
 * response returns; downloadTravelPolicy reads the travelPolicy field, so that field must be set
 * first.
 */
package ui.personaldetails

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.ApiController
import base.BaseFragment
import app.binding.ToolbarComposeBinding
import app.di2.ResponseCallback
import common.AppDelegate
import components.LineDivider
import components.plainText
import components.richText
import datasource.DataSourceImpl
import handler.ResponseHandler
import model.settings.Policy
import model.settings.users.User
import response.ResponseHolder
import theme.AppTheme
import theme.primaryColor
import app.common.ExpenseUtil as ThemeUtils
import settings.traveldocuments.view.BaseSettingsActivity
import widgets.ContentBox
import widgets.DrawableIcon
import java.io.Serializable
import java.util.ArrayList
import com.zoho.expense.R

/**
 * Each lateinit field is set at a different point: vm and mPref in onCreate, mBinding in the first
 * onCreateView, and travelPolicy only when a download icon is tapped. Reading any of them before
 * then throws UninitializedPropertyAccessException.
 */
class PersonalDetailsFragment :BaseFragment() {
    lateinit var vm: PersonalDetailsViewModel
    lateinit var mBinding: ToolbarComposeBinding
    /**
     * Set by the download icon's click handler just before downloadTravelPolicy runs; the
     * permission callback also calls downloadTravelPolicy and reads this same value.
     */
    lateinit var travelPolicy: Policy
    /**
     * Private "ServicePrefs" store; in this class only the is_branch_enabled flag is read from it.
     */
    lateinit var mPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = getViewModel(PersonalDetailsViewModel::class.java)
        val api = ApiController(AppDelegate.getInstance())
        // The data source must be attached here, before onViewCreated calls mDS.getUserDetails
        // when there is no saved state.
        vm.mDS = DataSourceImpl.getInstance(api)
        mPref = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView persists when the view is recreated, so the layout is inflated and bound only
        // once; later calls return the same binding root.
        if(rootView == null){
            rootView = layoutInflater.inflate(R.layout.personal_details,container,false)
            mBinding = ToolbarComposeBinding.bind(rootView!!)
            mBinding.setViewModel(vm)
        }
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's home/up button finishes the hosting activity; the call still falls
            // through to super, and super's result is returned.
            android.R.id.home -> getParentActivity().finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled here, and the download is retried only when exactly one
        // permission result came back granted. A denial does nothing, and other codes go to super.
        if (requestCode == 1){
             // Approve case
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    downloadTravelPolicy()
        }
        else super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current user under "personalDetails" so onViewCreated can rebind it without a
        // new request; the value is cast to Serializable for the bundle.
        if (mBinding.viewModel?.userLiveData != null) {
            outState.putSerializable("personalDetails", mBinding.viewModel?.user as Serializable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(mBinding.personalDetailsToolbar, R.string.ze_personal_details)
        setHasOptionsMenu(true)
        mBinding.viewModel?.eventLiveData?.observe(
            viewLifecycleOwner
        ) { }
        // Each emitted user hides the loading overlay and re-renders the whole list; the emitted
        // value is cast to User.
        mBinding.viewModel?.userLiveData?.observe(
            viewLifecycleOwner
        ) { user ->
            setLoading(false)
            bindUser(user as User)
        }
        
       // Back press finishes the activity directly. The callback is bound to the view lifecycle,
       // so it is removed when the view is destroyed.
       getParentActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
           override fun handleOnBackPressed() {
               getParentActivity().finish()
           }
       })
        // The overlay is shown first and stays up until a user arrives from the observer or from
        // saved state.
        setLoading(true)
        // Tints the navigation icon and the progress bar with the theme's primary colour; mutate()
        // keeps the tint from reaching other users of the same drawable.
        val primary = ThemeUtils.getPrimaryColor(getParentActivity())
        mBinding.personalDetailsToolbar.navigationIcon?.mutate()?.setTint(primary)
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(primary)
        // With saved state, the stored user is reused and no request is made. Without saved state,
        // the fetch starts with a FetchedUserCallback that wraps the view model.
        if(savedInstanceState != null){
            if (savedInstanceState.getSerializable("personalDetails") != null){
                setLoading(false)
                mBinding.viewModel?.user =
                    savedInstanceState.getSerializable("personalDetails") as User
                bindUser(savedInstanceState.getSerializable("personalDetails") as User)
            }
        }
        else{
            mBinding.viewModel?.let { viewModel -> viewModel.mDS.getUserDetails(FetchedUserCallback(viewModel)) }
        }
    }

    /**
     * Reads the branch flag on each bind and replaces the whole Compose content, so binding a new
     * user redraws every row.
     */
    fun bindUser(user: User) {
        val isBranchEnabled = mPref.getBoolean("is_branch_enabled", false)
        mBinding.composeView.setContent {
            AppTheme(false) {
                showItemList(items =  arrayListOf(), user, isBranchEnabled)
            }
        }

    }

    /**
     * Emits label/value rows in a fixed order: name, email (from loginID), mobile, employee ID,
     * role, department, designation and submits-to. Branch follows only when the flag is on, and
     * policy comes last. Role uses user_role_formatted and falls back to user_role when that is
     * null.
     */
    @Composable
    fun showItemList(items: ArrayList<Any>,
                     user: User,
                     isBranchEnabled: Boolean) {
        LazyColumn(
                modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.white)),
                contentPadding = PaddingValues(
                        start = dimensionResource(id = R.dimen.zf_size_10dp),
                        end = dimensionResource(id = R.dimen.zf_size_10dp),
                        bottom = dimensionResource(id = R.dimen.zf_size_10dp)
                )
        ) {
            // One row a detail of the user, its label over its value (or the empty placeholder).
            val rows = arrayListOf(R.string.ze_name to user.name, R.string.ze_email to user.loginID,
                    R.string.ze_mobile_number to user.mobile, R.string.ze_employee_id to user.employeeID,
                    R.string.ze_common_role to (user.user_role_formatted ?: user.user_role), R.string.ze_department to user.department,
                    R.string.ze_designation to user.designationName, R.string.ze_submits_to to user.approvesToName)
            // Branch is added before policy so that policy stays the last row. That gives nine
            // rows with the flag off and ten with it on.
            if (isBranchEnabled) rows.add(R.string.ze_branch_label to user.defaultBranch)
            rows.add(R.string.ze_policy to user.policyName)
            for ((label, value) in rows) {
                // Each row is its own lazy item, and null or empty values are shown as the
                // placeholder string.
                item { showDetailRow(label, valueOrDefault(value)) }
            }
        }
    }


    /**
     * Draws a section heading: a vertical line in the primary colour along the left edge of the
     * box, starting below a small top padding, with the title indented beside it. The font size
     * reuses the numeric value of a sp dimension resource.
     */
    @Composable
    fun showSectionTitle(title: String){
        val modifier = Modifier
                .padding(
                        start = dimensionResource(id = R.dimen.zf_size_10dp),
                        end = 0.dp,
                        top = 0.dp,
                        bottom = dimensionResource(id = R.dimen.zf_size_10dp),
                )

        Row(modifier = modifier) {
            Box(modifier = Modifier.wrapContentSize()) {
                val color = primaryColor()
                Canvas(modifier = Modifier.matchParentSize().padding(top = dimensionResource(id = R.dimen.zf_size_3dp))) {
                    drawLine(color = color, start = Offset.Zero, end = Offset(0f, size.height))
                }
                richText(text = title, modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zf_size_7dp), top = dimensionResource(id = R.dimen.zf_size_5dp)), fontSize = dimensionResource(id = R.dimen.zf_size_14sp).value.sp)
            }
        }
    }


    /**
     * Shows a policy name with an optional default badge, plus a download icon when a policy with
     * a non-empty file name is passed in, and a divider underneath.
     */
    @Composable
    fun showTravelPolicyCard(
            title: String,
            isDefault: Boolean,
            policy: Policy? = null,
    ) {
        Column(modifier = Modifier
                .padding(
                        bottom = dimensionResource(
                                id = R.dimen.zf_size_10dp
                        )
                )) {
            Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                ContentBox(modifier = Modifier.weight(1f).wrapContentSize()) {
                    PolicyTitleContent(title = title, isDefault = isDefault).Content()
                }
                if (policy != null) {
                    // The elvis operator binds tighter than the comparison, so a null file name
                    // counts as length 0 and shows no icon; "a.pdf" gives 5 > 0 and shows it.
                    val isPolicyFileAvailable = policy.travelPolicyFileName?.length ?: 0 > 0
                    if (isPolicyFileAvailable) {
                        val tint = ColorFilter.tint(colorResource(id = R.color.dark_fab_blue))
                        DrawableIcon(
                                R.drawable.ic_zf_download,
                                Modifier
                                        .clip(CircleShape)
                                        .clickable {
                                            // The tapped policy is stored before the download so
                                            // that this call and any later permission retry use
                                            // the same policy.
                                            travelPolicy = policy
                                            downloadTravelPolicy()
                                        }
                                        .padding(dimensionResource(id = R.dimen.zf_size_5dp))
                                        .align(Alignment.CenterVertically),
                                tint
                        )
                    }
                }
            }
            LineDivider(
                    Modifier.padding(
                            start = dimensionResource(id = R.dimen.zf_size_15dp),
                            top = dimensionResource(id = R.dimen.zf_size_10dp),
                            end = dimensionResource(id = R.dimen.zf_size_15dp)
                    ),
                    colorResource(id = R.color.list_line)
            )
        }
    }
    /**
     * The label is looked up from a string resource id and drawn in the label colour; the value
     * appears below it in rich text.
     */
    @Composable
    fun showDetailRow(
            label: Int,
            value: String
    ) {

            Column(modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.zf_size_10dp),
                    end = dimensionResource(id = R.dimen.zf_size_10dp),
                    bottom = dimensionResource(id = R.dimen.zf_size_10dp)
            )) {
                plainText(
                        modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.zf_size_5dp),
                                top = dimensionResource(id = R.dimen.zf_size_10dp)
                        ),
                        text = stringResource(label),
                        color = colorResource(id = R.color.common_label_color)
                )
                richText(
                        text = value,
                        modifier = Modifier
                                .padding(
                                        start = dimensionResource(id = R.dimen.zf_size_5dp),
                                        top = dimensionResource(id = R.dimen.zf_size_5dp)
                                ))

        }
    }

    /**
     * Shows the overlay, then asks the data source to download the stored policy's file, sending
     * any null id, name or type as an empty string. The response hides the overlay and passes its
     * code and message to the host's handleResponseError; the cast requires the host to be a
     * BaseSettingsActivity.
     */
    fun downloadTravelPolicy() {
        setLoading(true)
        mBinding.viewModel?.mDS?.downloadPolicyFile(travelPolicy.policy_id ?: "", travelPolicy.travelPolicyFileName ?: "", travelPolicy.travelPolicyFileType ?: "", ResponseHandler(object : ResponseCallback {
            override fun onResponse(response: ResponseHolder) {
                setLoading(false)
                (getParentActivity() as BaseSettingsActivity).handleResponseError(response.code, response.message, "FOREGROUND_REQUEST")
            }
        }))
    }


    /**
     * Returns the placeholder for null or zero-length input and the value unchanged otherwise; a
     * string of spaces is returned as is.
     */
    fun valueOrDefault(value: String?): String{
        return if (TextUtils.isEmpty(value) || value == null) requireContext().getString(R.string.travel_details_empty_string)!! else value
    }


    /**
     * Switches only the loading layout; GONE removes it from layout rather than just making it
     * invisible.
     */
    fun setLoading(status: Boolean){
        val visibility = if(status) View.VISIBLE else View.GONE
        mBinding.loadingLayout.visibility = visibility
    }

}
