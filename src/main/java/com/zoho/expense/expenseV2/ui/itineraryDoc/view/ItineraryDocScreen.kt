package com.zoho.expense.expenseV2.ui.itineraryDoc.view

import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.forms.ScreenActionHandler
import app.home.ScreenAction
import app.itinerary2.AttachmentViewModel
import app.itinerary2.ItineraryDocAction
import app.itinerary2.ItineraryDocState
import com.zoho.expense.R
import model.trips.tripDetails.ItinerariesItem

/*
 * The itinerary documents screen the activity shows, written from its callers: the documents of the trip's
 * itineraries (one request each), a document opened or a new one made in the form (its itinerary, its type
 * from the types' dropdown, its attachments in the attachment view the view model drives), saved or deleted,
 * through AttachmentViewModel. Routes as the first commit's nav host names them.
 */

private const val LIST_SCREEN = "itinerary_doc_list_screen"
private const val CREATION_SCREEN = "itinerary_doc_creation_screen"

@Composable
fun ItineraryDocScreen(modifier: Modifier, itineraries: ArrayList<ItinerariesItem>, onClickBack: () -> Unit) {
    val viewModel: AttachmentViewModel = viewModel()
    val context = LocalContext.current
    viewModel.setContext(context)
    val state by viewModel.state.collectAsState()
    // A toast or an error is shown once, then cleared.
    LaunchedEffect(state.apiState.toastMessage, state.apiState.errorState) {
        state.apiState.toastMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.dispatch(ItineraryDocState.Toast(null))
        }
        state.apiState.errorState?.let {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            viewModel.dispatch(ItineraryDocState.Error(null))
        }
    }
    val navController = rememberNavController()
    NavHost(navController, startDestination = LIST_SCREEN, modifier = modifier) {
        composable(LIST_SCREEN) { ItineraryDocList(navController, viewModel, itineraries, onClickBack) }
        composable("$CREATION_SCREEN/{action}", arguments = listOf(navArgument("action") { type = NavType.StringType })) {
            ItineraryDocCreation(navController, viewModel, itineraries, it.arguments?.getString("action"))
        }
    }
}

@Composable
private fun ItineraryDocList(navController: NavController, viewModel: AttachmentViewModel, itineraries: ArrayList<ItinerariesItem>, onClickBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    BackHandler(onBack = onClickBack)
    LaunchedEffect(Unit) {
        viewModel.onAction(ItineraryDocAction.SetItineraryDocList())
        itineraries.forEach { item -> item.itineraryId?.let { viewModel.getItineraryDocList(it) } }
    }
    Column {
        val documents = state.itineraryDocList.orEmpty()
        LazyColumn(Modifier.weight(1f)) {
            if (documents.isEmpty()) {
                item { Text(stringResource(R.string.ze_empty_doc_text), Modifier.padding(16.dp)) }
            }
            items(documents) { doc ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        viewModel.onAction(ItineraryDocAction.SelectItineraryDoc(doc))
                        navController.navigate("$CREATION_SCREEN/edit")
                    }.padding(16.dp)
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(doc.typeName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        Text(itineraryTitle(itineraries.find { it.itineraryId == doc.itineraryId }))
                        doc.documents?.forEach { Text(it.documentName.orEmpty()) }
                    }
                    IconButton(onClick = { doc.travelDocumentId?.let { viewModel.deleteItineraryDoc(it) } }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.delete))
                    }
                }
            }
        }
        Button(
            onClick = {
                viewModel.onAction(ItineraryDocAction.SelectItineraryDoc(null))
                navController.navigate("$CREATION_SCREEN/new")
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.ze_create_document)) }
    }
}

@Composable
private fun ItineraryDocCreation(navController: NavController, viewModel: AttachmentViewModel, itineraries: ArrayList<ItinerariesItem>, action: String?) {
    val state by viewModel.state.collectAsState()
    val doc = state.selectedItineraryDoc
    var pickItinerary by remember { mutableStateOf(false) }
    var pickType by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { viewModel.getDocTypes() }
    // Back closes the attachment view first, then the form.
    BackHandler {
        if (state.attachmentShown) viewModel.onAction(ItineraryDocAction.ShowAttachment(CREATION_SCREEN, false))
        else navController.popBackStack()
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(if (action == "edit") R.string.ze_edit_document else R.string.ze_create_document), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.ze_trip_tripitinerary), Modifier.padding(top = 16.dp))
        val itinerary = itineraries.find { it.itineraryId != null && it.itineraryId == doc?.itineraryId }
        Text(itinerary?.let { itineraryTitle(it) } ?: stringResource(R.string.select), Modifier.clickable { pickItinerary = !pickItinerary })
        if (pickItinerary) {
            itineraries.forEach { item ->
                Text(itineraryTitle(item), Modifier.padding(8.dp).clickable {
                    viewModel.onAction(ItineraryDocAction.SelectItinerary(item.itineraryId))
                    pickItinerary = false
                })
            }
        }
        state.fieldError.itineraryError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Text(stringResource(R.string.ze_document_type), Modifier.padding(top = 16.dp))
        Text(doc?.typeName ?: stringResource(R.string.select), Modifier.clickable { pickType = !pickType })
        if (pickType) {
            state.itineraryDocTypeList.orEmpty().forEach { type ->
                Text(type.text.orEmpty(), Modifier.padding(8.dp).clickable {
                    viewModel.onAction(ItineraryDocAction.SelectDocType(type.id, type.text))
                    pickType = false
                })
            }
        }
        state.fieldError.docTypeError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Text(stringResource(R.string.attachments), Modifier.padding(top = 16.dp))
        doc?.documents?.forEach { Text(it.documentName.orEmpty()) }
        Text(stringResource(R.string.zf_add_attachment), Modifier.clickable {
            viewModel.onAction(ItineraryDocAction.ShowAttachment(CREATION_SCREEN, true))
        })
        state.fieldError.attachmentError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The attachment view (its layout, progress bar and the attachments fragment's container).
        AndroidView(factory = { ScreenActionHandler(1, viewModel).invoke(it) as View })
        Button(onClick = { viewModel.saveTravelDoc(ScreenAction(1, navController)) }, Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.save))
        }
    }
}

/** An itinerary's title: its flight, bus, hotel, train, car or ferry, else its description; "" for none. */
private fun itineraryTitle(item: ItinerariesItem?): String = when {
    item == null -> ""
    item.flight != null -> "${item.flight?.departureCity}(${item.flight?.departureAirportCode}) - ${item.flight?.arrivalCity}(${item.flight?.arrivalAirportCode})"
    item.bus != null -> "${item.bus?.departureCity} - ${item.bus?.arrivalCity}"
    item.hotel != null -> item.hotel?.city.toString()
    item.train != null -> "${item.train?.departureCity} - ${item.train?.arrivalCity}"
    item.car != null -> "${item.car?.pickUpLocation} - ${item.car?.dropOffLocation}"
    item.ferry != null -> "${item.ferry?.departureCity} - ${item.ferry?.arrivalCity}"
    else -> item.description.orEmpty()
}

/* What the activity's frame uses, written from it. */

@Composable
fun ExpensifyV2Theme(darkTheme: Boolean, content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)

object ConstantUtil {
    const val ITINERARY_DOCUMENT_DATA = "itinerary_document_data"
}

object ItineraryDocumentsTag {
    const val itineraryDocumentsBackButton = "itinerary_documents_back_button"
}

@Suppress("ClassName")
object localization {
    val str_upload_documents = R.string.ze_upload_documents
}

/** A string resource's text. */
@Composable
fun Int.localized(): String = stringResource(this)

val typograph: Typography
    @Composable get() = MaterialTheme.typography

val dp_4 = 4.dp
val dp_12 = 12.dp
val dp_24 = 24.dp
val dp_56 = 56.dp

/** A rounded card of the given corner (its inner padding is the caller's size: the icon keeps its own). */
@Suppress("UNUSED_PARAMETER")
fun Modifier.zohoCard(corner: Dp, paddingValue: Dp): Modifier = clip(RoundedCornerShape(corner))

@Composable
fun rippleNoBounded(): Indication = ripple(bounded = false)

fun Modifier.onClick(ripple: Indication, enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple, enabled = enabled, onClick = onClick)
}
