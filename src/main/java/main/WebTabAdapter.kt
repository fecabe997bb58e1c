package main

import android.content.Intent
import android.content.SharedPreferences
import api.ApiController
import database.ExpenseDatabaseHelper
import model.meta.WebTab

/**
 * The main screen's state: its stores, the action it was opened for (currentTitle), the parts of a
 * push notification's rfid (org id, module, target, action) and the organisation's web tabs, which
 * the drawer lists under their own menu ids.
 */
class WebTabAdapter(
    val database: ExpenseDatabaseHelper,
    val apiController: ApiController,
    val servicePrefs: SharedPreferences,
    val appPrefs: SharedPreferences,
    val intent: Intent
) {
    lateinit var host: MainNavigationActivity

    /** The widget, shortcut or external action the screen handles, or the org to switch to. */
    var currentTitle: String? = null

    var fragmentIds: Array<String> = arrayOf()

    /** Whether the current organisation has unread push notifications (the toolbar badge). */
    var loaded = false

    /** The request code the store opens with for an update; its result closes the screen. */
    val pageLimit = MainNavigationActivity.NO_REQUEST

    /** The request code of receipt capture. */
    val requestCode = 1

    /** The current organisation's web tabs, as the sign-in stored them (query 1003). */
    @Suppress("UNCHECKED_CAST")
    val webTabs: ArrayList<WebTab> by lazy {
        (database.queryWithDefaults(1003, orderby = "webtab_order") as? ArrayList<WebTab>) ?: ArrayList()
    }
}
