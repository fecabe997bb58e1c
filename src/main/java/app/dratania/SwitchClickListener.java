/*
 * Routes a view click to one of several screens, choosing the action by the integer caseId fixed
 * at construction and casting the stored target object to the screen type that action needs. Cases
 * 0, 1, 2 and 4 and the default each make one or two calls on their screen: hiding a bottom sheet,
 * refreshing a map route, showing a remove-expense confirmation, opening a selection list, or
 * starting car itinerary creation. Case 3 is by far the largest. It copies the edit-traveler form
 * fields into the view model's TravelerDetails, fills blank address states from the state list and
 * saves the selected address. It then builds a JSON payload, validates the required fields and,
 * only when every check passes, sends the update through the view model's LookupRepository. A
 * target whose type does not match its caseId fails with ClassCastException, and a null target
 * fails the not-null check at the start of its branch.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.trip.detail.TripDetailsActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import binding.PurchaseLineItemBinding;
import app.binding.ExpenseFormBinding;
import kotlin.collections.ArraysKt;
import app.common.DialogHelper;
import app.expense.callbacks.DistanceMapViewModel;
import app.traveldetails.LookupRepository;
import app.ui3.ZennonixTracker;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.expense.LocationCoordinates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import traveldetails.model.Address;
import traveldetails.model.StateList;
import traveldetails.model.TravelerDetails;
import traveldetails.view.EditTravelDetailsFragment;
import traveldetails.view.ResponseForwarder;
import traveldetails.view.TravelDetailsViewModel;

/**
 * One instance serves one click action; both fields are final, so the branch and the object it
 * acts on cannot change after construction. Registering the same instance on several views makes
 * all of them perform the same action on the same target.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 have their own cases, and any other value, negative
     * ones included, falls to the default trip-details branch.
     */
    public final int caseId;
    /**
     * Holds the screen object the branch acts on; its runtime type must match the branch picked by
     * caseId, because each branch casts it without checking. For example, caseId 2 paired with a
     * TripDetailsActivity throws ClassCastException on click.
     */
    public final Object target;

    /**
     * Stores both values as given with no validation, so a wrong pairing of i and obj only shows
     * up when the view is clicked.
     */
    public SwitchClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Runs on each click; the view argument is never read, so the action depends only on caseId
     * and target.
     */
    @Override
    public final void onClick(View view) {
        // Copied into a local once, so every branch casts the same reference.
        Object target = this.target;
        // The branch is chosen on each click from the final caseId; every case ends in return, so
        // no case falls through into the next.
        switch (this.caseId) {
            case 0: {
                BulkDrataniaSummary bulkDrataniaSummary = (BulkDrataniaSummary) target;
                // Throws when the target is null, before any method is called on it; the same
                // not-null check opens every case below.
                Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
                // Hiding the bottom sheet is the whole action for this case; no other state is
                // touched.
                bulkDrataniaSummary.hideBottomSheet();
                return;
            }
            // Refreshes the route shown by the distance-map fragment; each read of vm throws
            // rather than skips when the view model is missing.
            case 1: {
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) target;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                // A null vm raises UninitializedPropertyAccessException naming "vm";
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it only marks the path as ending.
                DistanceMapViewModel distanceMapViewModel = calculateDistanceMapFragment.vm;
                if (distanceMapViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                // Only the exact string "gmaps" takes the updateRoutes path. Any other map type,
                // and a null mapType value, opens the route detail instead, because areEqual
                // treats null as unequal to a non-null string.
                if (!Intrinsics.areEqual(distanceMapViewModel.mapType.getValue(), "gmaps")) {
                    calculateDistanceMapFragment.openRouteDetail();
                } else {
                    DistanceMapViewModel distanceMapViewModel2 = calculateDistanceMapFragment.vm;
                    if (distanceMapViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // The cast assumes locations holds an ArrayList; a value of another list type
                    // would throw ClassCastException here.
                    ArrayList<LocationCoordinates> locationList =
                            (ArrayList<LocationCoordinates>) distanceMapViewModel2.locations.getValue();
                    // A missing location list is replaced by a new empty one, so updateRoutes
                    // always receives a non-null list, with zero points when there are no
                    // locations.
                    calculateDistanceMapFragment.updateRoutes(locationList == null ? new ArrayList<>() : locationList);
                }
                return;
            }
            case 2: {
                ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) target;
                Intrinsics.checkNotNullParameter(expenseDetailsActivity, "this$0");
                // Builds a warning dialog with no title: the remove-expense alert as the message,
                // the remove label on the positive button and the cancel label on the negative
                // one. Each label is checked non-null before use.
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                String str = expenseDetailsActivity.requireResources().getString(R.string.ze_remove_expense_alert);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                String string9 = expenseDetailsActivity.requireResources().getString(R.string.ze_android_remove);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                String string = expenseDetailsActivity.requireResources().getString(R.string.zohoinvoice_android_common_cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                (expenseDetailsActivity.errorDialog = dialogHelper.showWarningWithoutTitle(expenseDetailsActivity, str,
                        string9, string, expenseDetailsActivity.getSheetClickListener(), null)).show();
                // By this point the dialog is stored in errorDialog and already showing; button
                // clicks go to the listener from getSheetClickListener, and the final argument is
                // passed as null.
                return;
            }
            // Order matters in this branch: form text is written into the model first, then blank
            // states are resolved, the address is saved, the JSON is built, and only then are
            // fields validated, so validation reads the values just copied.
            case 3: {
                // Copies the form input into the traveler details, validates it and saves it.
                EditTravelDetailsFragment editTravelDetailsFragment = (EditTravelDetailsFragment) target;
                Intrinsics.checkNotNullParameter(editTravelDetailsFragment, "this$0");
                // Reused locals; each step below reloads binding and viewModel from the fragment
                // rather than keeping the first values it read.
                ExpenseFormBinding binding;
                TravelDetailsViewModel viewModel;
                TravelerDetails travelerDetails;
                Address address;

                // Every read of mBinding is rechecked, so if it is null the handler throws
                // UninitializedPropertyAccessException naming "mBinding" at that point and stops;
                // any fields already copied into the traveler details stay changed.
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                // When viewModel or its travelerDetails is null the copy is skipped silently
                // rather than failing; the same holds for each copied field below.
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The first name comes from categoryInput and is stored as typed; a blank
                        // field gives an empty string, which the name check further down rejects.
                        travelerDetails.setFirstName(String.valueOf(binding.categoryInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The middle name comes from projectInput and is never validated below, so
                        // an empty value is accepted.
                        travelerDetails.setMiddleName(String.valueOf(binding.projectInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The last name is read from notesInput; it is checked later with the same
                        // alert as the first name.
                        travelerDetails.setLastName(String.valueOf(binding.notesInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The mobile number is taken from currencyInput; an empty value only fails
                        // validation when the "mobile" custom field is mandatory.
                        travelerDetails.setMobile(String.valueOf(binding.currencyInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The contact email from exchangeInput is always required by the checks
                        // below.
                        travelerDetails.setContactEmail(String.valueOf(binding.exchangeInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The redress number from locationInput and, next, the known traveler
                        // number from extraInput are copied without any validation in this
                        // handler.
                        travelerDetails.setRedressNumber(String.valueOf(binding.locationInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        travelerDetails.setKnownTravelerNumber(String.valueOf(binding.extraInput.getText()));
                    }
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    if (travelerDetails != null) {
                        // The fax from taxInput; like mobile, its emptiness matters only when the
                        // "fax" custom field is mandatory.
                        travelerDetails.setFax(String.valueOf(binding.taxInput.getText()));
                    }
                }

                // Both countries are read before any state is filled in, and they decide below
                // whether a state code may be turned into a state name.
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String homeCountry;
                if (viewModel != null && (address = viewModel.homeAddress) != null) {
                    homeCountry = address.getCountry();
                } else {
                    homeCountry = null;
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String workCountry;
                if (viewModel != null && (address = viewModel.workAddress) != null) {
                    workCountry = address.getCountry();
                } else {
                    workCountry = null;
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String homeState;
                if (viewModel != null && (address = viewModel.homeAddress) != null) {
                    homeState = address.getState();
                } else {
                    homeState = null;
                }
                // A blank home state is filled only when a state code exists and the home country
                // is "IN", "US" or "AE"; a non-empty state is left as it is. TextUtils.isEmpty
                // treats null and "" alike.
                if (TextUtils.isEmpty(homeState)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    String homeStateCode;
                    if (viewModel != null && (address = viewModel.homeAddress) != null) {
                        homeStateCode = address.getStateCode();
                    } else {
                        homeStateCode = null;
                    }
                    if (!TextUtils.isEmpty(homeStateCode) && (Intrinsics.areEqual(homeCountry, "IN")
                            || Intrinsics.areEqual(homeCountry, "US") || Intrinsics.areEqual(homeCountry, "AE"))) {
                        binding = editTravelDetailsFragment.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        viewModel = binding.viewModel;
                        if (viewModel != null) {
                            Address homeAddress = viewModel.homeAddress;
                            if (homeAddress != null) {
                                // The whole state list is filtered by id rather than stopped at
                                // the first hit, rereading the home state code for each item; when
                                // several items share an id, the first one wins.
                                Iterable states = viewModel.states;
                                String stateName;
                                if (states != null) {
                                    ArrayList destination = new ArrayList<>();
                                    for (Object item : states) {
                                        String id = ((StateList) item).getId();
                                        // Each item rereads the state code through mBinding
                                        // instead of reusing homeStateCode from above; both come
                                        // from the same address, and a null binding mid-loop
                                        // throws like every other read.
                                        ExpenseFormBinding currentBinding = editTravelDetailsFragment.mBinding;
                                        if (currentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        TravelDetailsViewModel currentViewModel = currentBinding.viewModel;
                                        Address currentAddress;
                                        String currentStateCode;
                                        if (currentViewModel != null && (currentAddress = currentViewModel.homeAddress) != null) {
                                            currentStateCode = currentAddress.getStateCode();
                                        } else {
                                            currentStateCode = null;
                                        }
                                        if (Intrinsics.areEqual(id, currentStateCode)) {
                                            destination.add(item);
                                        }
                                    }
                                    // Example: with a state code "S1" and a list holding id "S1"
                                    // with text "Sample", the state becomes "Sample". With no
                                    // match, or with a null states list, setState receives null,
                                    // so the state stays blank.
                                    StateList stateList = destination.isEmpty() ? null : (StateList) destination.get(0);
                                    if (stateList != null) {
                                        stateName = stateList.getText();
                                    } else {
                                        stateName = null;
                                    }
                                } else {
                                    stateName = null;
                                }
                                // This write happens before the address JSON is built and before
                                // the completeness check, so a resolved name counts as a filled
                                // state in both.
                                homeAddress.setState(stateName);
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String workState;
                if (viewModel != null && (address = viewModel.workAddress) != null) {
                    workState = address.getState();
                } else {
                    workState = null;
                }
                // The same rule applies to the work address, using the work country read earlier
                // and the work state code for matching.
                if (TextUtils.isEmpty(workState)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    String workStateCode;
                    if (viewModel != null && (address = viewModel.workAddress) != null) {
                        workStateCode = address.getStateCode();
                    } else {
                        workStateCode = null;
                    }
                    if (!TextUtils.isEmpty(workStateCode) && (Intrinsics.areEqual(workCountry, "IN")
                            || Intrinsics.areEqual(workCountry, "US") || Intrinsics.areEqual(workCountry, "AE"))) {
                        binding = editTravelDetailsFragment.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        viewModel = binding.viewModel;
                        if (viewModel != null) {
                            Address workAddress = viewModel.workAddress;
                            if (workAddress != null) {
                                Iterable states = viewModel.states;
                                String stateName;
                                if (states != null) {
                                    ArrayList destination = new ArrayList<>();
                                    for (Object item : states) {
                                        String id = ((StateList) item).getId();
                                        ExpenseFormBinding currentBinding = editTravelDetailsFragment.mBinding;
                                        if (currentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        TravelDetailsViewModel currentViewModel = currentBinding.viewModel;
                                        Address currentAddress;
                                        String currentStateCode;
                                        if (currentViewModel != null && (currentAddress = currentViewModel.workAddress) != null) {
                                            currentStateCode = currentAddress.getStateCode();
                                        } else {
                                            currentStateCode = null;
                                        }
                                        if (Intrinsics.areEqual(id, currentStateCode)) {
                                            destination.add(item);
                                        }
                                    }
                                    // The first state whose id equals the work state code supplies
                                    // the name; no match leaves the work state null.
                                    StateList stateList = destination.isEmpty() ? null : (StateList) destination.get(0);
                                    if (stateList != null) {
                                        stateName = stateList.getText();
                                    } else {
                                        stateName = null;
                                    }
                                } else {
                                    stateName = null;
                                }
                                workAddress.setState(stateName);
                            }
                        }
                    }
                }

                // A selectedAddressType of 0 saves under "home_address" and any other value under
                // "work_address". saveAddress runs before validation, so it happens even when the
                // checks below later block the update.
                if (editTravelDetailsFragment.selectedAddressType == 0) {
                    editTravelDetailsFragment.saveAddress("home_address");
                } else {
                    editTravelDetailsFragment.saveAddress("work_address");
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    travelerDetails = viewModel.travelerDetails;
                    // The terms flag is only copied from billableCheckBox while it is still false;
                    // once accepted, an unticked box does not clear it.
                    if (travelerDetails != null && !travelerDetails.isGetThereTNCAccepted()) {
                        binding = editTravelDetailsFragment.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        viewModel = binding.viewModel;
                        if (viewModel != null) {
                            travelerDetails = viewModel.travelerDetails;
                            if (travelerDetails != null) {
                                travelerDetails.setGetThereTNCAccepted(binding.billableCheckBox.isChecked());
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                JSONObject travelerJson;
                // The payload is built after all fields and states are written, so it reflects the
                // form and any resolved state names.
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    travelerJson = travelerDetails.constructJson();
                } else {
                    travelerJson = null;
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                JSONObject homeAddressObj;
                if (viewModel != null && (address = viewModel.homeAddress) != null) {
                    // Each address serialises itself with a "home" or "work" tag; which keys it
                    // emits is decided by constructJson.
                    homeAddressObj = address.constructJson(address, "home");
                } else {
                    homeAddressObj = null;
                }
                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                JSONObject workAddressObj;
                if (viewModel != null && (address = viewModel.workAddress) != null) {
                    workAddressObj = address.constructJson(address, "work");
                } else {
                    workAddressObj = null;
                }
                // An address goes into the array only when its JSON object has at least one key. A
                // null or empty object is left out, so the array holds zero, one or two entries.
                JSONArray jsonArray = new JSONArray();
                if ((homeAddressObj != null ? homeAddressObj.length() : 0) > 0) {
                    jsonArray.put(homeAddressObj);
                }
                if ((workAddressObj != null ? workAddressObj.length() : 0) > 0) {
                    jsonArray.put(workAddressObj);
                }
                // A JSONException from put is rethrown unchanged through sneakyThrow, so it leaves
                // onClick without a checked throws clause; with a null travelerJson no addresses
                // are attached.
                if (travelerJson != null) {
                    try {
                        travelerJson.put("addresses", jsonArray);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                // The request body is a single "json" entry holding the serialised traveler
                // object; String.valueOf yields the text "null" when travelerJson is null. The map
                // is built before validation but only sent when it passes.
                HashMap addressMap = new HashMap<>();
                addressMap.put("json", String.valueOf(travelerJson));
                // These flags reuse the non-empty test from the array step and decide whether each
                // address is checked for completeness below.
                boolean isHomeAddEntered = (homeAddressObj != null ? homeAddressObj.length() : 0) > 0;
                boolean isWorkAddEntered = (workAddressObj != null ? workAddressObj.length() : 0) > 0;

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String firstName;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    firstName = travelerDetails.getFirstName();
                } else {
                    firstName = null;
                }
                // isValid starts from the first-name result and can only be cleared afterwards.
                // Every later check still runs, so all failing fields get their errors in one pass
                // rather than stopping at the first failure.
                boolean isValid;
                if (TextUtils.isEmpty(firstName)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Focus and an inline error go on categoryInput, the field the first name was
                    // read from.
                    binding.categoryInput.requestFocusFromTouch();
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_enter_name_alert);
                    binding.categoryInput.setError(errorStr);
                    isValid = false;
                } else {
                    isValid = true;
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String lastName;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    lastName = travelerDetails.getLastName();
                } else {
                    lastName = null;
                }
                // The last name uses the same name alert, shown on notesInput; either missing name
                // marks the form invalid.
                if (TextUtils.isEmpty(lastName)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.notesInput.requestFocusFromTouch();
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_enter_name_alert);
                    binding.notesInput.setError(errorStr);
                    isValid = false;
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String gender;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    gender = travelerDetails.getGender();
                } else {
                    gender = null;
                }
                // An empty gender is an error only if a custom field named "gender" exists and is
                // mandatory; a null field list or no such field lets it pass.
                if (TextUtils.isEmpty(gender)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Iterable customFields = viewModel.customFields;
                        if (customFields != null) {
                            ArrayList destination = new ArrayList<>();
                            for (Object item : customFields) {
                                if (Intrinsics.areEqual(((CustomField) item).getField_name(), "gender")) {
                                    destination.add(item);
                                }
                            }
                            // When several custom fields share the name, only the first one's
                            // mandatory flag is consulted.
                            CustomField customField = destination.isEmpty() ? null : (CustomField) destination.get(0);
                            if (customField != null && customField.is_mandatory()) {
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The gender error is shown on categoryLabel, not on a text input.
                                binding.categoryLabel.requestFocusFromTouch();
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_gender_alert);
                                binding.categoryLabel.setError(errorStr);
                                isValid = false;
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String dateOfBirth;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    dateOfBirth = travelerDetails.getDateOfBirth();
                } else {
                    dateOfBirth = null;
                }
                // The date of birth is always required; its focus request and error go on
                // dateLabel.
                if (TextUtils.isEmpty(dateOfBirth)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.dateLabel.requestFocusFromTouch();
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_enter_dob_alert);
                    binding.dateLabel.setError(errorStr);
                    isValid = false;
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String contactEmail;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    contactEmail = travelerDetails.getContactEmail();
                } else {
                    contactEmail = null;
                }
                // The contact email must be non-empty; its format is not checked here.
                if (TextUtils.isEmpty(contactEmail)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.exchangeInput.requestFocusFromTouch();
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_email_alert);
                    binding.exchangeInput.setError(errorStr);
                    isValid = false;
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String mobile;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    mobile = travelerDetails.getMobile();
                } else {
                    mobile = null;
                }
                // Mobile follows the gender rule, keyed by the "mobile" custom field and reported
                // on currencyInput.
                if (TextUtils.isEmpty(mobile)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Iterable customFields = viewModel.customFields;
                        if (customFields != null) {
                            ArrayList destination = new ArrayList<>();
                            for (Object item : customFields) {
                                if (Intrinsics.areEqual(((CustomField) item).getField_name(), "mobile")) {
                                    destination.add(item);
                                }
                            }
                            CustomField customField = destination.isEmpty() ? null : (CustomField) destination.get(0);
                            if (customField != null && customField.is_mandatory()) {
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding.currencyInput.requestFocusFromTouch();
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_mobile_number_alert);
                                binding.currencyInput.setError(errorStr);
                                isValid = false;
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String fax;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    fax = travelerDetails.getFax();
                } else {
                    fax = null;
                }
                // Fax follows the same rule with the "fax" custom field, reported on taxInput.
                if (TextUtils.isEmpty(fax)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Iterable customFields = viewModel.customFields;
                        if (customFields != null) {
                            ArrayList destination = new ArrayList<>();
                            for (Object item : customFields) {
                                if (Intrinsics.areEqual(((CustomField) item).getField_name(), "fax")) {
                                    destination.add(item);
                                }
                            }
                            CustomField customField = destination.isEmpty() ? null : (CustomField) destination.get(0);
                            if (customField != null && customField.is_mandatory()) {
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding.taxInput.requestFocusFromTouch();
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_fax_alert);
                                binding.taxInput.setError(errorStr);
                                isValid = false;
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String homeAirportCode;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    homeAirportCode = travelerDetails.getHomeAirportCode();
                } else {
                    homeAirportCode = null;
                }
                // An empty home airport code fails only when the "home_airport_code" custom field
                // is mandatory; the error is set on merchantLabel.
                if (TextUtils.isEmpty(homeAirportCode)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Iterable customFields = viewModel.customFields;
                        if (customFields != null) {
                            ArrayList destination = new ArrayList<>();
                            for (Object item : customFields) {
                                if (Intrinsics.areEqual(((CustomField) item).getField_name(), "home_airport_code")) {
                                    destination.add(item);
                                }
                            }
                            CustomField customField = destination.isEmpty() ? null : (CustomField) destination.get(0);
                            if (customField != null && customField.is_mandatory()) {
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding.merchantLabel.requestFocusFromTouch();
                                binding = editTravelDetailsFragment.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String errorStr = editTravelDetailsFragment.getResources().getString(R.string.ze_preferred_airport_alert);
                                binding.merchantLabel.setError(errorStr);
                                isValid = false;
                            }
                        }
                    }
                }

                DialogHelper dialogHelper2 = DialogHelper.INSTANCE;
                // An address is rejected when only some of its main parts are filled in.
                if (isHomeAddEntered) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Address homeAdd = viewModel.homeAddress;
                        if (homeAdd != null) {
                            List list2 = ArraysKt.asList(new String[]{homeAdd.getAddress1(),
                                    homeAdd.getCountry(), homeAdd.getState(), homeAdd.getCity()});
                            Iterable parts = (Iterable) list2;
                            int count;
                            // The count ends between 0 and 4, since it rises once for each
                            // non-empty part.
                            if (parts instanceof Collection && ((Collection) parts).isEmpty()) {
                                count = 0;
                            } else {
                                count = 0;
                                for (String part : (Iterable<String>) parts) {
                                    if (part != null && part.length() > 0 && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            if (count != 0 && count != list2.size()) {
                                Context context = editTravelDetailsFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                String errorStr2 = editTravelDetailsFragment.getResources().getString(R.string.ze_home_address_alert);
                                Intrinsics.checkNotNullExpressionValue(errorStr2, "getString(...)");
                                // The dialog is shown at once; the work-address check below can
                                // show a second dialog in the same click.
                                dialogHelper2.showSingleButtonWarning(context, errorStr2, null).show();
                                isValid = false;
                            }
                        }
                    }
                }
                if (isWorkAddEntered) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Address workAdd = viewModel.workAddress;
                        if (workAdd != null) {
                            // The same four-part check runs for the work address, with its own
                            // alert text.
                            List list3 = ArraysKt.asList(new String[]{workAdd.getAddress1(),
                                    workAdd.getCountry(), workAdd.getState(), workAdd.getCity()});
                            Iterable parts = (Iterable) list3;
                            int count;
                            if (parts instanceof Collection && ((Collection) parts).isEmpty()) {
                                count = 0;
                            } else {
                                count = 0;
                                for (String part : (Iterable<String>) parts) {
                                    if (part != null && part.length() > 0 && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            if (count != 0 && count != list3.size()) {
                                Context context2 = editTravelDetailsFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                                String errorStr3 = editTravelDetailsFragment.getResources().getString(R.string.ze_work_address_alert);
                                Intrinsics.checkNotNullExpressionValue(errorStr3, "getString(...)");
                                dialogHelper2.showSingleButtonWarning(context2, errorStr3, null).show();
                                isValid = false;
                            }
                        }
                    }
                }

                binding = editTravelDetailsFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                viewModel = binding.viewModel;
                String homeAirCode;
                if (viewModel != null && (travelerDetails = viewModel.travelerDetails) != null) {
                    homeAirCode = travelerDetails.getHomeAirportCode();
                } else {
                    homeAirCode = null;
                }
                // Runs whenever a home airport code is set and the "can_show_pref_airport"
                // preference is true (default false), regardless of isValid, so it happens even
                // when the traveler update is not sent.
                if (!TextUtils.isEmpty(homeAirCode)
                        && editTravelDetailsFragment.getPreferences().getBoolean("can_show_pref_airport", false)) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        LookupRepository mDS = viewModel.dataSource;
                        // A null dataSource throws UninitializedPropertyAccessException naming
                        // "mDS" instead of skipping the call.
                        if (mDS == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDS");
                            throw null;
                        }
                        mDS.updatePreferredAirport();
                    }
                }
                // Only when every check passed is the progress bar shown and the update sent;
                // otherwise the errors and dialogs set above are the only feedback.
                if (isValid) {
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Passing 0, the value of View.VISIBLE, shows the progress bar before the
                    // request starts; nothing in this handler hides it again.
                    binding.progressBar.setVisibility(0);
                    binding = editTravelDetailsFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // The user id comes from preferences, with an empty-string default when
                        // the key is absent.
                        String userIdStr = String.valueOf(editTravelDetailsFragment.getPreferences().getString("user_id", ""));
                        LookupRepository mDS = viewModel.dataSource;
                        if (mDS == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDS");
                            throw null;
                        }
                        // The response goes to a ResponseForwarder wrapping the view model, so it
                        // is handled there rather than in this listener.
                        mDS.updateTravelerDetails(userIdStr, addressMap, new ResponseForwarder(viewModel));
                    }
                }
                return;
            }
            case 4: {
                AddPRLineItemActivity addPRLineItemActivity = (AddPRLineItemActivity) target;
                Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
                // A null binding throws UninitializedPropertyAccessException naming "mBinding"
                // before the button state is read.
                PurchaseLineItemBinding addPrLineItemBinding = addPRLineItemActivity.mBinding;
                if (addPrLineItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The selection list opens only while the footer submit button is enabled; a click
                // while it is disabled does nothing.
                if (addPrLineItemBinding.footer.submitButton.isEnabled()) {
                    // The activity's categoryRequestCode is passed as the request code for the
                    // list.
                    addPRLineItemActivity.populateSelectionList(addPRLineItemActivity.categoryRequestCode);
                }
                return;
            }
            // Handles every caseId other than 0 through 4, casting the target to
            // TripDetailsActivity.
            default: {
                TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) target;
                Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
                // The analytics event is sent before any state changes, so it is recorded even if
                // opening the itinerary flow fails.
                ZennonixTracker.trackEvent("fab_car_rental_detail", "TRIP");
                // selectedTab is set before openItineraryCreation is called, so any read of it
                // during that call sees "car".
                tripDetailsActivity.selectedTab = "car";
                tripDetailsActivity.openItineraryCreation();
                return;
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as is. At the call site T is inferred as RuntimeException, so
        // callers need no throws clause, and the declared return type only lets them write throw
        // sneakyThrow(e) to end the path.
        throw (T) thrown;
    }
}
