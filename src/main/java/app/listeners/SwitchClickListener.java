/*
 * Handles three kinds of click, selected by classId: submitting an advance-payment request,
 * opening privacy settings from the home screen, and sending the approvers typed into a report
 * dialog. Each instance carries the screen in f$0 plus two extra values in f$1 and f$2, whose
 * types depend on the branch and are cast inside onClick. The first constructor stores these
 * positionally. The second fixes classId to 1 and places the preferences and the key suffix where
 * that branch reads them.
 */
package app.listeners;

import activities.PrivacySecurityActivity;
import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.base.RootActivity;
import activities.report.ReportDetails;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiController;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import app.binding.InAppUpdateBinding;

import app.home.HomeFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;
import model.settings.users.User;

import app.network2.RequestSender;

import requests.RequestOptions;

import app.ui3.PreferencesKt;

/**
 * A mismatch between classId and the stored objects' types surfaces as ClassCastException on
 * click, not at construction.
 */
public final /* synthetic */ class SwitchClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; every other value runs the report-approver branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    /**
     * Holds a String payload for branch 0, the preference key suffix for branch 1, and the list of
     * User objects for the default branch.
     */
    public final /* synthetic */ Serializable f$1;
    /**
     * Holds a HashMap of request parameters for branch 0, the SharedPreferences for branch 1, and
     * the dialog dismissed on success for the default branch.
     */
    public final /* synthetic */ Object f$2;

    public /* synthetic */ SwitchClickListener(RootActivity activity, Serializable serializable, Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
        this.f$1 = serializable;
        this.f$2 = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                AdvancePaymentsDetailsActivity paymentsActivity = (AdvancePaymentsDetailsActivity) this.f$0;
                Intrinsics.checkNotNullParameter(paymentsActivity, "this$0");
                Serializable payload = this.f$1;
                Object params = this.f$2;
                AppCompatDialog errorDialog = paymentsActivity.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                // Any error dialog is closed and progress is shown before the request is
                // submitted.
                paymentsActivity.setProgressVisible(true);
                ApiController apiController = paymentsActivity.getApiController();
                Payment payment = paymentsActivity.payment;
                // The advance payment id becomes the text "null" when no payment is loaded; the
                // payload is cast to String, and the code 161, "&formatneeded=true", HIGH
                // priority, the params map, "advancepayments" and 256 go to
                // submitCreateWithDefaults unchanged.
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 161, String.valueOf(payment != null ? payment.getAdvance_payment_id() : null), "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, String.valueOf((String) payload), (HashMap) params, "advancepayments", 256);
                return;
            case 1:
                HomeFragment fragment = (HomeFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SharedPreferences sharedPreferences = (SharedPreferences) this.f$2;
                String keySuffix = (String) this.f$1;
                try {
                    // The settings screen is started first; if starting it throws, the included
                    // layout stays visible and the preference is not written.
                    fragment.startActivity(new Intent(fragment.getHostContext(), (Class<?>) PrivacySecurityActivity.class));
                    InAppUpdateBinding inAppUpdateBinding = fragment.binding;
                    if (inAppUpdateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) inAppUpdateBinding.includedLayout.root).setVisibility(8);
                    // The flag key is "is_privacy_dialog_shown" followed by the suffix, so a
                    // suffix "_42" gives "is_privacy_dialog_shown_42" and each suffix keeps its
                    // own flag.
                    PreferencesKt.putPreference(sharedPreferences, "is_privacy_dialog_shown".concat(keySuffix), Boolean.TRUE);
                    return;
                } catch (Exception e) {
                    // Every exception is swallowed; it is recorded as a non-fatal only when an app
                    // delegate instance exists and has diagnosticsEnabled set.
                    BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.recordNonFatal(e, null);
                        return;
                    }
                    return;
                }
            default:
                ReportDetails detailsActivity = (ReportDetails) this.f$0;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                Serializable users = this.f$1;
                Object dialogInterface = this.f$2;
                EditText approverInput = detailsActivity.approverInput;
                // The approver text is passed with "," to ViewTypefaceUtils.split; a null field
                // gives String.valueOf the text "null" to split.
                List split = ViewTypefaceUtils.split(0, ",", String.valueOf(approverInput != null ? approverInput.getText() : null));
                List loginIds;
                if (split.isEmpty()) {
                    loginIds = EmptyList.INSTANCE;
                } else {
                    // Walks back from the end past empty strings; if the list is empty or every
                    // entry is empty, no login ids are used, otherwise takeUpTo receives the
                    // iterator positioned just before the last non-empty entry.
                    ListIterator listIterator = split.listIterator(split.size());
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                loginIds = ListSublistHelper.takeUpTo(listIterator, 1, (Iterable) split);
                                break;
                            }
                        } else {
                            loginIds = EmptyList.INSTANCE;
                            break;
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();
                // Each login id is compared against every user, so a repeated id, or several users
                // sharing one login id, appends more than once.
                for (String loginId : (String[]) ((Collection) loginIds).toArray(new String[0])) {
                    ArrayList userList = (ArrayList) users;
                    int size = userList.size();
                    for (int index = 0; index < size; index++) {
                        User user = (User) userList.get(index);
                        // trims surrounding whitespace before comparing with the login ID
                        int end = loginId.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            // Characters at or below code 32, the space, count as blank, which
                            // also covers control characters; for "  ann " start moves from 0 to 2
                            // and end from 5 to 4, leaving "ann".
                            boolean isBlank = Intrinsics.compare((int) loginId.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else if (!isBlank) {
                                break;
                            } else {
                                end--;
                            }
                        }
                        // An empty or all-blank entry trims to the empty string, because start
                        // ends one past end.
                        if (Intrinsics.areEqual(loginId.subSequence(start, end + 1).toString(), user.getLoginID())) {
                            // Ids are joined with a trailing comma, so matches for users "u1" and
                            // "u2" give "u1,u2,".
                            sb.append(((User) userList.get(index)).getUser_id());
                            sb.append(",");
                        }
                    }
                }
                // The dialog is closed and the request sent only when at least one user matched;
                // otherwise the dialog stays open.
                if (!TextUtils.isEmpty(sb)) {
                    ((AlertDialog) ((DialogInterface) dialogInterface)).dismiss();
                    // The key for the user ids comes from the static_user_id string resource;
                    // entity 43 and the report id, which is null if no report is loaded, complete
                    // the service request.
                    detailsActivity.getServiceIntent().putExtra(detailsActivity.requireResources().getString(R.string.static_user_id), sb.toString());
                    detailsActivity.getServiceIntent().putExtra("entity", 43);
                    Intent serviceIntent = detailsActivity.getServiceIntent();
                    ExpenseReportDetails expenseReportDetails = detailsActivity.reportDetails;
                    serviceIntent.putExtra("entity_id", expenseReportDetails != null ? expenseReportDetails.getReport_id() : null);
                    detailsActivity.startService(detailsActivity.getServiceIntent());
                    detailsActivity.setProgressVisible(true);
                    return;
                }
                // With no match, the error is set on the approver field if it exists; with a null
                // field the click has no visible effect.
                TextView textView = detailsActivity.approverInput;
                if (textView != null) {
                    textView.setError(detailsActivity.requireResources().getString(R.string.ze_common_error_user));
                    return;
                }
                return;
        }
    }

    /**
     * Fixes classId to 1 and stores the suffix in f$1 and the preferences in f$2, the reverse of
     * the parameter order, which matches what branch 1 casts.
     */
    public /* synthetic */ SwitchClickListener(HomeFragment fragment, SharedPreferences sharedPreferences, String keySuffix) {
        this.$r8$classId = 1;
        this.f$0 = fragment;
        this.f$2 = sharedPreferences;
        this.f$1 = keySuffix;
    }
}
