/*
 * Returns the result of getAllStats on db.u() unchanged, with no filtering here.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixDB

internal class EngagementDataAvailability {

    suspend operator fun invoke(db : ZennonixDB) : List<EngagementStats>{
        return db.u().getAllStats()
    }
}
