/*
 * Fills in the query for a list screen from the launching intent's integer "entity" extra, then
 * shows an ExpenseListFragment with all of the intent's extras as its arguments. onCreate writes
 * selection, selectionArgs, orderby, title and flag extras back into the activity's own intent,
 * and only then reads the extras, so the fragment sees both the caller's values and the ones added
 * here. Up finishes the screen. Back hides a visible attachment layout before it finishes. Every
 * result that reaches this activity is passed on to its caller as RESULT_OK.
 */
package activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.expense.list.ExpenseListFragment
import com.zoho.expense.R
import common.AppDelegate

class ListActivity : Hilt_ListActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.GreenTheme_no_drawer)
        setContentView(R.layout.list_activity)
        // The list's title (set by its fragment) and up show in the screen's toolbar.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is the activity's own Intent object, so each putExtra below changes the extras that
        // are read again when the fragment's arguments are built.
        val intent = intent
        var selection_Condition = ""
        var title = ""
        // A missing extra gives 0, which matches no branch, so the fragment then gets only what
        // the caller supplied.
        var entity = intent.getIntExtra("entity", 0)
        var companyID = (applicationContext as AppDelegate).orgId
        // Query, sort order and title of the list depend on the requested entity
        when (entity) {
            // Entity 4 always sorts newest first but keeps a caller's selection. The
            // company-and-status default is written only when neither selection extra is set.
            4 -> {
                intent.putExtra("fromdashboard", false)
                title = resources.getString(R.string.reports_title)
                intent.putExtra("title", title)
                selection_Condition = "created_time DESC"
                intent.putExtra("orderby", selection_Condition)
                if (TextUtils.isEmpty(intent.getStringExtra("selection")) && TextUtils.isEmpty(
                        intent.getStringExtra("selectionArgs")
                    )
                ) {
                    // The four placeholders line up in order with companyID and the three status
                    // values in the array below.
                    selection_Condition = "companyID=? AND (status=? OR status=? OR status=? )"
                    intent.putExtra("selection", selection_Condition)
                    val reports_Arguments = arrayOf(
                        companyID,
                        "draft",
                        "recalled",
                        "rejected"
                    )
                    intent.putExtra("selectionArgs", reports_Arguments)
                }
            }

            // Entity 1 sets the title only when no "type" extra exists, so a typed list keeps any
            // title the caller gave. Its selection is always overwritten, unlike entities 4 and
            // 82.
            1 -> {
                if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
                    title = resources.getString(R.string.zohoinvoice_android_common_expenses)
                    intent.putExtra("title", title)
                }
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                // selection_Condition is reused as scratch, so each value must be put into the
                // intent before the variable is reassigned.
                selection_Condition = "created_time DESC"
                intent.putExtra("orderby", selection_Condition)
                val master_Arguments = arrayOf(companyID)
                intent.putExtra("selectionArgs", master_Arguments)
            }

            // Entities 2 and 72 run the same category query sorted by _id. Only the flag differs:
            // 72 marks the list as opened from settings, and 2 clears fromdashboard.
            2, 72 -> {
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                val category_Arguments = arrayOf(companyID)
                intent.putExtra("selectionArgs", category_Arguments)
                selection_Condition = "_id ASC"
                intent.putExtra("orderby", selection_Condition)
                title =
                    resources.getString(R.string.zohoinvoice_android_expense_category_list_title)
                intent.putExtra("title", title)
                if (entity == 72) {
                    intent.putExtra("from_settings", true)
                } else {
                    intent.putExtra("fromdashboard", false)
                }
            }

            // The organization list is filtered on org_action "goto" and is not scoped to
            // companyID.
            6 -> {
                intent.putExtra("fromdashboard", false)
                selection_Condition = "org_action=?"
                intent.putExtra("selection", selection_Condition)
                title = resources.getString(R.string.organizations)
                intent.putExtra("title", title)
                val orgs_Arguments = arrayOf("goto")
                intent.putExtra("selectionArgs", orgs_Arguments)
                selection_Condition = "name ASC"
                intent.putExtra("orderby", selection_Condition)
            }

            // Paid-through accounts match either the currency passed in "currency_selected" or the
            // organization default stored in ServicePrefs.
            32 -> {
                val sp = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                intent.putExtra("fromdashboard", false)
                selection_Condition = "companyID=? AND ((currency_code=?) OR (currency_code=?))"
                intent.putExtra("selection", selection_Condition)
                // A nullable array is used because the selected currency is null when the extra is
                // missing. The stored default falls back to "" when the preference is absent.
                val paidthrough_Arguments = arrayOfNulls<String>(3).also {
                    it[0] = companyID
                    it[1] = intent.getStringExtra("currency_selected")
                    it[2] = sp.getString("org_default_currency_code", "")
                }
                intent.putExtra("selectionArgs", paidthrough_Arguments)
                title = resources.getString(R.string.paid_through)
                intent.putExtra("title", title)
                selection_Condition = "account_name ASC"
                intent.putExtra("orderby", selection_Condition)
            }

            58 -> {
                intent.putExtra("fromdashboard", false)
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                val mode_Arguments = arrayOf(companyID)
                intent.putExtra("selectionArgs", mode_Arguments)
                title = resources.getString(R.string.payment_mode)
                intent.putExtra("title", title)
                selection_Condition = "name ASC"
                intent.putExtra("orderby", selection_Condition)
            }

            // Entity 82 always sorts by user_name. By default it lists active users of this
            // company whose can_approve is "1", and the caller may supply its own selection and
            // title instead.
            82 -> {
                intent.putExtra("fromdashboard", false)
                selection_Condition = "user_name ASC"
                intent.putExtra("orderby", selection_Condition)
                if (TextUtils.isEmpty(intent.getStringExtra("selection")) && TextUtils.isEmpty(
                        intent.getStringExtra("selectionArgs")
                    )
                ) {
                    selection_Condition = "companyID=? AND can_approve=? AND status=?"
                    intent.putExtra("selection", selection_Condition)
                    val arguments =
                        arrayOf(companyID, "1", "active")
                    intent.putExtra("selectionArgs", arguments)
                }
                if (TextUtils.isEmpty(intent.getStringExtra("title"))) {
                    title = resources.getString(R.string.ze_users)
                    intent.putExtra("title", title)
                }
            }

            // Roles (90) and departments (93) share the company filter and both set from_settings.
            // The inner when sets the arguments, title and _id order, which differ only in the
            // title.
            90, 93 -> {
                intent.putExtra("fromdashboard", false)
                intent.putExtra("from_settings", true)
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                when (entity) {
                    90 -> {
                        val roles_Arguments = arrayOf(companyID)
                        intent.putExtra("selectionArgs", roles_Arguments)
                        title = resources.getString(R.string.ze_roles)
                        intent.putExtra("title", title)
                        selection_Condition = "_id ASC"
                        intent.putExtra("orderby", selection_Condition)
                    }

                    93 -> {
                        val dept_Arguments = arrayOf(companyID)
                        intent.putExtra("selectionArgs", dept_Arguments)
                        title = resources.getString(R.string.ze_departments)
                        intent.putExtra("title", title)
                        selection_Condition = "_id ASC"
                        intent.putExtra("orderby", selection_Condition)
                    }
                }
            }

            102 -> {
                intent.putExtra("fromdashboard", false)
                intent.putExtra("from_settings", true)
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                val currencies_Arguments = arrayOf(companyID)
                intent.putExtra("selectionArgs", currencies_Arguments)
                title = resources.getString(R.string.ze_expcurrencies)
                intent.putExtra("title", title)
                selection_Condition = "currency_name ASC"
                intent.putExtra("orderby", selection_Condition)
            }

            // Entity 1001 uses the same query and order as entity 1 but sets no title or flags.
            1001 -> {
                selection_Condition = "companyID=?"
                intent.putExtra("selection", selection_Condition)
                selection_Condition = "created_time DESC"
                intent.putExtra("orderby", selection_Condition)
                val list_Arguments = arrayOf(companyID)
                intent.putExtra("selectionArgs", list_Arguments)
            }
        }
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        // The extras are read after the when so the arguments hold everything written above.
        // Without extras the fragment has no arguments.
        val extras = intent.extras
        val newInstance: Fragment = ExpenseListFragment()
        if (extras != null) {
            newInstance.arguments = extras
        }

        // The fragment is added only on first creation. After recreation the restored one is kept.
        if (savedInstanceState == null) {
            ft.add(R.id.list_container, newInstance, null)
            ft.commit()
        }
    }

    /**
     * The keyboard is hidden before any item is handled. Every item, including home after finish,
     * still goes to super, whose return value is returned.
     */
    override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        hideKeyboard()
        when (menu.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(menu)
    }

    /**
     * The result is forwarded as RESULT_OK with the same data whatever the requestCode or
     * resultCode, so the screen that opened this list gets it once this one finishes.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * The cast is nullable because the layout may have no attachment_layout. A back press while it
     * is visible only hides it, and the next one finishes. super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        val attachmentLayout = findViewById(R.id.attachment_layout) as RelativeLayout?
        if (attachmentLayout != null && attachmentLayout.visibility == View.VISIBLE) {
            attachmentLayout.visibility = View.GONE
        } else {
            finish()
        }
    }
}
