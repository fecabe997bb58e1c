package settings.traveldocuments.view

import activities.base.RootActivity
import activities.trip.create.CreateTripsActivity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.travel.settings.TravelDocumentFormFragment
import app.travel.settings.TravelDocumentsFragment
import app.ui.ApproverDetailsFragment
import app.ui.DelegateDetailsFragment
import com.zoho.expense.R
import traveldetails.view.EditTravelDetailsFragment
import traveldetails.view.TravelDetailsFragment
import ui.personaldetails.PersonalDetailsFragment

/**
 * The settings pages that open from Settings and the dashboard. The "entity" extra picks the first
 * page: 223 travel documents, 228 the traveler profile, 236 personal details, 238 my delegate, 239
 * the out-of-office approver. Every page goes on the back stack, so the first one is entry 1.
 */
open class BaseSettingsActivity : RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages and the add forms they open (delegate, out-of-office approver) share the one
        // container those forms are put in, R.id.settings_container.
        setContentView(android.widget.FrameLayout(this).apply { id = R.id.settings_container })
        if (savedInstanceState == null) {
            val first = pageFor(intent.getIntExtra("entity", 0))
            if (first == null) {
                finish()
            } else {
                showPage(first)
            }
        }
    }

    private fun pageFor(entity: Int): Fragment? = when (entity) {
        223 -> TravelDocumentsFragment()
        228 -> TravelDetailsFragment()
        236 -> PersonalDetailsFragment()
        238 -> DelegateDetailsFragment()
        239 -> ApproverDetailsFragment()
        else -> null
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** The traveler profile's edit form, over the profile. */
    fun showEditTravelDetails() {
        showPage(EditTravelDetailsFragment())
    }

    fun showCreateTravelDocuments(args: Bundle?) {
        val fragment = TravelDocumentFormFragment()
        fragment.arguments = args
        showPage(fragment)
    }

    /** Once the traveler profile is there, the trip the user set out to create opens in its place. */
    fun showTripNewFrameActivity() {
        val intent = Intent(this, CreateTripsActivity::class.java)
        intent.putExtra("entity", 110)
        startActivity(intent)
        finish()
    }

    fun showError(errorCode: Int, errorMessage: String?, requestType: String) {
        handleError(errorCode, errorMessage, requestType)
    }

    fun handleResponseError(errorCode: Int, errorMessage: String?, requestType: String) {
        handleError(errorCode, errorMessage, requestType)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The first page is the last one on the back stack: going back from it closes the screen.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
