package app.card.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.mileage.ui.UiActionTask
import card.CardEnrollmentViewModel
import card.ui.state.CardEvent
import com.zoho.expense.R

/**
 * The card enrolment screen (the user enrolment route): the user's name, email and mobile number as
 * the enrolment view model holds them, each field's error under it, and Enroll, which checks the
 * form and sends the enrolment (UiActionTask's enrolment step). [showBackButton] adds a back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollmentScreen(navController: NavController, showBackButton: Boolean) {
    val viewModel: CardEnrollmentViewModel = hiltViewModel()
    val uiState by viewModel.state.collectAsState()
    val user = uiState.userDetails
    val errors = uiState.fieldError
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.ze_enroll)) },
                navigationIcon = {
                    if (showBackButton) {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding).padding(16.dp).fillMaxSize()) {
            EnrollmentField(R.string.ze_first_name, user.firstName.orEmpty(), errors.firstNameError) {
                viewModel.onEvent(CardEvent.FirstNameChanged(it))
            }
            EnrollmentField(R.string.ze_last_name, user.lastName.orEmpty(), errors.lastNameError) {
                viewModel.onEvent(CardEvent.LastNameChanged(it))
            }
            EnrollmentField(R.string.ze_email, user.email.orEmpty(), errors.emailError) {
                viewModel.onEvent(CardEvent.EmailChanged(it))
            }
            EnrollmentField(R.string.ze_mobile_number, uiState.phoneNumber.orEmpty(), errors.phoneNumberError) {
                viewModel.onEvent(CardEvent.PhoneNumberChanged(it))
            }
            Button(onClick = { UiActionTask(5, viewModel).invoke() }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.ze_enroll))
            }
        }
    }
}

/** One form field of the enrolment screen, with its error message (a string resource) under it. */
@Composable
private fun EnrollmentField(label: Int, value: String, error: Int?, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}
