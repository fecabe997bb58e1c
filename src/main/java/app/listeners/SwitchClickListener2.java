/*
 * Routes a single View click to one of several screen actions, picked by an integer kind and
 * performed on a target object given at construction. The constructor stores both values once.
 * onClick switches on kind, casts target to the type that branch expects, and then does one of
 * these: resyncs the app, submits a delegate access request, validates and saves a travel document
 * form, opens the terms page, starts a report service or another screen, forwards a click, or
 * opens a bottom sheet. Every branch casts target without checking, so kind and target must be
 * paired correctly. Any Throwable from a branch, checked or not, leaves onClick unchanged through
 * sneakyThrow.
 */
package app.listeners;

import activities.base.RootActivity;
import activities.errorhandler.AppSyncFailureActivity;
import activities.expense.record.RecordExpense;
import activities.report.CreateReport;
import activities.report.ReportDetails;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.binding.AbstractDelegateDetailsBinding;
import app.binding.AbstractFormBinding;
import app.binding.AttachmentLayoutBinding2;
import app.binding.TripRescheduleCancelItemBinding;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.travel.settings.TravelDocumentFormFragment;
import app.travel.settings.TravelDocumentViewModel;
import app.trips.TripTransactionsFragment;
import app.ui.DelegateDetailsFragment;
import app.ui.DelegatesViewModel;
import app.ui3.AppUtils;
import presenter.ZiaAssistantFragment;

import zennonix.analytics.EventTracker;
import callbacks.DelegateAccessCallback;
import common.AppDelegate;
import delegates.api.DelegateApi;
import json.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import sync.ReSyncTheAppAction;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;
import com.zoho.finance.activities.PrivacySettingsActivity;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.ExpenseReport.ExpenseReportDetails;
import model.trips.tripDetails.TripDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.traveldocuments.model.TravelDocumentDetails;

public final class SwitchClickListener2 implements View.OnClickListener {
    // selects which click action runs on target
    public final int kind;
    /**
     * Object that the chosen branch casts to its own expected type; if it does not match kind, the
     * cast fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Both values are final, so one instance always performs the same action; a separate listener
     * is needed for each kind and target pair.
     */
    public SwitchClickListener2(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * The kind selects exactly one case. Kinds 1 to 7 and 9 have their own cases; any other value,
     * including 0 and 8, falls into the default branch, which expects a CreateUserActivity target.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The whole switch is wrapped so that checked exceptions, such as the JSONException the
        // travel document branch can raise, can leave a method that declares none.
        try {
            switch (this.kind) {
                case 1: {
                    int i5 = AppSyncFailureActivity.DEFAULT_CODE;
                    // Each branch casts target and then checks it for null via the Kotlin
                    // intrinsic, so a null target fails before any action starts.
                    AppSyncFailureActivity appSyncFailureActivity = (AppSyncFailureActivity) this.target;

                    Intrinsics.checkNotNullParameter(appSyncFailureActivity, "this$0");
                    // Wraps the activity's reSyncTheApp method as a callable action; it only runs
                    // when a() is invoked, which happens only on the connected path below.
                    ReSyncTheAppAction mReSync = new ReSyncTheAppAction(0, appSyncFailureActivity, AppSyncFailureActivity.class, "reSyncTheApp", "reSyncTheApp()V", 0);
                    // Resync needs the network. Without a connection the user only sees a short
                    // toast and nothing else changes.
                    if (ExpenseUtil.isNetworkConnected(appSyncFailureActivity)) {
                        mReSync.a();
                        return;
                    } else {
                        Toast.makeText(appSyncFailureActivity, appSyncFailureActivity.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                case 2: {
                    int i3 = ZennonixWidget.f0;
                    ZennonixWidget zennonixWidget = (ZennonixWidget) this.target;

                    Intrinsics.checkNotNullParameter(zennonixWidget, "this$0");
                    // The whole effect of this kind is the single call on the widget target;
                    // nothing else is read or changed here.
                    zennonixWidget.t();
                    return;
                }
                case 3: {
                    DelegateDetailsFragment delegateDetailsFragment = (DelegateDetailsFragment) this.target;

                    Intrinsics.checkNotNullParameter(delegateDetailsFragment, "this$0");
                    // The confirmation dialog is closed first, whether or not a request is sent
                    // afterwards.
                    AlertDialog alertDialog = delegateDetailsFragment.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // Loading is switched on before the access id is checked. If the id or the
                    // view model is null, no request is sent and this branch does not clear the
                    // loading state itself.
                    delegateDetailsFragment.setLoading(true);
                    String delegateAccessId = delegateDetailsFragment.delegateDetails.getDelegateAccessId();
                    if (delegateAccessId != null) {
                        AbstractDelegateDetailsBinding abstractDelegateDetailsBinding = delegateDetailsFragment.mBinding;
                        if (abstractDelegateDetailsBinding == null) {
                            // The intrinsic always throws UninitializedPropertyAccessException, so
                            // the following throw null is never reached; it only satisfies Java's
                            // flow analysis. The same pattern repeats for every binding read
                            // below.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        DelegatesViewModel delegatesViewModel = abstractDelegateDetailsBinding.viewModel;
                        if (delegatesViewModel != null) {
                            DelegateApi delegateApi = delegatesViewModel.dataSource;
                            if (delegateApi != null) {
                                // The callback receives the view model, so the response is
                                // delivered back through the view model rather than to this
                                // listener.
                                delegateApi.submitRequest(delegateAccessId, new DelegateAccessCallback(delegatesViewModel));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mDS");
                                throw null;
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    // Save action for the travel document form. It copies the form values into the
                    // document model, builds the request map, validates the mandatory fields, and
                    // submits as an edit when the document already has an id or as a new save when
                    // it does not.
                    TravelDocumentFormFragment travelDocumentFormFragment = (TravelDocumentFormFragment) this.target;

                    Intrinsics.checkNotNullParameter(travelDocumentFormFragment, "this$0");
                    AbstractFormBinding abstractFormBinding = travelDocumentFormFragment.binding;
                    if (abstractFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding.viewModel;
                    TravelDocumentDetails travelDocument;
                    String typeFormatted;
                    if (travelDocumentViewModel != null && (travelDocument = travelDocumentViewModel.travelDocument) != null) {
                        typeFormatted = travelDocument.getTypeFormatted();
                    } else {
                        typeFormatted = null;
                    }
                    // Analytics are recorded only when the chosen type's text equals the localized
                    // others string. A null type, from a missing view model or document, never
                    // matches.
                    if (Intrinsics.areEqual(typeFormatted, travelDocumentFormFragment.getHostContext().getString(R.string.others))) {
                        try {
                            AppLogger appLogger = BaseAppDelegate.logger;
                            BaseAppDelegate aClass = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                            if (aClass != null && aClass.diagnosticsEnabled) {
                                EventTracker.trackEventWithGroup("travel_documents_others-SETTINGS_MODULE", null);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            AppLogger appLogger2 = BaseAppDelegate.logger;
                            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                        }
                    }

                    // The next three blocks write user id, document number and attachments into
                    // the model before constructJson runs, so the JSON reflects the current form.
                    // Moving them after the JSON build would send stale values.
                    AbstractFormBinding binding1 = travelDocumentFormFragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel1 = binding1.viewModel;
                    if (travelDocumentViewModel1 != null) {
                        TravelDocumentDetails travelDocumentData = travelDocumentViewModel1.travelDocument;
                        if (travelDocumentData != null) {
                            // A missing user_id preference is stored as an empty string, not null.
                            travelDocumentData.setUserId(travelDocumentFormFragment.getPreferences().getString("user_id", ""));
                        }
                    }

                    AbstractFormBinding binding2 = travelDocumentFormFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel2 = binding2.viewModel;
                    if (travelDocumentViewModel2 != null) {
                        TravelDocumentDetails travelDocumentData = travelDocumentViewModel2.travelDocument;
                        if (travelDocumentData != null) {
                            // String.valueOf turns a null Editable into the text null rather than
                            // throwing an exception.
                            travelDocumentData.setDocumentNumber(String.valueOf(binding2.documentNumber.getText()));
                        }
                    }

                    AbstractFormBinding binding3 = travelDocumentFormFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel3 = binding3.viewModel;
                    if (travelDocumentViewModel3 != null) {
                        TravelDocumentDetails travelDocumentData = travelDocumentViewModel3.travelDocument;
                        if (travelDocumentData != null) {
                            travelDocumentData.setDocuments(travelDocumentFormFragment.attachments);
                        }
                    }

                    // Request parameters collected for submitData: docPath, keyToUploadDocument,
                    // user_consent_received and json.
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    AbstractFormBinding abstractFormBinding1 = travelDocumentFormFragment.binding;
                    if (abstractFormBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel4 = abstractFormBinding1.viewModel;
                    TravelDocumentDetails travelDocument1;
                    String oldJSon;
                    if (travelDocumentViewModel4 != null && (travelDocument1 = travelDocumentViewModel4.travelDocument) != null) {
                        oldJSon = travelDocument1.constructJson();
                    } else {
                        oldJSon = null;
                    }
                    AbstractFormBinding abstractFormBinding2 = travelDocumentFormFragment.binding;
                    if (abstractFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel5 = abstractFormBinding2.viewModel;
                    TravelDocumentDetails travelDocument2;
                    String json;
                    if (travelDocumentViewModel5 != null && (travelDocument2 = travelDocumentViewModel5.travelDocument) != null) {
                        // If the document was missing above, oldJSon is null, and String.valueOf
                        // passes the literal text null on to addTransactionAttachmentData.
                        json = travelDocument2.addTransactionAttachmentData(String.valueOf(oldJSon));
                    } else {
                        json = null;
                    }

                    String jsonString = String.valueOf(json);

                    // When json is null, jsonString is the text null, and the JSONObject
                    // constructor throws JSONException because that text is not an object. The
                    // outer catch then rethrows it unchanged.
                    JSONObject jsonObject = new JSONObject(jsonString);

                    List<AttachmentDetails> attachmentDetails = travelDocumentFormFragment.attachments;
                    ArrayList<String> list = new ArrayList<String>();
                    if (attachmentDetails != null) {
                        for (AttachmentDetails attachmentDetails1 : attachmentDetails) {
                            // Only attachments with a non-empty local path are listed for upload.
                            // For example, three attachments where one has an empty path give a
                            // docPath list of two entries.
                            if (!TextUtils.isEmpty(attachmentDetails1.getFileLocalPath())) {
                                list.add(attachmentDetails1.getFileLocalPath());
                            }
                        }
                    }

                    // The list of file paths travels beside the JSON, not inside it, and
                    // keyToUploadDocument names the part the files are uploaded under.
                    hashMap.put("docPath", list);
                    hashMap.put("keyToUploadDocument", "attachment");

                    AbstractFormBinding abstractFormBinding5 = travelDocumentFormFragment.binding;
                    if (abstractFormBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel6 = abstractFormBinding5.viewModel;
                    MutableLiveData<Boolean> isSaving;
                    boolean isConsentRequired;
                    if (travelDocumentViewModel6 != null && (isSaving = travelDocumentViewModel6.isSaving) != null) {
                        // The flag is true only when isSaving holds exactly Boolean.FALSE. A null
                        // LiveData, a null value or TRUE all lead to the else branch.
                        isConsentRequired = Intrinsics.areEqual(isSaving.getValue(), Boolean.FALSE);
                    } else {
                        isConsentRequired = false;
                    }

                    if (isConsentRequired) {
                        AbstractFormBinding abstractFormBinding7 = travelDocumentFormFragment.binding;
                        if (abstractFormBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // With isSaving false, consent comes from the checkbox, so an unchecked
                        // box sends false.
                        hashMap.put("user_consent_received", abstractFormBinding7.consentAcceptedView.isChecked());
                    } else {
                        AbstractFormBinding abstractFormBinding7 = travelDocumentFormFragment.binding;
                        if (abstractFormBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        TravelDocumentViewModel travelDocumentViewModel7 = abstractFormBinding7.viewModel;
                        MutableLiveData<Boolean> isSaving2;
                        Boolean mBooleanCheck;
                        if (travelDocumentViewModel7 != null && (isSaving2 = travelDocumentViewModel7.isSaving) != null) {
                            mBooleanCheck = isSaving2.getValue();
                        } else {
                            mBooleanCheck = null;
                        }
                        // Otherwise the raw isSaving value is stored as consent. That is TRUE when
                        // saving is set, or null when the view model or its value is missing.
                        hashMap.put("user_consent_received", mBooleanCheck);
                    }

                    AbstractFormBinding abstractFormBinding6 = travelDocumentFormFragment.binding;
                    if (abstractFormBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TravelDocumentViewModel travelDocumentViewModel8 = abstractFormBinding6.viewModel;
                    TravelDocumentDetails travelDocument3;
                    String string4;
                    if (travelDocumentViewModel8 != null && (travelDocument3 = travelDocumentViewModel8.travelDocument) != null) {
                        string4 = travelDocument3.getTravelDocumentId();
                    } else {
                        string4 = null;
                    }

                    // A document without an id is new, so the whole documents array is dropped
                    // from the payload. Existing documents keep the array but lose each
                    // receipt_path.
                    if (string4 == null) {
                        jsonObject.remove("documents");
                    } else {
                        // getJSONArray throws JSONException if an existing document's JSON has no
                        // documents key. That exception leaves onClick through sneakyThrow.
                        JSONArray jsonArray = jsonObject.getJSONArray("documents");

                        // Walks the indexes 0 to length minus one. For example, a length of 2
                        // visits entries 0 and 1.
                        kotlin.collections.IntIterator iterator = kotlin.ranges.RangesKt.until(0, jsonArray.length()).iterator();
                        while (iterator.hasNext()) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(iterator.nextInt());
                            if (jsonObject1.has("receipt_path")) {
                                jsonObject1.remove("receipt_path");
                            }
                        }
                    }
                    // receipt_paths is removed in both cases. Local file locations reach the
                    // request only through docPath.
                    jsonObject.remove("receipt_paths");
                    // The JSON is serialized after all removals, so later edits to jsonObject
                    // would not reach the request.
                    hashMap.put("json", jsonObject.toString());

                    // At least one attachment is required before any field is validated. With
                    // none, only the warning dialog in the else branch appears.
                    if (travelDocumentFormFragment.attachments.size() > 0) {
                        // Every mandatory check below runs even after one fails, so all empty
                        // fields get their error at once. Because each failing field requests
                        // focus in turn, focus ends on the last one in this order: type, country,
                        // issued date, valid from, expiry, document number. For example, with type
                        // and expiry empty, both show errors and focus stays on expiry.
                        boolean valid = true;
                        // Each check runs only when the fragment reports the field as mandatory;
                        // optional fields are never checked, even when empty.
                        if (travelDocumentFormFragment.isFieldMandatory("type_id")) {
                            AbstractFormBinding abstractFormBinding3 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding3.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str2;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str2 = fieldDocument.getTypeFormatted();
                            } else {
                                str2 = null;
                            }
                            // TextUtils.isEmpty treats null and the empty string the same way, so
                            // a missing model counts as an empty field.
                            if (TextUtils.isEmpty(str2)) {
                                AbstractFormBinding abstractFormBinding4 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding4.typeText.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding8 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string = travelDocumentFormFragment.getResources().getString(R.string.ze_select_type_alert);
                                abstractFormBinding8.typeText.setError(string);

                                valid = false;
                            }
                        }

                        // Country follows the same pattern: focus the field, set the localized
                        // alert as its error, and clear valid.
                        if (travelDocumentFormFragment.isFieldMandatory("country")) {
                            AbstractFormBinding abstractFormBinding3 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding3.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str5;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str5 = fieldDocument.getCountry();
                            } else {
                                str5 = null;
                            }
                            if (TextUtils.isEmpty(str5)) {
                                AbstractFormBinding abstractFormBinding4 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding4.countryText.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding8 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string2 = travelDocumentFormFragment.getResources().getString(R.string.ze_select_country_alert);
                                abstractFormBinding8.countryText.setError(string2);

                                valid = false;
                            }
                        }

                        // Dates are checked as the model's stored strings, not as the text fields'
                        // contents, so a date only counts once it has been written into the model.
                        if (travelDocumentFormFragment.isFieldMandatory("issued_date")) {
                            AbstractFormBinding abstractFormBinding9 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding9.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str6;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str6 = fieldDocument.getIssuedDate();
                            } else {
                                str6 = null;
                            }
                            if (TextUtils.isEmpty(str6)) {
                                AbstractFormBinding abstractFormBinding10 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding10.issuedDate.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding11 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string3 = travelDocumentFormFragment.getResources().getString(R.string.ze_issue_date_alert);
                                abstractFormBinding11.issuedDate.setError(string3);

                                valid = false;
                            }
                        }

                        if (travelDocumentFormFragment.isFieldMandatory("valid_from_date")) {
                            AbstractFormBinding abstractFormBinding9 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding9.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str7;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str7 = fieldDocument.getValidDate();
                            } else {
                                str7 = null;
                            }
                            if (TextUtils.isEmpty(str7)) {
                                AbstractFormBinding abstractFormBinding10 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding10.validDate.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding11 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string3 = travelDocumentFormFragment.getResources().getString(R.string.ze_valid_from_date_alert);
                                abstractFormBinding11.validDate.setError(string3);

                                valid = false;
                            }
                        }

                        if (travelDocumentFormFragment.isFieldMandatory("expiry_date")) {
                            AbstractFormBinding abstractFormBinding9 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding9.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str8;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str8 = fieldDocument.getExpiryDate();
                            } else {
                                str8 = null;
                            }
                            if (TextUtils.isEmpty(str8)) {
                                AbstractFormBinding abstractFormBinding10 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding10.expiryDate.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding11 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string3 = travelDocumentFormFragment.getResources().getString(R.string.ze_expiry_date_alert);
                                abstractFormBinding11.expiryDate.setError(string3);

                                valid = false;
                            }
                        }

                        // Document number is read back from the model, which was filled from the
                        // text field earlier in this branch, so text typed just before the click
                        // is included.
                        if (travelDocumentFormFragment.isFieldMandatory("document_no")) {
                            AbstractFormBinding abstractFormBinding12 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            TravelDocumentViewModel fieldViewModel = abstractFormBinding12.viewModel;
                            TravelDocumentDetails fieldDocument;
                            String str9;
                            if (fieldViewModel != null && (fieldDocument = fieldViewModel.travelDocument) != null) {
                                str9 = fieldDocument.getDocumentNumber();
                            } else {
                                str9 = null;
                            }
                            if (TextUtils.isEmpty(str9)) {
                                AbstractFormBinding abstractFormBinding10 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                abstractFormBinding10.documentNumber.requestFocusFromTouch();

                                AbstractFormBinding abstractFormBinding11 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String string3 = travelDocumentFormFragment.getResources().getString(R.string.ze_enter_document_number_alert);
                                abstractFormBinding11.documentNumber.setError(string3);

                                valid = false;
                            }
                        }

                        // Nothing is submitted while any mandatory field is empty; the shown
                        // errors are the only result.
                        if (valid) {
                            AbstractFormBinding abstractFormBinding9 = travelDocumentFormFragment.binding;
                            if (abstractFormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            String str3 = null;
                            TravelDocumentViewModel travelDocumentViewModel120 = abstractFormBinding9.viewModel;
                            if (travelDocumentViewModel120 != null) {
                                TravelDocumentDetails travelDocument5 = travelDocumentViewModel120.travelDocument;
                                str3 = travelDocument5 != null ? travelDocument5.getTravelDocumentId() : null;
                            }
                            // A present id means an edit, which logs the edit event and submits
                            // under that id. A null id means a new document, which logs the save
                            // event and submits with an empty id.
                            if (str3 != null) {
                                try {
                                    AppLogger appLogger = BaseAppDelegate.logger;
                                    BaseAppDelegate aClass = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                    if (aClass != null && aClass.diagnosticsEnabled) {
                                        EventTracker.trackEventWithGroup("edit_travel_documents-SETTINGS_MODULE", null);
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                    AppLogger appLogger2 = BaseAppDelegate.logger;
                                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                }

                                AbstractFormBinding abstractFormBinding12 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String travelDocumentId = null;

                                TravelDocumentViewModel travelDocumentViewModel13 = abstractFormBinding12.viewModel;
                                if (travelDocumentViewModel13 != null) {
                                    TravelDocumentDetails travelDocument4 = travelDocumentViewModel13.travelDocument;
                                    if (travelDocument4 != null) {
                                        travelDocumentId = travelDocument4.getTravelDocumentId();
                                    }

                                    // The id is read again here; it was just found non-null, so
                                    // String.valueOf passes it unchanged.
                                    travelDocumentViewModel13.submitData(String.valueOf(travelDocumentId), hashMap);
                                }

                            } else {
                                try {
                                    AppLogger appLogger = BaseAppDelegate.logger;
                                    BaseAppDelegate aClass2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                    if (aClass2 != null && aClass2.diagnosticsEnabled) {
                                        EventTracker.trackEventWithGroup("save_travel_documents-SETTINGS_MODULE", null);
                                    }
                                } catch (Exception e4) {
                                    e4.getMessage();
                                    AppLogger appLogger3 = BaseAppDelegate.logger;
                                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                }

                                AbstractFormBinding abstractFormBinding12 = travelDocumentFormFragment.binding;
                                if (abstractFormBinding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }

                                TravelDocumentViewModel travelDocumentViewModel130 = abstractFormBinding12.viewModel;
                                if (travelDocumentViewModel130 != null) {
                                    // An empty string, not null, marks the submission as a new
                                    // document.
                                    travelDocumentViewModel130.submitData("", hashMap);
                                }

                            }
                            // The progress bar is shown after either submit call, even if a null
                            // view model meant no submit took place.
                            travelDocumentFormFragment.setProgressBarVisible(true);
                        }
                        return;

                    } else {
                        // Without an attached activity the dialog cannot be shown, so the click
                        // ends silently.
                        FragmentActivity fragmentActivity = travelDocumentFormFragment.getActivity();
                        if (fragmentActivity != null) {

                            DialogHelper dialogHelper = DialogHelper.instance;
                            String string = travelDocumentFormFragment.getHostContext().getString(R.string.ze_common_attachment_error);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The helper returns the dialog without showing it, so show must be
                            // called here.
                            dialogHelper.showSingleButtonWarning(fragmentActivity, string, null).show();

                            return;
                        }

                        return;
                    }
                }
                case 5: {
                    int i21 = PrivacySettingsActivity.CLASS_INIT;
                    PrivacySettingsActivity privacySettingsActivity = (PrivacySettingsActivity) this.target;

                    Intrinsics.checkNotNullParameter(privacySettingsActivity, "this$0");
                    // The fragment's own handler runs first, and then the terms page opens in a
                    // browser.
                    privacySettingsActivity.onTermsOfServiceSelected();
                    AppDelegate appDelegate = AppDelegate.instance;
                    // With an empty base domain a fixed default terms address is used. Otherwise
                    // the address is built by joining the secure web prefix, the configured domain
                    // and the terms page path.
                    String string = TextUtils.isEmpty(AppDelegate.Companion.getInstance().dcBaseDomain) ? "https://www.vendor.example/terms.html" : ViewUtils.concat3("https://www.", AppDelegate.Companion.getInstance().dcBaseDomain, "/terms.html");
                    AppUtils.openInBrowser(privacySettingsActivity, string);
                    return;
                }
                case 6: {
                    int i2 = ReportDetails.REQUEST_CODE;
                    ReportDetails reportDetails = (ReportDetails) this.target;
                    Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                    // The dialog is dismissed before the service starts, and the progress
                    // indicator is shown afterwards.
                    AlertDialog alertDialog = reportDetails.dialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // Entity type and id are added as extras to the service intent. The id is null
                    // when no report details are loaded, and the service is started anyway.
                    reportDetails.getServiceIntent().putExtra("entity", 64);
                    ExpenseReportDetails expenseReportDetails = reportDetails.reportDetails;
                    reportDetails.getServiceIntent().putExtra("entity_id", expenseReportDetails != null ? expenseReportDetails.getReport_id() : null);
                    reportDetails.startService(reportDetails.getServiceIntent());
                    // Progress becomes visible right after startService returns, not when the
                    // service finishes.
                    reportDetails.setProgressVisible(true);
                    return;
                }
                case 7: {
                    ZiaAssistantFragment ziaAssistantFragment = (ZiaAssistantFragment) this.target;
                    Intrinsics.checkNotNullParameter(ziaAssistantFragment, "this$0");
                    // Opens expense recording from the getting-started page. The extras mark the
                    // entry as non-mileage and record which screen it came from.
                    Intent intent = new Intent(ziaAssistantFragment.getRootActivity(), RecordExpense.class);
                    intent.putExtra("mileage_type", "non_mileage");
                    intent.putExtra("src", "from_page_zia_getting_started");
                    // The activity is started through the fragment, so results, if any are
                    // requested later, go back to that fragment.
                    ziaAssistantFragment.startActivity(intent);
                    return;
                }
                case 9: {
                    int i9 = TravelOptionSummaryViewActivity.CLASS_INIT;
                    TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding = (TripRescheduleCancelItemBinding) this.target;
                    // This target is a captured row binding, not an outer instance, which is why
                    // the null check names it differently.
                    Intrinsics.checkNotNullParameter(tripRescheduleCancelItemBinding, "$tripRescheduleCancelItemHolderBinding");
                    // Forwards the click to the row's action view, so tapping anywhere on the row
                    // acts like tapping that view and runs its own listener.
                    tripRescheduleCancelItemBinding.actionView.performClick();
                    return;
                }
                default: {
                    int i = CreateUserActivity.CLASS_INIT;
                    CreateUserActivity activity = (CreateUserActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The selection type is assigned before setupBottomSheet runs, so that call
                    // already sees the new value.
                    activity.selectionType = 3;
                    activity.setupBottomSheet();
                    return;
                }
            }
        } catch (Throwable throwable) {
            // checked exceptions such as JSONException are rethrown unchanged
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. Because of type erasure the cast to T does
     * nothing at run time, so checked exceptions pass the compiler's checks. It never returns
     * normally; the RuntimeException return type only lets callers write throw sneakyThrow(...) so
     * the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
