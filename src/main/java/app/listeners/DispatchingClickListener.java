package app.listeners;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateDialog;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.trip.detail.TripDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.binding.FormLayoutBinding;
import app.binding.MainExpenseBinding;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.network2.RequestSender;
import app.settings.org.OrgSetupPresenter;
import app.chat.RequestTracker;
import app.format.StringConcat;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.expense.R;
import com.zoho.expense.model.meta.StateDetails;

import java.util.ArrayList;
import java.util.HashMap;

import requests.RequestOptions;

import model.settings.Company;

import settings.Info;

// Click listener shared by several screens; kind selects which target action runs.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 advance payment, 1 record expense reset, 2 expense details,
     * 3 app update dialog, 4 create organization, 5 account verification FAQ, and any other value
     * the trip details screen.
     */
    public final int kind;
    /**
     * Cast to a type that depends on kind, so a mismatched pair fails with ClassCastException only
     * when the view is clicked, not at construction.
     */
    public final Object target;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case casts target to the type its kind expects and returns; no case falls through to
     * the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Reads a static field of the activity class, which loads that class before the
                // cast below; the value itself is not used.
                int i = AdvancePaymentsDetailsActivity.initialValue;
                AdvancePaymentsDetailsActivity activity = (AdvancePaymentsDetailsActivity) this.target;
                // The label names the captured outer instance; a null target throws here before
                // any action runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The sheet is collapsed before the network check, so it closes even when the
                // action is refused for lack of a connection.
                activity.collapseBottomSheet();
                // Without a connection nothing is sent, and the user gets a short toast instead.
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    androidx.appcompat.app.AlertDialog dialog = activity.errorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The view's tag must be set, because toString on a null tag throws. If
                    // payment is null, the query still gets "&entity_ids=" followed by whatever
                    // concat makes of null.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(activity.getApiController(), 197, view.getTag().toString(), ActivityLauncher.concat("&entity_ids=", activity.payment != null ? activity.payment.getAdvance_payment_id() : null), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                    // The progress indicator is shown only after the request has been queued, and
                    // only on the connected path.
                    activity.setProgressVisible(true);
                    return;
                }
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                return;
            }
            case 1: {
                int i2 = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense recordExpense = (BaseRecordExpense) this.target;
                Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                recordExpense.resetFormFields();
                return;
            }
            case 2: {
                int i3 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity detailsActivity = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.showViolations(false);
                return;
            }
            case 3: {
                AppUpdateDialog updateDialog = (AppUpdateDialog) this.target;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                AppUpdateHelper appUpdateHelper = AppUpdateHelper.INSTANCE;
                String str = updateDialog.getAlertData().updateId;
                AppUpdateHelper.UpdateAction updateAction = AppUpdateHelper.UpdateAction.UPDATE_CLICKED;
                appUpdateHelper.getClass();
                // The update click is reported before the update flow starts, so it is logged even
                // if that flow then throws.
                AppUpdateHelper.sendUpdateEvent(str, updateAction);
                // A value of 2 here sends the user into helper method d; any other value goes
                // through f with the whole alert data.
                if (updateDialog.getAlertData().alertType == 2) {
                    FragmentActivity requireActivity = updateDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    AppUpdateHelper.requestUpdateInfo(requireActivity);
                } else {
                    FragmentActivity requireActivity2 = updateDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ZennonixAppUpdateAlertData alertData = updateDialog.getAlertData();
                    Intrinsics.checkNotNullExpressionValue(alertData, "updateData");
                    AppUpdateHelper.openStore(requireActivity2, alertData);
                }
                // The dialog is dismissed and its "appUpdateAlert" entry popped for every y except
                // "3"; with "3" the dialog stays open after the update click.
                if (!Intrinsics.areEqual(updateDialog.getAlertData().option, "3")) {
                    updateDialog.dismiss();
                    updateDialog.requireActivity().getSupportFragmentManager().popBackStack("appUpdateAlert", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }
                return;
            }
            case 4: {
                int i4 = CreateOrganization.ZERO_CODE;
                CreateOrganization createOrganization = (CreateOrganization) this.target;
                Intrinsics.checkNotNullParameter(createOrganization, "this$0");
                FormLayoutBinding formLayoutBinding2 = createOrganization.binding;
                if (formLayoutBinding2 == null) {
                    // This throws, so the throw null below is never reached; it only ends the
                    // branch for the compiler. The same pattern repeats for every later binding
                    // and presenter check.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // This loop trims like Kotlin's trim: it drops characters at or below space (code
                // 32) from both ends. For example, "  Acme \t" gives start 2 and length 5, so the
                // substring is "Acme".
                boolean startFound = false;
                String orgName = formLayoutBinding2.input4.getText().toString();
                int length = orgName.length() - 1;
                int start = 0;
                // trim surrounding whitespace
                while (start <= length) {
                    // Until the first non-blank character is found, the front index is tested;
                    // after that, only the back index is tested.
                    boolean isBlank = Intrinsics.compare(orgName.charAt(!startFound ? start : length), 32) <= 0;
                    if (startFound) {
                        if (!isBlank) {
                            break;
                        }
                        length--;
                    } else if (isBlank) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                // A name made only of blanks counts as empty, so the field gets focus and an error
                // message, and nothing is sent.
                if (TextUtils.isEmpty(orgName.subSequence(start, length + 1).toString())) {
                    FormLayoutBinding formLayoutBinding3 = createOrganization.binding;
                    if (formLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    formLayoutBinding3.input4.requestFocusFromTouch();
                    FormLayoutBinding formLayoutBinding4 = createOrganization.binding;
                    if (formLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    formLayoutBinding4.input4.setError(createOrganization.requireResources().getString(R.string.zohoinvoice_android_createorg_errormsg_name));
                } else {
                    OrgSetupPresenter orgSetupPresenter = createOrganization.presenter;
                    if (orgSetupPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    Company company = orgSetupPresenter.company;
                    // A missing company counts the same as a missing country and shows the country
                    // warning.
                    boolean noCountry = TextUtils.isEmpty(company != null ? company.getCountry() : null);
                    DialogHelper dialogHelper = DialogHelper.instance;
                    if (noCountry) {
                        String string = createOrganization.requireResources().getString(R.string.errormsg_select_your_country);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        dialogHelper.showSingleButtonWarning(createOrganization, string, null).show();
                    } else {
                        FormLayoutBinding formLayoutBinding5 = createOrganization.binding;
                        if (formLayoutBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The state checks apply only when the country label is set and names a
                        // special country; other countries skip straight to the time zone check.
                        if (!StringBuilderUtil.isTextEmpty(formLayoutBinding5.label1)) {
                            FormLayoutBinding formLayoutBinding6 = createOrganization.binding;
                            if (formLayoutBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            if (createOrganization.isSpecialCountry(formLayoutBinding6.label1.getText().toString())) {
                                FormLayoutBinding formLayoutBinding7 = createOrganization.binding;
                                if (formLayoutBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The literal 0 is View.VISIBLE. State is required only while its
                                // row is shown.
                                if (formLayoutBinding7.rowThirteen.getVisibility() == 0) {
                                    FormLayoutBinding formLayoutBinding8 = createOrganization.binding;
                                    if (formLayoutBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // A missing state ends the click here; the other warnings
                                    // below only skip sending and fall through to the return at
                                    // the end.
                                    if (TextUtils.isEmpty(formLayoutBinding8.label5.getText())) {
                                        String string2 = createOrganization.requireResources().getString(R.string.select_your_state);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        dialogHelper.showSingleButtonWarning(createOrganization, string2, null).show();
                                        return;
                                    }
                                }
                                OrgSetupPresenter orgSetupPresenter2 = createOrganization.presenter;
                                if (orgSetupPresenter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                // When state details are loaded but no state code is set, the
                                // first entry's id is used as the default. An empty list makes
                                // get(0) throw IndexOutOfBoundsException.
                                if (orgSetupPresenter2.stateDetails != null) {
                                    Company company2 = orgSetupPresenter2.company;
                                    if (TextUtils.isEmpty(company2 != null ? company2.getState_code() : null)) {
                                        OrgSetupPresenter orgSetupPresenter3 = createOrganization.presenter;
                                        if (orgSetupPresenter3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                            throw null;
                                        }
                                        Company company3 = orgSetupPresenter3.company;
                                        if (company3 != null) {
                                            ArrayList<StateDetails> arrayList2 = orgSetupPresenter3.stateDetails;
                                            StateDetails stateDetails;
                                            String stateId;
                                            if (arrayList2 != null && (stateDetails = arrayList2.get(0)) != null) {
                                                stateId = stateDetails.getId();
                                            } else {
                                                stateId = null;
                                            }
                                            // The same first-entry id is stored as both the state
                                            // code and the state.
                                            company3.setState_code(stateId);
                                        }
                                        OrgSetupPresenter orgSetupPresenter4 = createOrganization.presenter;
                                        if (orgSetupPresenter4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                            throw null;
                                        }
                                        Company company4 = orgSetupPresenter4.company;
                                        if (company4 != null) {
                                            ArrayList<StateDetails> arrayList3 = orgSetupPresenter4.stateDetails;
                                            StateDetails stateDetails;
                                            String stateId;
                                            if (arrayList3 != null && (stateDetails = arrayList3.get(0)) != null) {
                                                stateId = stateDetails.getId();
                                            } else {
                                                stateId = null;
                                            }
                                            company4.setState(stateId);
                                        }
                                    }
                                }
                            }
                        }
                        OrgSetupPresenter orgSetupPresenter5 = createOrganization.presenter;
                        if (orgSetupPresenter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        Company company5 = orgSetupPresenter5.company;
                        // The checks run in a fixed order: name, country, state, time zone,
                        // currency, then terms. Only the first failure is shown per click.
                        if (TextUtils.isEmpty(company5 != null ? company5.getTime_zone() : null)) {
                            String string3 = createOrganization.requireResources().getString(R.string.errormsg_select_timezone);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            dialogHelper.showSingleButtonWarning(createOrganization, string3, null).show();
                        } else {
                            OrgSetupPresenter orgSetupPresenter6 = createOrganization.presenter;
                            if (orgSetupPresenter6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                            Company company6 = orgSetupPresenter6.company;
                            if (TextUtils.isEmpty(company6 != null ? company6.getCurrency_code() : null)) {
                                String string4 = createOrganization.requireResources().getString(R.string.select_currency);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                dialogHelper.showSingleButtonWarning(createOrganization, string4, null).show();
                            } else {
                                FormLayoutBinding formLayoutBinding9 = createOrganization.binding;
                                if (formLayoutBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Terms acceptance is needed only when isDownloadTracked is false;
                                // when it is true, an unchecked box still lets the request go out.
                                if (!formLayoutBinding9.checkBox.isChecked()) {
                                    OrgSetupPresenter orgSetupPresenter7 = createOrganization.presenter;
                                    if (orgSetupPresenter7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                    if (!orgSetupPresenter7.isDownloadTracked) {
                                        String string5 = createOrganization.getString(R.string.ze_agree_terms_of_service_error);
                                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                        dialogHelper.showSingleButtonWarning(createOrganization, string5, null).show();
                                        return;
                                    }
                                }
                                OrgSetupPresenter orgSetupPresenter8 = createOrganization.presenter;
                                if (orgSetupPresenter8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company7 = orgSetupPresenter8.company;
                                if (company7 != null) {
                                    FormLayoutBinding formLayoutBinding10 = createOrganization.binding;
                                    if (formLayoutBinding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // The name is trimmed again with the same rule as above, so
                                    // the stored name has no surrounding blanks.
                                    String nameText = formLayoutBinding10.input4.getText().toString();
                                    int nameEnd = nameText.length() - 1;
                                    int nameStart = 0;
                                    boolean nameStartFound = false;
                                    // trim surrounding whitespace
                                    while (nameStart <= nameEnd) {
                                        boolean nameIsBlank = Intrinsics.compare(nameText.charAt(!nameStartFound ? nameStart : nameEnd), 32) <= 0;
                                        if (nameStartFound) {
                                            if (!nameIsBlank) {
                                                break;
                                            }
                                            nameEnd--;
                                        } else if (nameIsBlank) {
                                            nameStart++;
                                        } else {
                                            nameStartFound = true;
                                        }
                                    }
                                    company7.setName(nameText.subSequence(nameStart, nameEnd + 1).toString());
                                }
                                OrgSetupPresenter orgSetupPresenter9 = createOrganization.presenter;
                                if (orgSetupPresenter9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company8 = orgSetupPresenter9.company;
                                if (company8 != null) {
                                    FormLayoutBinding formLayoutBinding11 = createOrganization.binding;
                                    if (formLayoutBinding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // Contact name, both address lines, zip and phone are stored
                                    // untrimmed, exactly as typed.
                                    company8.setContact_name(formLayoutBinding11.input6.getText().toString());
                                }
                                OrgSetupPresenter orgSetupPresenter10 = createOrganization.presenter;
                                if (orgSetupPresenter10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company9 = orgSetupPresenter10.company;
                                if (company9 != null) {
                                    FormLayoutBinding formLayoutBinding12 = createOrganization.binding;
                                    if (formLayoutBinding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    company9.setStreet_address1(formLayoutBinding12.amountInput.getText().toString());
                                }
                                OrgSetupPresenter orgSetupPresenter11 = createOrganization.presenter;
                                if (orgSetupPresenter11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company10 = orgSetupPresenter11.company;
                                if (company10 != null) {
                                    FormLayoutBinding formLayoutBinding13 = createOrganization.binding;
                                    if (formLayoutBinding13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    company10.setStreet_address2(formLayoutBinding13.rateInput.getText().toString());
                                }
                                OrgSetupPresenter orgSetupPresenter12 = createOrganization.presenter;
                                if (orgSetupPresenter12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company11 = orgSetupPresenter12.company;
                                if (company11 != null) {
                                    FormLayoutBinding formLayoutBinding14 = createOrganization.binding;
                                    if (formLayoutBinding14 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    company11.setZip(formLayoutBinding14.input7.getText().toString());
                                }
                                OrgSetupPresenter orgSetupPresenter13 = createOrganization.presenter;
                                if (orgSetupPresenter13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                Company company12 = orgSetupPresenter13.company;
                                if (company12 != null) {
                                    FormLayoutBinding formLayoutBinding15 = createOrganization.binding;
                                    if (formLayoutBinding15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    company12.setPhone(formLayoutBinding15.input5.getText().toString());
                                }
                                // The progress indicator is shown before it is known whether a
                                // request will be sent. On the pending path, a null company or
                                // organization id sends nothing and leaves it shown.
                                createOrganization.setProgressVisible2(true);
                                OrgSetupPresenter orgSetupPresenter14 = createOrganization.presenter;
                                if (orgSetupPresenter14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                                boolean isRequestPending = orgSetupPresenter14.isRequestPending;
                                RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.HIGH;
                                // A pending request that was not skipped goes to the
                                // "/<organization_id>/quicksetup" action with request code 33; any
                                // other case goes through request code 25 below.
                                if (isRequestPending && !orgSetupPresenter14.isCompanyFetchSkipped) {
                                    Company company13 = orgSetupPresenter14.company;
                                    if (company13 != null) {
                                        String organization_id = company13.getOrganization_id();
                                        if (organization_id != null) {
                                            OrgSetupPresenter orgSetupPresenter15 = createOrganization.presenter;
                                            if (orgSetupPresenter15 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                throw null;
                                            }
                                            RequestTracker requestTracker = orgSetupPresenter15.tracker;
                                            if (requestTracker != null) {
                                                RequestTracker.Companion.track(requestTracker, null, 1, null, 13);
                                            }
                                            HashMap hashMap = new HashMap<>();
                                            Company company14 = orgSetupPresenter15.company;
                                            // The company JSON is built at click time, so it holds
                                            // the fields just copied from the form. If the company
                                            // is null, a null value is put under "json".
                                            hashMap.put("json", company14 != null ? company14.constructJson(orgSetupPresenter15.isDownloadTracked) : null);
                                            String action = "/" + organization_id + "/quicksetup";
                                            RequestSender.RequestDefaults.submitCreateWithDefaults(orgSetupPresenter15.requestContext, 33, organization_id, orgSetupPresenter15.formatQuery, "FOREGROUND_REQUEST", requestPriority, action, hashMap, null, 128);
                                        }
                                    }
                                } else {
                                    // getInstallerPackageName returns null when the installer is
                                    // unknown, and that case gets the same source 11 as any
                                    // unlisted store.
                                    String installerPackageName = createOrganization.getPackageManager().getInstallerPackageName(createOrganization.getPackageName());
                                    // request source by installing store
                                    String source;
                                    // A switch on a String calls hashCode, so the null check must
                                    // come first or a null would throw NullPointerException.
                                    if (installerPackageName != null) {
                                        switch (installerPackageName) {
                                            case "com.amazon.venezia":
                                                source = "&source=5";
                                                break;
                                            // The two Samsung installers share source 9, and the
                                            // two Xiaomi installers share source 10.
                                            case "com.sec.android.app.samsungapps":
                                                source = "&source=9";
                                                break;
                                            case "com.android.vending":
                                                source = "&source=4";
                                                break;
                                            case "com.sec.knox.containeragent":
                                                source = "&source=9";
                                                break;
                                            case "com.xiaomi.market":
                                                source = "&source=10";
                                                break;
                                            case "com.miui.miuilite":
                                                source = "&source=10";
                                                break;
                                            default:
                                                source = "&source=11";
                                                break;
                                        }
                                    } else {
                                        source = "&source=11";
                                    }
                                    OrgSetupPresenter orgSetupPresenter16 = createOrganization.presenter;
                                    if (orgSetupPresenter16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                    RequestTracker requestTracker2 = orgSetupPresenter16.tracker;
                                    if (requestTracker2 != null) {
                                        RequestTracker.Companion.track(requestTracker2, null, 1, null, 13);
                                    }
                                    HashMap hashMap2 = new HashMap<>();
                                    Company company15 = orgSetupPresenter16.company;
                                    hashMap2.put("json", company15 != null ? company15.constructJson(orgSetupPresenter16.isDownloadTracked) : null);
                                    Company company16 = orgSetupPresenter16.company;
                                    // With no organization id, the request is sent with a null id,
                                    // an empty action, and the source code appended to the query.
                                    // With an id, the action is "/<id>" and the query carries no
                                    // source.
                                    if (TextUtils.isEmpty(company16 != null ? company16.getOrganization_id() : null)) {
                                        String query = StringConcat.join(new StringBuilder(), orgSetupPresenter16.formatQuery, source);
                                        RequestSender.RequestDefaults.sendWithDefaults(orgSetupPresenter16.requestContext, 25, null, query, "FOREGROUND_REQUEST", requestPriority, "", hashMap2, 130);
                                    } else {
                                        Company company17 = orgSetupPresenter16.company;
                                        String action2 = ActivityLauncher.concat("/", company17 != null ? company17.getOrganization_id() : null);
                                        Company company18 = orgSetupPresenter16.company;
                                        String organizationId = company18 != null ? company18.getOrganization_id() : null;
                                        // This cannot fail here, because the branch runs only when
                                        // the id is non-empty.
                                        Intrinsics.checkNotNull(organizationId);
                                        RequestSender.RequestDefaults.sendWithDefaults(orgSetupPresenter16.requestContext, 25, organizationId, orgSetupPresenter16.formatQuery, "FOREGROUND_REQUEST", requestPriority, action2, hashMap2, 128);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent(context, Info.class);
                // This flag tells Info to open on the account verification FAQ.
                intent.putExtra("isAccountVerificationFAQ", true);
                context.startActivity(intent);
                return;
            }
        }
    }
}
