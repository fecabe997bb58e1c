package com.zoho.expense.expenseV2.ui.itineraryDoc.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import model.trips.tripDetails.ItinerariesItem
import theme.ThemedContent

@AndroidEntryPoint
class ItineraryDocBaseComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast: a missing extra fails the non-null cast and throws, so callers must
        // always put an ArrayList under "itineraries".
        val itineraries = intent.getSerializableExtra("itineraries") as ArrayList<ItinerariesItem>
        setContent {
            ThemedContent(false) {
                // The list is read once in onCreate and passed straight into the composable.
                ItineraryListContent(itineraries)
            }
        }
    }
}
