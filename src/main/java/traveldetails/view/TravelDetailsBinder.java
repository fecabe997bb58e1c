/*
 * A Kotlin one-argument function that does one of two jobs, chosen by kind. Kind 0 takes
 * TravelerDetails and rebuilds the travel details fragment's two containers: it hides progress,
 * then refills bottomLayout with personal rows and an optional travel profile row. After that it
 * refills formLayout with home and work addresses and phones. Any other kind copies a Compose
 * focus state's isFocused into a MutableState. target must hold the fragment or that MutableState
 * to match the kind.
 */
package traveldetails.view;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.binding.AbstractDelegateBinding;

import com.zoho.expense.R;

import app.listeners.ViewUtils;

import listeners.TransportCursorMapper;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.runtime.MutableState;

import traveldetails.model.Address;
import traveldetails.model.TravelerDetails;


public final class TravelDetailsBinder implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    /**
     * 0 selects the traveler details rendering; every other value takes the focus branch.
     */
    public final int kind;
    /**
     * Cast in invoke according to kind, so pairing a kind with the wrong target type throws
     * ClassCastException.
     */
    public final Object target;

    public TravelDetailsBinder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Both branches return Unit, because Function1 must hand back an object result.
     */
    @Override
    public final kotlin.Unit invoke(Object obj) {
        Object obj2 = this.target;
        String string;
        String string2;
        switch (this.kind) {
            case 0:
                TravelerDetails travelerDetails = (TravelerDetails) obj;
                TravelDetailsFragment travelDetailsFragment = (TravelDetailsFragment) obj2;
                tt.l_2.g(travelDetailsFragment, "this$0");
                // Progress is turned off before any row is built, so it stays hidden even if a
                // later step throws.
                travelDetailsFragment.setProgressVisible(false);

                tt.l_2.d(travelerDetails);
                AbstractDelegateBinding abstractDelegateBinding = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                // Clearing first makes a repeat delivery replace the rows instead of appending
                // duplicates. formLayout is cleared the same way further down.
                abstractDelegateBinding.bottomLayout.removeAllViews();
                AbstractDelegateBinding abstractDelegateBinding2 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding2 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                string = travelDetailsFragment.requireContext().getString(R.string.travel_details_name);
                tt.l_2.f(string, "getString(...)");
                // The name starts empty, and each non-empty part is added with the separators
                // shown: salutation with a trailing space, first name with a trailing space,
                // middle name joined by String.concat with no separator, and last name with a
                // leading space. A traveler with no name parts gets an empty value.
                String str = "";
                if (travelerDetails.getSalutation() != null && !TextUtils.isEmpty(travelerDetails.getSalutation())) {
                    str = ViewUtils.concat3("", travelerDetails.getSalutation(), " ");
                }
                if (travelerDetails.getFirstName() != null && !TextUtils.isEmpty(travelerDetails.getFirstName())) {
                    str = TransportCursorMapper.concatThree(str, travelerDetails.getFirstName(), " ");
                }
                if (travelerDetails.getMiddleName() != null && !TextUtils.isEmpty(travelerDetails.getMiddleName())) {
                    str = str.concat(travelerDetails.getMiddleName());
                }
                if (travelerDetails.getLastName() != null && !TextUtils.isEmpty(travelerDetails.getLastName())) {
                    str = TransportCursorMapper.concatThree(str, " ", travelerDetails.getLastName());
                }
                // The name row is the first row and uses str directly, so it can show an empty
                // value. Every later row passes its value through valueOrDefault.
                abstractDelegateBinding2.bottomLayout.addView(travelDetailsFragment.createDetailRow(string, str));

                // A single address goes to home or work by its type; two addresses are home then work.
                Address address = null;
                Address address2 = null;
                // A null list, an empty list, three or more entries, or a single entry that passes
                // neither type test leaves both addresses null. With exactly two entries the types
                // are not checked, so index 0 is shown as home even if it is typed work.
                if (travelerDetails.getAddresses() != null) {
                    if (travelerDetails.getAddresses().size() == 1 && tt.l_2.b(travelerDetails.getAddresses().get(0).getAddressType(), "home")) {
                        address = travelerDetails.getAddresses().get(0);
                        address2 = null;
                    } else if (travelerDetails.getAddresses().size() == 1 && tt.l_2.b(travelerDetails.getAddresses().get(0).getAddressType(), "work")) {
                        address = null;
                        address2 = travelerDetails.getAddresses().get(0);
                    } else if (travelerDetails.getAddresses().size() == 2) {
                        address = travelerDetails.getAddresses().get(0);
                        address2 = travelerDetails.getAddresses().get(1);
                    }
                }

                AbstractDelegateBinding abstractDelegateBinding3 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding3 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                string2 = travelDetailsFragment.requireContext().getString(R.string.travel_details_dob);
                tt.l_2.f(string2, "getString(...)");
                // valueOrDefault decides what a null or blank traveler field turns into, and the
                // same applies to every row below that uses it.
                abstractDelegateBinding3.bottomLayout.addView(travelDetailsFragment.createDetailRow(string2,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getDateOfBirthFormatted())));

                AbstractDelegateBinding abstractDelegateBinding4 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding4 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string3 = travelDetailsFragment.requireContext().getString(R.string.ze_gender);
                tt.l_2.f(string3, "getString(...)");
                abstractDelegateBinding4.bottomLayout.addView(travelDetailsFragment.createDetailRow(string3,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getGenderFormatted())));

                AbstractDelegateBinding abstractDelegateBinding5 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding5 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string4 = travelDetailsFragment.requireContext().getString(R.string.ze_personal_email);
                tt.l_2.f(string4, "getString(...)");
                abstractDelegateBinding5.bottomLayout.addView(travelDetailsFragment.createDetailRow(string4,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getContactEmail())));

                AbstractDelegateBinding abstractDelegateBinding6 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding6 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string5 = travelDetailsFragment.requireContext().getString(R.string.ze_personal_mobile);
                tt.l_2.f(string5, "getString(...)");
                abstractDelegateBinding6.bottomLayout.addView(travelDetailsFragment.createDetailRow(string5,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getMobile())));

                AbstractDelegateBinding abstractDelegateBinding7 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding7 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string6 = travelDetailsFragment.requireContext().getString(R.string.ze_redress_number);
                tt.l_2.f(string6, "getString(...)");
                abstractDelegateBinding7.bottomLayout.addView(travelDetailsFragment.createDetailRow(string6,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getRedressNumber())));

                AbstractDelegateBinding abstractDelegateBinding8 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding8 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string7 = travelDetailsFragment.requireContext().getString(R.string.ze_known_traveler_number);
                tt.l_2.f(string7, "getString(...)");
                abstractDelegateBinding8.bottomLayout.addView(travelDetailsFragment.createDetailRow(string7,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getKnownTravelerNumber())));

                AbstractDelegateBinding abstractDelegateBinding9 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding9 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string8 = travelDetailsFragment.requireContext().getString(R.string.ze_fax);
                tt.l_2.f(string8, "getString(...)");
                abstractDelegateBinding9.bottomLayout.addView(travelDetailsFragment.createDetailRow(string8,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getFax())));

                AbstractDelegateBinding abstractDelegateBinding10 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding10 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string9 = travelDetailsFragment.getResources().getString(R.string.ze_preferred_departure_airport);
                tt.l_2.f(string9, "getString(...)");
                abstractDelegateBinding10.bottomLayout.addView(travelDetailsFragment.createDetailRow(string9,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getHomeAirportDispalyName())));

                // A missing preferences object ends the call with an exception after the bottom
                // rows are already added, leaving formLayout unchanged.
                SharedPreferences sharedPreferences = travelDetailsFragment.sharedPreferences;
                if (sharedPreferences == null) {
                    tt.l_2.m("mPref");
                    throw null;
                }
                // The travel profile row appears only when the user-level preference flag is true;
                // an absent key counts as false. It then shows the ze_enabled text only if the
                // setup flag is also true and the traveler accepted the terms. For example, flag
                // true, setup true and terms not accepted gives the ze_disabled text.
                if (sharedPreferences.getBoolean("is_getthere_enabled_for_user", false)) {
                    SharedPreferences sharedPreferences2 = travelDetailsFragment.sharedPreferences;
                    if (sharedPreferences2 == null) {
                        tt.l_2.m("mPref");
                        throw null;
                    }
                    if (!sharedPreferences2.getBoolean("is_getthere_setup", false) || !travelerDetails.isGetThereTNCAccepted()) {
                        AbstractDelegateBinding abstractDelegateBinding11 = travelDetailsFragment.mBinding;
                        if (abstractDelegateBinding11 == null) {
                            tt.l_2.m("mBinding");
                            throw null;
                        }
                        String string11 = travelDetailsFragment.getResources().getString(R.string.ze_getthere_travel_profile);
                        tt.l_2.f(string11, "getString(...)");
                        abstractDelegateBinding11.bottomLayout.addView(travelDetailsFragment.createDetailRow(string11,
                                travelDetailsFragment.valueOrDefault(travelDetailsFragment.getString(R.string.ze_disabled))));
                    } else {
                        AbstractDelegateBinding abstractDelegateBinding12 = travelDetailsFragment.mBinding;
                        if (abstractDelegateBinding12 == null) {
                            tt.l_2.m("mBinding");
                            throw null;
                        }
                        String string10 = travelDetailsFragment.getResources().getString(R.string.ze_getthere_travel_profile);
                        tt.l_2.f(string10, "getString(...)");
                        abstractDelegateBinding12.bottomLayout.addView(travelDetailsFragment.createDetailRow(string10,
                                travelDetailsFragment.valueOrDefault(travelDetailsFragment.getString(R.string.ze_enabled))));
                    }
                }

                AbstractDelegateBinding abstractDelegateBinding13 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding13 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                // formLayout is refilled in a fixed order: home address, home phone, work address,
                // work phone.
                abstractDelegateBinding13.formLayout.removeAllViews();
                AbstractDelegateBinding abstractDelegateBinding14 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding14 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string12 = travelDetailsFragment.requireContext().getString(R.string.ze_home_address);
                tt.l_2.f(string12, "getString(...)");
                // formatAddress receives null whenever no home address was chosen above, and the
                // same happens for work below.
                abstractDelegateBinding14.formLayout.addView(travelDetailsFragment.createDetailRow(string12,
                        travelDetailsFragment.formatAddress(address)));

                AbstractDelegateBinding abstractDelegateBinding15 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding15 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string13 = travelDetailsFragment.requireContext().getString(R.string.ze_home_phone);
                tt.l_2.f(string13, "getString(...)");
                abstractDelegateBinding15.formLayout.addView(travelDetailsFragment.createDetailRow(string13,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getHomePhone())));

                AbstractDelegateBinding abstractDelegateBinding16 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding16 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string14 = travelDetailsFragment.requireContext().getString(R.string.ze_work_address);
                tt.l_2.f(string14, "getString(...)");
                abstractDelegateBinding16.formLayout.addView(travelDetailsFragment.createDetailRow(string14,
                        travelDetailsFragment.formatAddress(address2)));

                AbstractDelegateBinding abstractDelegateBinding17 = travelDetailsFragment.mBinding;
                if (abstractDelegateBinding17 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                String string15 = travelDetailsFragment.requireContext().getString(R.string.ze_work_phone);
                tt.l_2.f(string15, "getString(...)");
                abstractDelegateBinding17.formLayout.addView(travelDetailsFragment.createDetailRow(string15,
                        travelDetailsFragment.valueOrDefault(travelerDetails.getWorkPhone())));

                return kotlin.Unit.INSTANCE;
            default:
                FocusState focusState = (FocusState) obj;
                // The generic type is not checked at runtime, so only a target that is not a
                // MutableState fails at this cast.
                MutableState<Boolean> mutableState = (MutableState<Boolean>) obj2;
                tt.l_2.g(mutableState, "$isFocused");
                tt.l_2.g(focusState, "it");
                // Writing the MutableState lets composables that read it recompose when focus
                // changes.
                mutableState.setValue(focusState.isFocused());
                return kotlin.Unit.INSTANCE;
        }
    }
}
