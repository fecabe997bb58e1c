package settings

import activities.base.RootActivity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.listeners2.MileageRatePreferencesFragment
import com.zoho.expense.R

/**
 * What Settings' mileage preference row opens: the mileage rates page, MileageRatePreferencesFragment
 * (it fetches the edit page, request 222, and saves the unit, category and rates, request 21).
 */
class MileagePreferencesActivity : RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mileage_preferences)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = getString(R.string.mt_mileage_preferences)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, MileageRatePreferencesFragment())
                .commit()
        }
    }
}
