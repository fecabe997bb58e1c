/*
 * Builds the Compose content of a card user-enrollment form and routes every field's input to one
 * shared view model. B reads CardEnrollmentUiState from stateHolder for each field, through a cast
 * of getValue() near the top and through UserEnrollmentScreenKt.unwrapState further down. Each
 * input gets its own handler object built around that view model. The layout is a set of nested
 * columns and rows: names, optional SSN, date of birth, email, phone, then address, disclaimers
 * and terms. After the root column, a date picker and a bottom sheet are emitted only when the
 * state asks for them.
 */
package app.card.ui;

import android.content.Context;

import androidx.compose.ui.node.e_2$a;

import actions.ClickActionProvider;
import card.ui.state.CardEnrollmentUiState;
import card.ui.state.EnrollmentState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import app.composables.PlaceholderViews;
import app.composables.ResultHandler;
import app.ui2.ErrorToastHandler;
import app.ui2.ExpenseListCallback;
import app.ui2.FieldComponents;
import app.ui2.FormFieldsKt;
import app.ui2.OffsetOrEventHandler;
import mileage.tracking.DateUtils;
import clicks.TermsClickAction;
import forms.ZipHandler;
import handlers.InputChangeHandler;
import listeners.DeferredActionProvider;
import listeners.NavigationActionProvider;
import theme.AppColors;

import com.zoho.expense.expenseV2.common.model.Address;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$l;

import u2.x8_2;

/**
 * Holds what B needs for one composition; all six fields are final and set only by the
 * constructor.
 */
public final class UserEnrollmentForm implements st.p_2 {
    public final h2.t1_2 modifier;
    public final Context context;
    /**
     * Read again for each field rather than once; its value is cast to CardEnrollmentUiState or
     * handed to UserEnrollmentScreenKt.unwrapState.
     */
    public final y2.l1_2 stateHolder;
    /**
     * The single target for input: B copies it into the local viewModel and gives it to every
     * field handler, checkbox content, dialog button and the bottom sheet.
     */
    public final IssueRequestVirtualCardViewModel callbacks;
    /**
     * Used only when the bottom sheet is emitted at the end of B.
     */
    public final androidx.navigation.e_2 navController;
    /**
     * Passed only to the bottom sheet; the field calls in B use literal flags and do not read it.
     */
    public final boolean isEditable;

    /**
     * Stores the arguments as given, with no checks.
     */
    public UserEnrollmentForm(h2.t1_2 modifier, Context context, y2.l1_2 stateHolder,
            IssueRequestVirtualCardViewModel callbacks, androidx.navigation.e_2 navController, boolean isEditable) {
        this.modifier = modifier;
        this.context = context;
        this.stateHolder = stateHolder;
        this.callbacks = callbacks;
        this.navController = navController;
        this.isEditable = isEditable;
    }

    @Override
    public final Object B(Object composerObj, Object changed) {
        y2.j_2 composer = (y2.j_2) composerObj;
        // The full form is skipped only when changed masked with 0xb equals 2 and composer.r()
        // returns true; then only composer.v() runs. For example changed 2 gives 2 & 0xb = 2 and
        // may skip, while changed 3 gives 3 and always builds the form.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            // base is the bare starting modifier; nearly every child below chains its own settings
            // onto it instead of onto this.modifier.
            androidx.compose.ui.g_2.a_2 base = androidx.compose.ui.g_2.a_2.r;
            // The caller's modifier is applied only here, on the root column, together with a
            // colour read from composer.y(u2.g2_2.a_5).p and a value from ac.f_2.e(composer).
            androidx.compose.ui.g_2 rootModifier = ac.f_2.j(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.e_2.e(base,
                    this.modifier).i(androidx.compose.foundation.layout.f_2.c), ((u2.f2) composer.y(u2.g2_2.a_5)).p, q3.w1_2.a),
                    ac.f_2.e(composer));
            composer.e(-483455358);
            // topArrangement is reused later for the terms column, and startAlignment for the
            // form, address and terms columns.
            b_2$l topArrangement = h2.b_2.c;
            k3.d_2.a_2 startAlignment = k3.b_2.a_2.m;
            d4.f0_2 rootPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
            composer.e(-1323940314);
            // The key hash and local map are captured before the node branch below so they can be
            // handed to the setters after it.
            int rootKeyHash = composer.C();
            y2.r1_2 rootLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            // This factory is fetched once and reused for the form column and the name row; later
            // blocks fetch their own from f4.e_2.a_2.a().
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 rootContent = d4.w_2.a(rootModifier);
            // If composer.s() returns null, d6.j3_2.e() is called, and should it return, throw
            // null raises a NullPointerException; no field is emitted in that case.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.K receives the factory only when composer.l() is true; otherwise
            // composer.z() is called. Each layout block below repeats this same branch.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            // These three setters are taken once and reused by the form column and the name row.
            // Later blocks get the key-hash setter back from b.a1_2.c after passing it the policy
            // and local map.
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(rootPolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(rootLocalMap, setLocalMap, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            // The key hash is handed to j.a_2.c when composer.l() is true or composer.f() differs
            // from it, so an unchanged hash is not set again.
            if (composer.l() || !tt.l_2.b(composer.f(), rootKeyHash)) {
                j.a_2.c(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rootContent, new y2.p2_2<>(composer), composer, 2058660585);
            // Form column: full width, with the zf_size_16dp dimension, and children spaced by
            // zf_size_15dp.
            androidx.compose.ui.g_2 formModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(base,
                    1.0F), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            h2.b_2.j_2 formSpacing = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15dp, composer));
            composer.e(-483455358);
            d4.f0_2 formPolicy = h2.p_2.a(formSpacing, startAlignment, composer);
            composer.e(-1323940314);
            int formKeyHash = composer.C();
            y2.r1_2 formLocalMap = composer.x();
            g3.a_2 formContent = d4.w_2.a(formModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(formPolicy, setMeasurePolicy, composer);
            iu.v_2.e(formLocalMap, setLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), formKeyHash)) {
                j.a_2.c(formKeyHash, composer, formKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, formContent, new y2.p2_2<>(composer), composer, 2058660585);
            // Name row holding first and last name side by side, spaced by zf_size_16dp. Both
            // fields use the same modifier helper with 1.0.
            androidx.compose.ui.g_2 nameRowModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(base,
                    1.0F), 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 13);
            h2.b_2.j_2 nameRowSpacing = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            composer.e(693286680);
            k3.d_2.b_2 rowAlignment = k3.b_2.a_2.j;
            d4.f0_2 nameRowPolicy = h2.a2_2.a(nameRowSpacing, rowAlignment, composer);
            composer.e(-1323940314);
            int nameRowKeyHash = composer.C();
            y2.r1_2 nameRowLocalMap = composer.x();
            g3.a_2 nameRowContent = d4.w_2.a(nameRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(nameRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(nameRowLocalMap, setLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), nameRowKeyHash)) {
                j.a_2.c(nameRowKeyHash, composer, nameRowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, nameRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            String firstNameLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_first_name, composer);
            y2.l1_2 uiState = this.stateHolder;
            // A null first name is shown as an empty field rather than passed through as null.
            String firstName = ((CardEnrollmentUiState) uiState.getValue()).userDetails.getFirstName();
            String emptyText = "";
            if (firstName == null) {
                firstName = "";
            }
            androidx.compose.ui.g_2 firstNameModifier = h2.b2_2.a(base, 1.0F);
            // Error pattern shared by most fields: a null resource id yields null text, which
            // becomes "". For example firstNameError null gives firstNameError "", while a
            // non-null id is resolved to its string.
            Number firstNameErrorRes = ((CardEnrollmentUiState) uiState.getValue()).fieldErrors.firstNameError;
            // Each error lookup sits between a J call with its own key and an A call. Keep every J
            // paired with its A when adding or removing a field.
            composer.J(-1915683472);
            String firstNameErrorText;
            if (firstNameErrorRes == null) {
                firstNameErrorText = null;
            } else {
                firstNameErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(firstNameErrorRes.intValue(), composer);
            }
            composer.A();
            String firstNameError = firstNameErrorText == null ? "" : firstNameErrorText;
            // This colour is used only for first name, last name and SSN; all later fields use
            // AppColors.getSecondaryColor().
            long textColor = AppColors.defaultTextColor;
            long firstNameBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            IssueRequestVirtualCardViewModel viewModel;
            // viewModel is assigned inside this argument list and reused by every later handler.
            // Moving this call or removing the assignment leaves viewModel unassigned for the rest
            // of B.
            FormFieldsKt.inputTextField(firstNameLabel, firstName, new CardEventHandler2(viewModel = callbacks, 1),
                    firstNameModifier, null, textColor, false, false, false, new q3.q0_2(firstNameBorderColor), 1, 0, 0,
                    0, null, null, true, firstNameError, null, null, null, composer, 196608, 1572870, 0, 1898960);
            String lastNameLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_last_name, composer);
            String lastName = ((CardEnrollmentUiState) uiState.getValue()).userDetails.getLastName();
            if (lastName == null) {
                lastName = "";
            }
            androidx.compose.ui.g_2 lastNameModifier = h2.b2_2.a(base, 1.0F);
            Number lastNameErrorRes = ((CardEnrollmentUiState) uiState.getValue()).fieldErrors.lastNameError;
            composer.J(-1915659504);
            String lastNameErrorText;
            if (lastNameErrorRes == null) {
                lastNameErrorText = null;
            } else {
                lastNameErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(lastNameErrorRes.intValue(), composer);
            }
            composer.A();
            String lastNameError = lastNameErrorText == null ? "" : lastNameErrorText;
            long lastNameBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            // Last name gets its own handler type, InputChangeHandler with 1, over the same view
            // model.
            FormFieldsKt.inputTextField(lastNameLabel, lastName, new InputChangeHandler(1, viewModel), lastNameModifier, null,
                    textColor, false, false, false, new q3.q0_2(lastNameBorderColor), 1, 0, 0, 0,
                    null, null, true, lastNameError, null, null, null, composer, 196608, 1572870, 0, 1898960);
            // Each group of F, H, F, F calls matches one opened layout block. This group follows
            // the name row's two fields, so the next fields fall back into the form column.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.J(-49367357);
            // The SSN field exists only when isSsnRequired is true. Its J/A pair with key
            // -49367357 wraps the whole condition, including the nested error lookup.
            if (((CardEnrollmentUiState) uiState.getValue()).isSsnRequired) {
                String ssnLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_social_security_number,
                        composer);
                // Unlike the other fields, the SSN value is a t4.c0_2, not a String, and it goes
                // to outlinedInputField instead of inputTextField.
                t4.c0_2 ssnValue = ((CardEnrollmentUiState) uiState.getValue()).ssnValue;
                Number ssnErrorRes = ((CardEnrollmentUiState) uiState.getValue()).fieldErrors.ssnError;
                composer.J(-49356335);
                String ssnErrorText;
                if (ssnErrorRes == null) {
                    ssnErrorText = null;
                } else {
                    ssnErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(ssnErrorRes.intValue(), composer);
                }
                composer.A();
                String ssnError = ssnErrorText == null ? "" : ssnErrorText;
                long ssnBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                // The literal XXX-XX-XXXX is passed in the position where the other fields pass
                // null.
                FormFieldsKt.outlinedInputField(ssnLabel, ssnValue, new ViewModelEventForwarder(viewModel), null,
                        "XXX-XX-XXXX", textColor, false, false, false, new q3.q0_2(ssnBorderColor), 1, 3, 0,
                        0, null, null, true, ssnError, null, null, null, composer, 221184, 1572918, 0);
            }
            composer.A();
            String dateOfBirthLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_date_of_birth, composer);
            // A null date of birth becomes "" before formatting, so DateUtils.getDesiredDateFormat
            // always receives a non-null string along with context.
            String dateOfBirth = ((CardEnrollmentUiState) uiState.getValue()).userDetails.getDateOfBirth();
            String dateOfBirthValue = dateOfBirth == null ? "" : dateOfBirth;
            String formattedDateOfBirth = DateUtils.getDesiredDateFormat(context, dateOfBirthValue);
            // The date field has no change handler (null is passed to labeledTextField). Its only
            // action is the DeferredActionProvider with 5 attached to this modifier.
            androidx.compose.ui.g_2 dateOfBirthModifier = androidx.compose.foundation.f_2.c(base, false,
                    new DeferredActionProvider(5, viewModel), 7);
            Number dateOfBirthErrorRes = ((CardEnrollmentUiState) uiState.getValue()).fieldErrors.dateOfBirthError;
            composer.J(-49323183);
            String dateOfBirthErrorText;
            if (dateOfBirthErrorRes == null) {
                dateOfBirthErrorText = null;
            } else {
                dateOfBirthErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(dateOfBirthErrorRes.intValue(), composer);
            }
            composer.A();
            String dateOfBirthError = dateOfBirthErrorText == null ? "" : dateOfBirthErrorText;
            FormFieldsKt.labeledTextField(dateOfBirthLabel, formattedDateOfBirth, null, dateOfBirthModifier, "", false,
                    AppColors.getSecondaryColor(), false,
                    q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), dateOfBirthError, 0, 0,
                    null, true, null, composer, 1597440, 3072, 23716);
            String emailLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.zohoinvoice_android_login_email,
                    composer);
            // From here on, state is read through UserEnrollmentScreenKt.unwrapState(uiState)
            // instead of casting getValue(), again once per property.
            String email = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getEmail();
            if (email == null) {
                email = "";
            }
            // Negated verification flag: false from isEmailVerified makes emailUnverified true,
            // and that value goes in the seventh argument of inputTextField.
            boolean emailUnverified = !UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().isEmailVerified();
            Number emailErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().emailError;
            composer.J(-49299727);
            String emailErrorText;
            if (emailErrorRes == null) {
                emailErrorText = null;
            } else {
                emailErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(emailErrorRes.intValue(), composer);
            }
            composer.A();
            String emailError = emailErrorText == null ? "" : emailErrorText;
            long emailTextColor = AppColors.getSecondaryColor();
            long emailBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            // Email is the first field with trailing content: EmailVerificationComposable receives
            // the state holder and view model, wrapped by g3.d_2.c with its own key.
            FormFieldsKt.inputTextField(emailLabel, email, new ResultHandler(1, viewModel), null, null, emailTextColor,
                    emailUnverified, false, false, q3.q0_2.a(emailBorderColor), 1, 0, 0, 0, null,
                    null, true, emailError, null, null,
                    g3.d_2.c(-755583505, new EmailVerificationComposable(uiState, viewModel), composer), composer, 196608,
                    1572870, 6, 850328);
            // Phone row holding country code and mobile number. Its key hash comes from
            // d6.j3_2.d(composer) rather than composer.C() as in the earlier blocks.
            androidx.compose.ui.g_2 phoneRowModifier = androidx.compose.foundation.layout.f_2.e(base);
            h2.b_2.j_2 phoneRowSpacing = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            composer.e(693286680);
            d4.f0_2 phoneRowPolicy = h2.a2_2.a(phoneRowSpacing, rowAlignment, composer);
            composer.e(-1323940314);
            int phoneRowKeyHash = d6.j3_2.d(composer);
            y2.r1_2 phoneRowLocalMap = composer.x();
            e_2$a phoneRowFactory = f4.e_2.a_2.a();
            g3.a_2 phoneRowContent = d4.w_2.a(phoneRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(phoneRowFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a phoneRowSetKeyHash = b.a1_2.c(composer, phoneRowPolicy, composer, phoneRowLocalMap);
            if (composer.l() || !tt.l_2.b(composer.f(), phoneRowKeyHash)) {
                j.a_2.c(phoneRowKeyHash, composer, phoneRowKeyHash, phoneRowSetKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, phoneRowContent, y2.p2_2.a(composer), composer, 2058660585);
            String countryCodeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_country_code, composer);
            String rawCountryCode = UserEnrollmentScreenKt.unwrapState(uiState).countryCode;
            String countryCode = rawCountryCode == null ? "" : rawCountryCode;
            // The country code field is marked from the mobile verification flag, not a separate
            // one, so both phone fields always share the same state.
            boolean countryCodeUnverified = !UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().isMobileVerified();
            // Country code and mobile use the same helper with 0.3 and 0.7, which together make
            // 1.0 of the row.
            androidx.compose.ui.g_2 countryCodeModifier = h2.b2_2.a(base, 0.3F);
            long countryCodeTextColor = AppColors.getSecondaryColor();
            long countryCodeBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            // "+91" is passed where the other text fields pass null. The country code field also
            // passes null instead of an error string, so it never shows its own error.
            FormFieldsKt.inputTextField(countryCodeLabel, countryCode, new ContentContainerHandler(viewModel),
                    countryCodeModifier, "+91", countryCodeTextColor, countryCodeUnverified, false, false,
                    q3.q0_2.a(countryCodeBorderColor), 1, 4, 0, 0, null, null,
                    true, null, null, null, null, composer, 221184, 1572918, 0, 2027904);
            String mobileLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_mobile_number, composer);
            // A null mobile number becomes "", the same as the other text values.
            String mobileNumber = UserEnrollmentScreenKt.unwrapState(uiState).mobileNumber;
            if (mobileNumber == null) {
                mobileNumber = "";
            }
            androidx.compose.ui.g_2 mobileModifier = h2.b2_2.a(base, 0.7F);
            boolean mobileUnverified = !UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().isMobileVerified();
            long mobileTextColor = AppColors.getSecondaryColor();
            Number mobileErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().mobileNumberError;
            composer.J(-1915465168);
            String mobileErrorText;
            if (mobileErrorRes == null) {
                mobileErrorText = null;
            } else {
                mobileErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(mobileErrorRes.intValue(), composer);
            }
            composer.A();
            String mobileError = mobileErrorText == null ? "" : mobileErrorText;
            long mobileBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            // Mobile carries trailing MobileVerifyStatusContent with the state holder and view
            // model, built the same way as the email trailing content.
            FormFieldsKt.inputTextField(mobileLabel, mobileNumber, new MobileNumberChangeHandler(viewModel, 0),
                    mobileModifier, null, mobileTextColor, mobileUnverified, false, false, q3.q0_2.a(mobileBorderColor),
                    1, 4, 0, 0, null, null, true, mobileError, null, null,
                    g3.d_2.c(-1666791999, new MobileVerifyStatusContent(uiState, viewModel), composer), composer, 196608,
                    1572918, 6, 848272);
            // This group follows the phone row's fields; the next group follows the form column's
            // last child. Adding a block needs one more group, placed in matching order.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Divider between the personal details and the address, built from base with
            // zf_size_16dp and zf_size_8dp values.
            FieldComponents.fieldDivider(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.f_2.e(base),
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer), 0.0F, 2), 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 13), 0L, 0, composer, 0, 6);
            // Address column: full width, with zf_size_16dp and a zf_size_60dp value at its end,
            // and children spaced by zf_size_15dp. It stays open until the disclaimer box is
            // added.
            androidx.compose.ui.g_2 addressColumnModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.e(base),
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer)), 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_60dp, composer), 7);
            h2.b_2.j_2 addressColumnSpacing = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15dp, composer));
            composer.e(-483455358);
            d4.f0_2 addressColumnPolicy = h2.p_2.a(addressColumnSpacing, startAlignment, composer);
            composer.e(-1323940314);
            int addressColumnKeyHash = d6.j3_2.d(composer);
            y2.r1_2 addressColumnLocalMap = composer.x();
            e_2$a addressColumnFactory = f4.e_2.a_2.a();
            g3.a_2 addressColumnContent = d4.w_2.a(addressColumnModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(addressColumnFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a addressColumnSetKeyHash = b.a1_2.c(composer, addressColumnPolicy, composer, addressColumnLocalMap);
            if (composer.l() || !tt.l_2.b(composer.f(), addressColumnKeyHash)) {
                j.a_2.c(addressColumnKeyHash, composer, addressColumnKeyHash, addressColumnSetKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, addressColumnContent, y2.p2_2.a(composer), composer, 2058660585);
            String addressTitle = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_address, composer);
            // The title size comes from the zf_size_18sp dimension, converted through ev.b_2.g
            // before it is passed to captionText.
            long addressTitleSize = ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18sp, composer));
            FormFieldsKt.captionText(addressTitle, null, null, 0L, addressTitleSize, 0L, 0L, 0, null, composer, 0, 494);
            String addressLine1Label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_address_line1, composer);
            // If the residential address is null or its first line is null, the field shows "".
            // The city, state and zip fields below repeat this check on their own fresh read of
            // the address.
            Address presentResidentialAddress = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getPresentResidentialAddress();
            String addressLine1;
            if (presentResidentialAddress == null
                    || (addressLine1 = presentResidentialAddress.getAddressLine1()) == null) {
                addressLine1 = "";
            }
            Number addressLine1ErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().addressLine1Error;
            composer.J(-49074063);
            String addressLine1ErrorText;
            if (addressLine1ErrorRes == null) {
                addressLine1ErrorText = null;
            } else {
                addressLine1ErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(addressLine1ErrorRes.intValue(), composer);
            }
            composer.A();
            String addressLine1Error = addressLine1ErrorText == null ? "" : addressLine1ErrorText;
            long addressLine1TextColor = AppColors.getSecondaryColor();
            long addressLine1BorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            FormFieldsKt.inputTextField(addressLine1Label, addressLine1, new ExpenseListCallback(1, viewModel), null, null,
                    addressLine1TextColor, false, false, false, q3.q0_2.a(addressLine1BorderColor), 1, 0,
                    0, 0, null, null, true, addressLine1Error, null, null, null, composer, 196608, 1572870, 0, 1898968);
            String addressLine2Label = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_address_line2, composer);
            Address presentResidentialAddress1 = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getPresentResidentialAddress();
            String addressLine2;
            if (presentResidentialAddress1 == null
                    || (addressLine2 = presentResidentialAddress1.getAddressLine2()) == null) {
                addressLine2 = "";
            }
            long addressLine2TextColor = AppColors.getSecondaryColor();
            long addressLine2BorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            FormFieldsKt.inputTextField(addressLine2Label, addressLine2, new ErrorToastHandler(1, viewModel), null, null,
                    addressLine2TextColor, false, false, false, q3.q0_2.a(addressLine2BorderColor), 1, 0,
                    0, 0, null, null, false, null, null, null, null, composer, 196608, 6, 0, 2095576);
            // City row pairs the city text field with the state selector, both using the same
            // helper with 1.0.
            androidx.compose.ui.g_2 cityRowModifier = androidx.compose.foundation.layout.f_2.e(base);
            h2.b_2.j_2 cityRowSpacing = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            composer.e(693286680);
            d4.f0_2 cityRowPolicy = h2.a2_2.a(cityRowSpacing, rowAlignment, composer);
            composer.e(-1323940314);
            int cityRowKeyHash = d6.j3_2.d(composer);
            y2.r1_2 cityRowLocalMap = composer.x();
            e_2$a cityRowFactory = f4.e_2.a_2.a();
            g3.a_2 cityRowContent = d4.w_2.a(cityRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(cityRowFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a cityRowSetKeyHash = b.a1_2.c(composer, cityRowPolicy, composer, cityRowLocalMap);
            if (composer.l() || !tt.l_2.b(composer.f(), cityRowKeyHash)) {
                j.a_2.c(cityRowKeyHash, composer, cityRowKeyHash, cityRowSetKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, cityRowContent, y2.p2_2.a(composer), composer, 2058660585);
            String cityLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.trip_city, composer);
            Address presentResidentialAddress2 = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getPresentResidentialAddress();
            String city;
            if (presentResidentialAddress2 == null || (city = presentResidentialAddress2.getCity()) == null) {
                city = "";
            }
            Number cityErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().cityError;
            composer.J(-1915314800);
            String cityErrorText;
            if (cityErrorRes == null) {
                cityErrorText = null;
            } else {
                cityErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(cityErrorRes.intValue(), composer);
            }
            composer.A();
            String cityError = cityErrorText == null ? "" : cityErrorText;
            androidx.compose.ui.g_2 cityModifier = h2.b2_2.a(base, 1.0F);
            long cityTextColor = AppColors.getSecondaryColor();
            long cityBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            FormFieldsKt.inputTextField(cityLabel, city, new OffsetOrEventHandler(1, viewModel), cityModifier, null,
                    cityTextColor, false, false, false, q3.q0_2.a(cityBorderColor), 1, 0, 0, 0,
                    null, null, true, cityError, null, null, null, composer, 196608, 1572870, 0, 1898960);
            String stateLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.trip_state, composer);
            Address presentResidentialAddress3 = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getPresentResidentialAddress();
            String state;
            if (presentResidentialAddress3 == null || (state = presentResidentialAddress3.getState()) == null) {
                state = "";
            }
            // The select-state string goes in the placeholder slot of labeledTextField, which the
            // date of birth field fills with "".
            String statePlaceholder = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_select_state, composer);
            Number stateErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().stateError;
            composer.J(-1915287920);
            String stateErrorText;
            if (stateErrorRes == null) {
                stateErrorText = null;
            } else {
                stateErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(stateErrorRes.intValue(), composer);
            }
            composer.A();
            String stateError = stateErrorText == null ? "" : stateErrorText;
            // As with the date of birth, the state field has no text handler; choosing a state
            // goes through ClickActionProvider with 2 on this modifier.
            androidx.compose.ui.g_2 stateModifier = androidx.compose.foundation.f_2.c(base, false,
                    new ClickActionProvider(2, viewModel), 7);
            FormFieldsKt.labeledTextField(stateLabel, state, h2.b2_2.a(base, 1.0F), stateModifier, statePlaceholder, false,
                    AppColors.getSecondaryColor(), false,
                    q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), stateError, 0, 0, null,
                    true, null, composer, 1572864, 3072, 23712);
            // Follows the city row's two fields, so the zip code field below belongs to the
            // address column again.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            String zipCodeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_zip_code, composer);
            Address presentResidentialAddress4 = UserEnrollmentScreenKt.unwrapState(uiState).getUserDetails().getPresentResidentialAddress();
            String zipCode;
            if (presentResidentialAddress4 == null || (zipCode = presentResidentialAddress4.getZipCode()) == null) {
                zipCode = "";
            }
            Number zipCodeErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().zipCodeError;
            composer.J(-48978767);
            String zipCodeErrorText;
            if (zipCodeErrorRes == null) {
                zipCodeErrorText = null;
            } else {
                zipCodeErrorText = androidx.compose.foundation.lazy.layout.n0_2.f(zipCodeErrorRes.intValue(), composer);
            }
            composer.A();
            // emptyText holds "", so a missing zip error ends as "" just like the other fields.
            String zipCodeError = zipCodeErrorText != null ? zipCodeErrorText : emptyText;
            long zipCodeTextColor = AppColors.getSecondaryColor();
            long zipCodeBorderColor = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
            // The zip field passes 3 where the names pass 0; the SSN field is the only other one
            // that passes 3 there.
            FormFieldsKt.inputTextField(zipCodeLabel, zipCode, new ZipHandler(1, viewModel), null, null, zipCodeTextColor,
                    false, false, false, q3.q0_2.a(zipCodeBorderColor), 1, 3, 0, 0,
                    null, null, true, zipCodeError, null, null, null, composer, 196608, 1572918, 0, 1896920);
            // Address disclaimer text, placed under the zip field with a zf_size_8dp value.
            FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_user_enrollment_address_disclaimer,
                    composer),
                    androidx.compose.foundation.layout.e_2.j(base, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 13), null, 0L, 0L, 0L, 0L, 0,
                    null, 0, false, null, composer, 0, 0, 4092);
            FieldComponents.fieldDivider(androidx.compose.foundation.layout.f_2.e(base), 0L, 0, composer, 6, 6);
            // Terms column, arranged like the root column with topArrangement and startAlignment,
            // and closed before the disclaimer box.
            androidx.compose.ui.g_2 termsColumnModifier = androidx.compose.foundation.layout.e_2.j(base, 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 7);
            composer.e(-483455358);
            d4.f0_2 termsColumnPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int termsColumnKeyHash = d6.j3_2.d(composer);
            y2.r1_2 termsColumnLocalMap = composer.x();
            e_2$a termsColumnFactory = f4.e_2.a_2.a();
            g3.a_2 termsColumnContent = d4.w_2.a(termsColumnModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(termsColumnFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a termsColumnSetKeyHash = b.a1_2.c(composer, termsColumnPolicy, composer, termsColumnLocalMap);
            if (composer.l() || !tt.l_2.b(composer.f(), termsColumnKeyHash)) {
                j.a_2.c(termsColumnKeyHash, composer, termsColumnKeyHash, termsColumnSetKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, termsColumnContent, y2.p2_2.a(composer), composer, 2058660585);
            composer.J(-1915227935);
            // The extra terms row is shown only when the SSN is required
            if (UserEnrollmentScreenKt.unwrapState(uiState).isSsnRequired) {
                androidx.compose.ui.g_2 extraTermsRowModifier = androidx.compose.foundation.layout.e_2.j(base, 0.0F, 0.0F, 0.0F,
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 7);
                composer.e(693286680);
                d4.f0_2 extraTermsRowPolicy = h2.a2_2.a(h2.b_2.a, rowAlignment, composer);
                composer.e(-1323940314);
                int extraTermsRowKeyHash = d6.j3_2.d(composer);
                y2.r1_2 extraTermsRowLocalMap = composer.x();
                e_2$a extraTermsRowFactory = f4.e_2.a_2.a();
                g3.a_2 extraTermsRowContent = d4.w_2.a(extraTermsRowModifier);
                if (composer.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(extraTermsRowFactory);
                } else {
                    composer.z();
                }
                e_2$a_2$a extraTermsRowSetKeyHash = b.a1_2.c(composer, extraTermsRowPolicy, composer, extraTermsRowLocalMap);
                if (composer.l() || !tt.l_2.b(composer.f(), extraTermsRowKeyHash)) {
                    j.a_2.c(extraTermsRowKeyHash, composer, extraTermsRowKeyHash, extraTermsRowSetKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, extraTermsRowContent, y2.p2_2.a(composer), composer, 2058660585);
                // First checkbox area: y2.x_2.a gets x8_2.a_5.a(Boolean.FALSE) and
                // TermsCheckboxContent built from the state holder and view model, followed by
                // EnrollmentTermsText.
                y2.x_2.a(x8_2.a_5.a(Boolean.FALSE),
                        g3.d_2.c(-1356787945, new TermsCheckboxContent(uiState, viewModel), composer), composer, 56);
                UserEnrollmentScreenKt.EnrollmentTermsText(null, composer, 0);
                // This closing group sits inside the SSN condition, so the extra row opens and
                // closes together and the count stays balanced when the condition is false.
                composer.F();
                composer.H();
                composer.F();
                composer.F();
            }
            composer.A();
            // The agreement row is always present, and its content uses the plain base modifier.
            composer.e(693286680);
            d4.f0_2 agreementRowPolicy = h2.a2_2.a(h2.b_2.a, rowAlignment, composer);
            composer.e(-1323940314);
            int agreementRowKeyHash = d6.j3_2.d(composer);
            y2.r1_2 agreementRowLocalMap = composer.x();
            e_2$a agreementRowFactory = f4.e_2.a_2.a();
            g3.a_2 agreementRowContent = d4.w_2.a(base);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(agreementRowFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a agreementRowSetKeyHash = b.a1_2.c(composer, agreementRowPolicy, composer, agreementRowLocalMap);
            if (composer.l() || !tt.l_2.b(composer.f(), agreementRowKeyHash)) {
                j.a_2.c(agreementRowKeyHash, composer, agreementRowKeyHash, agreementRowSetKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, agreementRowContent, y2.p2_2.a(composer), composer, 2058660585);
            // Agreement checkbox, built like the first one but with AgreementCheckboxContent.
            y2.x_2.a(x8_2.a_5.a(Boolean.FALSE),
                    g3.d_2.c(-1150980996, new AgreementCheckboxContent(uiState, viewModel), composer), composer, 56);
            long termsLetterSpacing = ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.size_0_2dp, composer));
            int termsGroupKey;
            int termsRes;
            // The terms string depends on isSsnRequired, and each branch passes its own group key
            // with its resource to b2.q2_2.c. Keep the key and the resource paired when editing
            // either branch.
            if (UserEnrollmentScreenKt.unwrapState(uiState).isSsnRequired) {
                termsGroupKey = 950631346;
                termsRes = com.zoho.expense.R.string.ze_zoho_user_enrollment_second_terms;
            } else {
                termsGroupKey = 950633483;
                termsRes = com.zoho.expense.R.string.ze_amex_user_enrollment_terms;
            }
            String termsText = b2.q2_2.c(composer, termsGroupKey, termsRes, composer);
            androidx.compose.ui.g_2 termsTextModifier = androidx.compose.foundation.layout.e_2.j(base,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 0.0F, 14);
            composer.J(950644060);
            // A new g2.l_2 is created and passed to composer.B only when composer.f() returns
            // y2.j_2.a_2.a; otherwise the returned object is cast and used as it is.
            Object remembered = composer.f();
            if (remembered == y2.j_2.a_2.a) {
                remembered = new g2.l_2();
                composer.B(remembered);
            }
            g2.k_2 interactionSource = (g2.k_2) remembered;
            composer.A();
            // Tapping the terms text runs TermsClickAction with the view model, the state holder
            // and 1, through the click modifier that uses the interaction source above.
            FormFieldsKt.styledText(termsText, androidx.compose.foundation.f_2.b(termsTextModifier, interactionSource, null,
                    false, null, new TermsClickAction(viewModel, uiState, 1), 28),
                    null, 0L, 0L, termsLetterSpacing, 0L, 0, 1, 0, composer, 0, 732);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Terms error text, in error_text_color, is shown only when termsError is non-null;
            // there is no "" fallback here because nothing is drawn without it.
            Number termsErrorRes = UserEnrollmentScreenKt.unwrapState(uiState).getFieldErrors().termsError;
            composer.J(-1915135461);
            if (termsErrorRes != null) {
                FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(termsErrorRes.intValue(), composer),
                        androidx.compose.foundation.layout.e_2.j(base, 0.0F,
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13), null,
                        k4.b_2.a(com.zoho.expense.R.color.error_text_color, composer), 0L, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4084);
            }
            composer.A();
            // Follows the agreement row and the terms error, so the disclaimer box below is added
            // to the address column.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Soft blue box with a zf_size_12dp value, filled by
            // DialogComposables.DISCLAIMER_BOX_CONTAINER.
            PlaceholderViews.ContentContainer(null, k4.b_2.a(com.zoho.expense.R.color.ze_soft_blue, composer), 0L,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_12dp, composer), false, false, null,
                    DialogComposables.DISCLAIMER_BOX_CONTAINER, composer, 12804096, 69);
            // The first group follows the disclaimer box in the address column; the second is the
            // last one and matches the root column opened at the start of B.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.J(1170460991);
            // The date picker is emitted after the root column, only while showDatePicker is true.
            // Its J/A pair with key 1170460991 wraps the condition.
            if (UserEnrollmentScreenKt.unwrapState(uiState).showDatePicker) {
                // Picker state is seeded from datePickerSelection and checked by a
                // PastTimeChecker. The same state object feeds both the confirm button and the
                // panel, so confirming reads what the panel shows.
                u2.x5 datePickerState = u2.o3_2.o(UserEnrollmentScreenKt.unwrapState(uiState).datePickerSelection,
                        new PastTimeChecker(), composer);
                // The picker dialog wires NavigationActionProvider with 2 as its first argument,
                // plus confirm, dismiss and panel contents, each wrapped by g3.d_2.c with its own
                // key.
                u2.h3_2.a(new NavigationActionProvider(2, viewModel),
                        g3.d_2.c(-1337087060, new ConfirmButtonContent(datePickerState, viewModel), composer), null,
                        g3.d_2.c(1935855918, new DismissButtonContent(viewModel), composer), null, 0.0F, null, null,
                        g3.d_2.c(-1822172541, new PanelContent(datePickerState), composer), composer, 100666416);
            }
            composer.A();
            // The bottom sheet appears only when bottomSheetState is non-null; it is the only user
            // of navController, isEditable and, besides date formatting, context.
            EnrollmentState bottomSheetState = UserEnrollmentScreenKt.unwrapState(uiState).bottomSheetState;
            if (bottomSheetState != null) {
                UserEnrollmentScreenKt.CardEnrollmentBottomSheet(bottomSheetState, UserEnrollmentScreenKt.unwrapState(uiState),
                        viewModel, navController, isEditable, context, composer, 266816);
            }
        }
        return dt.u_2.a;
    }
}
