/*
 * Shows the screen for uploading itinerary documents. onCreate reads the itinerary list passed in
 * the launching intent under "itineraries" and hands it to ItineraryDocScreen inside a themed
 * Scaffold. The top bar shows a localized title and a back arrow. The IconButton, the arrow icon's
 * own click handler and the screen's onClickBack each end the activity through finish(). The
 * activity keeps no state beyond what the intent supplies.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import dagger.hilt.android.AndroidEntryPoint
import model.trips.tripDetails.ItinerariesItem

/**
 * The generated Hilt_ superclass performs the injection, so no injected field may be used before
 * super.onCreate has run.
 */
@AndroidEntryPoint
class ItineraryDocBaseComposeActivity : Hilt_ItineraryDocBaseComposeActivity() {

    /**
     * The single-argument getSerializableExtra used below is deprecated, and TopAppBar needs the
     * Material3 experimental opt-in.
     */
    @SuppressWarnings("Deprecation")
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the Hilt base class has set up the activity before any content is
        // composed.
        super.onCreate(savedInstanceState)

        // If the extra is missing, null fails this non-null cast and onCreate throws, so whatever
        // launches the activity must put an ArrayList of ItinerariesItem under "itineraries".
        val itineraries = intent.getSerializableExtra("itineraries") as ArrayList<ItinerariesItem>
        setContent {
            ExpensifyV2Theme(false) {
                // Scaffold applies the safe-drawing insets and passes the resulting contentPadding
                // to the screen, so its content sits below the top bar and clear of the system
                // bars.
                Scaffold(
                    modifier = Modifier.semantics { contentDescription = ConstantUtil.ITINERARY_DOCUMENT_DATA },
                    topBar = {
                        Box {
                            // The transparent container colour lets the Scaffold background show
                            // through behind the title and the back button.
                            TopAppBar(
                                modifier = Modifier.padding(horizontal = dp_12),
                                title = {
                                    Box(
                                        modifier = Modifier.padding(start = dp_4),
                                        contentAlignment = Alignment.CenterStart
                                    ) {
                                        // The title is resolved through localized() rather than
                                        // written as fixed text.
                                        Text(
                                            text = localization.str_upload_documents.localized(),
                                            style = typograph.labelLarge
                                        )
                                    }
                                },
                                navigationIcon = {
                                    IconButton(
                                        modifier = Modifier.semantics {
                                            // The button carries the content description, and the
                                            // icon inside sets contentDescription to null.
                                            contentDescription = ItineraryDocumentsTag.itineraryDocumentsBackButton
                                        },
                                        onClick = { finish() }) {
                                        // The icon has its own click handler in addition to the
                                        // IconButton's onClick. Both call finish(), so a tap ends
                                        // the activity whichever of them receives it.
                                        Icon(
                                            modifier = Modifier.size(dp_24).zohoCard(
                                                corner = dp_56, paddingValue = dp_12
                                            )
                                                .onClick(ripple = rippleNoBounded(), enabled = true) { finish() },
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = null,
                                        )
                                    }
                                },
                                colors = TopAppBarDefaults.topAppBarColors(
                                    containerColor = Color.Transparent,
                                )
                            )
                        }
                    },
                    contentWindowInsets = WindowInsets.safeDrawing,
                    containerColor = MaterialTheme.colorScheme.background,
                ) { contentPadding ->
                    ItineraryDocScreen(
                        modifier = Modifier.padding(paddingValues = contentPadding),
                        itineraries=itineraries,
                        onClickBack = {finish()}
                    )
                }
            }
        }
    }
}
