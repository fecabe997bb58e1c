/*
 * Runs one of several UI callbacks chosen by caseIndex, casting payload to whatever that case
 * expects. Cases 0 and 4 pop the navigation back stack, case 1 runs an EnableTrackingAction, and
 * case 3 runs a plain Function0. Every other index treats payload as a CardEnrollmentViewModel and
 * validates its enrollment form. That path reads the view model's state flow field by field and
 * writes error messages back into the same flow. Only when every check passes does it build a JSON
 * request, with an RSA-encrypted SSN for in-house enrollment, and launch an enrollment job in the
 * view model's scope.
 */
package app.mileage.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import app.ui3.ZennonixTracker;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import app.dispatch.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.snapshot.SnapshotStateFactory;
import text.StringUtils2;
import app.ui.binding.DetailsBinding;

import card.ui.state.CardEnrollmentUiState;
import card.ui.state.EnrollUserJob;
import card.ui.state.FieldError;
import card.CardEnrollmentViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.Address;
import com.zoho.expense.expenseV2.common.model.User;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import mileage.ui.EnableTrackingAction;

import org.json.JSONObject;

/**
 * Pairs a branch selector with its argument at construction, so a given instance always runs the
 * same branch each time it is invoked.
 */
public final class UiActionTask implements Function0 {
    /**
     * Selects the branch in invoke; 0, 1, 3 and 4 have their own cases and any other value runs
     * the card enrollment check.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each case, so a payload that does not match its index fails with
     * ClassCastException when invoked.
     */
    public final Object payload;

    public UiActionTask(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Any Throwable from a branch, including a ClassCastException from a mismatched payload,
        // reaches the catch at the end and is rethrown unchanged.
        try {
            switch (this.caseIndex) {
                case 0:
                    NavController navController = (NavController) this.payload;
                    // Throws before touching the navigator if the payload is null.
                    Intrinsics.checkNotNullParameter(navController, "$navController");
                    navController.popBackStack();
                    return Unit.INSTANCE;
                case 1:
                    ((EnableTrackingAction) this.payload).invoke();
                    return Unit.INSTANCE;
                case 3:
                    ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                case 4:
                    NavController navController2 = (NavController) this.payload;
                    Intrinsics.checkNotNullParameter(navController2, "$navController");
                    navController2.popBackStack();
                    return Unit.INSTANCE;
                // Index 2 and any other unlisted value arrive here. Every check below runs even
                // after an earlier one fails, so all invalid fields are flagged in one pass rather
                // than one per attempt.
                default:
                    CardEnrollmentViewModel viewModel = (CardEnrollmentViewModel) this.payload;
                    // Recorded before validation, so a failed attempt is tracked too.
                    ZennonixTracker.trackEvent("verify_user", "CARD");
                    MutableStateFlow state = viewModel.state;
                    String firstName = ((CardEnrollmentUiState) state.getValue()).userDetails.getFirstName();
                    // One equality policy is shared by every error flag created in this method.
                    SnapshotMutationPolicy<Object> tag = SnapshotStateKt.structuralEqualityPolicy();
                    boolean valid = true;
                    Object value;
                    CardEnrollmentUiState currentState;
                    // A null first name passes; only a present but blank one is flagged. The same
                    // rule holds for last name, each address part and date of birth.
                    if (firstName != null && StringUtils2.isBlank(firstName)) {
                        // Read-copy-compareAndSet loop: if another writer changes the flow between
                        // the read and the swap, the swap fails and the copy is rebuilt from the
                        // newer state, so neither update is lost. Each copy starts from the latest
                        // fieldError, so errors written by earlier checks stay in place.
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, R.string.ze_first_name_error, null, null, null, null, null, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2046), 65535)));
                        // Only this local flag decides whether a request is sent; the error
                        // entries written into state are what the form displays.
                        valid = false;
                    }
                    // Each check reads the flow again rather than reusing an earlier snapshot.
                    String lastName = ((CardEnrollmentUiState) state.getValue()).userDetails.getLastName();
                    if (lastName != null && StringUtils2.isBlank(lastName)) {
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, R.string.ze_last_name_error, null, null, null, null, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2045), 65535)));
                        valid = false;
                    }
                    // Verification flags are booleans, so unlike the text fields there is no null
                    // case to let through.
                    if (!((CardEnrollmentUiState) state.getValue()).userDetails.isEmailVerified()) {
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, R.string.ze_verify_email_error, null, null, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2039), 65535)));
                        valid = false;
                    }
                    if (!((CardEnrollmentUiState) state.getValue()).userDetails.isMobileVerified()) {
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, R.string.ze_verify_mobile_number_error, null, null, null, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2043), 65535)));
                        valid = false;
                    }
                    // A null address skips all four address checks. Each check fetches the address
                    // again from the current state.
                    Address presentResidentialAddress = ((CardEnrollmentUiState) state.getValue()).userDetails.getPresentResidentialAddress();
                    if (presentResidentialAddress != null) {
                        String addressLine1 = presentResidentialAddress.getAddressLine1();
                        if (addressLine1 != null && StringUtils2.isBlank(addressLine1)) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, R.string.ze_address_error, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2015), 65535)));
                            valid = false;
                        }
                    }
                    Address presentResidentialAddress2 = ((CardEnrollmentUiState) state.getValue()).userDetails.getPresentResidentialAddress();
                    if (presentResidentialAddress2 != null) {
                        String city = presentResidentialAddress2.getCity();
                        if (city != null && StringUtils2.isBlank(city)) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, R.string.ze_city_error, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1983), 65535)));
                            valid = false;
                        }
                    }
                    Address presentResidentialAddress3 = ((CardEnrollmentUiState) state.getValue()).userDetails.getPresentResidentialAddress();
                    if (presentResidentialAddress3 != null) {
                        String stateCode = presentResidentialAddress3.getStateCode();
                        if (stateCode != null && StringUtils2.isBlank(stateCode)) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, R.string.ze_state_error, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1919), 65535)));
                            valid = false;
                        }
                    }
                    Address presentResidentialAddress4 = ((CardEnrollmentUiState) state.getValue()).userDetails.getPresentResidentialAddress();
                    if (presentResidentialAddress4 != null) {
                        String zipCode = presentResidentialAddress4.getZipCode();
                        if (zipCode != null && StringUtils2.isBlank(zipCode)) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, null, R.string.ze_zip_code_error, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1791), 65535)));
                            valid = false;
                        }
                    }
                    String dateOfBirth = ((CardEnrollmentUiState) state.getValue()).userDetails.getDateOfBirth();
                    if (dateOfBirth != null && StringUtils2.isBlank(dateOfBirth)) {
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, R.string.ze_dob_error, null, null, null, null, null, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 2031), 65535)));
                        valid = false;
                    }
                    // Primary consent is required in every case; the secondary consent and SSN
                    // checks below apply only to in-house enrollment.
                    if (!((CardEnrollmentUiState) state.getValue()).hasConsent) {
                        do {
                            value = state.getValue();
                            currentState = (CardEnrollmentUiState) value;
                        } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, null, null, null, R.string.ze_accept_terms_error, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1023), 65535)));
                        valid = false;
                    }
                    if (((CardEnrollmentUiState) state.getValue()).isInHouseCardEnrollment) {
                        // Uses the same terms error, in the same slot, as primary consent, so
                        // missing either consent shows one message.
                        if (!((CardEnrollmentUiState) state.getValue()).hasSecondaryConsent) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, null, null, null, R.string.ze_accept_terms_error, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1023), 65535)));
                            valid = false;
                        }
                        // Counts characters, not digits. For example, 123-45-678 has 10 characters
                        // and passes, while 12345678 has 8 and is flagged.
                        if (((CardEnrollmentUiState) state.getValue()).ssn.getText().length() < 9) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, null, null, R.string.ze_ssn_error, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1535), 65535)));
                            valid = false;
                        }
                    }
                    // Leaves with the errors already in state and nothing sent.
                    if (!valid) {
                        return Unit.INSTANCE;
                    }
                    // The request is built from one state snapshot taken after validation.
                    User userDetails = ((CardEnrollmentUiState) state.getValue()).userDetails;
                    JSONObject request = new JSONObject();
                    // With org.json, putting a null value removes the key, so an absent field is
                    // left out of the request rather than sent as null.
                    request.put("first_name", userDetails.getFirstName());
                    request.put("last_name", userDetails.getLastName());
                    request.put("email", userDetails.getEmail());
                    request.put("mobile", userDetails.getMobile());
                    request.put("date_of_birth", userDetails.getDateOfBirth());
                    JSONObject address = new JSONObject();
                    Address presentResidentialAddress5 = userDetails.getPresentResidentialAddress();
                    // Each address part is guarded separately; with no address at all, the nested
                    // object is sent empty.
                    address.put("address_line_1", presentResidentialAddress5 != null ? presentResidentialAddress5.getAddressLine1() : null);
                    Address presentResidentialAddress6 = userDetails.getPresentResidentialAddress();
                    address.put("address_line_2", presentResidentialAddress6 != null ? presentResidentialAddress6.getAddressLine2() : null);
                    Address presentResidentialAddress7 = userDetails.getPresentResidentialAddress();
                    address.put("city", presentResidentialAddress7 != null ? presentResidentialAddress7.getCity() : null);
                    Address presentResidentialAddress8 = userDetails.getPresentResidentialAddress();
                    address.put("state_code", presentResidentialAddress8 != null ? presentResidentialAddress8.getStateCode() : null);
                    Address presentResidentialAddress9 = userDetails.getPresentResidentialAddress();
                    address.put("country", presentResidentialAddress9 != null ? presentResidentialAddress9.getCountry() : null);
                    Address presentResidentialAddress10 = userDetails.getPresentResidentialAddress();
                    address.put("zip", presentResidentialAddress10 != null ? presentResidentialAddress10.getZipCode() : null);
                    request.put("present_residential_address", address);
                    // Only in-house enrollment adds an SSN to the request.
                    if (((CardEnrollmentUiState) state.getValue()).isInHouseCardEnrollment) {
                        // If any step of encryption throws, the SSN field is marked with an error
                        // and nothing is sent.
                        String encryptedSsn = null;
                        // Encrypts the SSN with the RSA public key given as hex modulus and exponent.
                        try {
                            String ssnText = ((CardEnrollmentUiState) state.getValue()).ssn.getText();
                            Charset charset = StandardCharsets.UTF_8;
                            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                            byte[] bytes = ssnText.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            String modulusHex = ((CardEnrollmentUiState) state.getValue()).modulus;
                            // Modulus and exponent arrive as hex text. A null becomes an empty
                            // string, which BigInteger rejects with NumberFormatException, so a
                            // missing key ends in the catch with the SSN error.
                            BigInteger modulus = new BigInteger(modulusHex == null ? "" : modulusHex, 16);
                            String exponentHex = ((CardEnrollmentUiState) state.getValue()).exponent;
                            BigInteger exponent = new BigInteger(exponentHex != null ? exponentHex : "", 16);
                            // PKCS#1 v1.5 padding takes 11 bytes. A 2048-bit modulus therefore
                            // allows 256 - 11 = 245 bytes of plaintext, against 9 bytes for a
                            // 9-character ASCII SSN.
                            int maxBytes = (modulus.bitLength() / 8) - 11;
                            if (bytes.length > maxBytes) {
                                throw new IllegalArgumentException("Input data size exceeds RSA encryption limit of " + maxBytes + " bytes.");
                            }
                            // The key is rebuilt from the raw numbers on every call; nothing here
                            // caches it.
                            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
                            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, publicKey);
                            byte[] encrypted = cipher.doFinal(bytes);
                            // Signum 1 reads the ciphertext as a positive number, so the hex has
                            // no minus sign. Leading zero bytes are dropped, so its length can
                            // vary between calls before padStart is applied with width 1024.
                            String hex = new BigInteger(1, encrypted).toString(16);
                            Intrinsics.checkNotNull(hex);
                            encryptedSsn = StringUtils2.padStart(1024, hex);
                        } catch (Exception ignored) {
                            do {
                                value = state.getValue();
                                currentState = (CardEnrollmentUiState) value;
                            } while (!state.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, null, null, null, null, null, false, false, false, false, null, false, null, null, FieldError.copy$default(currentState.fieldError, null, null, null, null, null, null, null, null, null, R.string.ze_ssn_error, null, SnapshotStateFactory.mutableStateOf(Boolean.TRUE, tag), 1535), 65535)));
                            // Returns without launching anything; the SSN error joins any it
                            // already had in state.
                            return Unit.INSTANCE;
                        }
                        request.put("ssn", encryptedSsn);
                    }
                    // viewModelScope is cancelled when the view model is cleared, so the
                    // enrollment job ends with it; the request object is handed to the job and not
                    // touched here afterwards.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EnrollUserJob(viewModel, request, null), 3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable as is. The encryption block catches Exception inside
            // its own try, so its failures never reach here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased at runtime, so this cast checks nothing and the original
        // throwable propagates unchanged; the declared return value is never produced.
        throw (T) thrown;
    }
}
