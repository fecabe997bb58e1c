/*
 * Shows a table passed under "table_data". Header values become the column names, each row map is
 * reordered to follow them, and CustomTableScreen renders the result inside AppTheme.
 */
package com.zoho.expense.common

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import model.settings.ReturnMessage
import theme.AppTheme

class CustomTableActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra or another type makes the cast throw.
        val returnMessage = intent.getSerializableExtra("table_data")
                as ReturnMessage

        // Build headers in correct order
        val headers = returnMessage.header_context
            ?.map { it.value ?: "" }
            ?: emptyList()

        val rawData = returnMessage.data ?: emptyList()

        // Convert List<HashMap<String, String>> → List<List<String>>
        val orderedRows = rawData.map { row ->
            headers.map { key ->
                row[key] ?: "-"
            }
        }

        setContent {
            AppTheme(false) {
                CustomTableScreen(
                    this,
                    headers,
                    orderedRows
                ).invoke(currentComposer, 0)
            }
        }
    }
}
