/*
 * Shows a scrolling list of related apps in a fragment with its own toolbar. When the view is
 * created, onViewCreated sets up the toolbar and its typeface, builds contentsList from a fixed
 * set of entries, and trims that list using the package name passed in the arguments. It then
 * hands the list to a ZFAppListAdapter on the apps_list RecyclerView. Pressing the toolbar's up
 * button finishes the hosting activity. mFontCoupler must be assigned before the view is created,
 * because setUpActionBar and setAdapter both read it.
 */
package com.zoho.finance.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.R
import com.zoho.finance.adapter.ZFAppListAdapter
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.model.ApplicationListContents
import com.zoho.finance.passcodelock.ThemeManager
import com.zoho.finance.util.FinanceUtil

class FinanceAppListFragment : Fragment() {

    /**
     * Supplies the medium typeface for the toolbar title and is passed on to the adapter; it is
     * lateinit and never set in this class, so reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFontCoupler: ZFAppListAdapter.FinanceAppListFragmentCoupler
    /**
     * Set from activity in onViewCreated; that cast throws if the host is not an
     * AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Filled only by appending in addApplicationListContents, and the order of its items is the
     * order the rows are shown.
     */
    var contentsList: MutableList<ApplicationListContents> = ArrayList()

    companion object {
        // A null bundle leaves arguments unset, so no package name is read and the list falls to
        // the default branch, which removes Subscriptions.
        fun newInstance(bundle: Bundle?): FinanceAppListFragment {
            val fragment = FinanceAppListFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finance_app_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as AppCompatActivity
        // Order matters here: the toolbar is set up and mActivity assigned before setAdapter uses
        // mActivity to find the list and build the adapter.
        setUpActionBar()
        addApplicationListContents()
        setAdapter()
        // Without this the fragment would not receive onOptionsItemSelected for the up button.
        setHasOptionsMenu(true)
    }

    private fun addApplicationListContents() {
        val packageName = arguments?.getString(ZFStringConstants.package_name)
        // After these six adds the indices are 0 header, 1 Books, 2 Expense, 3 Subscriptions, 4
        // Inventory, 5 Invoice, and the removals below rely on exactly this order.
        contentsList.add(getCloudAppsHeaderTitle())
        contentsList.add(getBooksAppDetails())
        contentsList.add(getExpenseAppDetails())
        contentsList.add(getSubscriptionAppDetails())
        contentsList.add(getInventoryAppDetails())
        contentsList.add(getInvoiceAppDetails())
        // Remove the host app's own entry; Books also drops Invoice
        if (packageName == ZFStringConstants.zb_package_name) {
            // Invoice at index 5 is removed first; removing Books at index 1 first would shift
            // Invoice to index 4 and make removeAt(5) throw IndexOutOfBoundsException.
            contentsList.removeAt(5)
            contentsList.removeAt(1)
        } else if (packageName == ZFStringConstants.zom_package_name)
            contentsList.removeAt(4)
        else if(packageName == ZFStringConstants.ze_package_name)
            contentsList.removeAt(2)
        else if (packageName == ZFStringConstants.zi_package_name)
            // An Invoice host removes index 5, and any other or missing package name reaches the
            // else branch and drops Subscriptions at index 3, so one cloud entry is removed in
            // every case, or two for Books.
            contentsList.removeAt(5)
        else
            contentsList.removeAt(3)
        // The other-apps section is appended after the trimmed cloud section, so its positions
        // shift with how many entries were removed.
        contentsList.add(getOtherAppsHeader())
        contentsList.add(getCrmAppDetails())
        contentsList.add(getProjectDetails())
        contentsList.add(getCardScannerDetails())
        contentsList.add(getMailDetails())
        contentsList.add(getPeopleDetails())
        contentsList.add(getMoreAppsDetails())
    }

    private fun setAdapter() {
        // Looks up the list through the activity rather than this fragment's view; if no apps_list
        // is found, the ?. calls leave it without an adapter or layout manager.
        val appRecyclerView: RecyclerView? = mActivity.findViewById(R.id.apps_list)
        appRecyclerView?.adapter = ZFAppListAdapter(contentsList, mActivity, mFontCoupler)
        appRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        appRecyclerView?.setHasFixedSize(true)
    }

    /**
     * Header rows use -1 in place of a drawable id, an empty description and package, and a
     * trailing true that the app entries leave out; the More apps row is built the same way.
     */
    private fun getCloudAppsHeaderTitle(): ApplicationListContents {
        return ApplicationListContents(
            -1,
            getString(R.string.finance_apps_cloud_softwares_title),
            "",
            "",
            true
        )
    }

    private fun getOtherAppsHeader(): ApplicationListContents {
        return ApplicationListContents(
            -1,
            getString(R.string.finance_apps_other_apps_title),
            "",
            "", true
        )
    }

    private fun getBooksAppDetails(): ApplicationListContents {
        // Only the country code IN gets the GST title, and both branches share the same icon,
        // description and package.
        if (FinanceUtil.getCountryCode() == "IN") {
            return ApplicationListContents(
                R.drawable.ic_books_icon,
                "GST Accounting App - Zoho Books",
                getString(R.string.zoho_books_description),
                ZFStringConstants.zb_package_name
            )
        } else {
            return ApplicationListContents(
                R.drawable.ic_books_icon,
                "Zoho Books",
                getString(R.string.zoho_books_description),
                ZFStringConstants.zb_package_name
            )
        }

    }

    private fun getExpenseAppDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_expense_icon,
            "Zoho Expense",
            getString(R.string.zoho_expense_description),
            ZFStringConstants.ze_package_name
        )
    }

    private fun getInventoryAppDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_inventory_icon,
            "Zoho Inventory",
            getString(R.string.zoho_inventory_description),
            ZFStringConstants.zom_package_name
        )

    }

    private fun getSubscriptionAppDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_subscriptions_icon,
            "Zoho Subscriptions",
            getString(R.string.zoho_subscriptions_description),
            ZFStringConstants.zsm_package_name
        )
    }

    private fun getInvoiceAppDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_invoice_icon,
            "Zoho Invoice",
            getString(R.string.zoho_invoice_description),
            ZFStringConstants.zi_package_name
        )
    }

    private fun getCrmAppDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_crm_icon,
            "Zoho CRM",
            getString(R.string.zoho_crm_description),
            ZFStringConstants.zoho_crm_pkgname
        )
    }

    private fun getPeopleDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_people_icon,
            "Zoho People",
            getString(R.string.zoho_people_description),
            ZFStringConstants.zoho_people_pkgname
            )
    }

    private fun getProjectDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_projects_icon,
            "Zoho Projects",
            getString(R.string.zoho_projects_description),
            ZFStringConstants.zoho_projects_pkgname
        )
    }
    private fun getCardScannerDetails(): ApplicationListContents {
        return ApplicationListContents(
            R.drawable.ic_cardscanner_icon,
            "Card Scanner",
            getString(R.string.zoho_card_scanner_description),
            ZFStringConstants.zoho_card_scanner_pkgname
            )
    }
    private fun getMailDetails(): ApplicationListContents {
        return ApplicationListContents(R.drawable.ic_mail_icon,
            "Zoho Mail",
            getString(R.string.zoho_mail_description),
            ZFStringConstants.zoho_mail_pkgname)
    }
    private fun getMoreAppsDetails(): ApplicationListContents {
        return ApplicationListContents(-1, getString(R.string.more_apps), "", "", true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After finishing the activity the call still falls through to super, whose result
                // is returned for every item.
                mActivity.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpActionBar() {
        // The !! throws if app_toolbar is missing; the theme from ThemeManager is applied to the
        // toolbar's context before the toolbar becomes the support action bar.
        requireView().findViewById<Toolbar>(R.id.app_toolbar)!!.context?.setTheme(
            ThemeManager.getInstance().toolbarTheme
        )
        mActivity.setSupportActionBar(requireView().findViewById(R.id.app_toolbar))
        val supportActionBar = mActivity.supportActionBar
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Shows the up arrow without a title, and its clicks arrive as android.R.id.home in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing otherAppsTitle view is skipped by the safe call.
        requireView().findViewById<TextView?>(R.id.otherAppsTitle)?.typeface =
            mFontCoupler.getMediumTypeface()
    }


}
