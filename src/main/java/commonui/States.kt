package commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.expense.R

/** A list with nothing to show: its picture and the message under it, centred. */
@Composable
fun EmptyState(imageRes: Int, message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(text = message, modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
    }
}

/** A failed load: its picture if any, the error message and, when asked, a retry button. */
@Composable
fun ErrorState(image: Int?, message: String?, showRetry: Boolean, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (image != null) {
            Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(120.dp))
        }
        Text(text = message ?: "", modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
        if (showRetry) {
            TextButton(onClick = onRetry) {
                Text(text = stringResource(R.string.retry), color = colorResource(R.color.colorPrimary))
            }
        }
    }
}

/** One chip a filter (key to label), the selected key's chip marked; a tap hands on its key. */
@Composable
fun FilterChipRow(filters: Map<String, String>, selectedFilter: String?, onFilterSelected: (String) -> Unit) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for ((key, label) in filters) {
            FilterChip(selected = key == selectedFilter, onClick = { onFilterSelected(key) }, label = { Text(label) })
        }
    }
}
