package ralnonia.datasource

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNiaEntity

/**
 * Only the id, status, statusFormatted and amountFormatted of the converted entity are written;
 * other fields of ralnoNia are dropped here.
 */
suspend fun MileageLogsLocalDataSource.updateRalnoNia(ralnoNia: RalnoNia) =
        ralnoNia.toRalnoNiaEntity("").let { entity ->
            source.updateLogAddresses(
                entity.ralnoNiaId,
                status = entity.status,
                statusFormatted = entity.statusFormatted,
                amount = entity.amountFormatted
            )
        }
