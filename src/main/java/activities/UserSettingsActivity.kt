/*
 * Settings screen that links to the users, roles and departments lists. Each click handler opens
 * ListActivity with a title, an entity number and "from_settings", and does so only when
 * ExpenseUtil reports a network connection. Without a connection, it shows a short toast instead.
 */
package activities

import activities.base.RootActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.common.ExpenseUtil
import com.zoho.expense.R
import common.AppDelegate

class UserSettingsActivity : RootActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.user_preference_selection)
		val toolbar: Toolbar = findViewById(R.id.toolbar)!!
		setSupportActionBar(toolbar)
		val actionBar = supportActionBar
		actionBar?.title = requireResources().getString(R.string.ze_users)
		actionBar?.setDisplayHomeAsUpEnabled(true)
		//set menu icon tint for users
		ExpenseUtil.tintToolbarIcons(toolbar, ExpenseUtil.getThemeColor(this))
	}

	fun onUserClick(view: View?) {
		if (ExpenseUtil.isNetworkConnected(this)) {
			val usersIntent = Intent(this, ListActivity::class.java)
			usersIntent.putExtra("title", resources.getString(R.string.ze_users))
			usersIntent.putExtra("entity", 82)
			usersIntent.putExtra("from_settings", true)
			// Only the users list is filtered, to rows where companyID equals the current org id;
			// roles and departments pass no selection.
			usersIntent.putExtra("selection", "companyID=?")
			usersIntent.putExtra("selectionArgs", arrayOf((applicationContext as AppDelegate).orgId))
			usersIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			startActivity(usersIntent)
		} else Toast.makeText(
			this,
			requireResources().getString(R.string.need_internet_perform_action),
			Toast.LENGTH_SHORT
		)
			.show()
	}

	fun onRolesClick(view: View?) {
		if (ExpenseUtil.isNetworkConnected(this)) {
			val rolesIntent = Intent(this, ListActivity::class.java)
			rolesIntent.putExtra("title", resources.getString(R.string.ze_roles))
			rolesIntent.putExtra("entity", 90)
			rolesIntent.putExtra("from_settings", true)
			rolesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			startActivity(rolesIntent)
		} else Toast.makeText(
			this,
			requireResources().getString(R.string.need_internet_perform_action),
			Toast.LENGTH_SHORT
		)
			.show()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The keyboard is hidden for any menu item before it is handled.
		hideKeyboard()
		when (item.itemId) {
			// Home closes the screen, but super's result is still returned.
			android.R.id.home -> finish()
		}
		return super.onOptionsItemSelected(item)
	}

	fun onDepartmentsClick(view: View?) {
		if (ExpenseUtil.isNetworkConnected(this)) {
			val deptIntent = Intent(this, ListActivity::class.java)
			deptIntent.putExtra("title", resources.getString(R.string.ze_departments))
			deptIntent.putExtra("entity", 93)
			deptIntent.putExtra("from_settings", true)
			deptIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			startActivity(deptIntent)
		} else Toast.makeText(
			this,
			requireResources().getString(R.string.need_internet_perform_action),
			Toast.LENGTH_SHORT
		)
			.show()
	}
}
