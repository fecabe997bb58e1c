package card

import app.mileage.ui.SelectorCallback
import card.ui.state.StatesUpdater
import card.ui.state.UserDetailsCallback
import card.ui.state.getEncryptionKey
import card.ui.state.getSelectedUserDetails
import card.ui.state.getStates
import kotlinx.coroutines.CoroutineScope

// The enrolment view model's load jobs, as it launches them in its scope.

/** Fills the form with the profile of the user [userId] (no loader). */
internal fun CardEnrollmentViewModel.GetSelectedUserDetailsJob(userId: String): suspend CoroutineScope.() -> Unit = {
    cardsRepository.getSelectedUserDetails(userId).collect {
        applyResult(it, showLoader = false) { data -> UserDetailsCallback(this@GetSelectedUserDetailsJob).invoke(data) }
    }
}

/** Stores the encryption key's modulus and exponent (no loader). */
internal fun CardEnrollmentViewModel.GetEncryptionKeyJob(): suspend CoroutineScope.() -> Unit = {
    cardsRepository.getEncryptionKey().collect {
        applyResult(it, showLoader = false) { data -> SelectorCallback(2, this@GetEncryptionKeyJob).invoke(data) }
    }
}

/** Loads the states of [countryCode] and opens the state list. */
internal fun CardEnrollmentViewModel.GetStatesJob(countryCode: String): suspend CoroutineScope.() -> Unit = {
    cardsRepository.getStates(countryCode).collect {
        applyResult(it, showLoader = true) { data -> StatesUpdater(this@GetStatesJob).invoke(data) }
    }
}
