package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A table of details: one bold row of headers, then one row per entry, each cell sharing the
 * row's width evenly with the others. A row shorter than the headers leaves its last cells blank.
 */
@Composable
fun DetailsSection(modifier: Modifier?, headers: List<String>, rows: List<List<String>>) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            headers.forEach { header ->
                Text(text = header, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            }
        }
        HorizontalDivider()
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                headers.indices.forEach { column ->
                    Text(text = row.getOrElse(column) { "" }, modifier = Modifier.weight(1f))
                }
            }
            HorizontalDivider()
        }
    }
}
