/*
 * Composable dialogs shown when a session or request fails. showErrorDialog routes by error code
 * and message either to a plain status message or to showAuthDialog. showAuthDialog revokes the
 * signed-in account once, shows a spinner while waiting, then shows the invalid-ticket or retry
 * message. Three remembered MutableState flags are shared between the revoke listener and the
 * drawing code: the listener flips them and Compose redraws. clearAppData is the cleanup that
 * showErrorDialog hands to showAuthDialog, and both composables register restart callbacks so
 * Compose can rerun them with the same arguments.
 */
package app.session.actions;

import android.content.Context;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import auth.TokenListener;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.expense.R;

import common.AppDelegate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import app.ui2.StatusMessageKt;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.PasscodeReset;


import app.status.StatusComposables;

public final class SessionDialogsKt {
    /**
     * Compose matches each remembered slot by position and group key, so the replaceable groups
     * below must open and close in the same order on every composition.
     */
    public static final void showAuthDialog(Context context, Function0<Unit> onSuccess, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Composer implContent = composer.startRestartGroup(673782095);
        implContent.startReplaceableGroup(-1643370591);
        // Each remember reads the slot and only creates and stores the state when the slot holds
        // the Composer empty sentinel, so recompositions get the same MutableState back. Loading
        // starts true, so the spinner shows from the first frame until the listener answers.
        Object loadingSlot = implContent.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy equalityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        if (loadingSlot == empty) {
            Boolean bool = Boolean.TRUE;
            loadingSlot = SnapshotStateKt.mutableStateOf(bool, equalityPolicy);
            implContent.updateRememberedValue(loadingSlot);
        }
        MutableState showLoading = (MutableState) loadingSlot;
        implContent.endReplaceableGroup();
        implContent.startReplaceableGroup(-1643368382);
        Object invalidTicketSlot = implContent.rememberedValue();
        if (invalidTicketSlot == empty) {
            Boolean bool2 = Boolean.FALSE;
            invalidTicketSlot = SnapshotStateKt.mutableStateOf(bool2, equalityPolicy);
            implContent.updateRememberedValue(invalidTicketSlot);
        }
        MutableState showInvalidTicket = (MutableState) invalidTicketSlot;
        implContent.endReplaceableGroup();
        implContent.startReplaceableGroup(-1643366398);
        Object retrySlot = implContent.rememberedValue();
        if (retrySlot == empty) {
            Boolean bool3 = Boolean.FALSE;
            retrySlot = SnapshotStateKt.mutableStateOf(bool3, equalityPolicy);
            implContent.updateRememberedValue(retrySlot);
        }
        MutableState showRetry = (MutableState) retrySlot;
        implContent.endReplaceableGroup();
        IAMOAuth2SDK.Companion companion2 = IAMOAuth2SDK.Companion;
        android.content.Context currentContext = context;
        companion2.getInstance(context);
        // userData is read from a static field of the SDK after getInstance. When it is null, no
        // revoke is sent and none of the three flags change.
        final UserData userData = IAMOAuth2SDK.userData;
        // The revoke request is sent once per dialog; recompositions reuse the remembered marker.
        implContent.startReplaceableGroup(-1643364414);
        // Any stored value other than the empty sentinel means a revoke was already sent. The
        // marker is stored only when userData exists, so a later composition that finds userData
        // can still send it.
        boolean revokeRequested = implContent.rememberedValue() != empty;
        if (!revokeRequested && userData != null) {
            implContent.updateRememberedValue(Boolean.TRUE);
        }
        implContent.endReplaceableGroup();
        if (userData != null && !revokeRequested) {
            // Success, or a missing account, clears local data and shows the invalid-ticket message;
            // any other failure shows the retry message.
            companion2.getInstance(currentContext).revoke(userData, new TokenListener() {
                @Override
                public final void onLogout() {
                    // onSuccess runs before the flags change, so its cleanup has already finished
                    // when the invalid-ticket message is drawn.
                    onSuccess.invoke();
                    showLoading.setValue(Boolean.FALSE);
                    showInvalidTicket.setValue(Boolean.TRUE);
                }

                @Override
                public final void onTokenReceived(IAMToken tokenResponse) {
                    IAMErrorCodes cause = tokenResponse != null ? tokenResponse.status : null;
                    // Only invalid_mobile_code and no_user take the success path. A null token, a
                    // null status or any other code falls through to the retry message.
                    if (cause != null && (cause == IAMErrorCodes.invalid_mobile_code || cause == IAMErrorCodes.no_user)) {
                        String errorMessage = cause.description;
                        HashMap<String, String> errorDetail = new HashMap<>();
                        errorDetail.put("error_message", errorMessage);
                        Throwable t = cause.trace;
                        String tStacktrace;
                        // Uses the trace's toString() when a trace exists, otherwise an empty
                        // string, so the error_trace entry is never null.
                        if (t == null || (tStacktrace = t.toString()) == null) {
                            tStacktrace = "";
                        }
                        errorDetail.put("error_trace", tStacktrace);
                        onSuccess.invoke();
                        showInvalidTicket.setValue(Boolean.TRUE);
                        showLoading.setValue(Boolean.FALSE);
                        return;
                    }
                    if (tokenResponse != null) {
                        IAMErrorCodes aError = tokenResponse.status;
                        if (aError != null) {
                            String message = aError.description;
                            HashMap<String, String> errorDetail2 = new HashMap<>();
                            errorDetail2.put("error_message", message);
                            Throwable cause2 = aError.trace;
                            errorDetail2.put("error_trace", cause2 != null ? cause2.toString() : "");
                        }
                    }
                    showRetry.setValue(Boolean.TRUE);
                    showLoading.setValue(Boolean.FALSE);
                }
            });
        }
        implContent.startReplaceableGroup(-1643318760);
        // Each flag is read on every composition, so flipping one from the listener is enough to
        // show or hide its part.
        if (((Boolean) showLoading.getValue()).booleanValue()) {
            StatusComposables.DimmedSpinner(0, implContent);
        }
        implContent.endReplaceableGroup();
        implContent.startReplaceableGroup(-1643316695);
        if (((Boolean) showRetry.getValue()).booleanValue()) {
            String string = StringResources_androidKt.stringResource(R.string.zf_common_error_try_again_message, implContent, 0);
            StatusMessageKt.showStatusMessage(null, string, null, null, null, null, null, null, null, false, false, implContent, 0, 0, 2045);
        }
        implContent.endReplaceableGroup();
        if (((Boolean) showInvalidTicket.getValue()).booleanValue()) {
            String string2 = StringResources_androidKt.stringResource(R.string.zohoinvoice_android_common_invalid_ticket, implContent, 0);
            // The invalid-ticket message gets ActionRunner kind 0 as its action, which relaunches
            // GSFragmentActivity and finishes the activities in the same affinity.
            StatusMessageKt.showStatusMessage(null, string2, null, null, new ActionRunner(0, currentContext), null, null, null, null, false, false, implContent, 0, 0, 2029);
        }
        ScopeUpdateScope endRestartGroup = implContent.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the restart callback so Compose can rerun this function with the same
            // context, callback and flags. The null check covers the case where Compose hands back
            // no scope.
            endRestartGroup.updateScope(new ClearDataDialogFunction(currentContext, onSuccess, changedFlags));
        }
    }

    public static final void showErrorDialog(int errorCode, String errorMessage, Function0<Unit> onOkClick, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
        Composer implContent = composer.startRestartGroup(1499065623);
        int dirty;
        // Builds the dirty mask with one three-bit slot per parameter. When the caller's slot is
        // zero, the composer is asked whether the value changed, and 4 or 2, 32 or 16, and 256 or
        // 128 are ORed in.
        if ((changedFlags & 0xe) == 0) {
            dirty = (implContent.changed(errorCode) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            dirty |= implContent.changed(errorMessage) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty |= implContent.changedInstance(onOkClick) ? 256 : 128;
        }
        // Example: with changedFlags 0 and nothing changed, dirty is 2|16|128 = 146, and 146 &
        // 0x2db is still 146, so the body is skipped while the composer is skipping.
        if ((dirty & 0x2db) == 146 && implContent.getSkipping()) {
            implContent.skipToGroupEnd();
        } else {
            // The context comes from the LocalContext composition local rather than from a
            // parameter, so it is the context of the hosting composition.
            Context context = (Context) implContent.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Code 57, and -3 with an account error message, run the session dialog instead of a plain message.
            if (errorCode != -3) {
                if (errorCode != 57) {
                    implContent.startReplaceableGroup(-1882381603);
                    // The flag argument keeps errorMessage's bits (0x70) in place and shifts
                    // onOkClick's bits (0x380) left by six into 0xe000, the slot of
                    // showStatusMessage's fifth parameter; for example, 256 becomes 16384.
                    StatusMessageKt.showStatusMessage(null, errorMessage, null, null, onOkClick, null, null, null, null, false, false, implContent,
                            dirty & 0x70 | dirty << 6 & 0xe000, 0, 2029);
                    implContent.endReplaceableGroup();
                } else {
                    implContent.startReplaceableGroup(-1883185650);
                    // Passes DeferredAction kind 0 as the success callback, so a completed revoke
                    // clears ServicePrefs, resets the passcode and reloads preferences.
                    showAuthDialog(context, new DeferredAction(0, context), implContent, 8);
                    implContent.endReplaceableGroup();
                }
            } else {
                implContent.startReplaceableGroup(-1883046429);
                if (!errorMessage.equals(IAMErrorCodes.no_user.description) && !errorMessage.equals(IAMErrorCodes.invalid_mobile_code.description)
                        && !errorMessage.equals(IAMErrorCodes.inactive_refreshtoken.description)) {
                    // A network-error message gets the same plain status message as any other -3
                    // message. Only the group key differs, which keeps the two call sites in
                    // separate slots.
                    if (errorMessage.equals(IAMErrorCodes.NETWORK_ERROR.description)) {
                        implContent.startReplaceableGroup(-1882686643);
                        StatusMessageKt.showStatusMessage(null, errorMessage, null, null, onOkClick, null, null, null, null, false, false, implContent,
                                dirty & 0x70 | dirty << 6 & 0xe000, 0, 2029);
                        implContent.endReplaceableGroup();
                    } else {
                        implContent.startReplaceableGroup(-1882537843);
                        StatusMessageKt.showStatusMessage(null, errorMessage, null, null, onOkClick, null, null, null, null, false, false, implContent,
                                dirty & 0x70 | dirty << 6 & 0xe000, 0, 2029);
                        implContent.endReplaceableGroup();
                    }
                } else {
                    implContent.startReplaceableGroup(-1882853826);
                    showAuthDialog(context, new DeferredAction(0, context), implContent, 8);
                    implContent.endReplaceableGroup();
                }
                implContent.endReplaceableGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = implContent.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ErrorDialogFunction(errorCode, errorMessage, onOkClick, changedFlags));
        }
    }

    public static final void clearAppData(Context context) {
        // apply() empties the in-memory map at once and writes to disk in the background, so later
        // reads of ServicePrefs in this process already see no entries.
        context.getSharedPreferences("ServicePrefs", 0).edit().clear().apply();
        PasscodeReset.resetPasscodeSettings();
        new AppDelegate().loadPreferences();
    }
}
