/*
 * Binds a selection bottom sheet whose root is a RelativeLayout and exposes its few real views
 * under many extra names read by different screens. bind checks required views on rootView in a
 * fixed order, then the views inside the nested map_view layout, from which it builds a
 * LocationDetailsBinding, then the remaining outer views. The first missing view ends its labeled
 * block, and a NullPointerException names it. After construction, bind fills five optional fields
 * with findViewById, and these stay null where the layout lacks them. The constructor sets every
 * alias from the primary fields, so aliases share references with them.
 */
package app.binding;

import android.widget.TextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The final fields from pickerClose onward are aliases: each holds the same object as one primary
 * field, so a change made through one name shows through every name for that view.
 */
public final class SelectionBottomSheetBinding {
    /** Views of the report details' dropdown list (reimbursement modes, templates); null where the bound layout has none. */
    public TextView dropdownTitle;
    /**
     * Unlike the final fields, these five are set by bind after the constructor returns, so a
     * binding built directly with the constructor leaves them null.
     */
    public ListView dropdownList;
    public View searchView;
    public View dropdownContainer;
    public View doneButton;
    /**
     * In bind this is the same object as bottomSheet, since rootView is passed for both.
     */
    public final RelativeLayout root;

    /**
     * Also reachable as primaryActionButton, actionButton and cityDropdownButton.
     */
    public final AppCompatImageView addNewDataButton;

    public final TabLayout attendeeTab;

    public final LinearLayout attendeeTabLayout;

    public final FrameLayout autocompleteFrameLayout;

    /**
     * Also reachable as footerLayout.
     */
    public final LinearLayout bottomLayout;

    /**
     * The list behind twelve alias fields and getListView; setting an adapter through any of them
     * sets it on this one ListView.
     */
    public final ListView bottomSheetListView;

    public final AppCompatImageView cancelSearch;

    public final AppCompatImageView closeBottomSheet;

    public final LinearLayout departArriveTimePreferenceLayout;

    /**
     * Built in bind from five of the views found under map_view.
     */
    public final LocationDetailsBinding locationDetails;

    public final RelativeLayout searchLayout;

    /**
     * Shared by nine aliases, among them amountInput, locationInput, valueInput and searchInput;
     * all of them read and write this one edit text.
     */
    public final RobotoRegularEditText searchText;

    /**
     * Also reachable as pickerContainer and container.
     */
    public final RelativeLayout bottomSheet;

    /** The sheet's list under the name the delegate screens use. */
    public ListView getListView() {
        return bottomSheetListView;
    }

    /**
     * Also reachable as pickerTitle, title and label.
     */
    public final RobotoRegularTextView selectionBottomSheetTitle;

    // The views the expense form reads under these names.
    public final AppCompatImageView pickerClose;
    public final RelativeLayout pickerContainer;
    public final ListView pickerList;
    public final RelativeLayout pickerSearch;
    public final RobotoRegularTextView pickerTitle;
    // The views the expense form reads under these names.
    public final RobotoRegularEditText amountInput;
    public final ListView listView;
    public final AppCompatImageView primaryActionButton;
    /** The trip form's names: the search text, the suggestion list and the use-typed-text button. */
    public final RobotoRegularEditText arrivalCityInput;
    public final RobotoRegularEditText locationInput;
    public final RobotoRegularEditText helperText;
    public final ListView locationAutoComplete;
    public final ListView locationList;
    public final ListView seatList;
    /** The trip form's options list (a flight's class, time preference) and place list under these names. */
    public final ListView optionsList;
    public final ListView list;
    /** The hotel city's typed text under the name its listener uses. */
    public final RobotoRegularEditText optionsScroll;
    public final AppCompatImageView actionButton;
    /** The trip request form's names: the sheet, its list, title, header and footer rows, and the
     *  text shown when the list is empty. */
    public final RelativeLayout container;
    public final ListView itemList;
    public final RobotoRegularTextView title;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView emptyView;
    public final RobotoRegularTextView label;
    public final ListView recyclerView;
    public final TextView emptyText;
    /** The trip form's place suggestions under the name its leg listeners use. */
    public final ListView divider;
    public final ProgressBar progress;
    public final RobotoRegularEditText currencyLayout;
    /** The country sheet's value field: the search text. */
    public final RobotoRegularEditText valueInput;
    public final AppCompatImageView secondaryActionButton;
    /** The trip form's hotel, car, train, bus and ferry legs' names: the search text, the place list and the
     *  use-typed-text button. */
    public final RobotoRegularEditText departureCityInput;
    public final RobotoRegularEditText searchInput;
    public final ListView itemsList;
    public final ListView cityInput;
    public final AppCompatImageView cityDropdownButton;
    /**
     * root and bottomSheet are separate parameters, though bind passes the same view for both; the
     * two optional views looked up at the end of the constructor come from root.
     */
    public SelectionBottomSheetBinding(RelativeLayout root,
            AppCompatImageView addNewDataButton, TabLayout attendeeTab,
            LinearLayout attendeeTabLayout, FrameLayout autocompleteFrameLayout,
            LinearLayout bottomLayout, ListView bottomSheetListView,
            AppCompatImageView cancelSearch, AppCompatImageView closeBottomSheet,
            LinearLayout departArriveTimePreferenceLayout, LocationDetailsBinding locationDetails,
            RelativeLayout searchLayout, RobotoRegularEditText searchText,
            RelativeLayout bottomSheet, RobotoRegularTextView selectionBottomSheetTitle) {
        this.root = root;
        this.addNewDataButton = addNewDataButton;
        this.attendeeTab = attendeeTab;
        this.attendeeTabLayout = attendeeTabLayout;
        this.autocompleteFrameLayout = autocompleteFrameLayout;
        this.bottomLayout = bottomLayout;
        this.bottomSheetListView = bottomSheetListView;
        this.cancelSearch = cancelSearch;
        this.closeBottomSheet = closeBottomSheet;
        this.departArriveTimePreferenceLayout = departArriveTimePreferenceLayout;
        this.locationDetails = locationDetails;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.bottomSheet = bottomSheet;
        this.selectionBottomSheetTitle = selectionBottomSheetTitle;
        // These copies read fields assigned just above, so they must stay after those assignments.
        this.pickerClose = this.closeBottomSheet;
        this.pickerContainer = this.bottomSheet;
        this.pickerList = this.bottomSheetListView;
        this.pickerSearch = this.searchLayout;
        this.pickerTitle = this.selectionBottomSheetTitle;
        this.amountInput = this.searchText;
        this.listView = this.bottomSheetListView;
        this.primaryActionButton = this.addNewDataButton;
        this.arrivalCityInput = this.searchText;
        this.locationInput = this.searchText;
        this.valueInput = this.searchText;
        this.helperText = this.searchText;
        this.locationAutoComplete = this.bottomSheetListView;
        this.locationList = this.bottomSheetListView;
        this.seatList = this.bottomSheetListView;
        this.optionsList = this.bottomSheetListView;
        this.list = this.bottomSheetListView;
        this.optionsScroll = this.searchText;
        this.actionButton = this.addNewDataButton;
        this.container = this.bottomSheet;
        this.itemList = this.bottomSheetListView;
        this.title = this.selectionBottomSheetTitle;
        // The header and footer names map to the attendee tab row and the bottom row.
        this.headerLayout = this.attendeeTabLayout;
        this.footerLayout = this.bottomLayout;
        // Looked up with findViewById rather than checked, so a layout without sheet_empty_view
        // leaves emptyView, and emptyText with it, null instead of failing.
        this.emptyView = root.findViewById(R.id.sheet_empty_view);
        this.label = this.selectionBottomSheetTitle;
        this.recyclerView = this.bottomSheetListView;
        this.emptyText = this.emptyView;
        this.divider = this.bottomSheetListView;
        // Like emptyView, progress is null when the layout has no sheet_progress.
        this.progress = root.findViewById(R.id.sheet_progress);
        this.currencyLayout = this.searchText;
        // secondaryActionButton aliases cancelSearch, unlike the other action-button names, which
        // alias addNewDataButton.
        this.secondaryActionButton = this.cancelSearch;
        this.departureCityInput = this.searchText;
        this.searchInput = this.searchText;
        this.itemsList = this.bottomSheetListView;
        this.cityInput = this.bottomSheetListView;
        this.cityDropdownButton = this.addNewDataButton;
    }

    /**
     * Returns a complete binding or throws NullPointerException; it never returns null. Outer
     * views add_new_data through map_view are checked first, then the contents of map_view, then
     * search_layout through title_2.
     */
    public static SelectionBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            // Each ID is stored in id before its a8.a_2.b call, and a null result breaks out of
            // the block.
            id = R.id.add_new_data;
            AppCompatImageView addNewDataButton = a8.a_2.b(rootView, R.id.add_new_data);
            if (addNewDataButton == null) {
                break missingId;
            }

            id = R.id.attendee_tab;
            TabLayout attendeeTab = a8.a_2.b(rootView, R.id.attendee_tab);
            if (attendeeTab == null) {
                break missingId;
            }

            id = R.id.attendee_tab_layout;
            LinearLayout attendeeTabLayout = a8.a_2.b(rootView, R.id.attendee_tab_layout);
            if (attendeeTabLayout == null) {
                break missingId;
            }

            id = R.id.autocomplete_frame_layout;
            FrameLayout autocompleteFrameLayout = a8.a_2.b(rootView, R.id.autocomplete_frame_layout);
            if (autocompleteFrameLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = a8.a_2.b(rootView, R.id.bottom_layout);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_list_view;
            ListView bottomSheetListView = a8.a_2.b(rootView, R.id.bottom_sheet_list_view);
            if (bottomSheetListView == null) {
                break missingId;
            }

            id = R.id.cancel_search;
            AppCompatImageView cancelSearch = a8.a_2.b(rootView, R.id.cancel_search);
            if (cancelSearch == null) {
                break missingId;
            }

            id = R.id.close_bottom_sheet;
            AppCompatImageView closeBottomSheet = a8.a_2.b(rootView, R.id.close_bottom_sheet);
            if (closeBottomSheet == null) {
                break missingId;
            }

            id = R.id.depart_arrive_time_preference_layout;
            LinearLayout departArriveTimePreferenceLayout = a8.a_2.b(rootView, R.id.depart_arrive_time_preference_layout);
            if (departArriveTimePreferenceLayout == null) {
                break missingId;
            }

            // map_view is the root of the nested location layout; the lookups below search inside
            // it rather than from rootView.
            id = R.id.map_view;
            // Kept as a plain View here; its binding object is built only after all the nested
            // checks pass.
            View locationDetails = a8.a_2.b(rootView, R.id.map_view);
            if (locationDetails == null) {
                break missingId;
            }

            // Views of the included location layout are looked up in it and reported against it.
            int locationId;
            // A separate label and ID variable let a missing nested view be reported against
            // locationDetails instead of rootView.
            locationMissingId: {
                locationId = R.id.end_location_value;
                views.textViewUtils.RobotoRegularTextView endLocationValue = a8.a_2.b(locationDetails, R.id.end_location_value);
                if (endLocationValue == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_start_location_details;
                FlexboxLayout gpsStartLocationDetails = a8.a_2.b(locationDetails, R.id.gps_start_location_details);
                if (gpsStartLocationDetails == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_start_pin;
                AppCompatImageView gpsStartPin = a8.a_2.b(locationDetails, R.id.gps_start_pin);
                if (gpsStartPin == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_started_from_label;
                RobotoLightTextView gpsStartedFromLabel = a8.a_2.b(locationDetails, R.id.gps_started_from_label);
                if (gpsStartedFromLabel == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_started_from_loading_view;
                ShimmerFrameLayout gpsStartedFromLoadingView = a8.a_2.b(locationDetails, R.id.gps_started_from_loading_view);
                if (gpsStartedFromLoadingView == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_stop_location_details;
                FlexboxLayout gpsStopLocationDetails = a8.a_2.b(locationDetails, R.id.gps_stop_location_details);
                if (gpsStopLocationDetails == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_stop_pin;
                AppCompatImageView gpsStopPin = a8.a_2.b(locationDetails, R.id.gps_stop_pin);
                if (gpsStopPin == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_stopped_at_label;
                RobotoLightTextView gpsStoppedAtLabel = a8.a_2.b(locationDetails, R.id.gps_stopped_at_label);
                if (gpsStoppedAtLabel == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_stopped_at_loading_view;
                ShimmerFrameLayout gpsStoppedAtLoadingView = a8.a_2.b(locationDetails, R.id.gps_stopped_at_loading_view);
                if (gpsStoppedAtLoadingView == null) {
                    break locationMissingId;
                }

                locationId = R.id.gps_tracking_location_view;
                ConstraintLayout gpsTrackingLocationView = a8.a_2.b(locationDetails, R.id.gps_tracking_location_view);
                if (gpsTrackingLocationView == null) {
                    break locationMissingId;
                }

                // The nested layout's root must be a LinearLayout; otherwise this cast throws
                // ClassCastException.
                LinearLayout locationRoot = (LinearLayout) locationDetails;

                locationId = R.id.start_location_value;
                views.textViewUtils.RobotoRegularTextView startLocationValue = a8.a_2.b(locationDetails, R.id.start_location_value);
                if (startLocationValue == null) {
                    break locationMissingId;
                }

                // Only five nested views go into LocationDetailsBinding. The two FlexboxLayouts,
                // both pins, both labels and the tracking layout are checked and then dropped.
                LocationDetailsBinding binding_locationDetails = new LocationDetailsBinding(endLocationValue,
                        gpsStartedFromLoadingView, gpsStoppedAtLoadingView, locationRoot, startLocationValue);

                // These outer checks sit inside the nested block but break to missingId, so a miss
                // here sets id, not locationId, and is reported using rootView's resources.
                id = R.id.search_layout;
                RelativeLayout searchLayout = a8.a_2.b(rootView, R.id.search_layout);
                if (searchLayout == null) {
                    break missingId;
                }

                id = R.id.search_text;
                RobotoRegularEditText searchText = a8.a_2.b(rootView, R.id.search_text);
                if (searchText == null) {
                    break missingId;
                }

                // This is rootView itself, so the sheet's root must be a RelativeLayout; it is
                // passed as both root and bottomSheet.
                RelativeLayout bottomSheet = (RelativeLayout) rootView;

                id = R.id.selection_bottom_sheet_title;
                RobotoRegularTextView selectionBottomSheetTitle = a8.a_2.b(rootView, R.id.selection_bottom_sheet_title);
                if (selectionBottomSheetTitle == null) {
                    break missingId;
                }

                // title_1 and title_2 must be present but are not kept in the binding.
                id = R.id.title_1;
                RobotoRegularTextView title1 = a8.a_2.b(rootView, R.id.title_1);
                if (title1 == null) {
                    break missingId;
                }

                id = R.id.title_2;
                RobotoRegularTextView title2 = a8.a_2.b(rootView, R.id.title_2);
                if (title2 == null) {
                    break missingId;
                }

                SelectionBottomSheetBinding binding = new SelectionBottomSheetBinding(bottomSheet, addNewDataButton,
                        attendeeTab, attendeeTabLayout, autocompleteFrameLayout, bottomLayout,
                        bottomSheetListView, cancelSearch, closeBottomSheet,
                        departArriveTimePreferenceLayout, binding_locationDetails, searchLayout,
                        searchText, bottomSheet, selectionBottomSheetTitle);
                // These are optional views: findViewById returns null when an ID is absent, and no
                // exception is thrown for them.
                binding.dropdownTitle = rootView.findViewById(R.id.dropdown_title);
                binding.dropdownList = rootView.findViewById(R.id.dropdown_list);
                binding.searchView = rootView.findViewById(R.id.search_view);
                binding.dropdownContainer = rootView.findViewById(R.id.dropdown_container);
                binding.doneButton = rootView.findViewById(R.id.done_button);
                return binding;
            }
            // Reached only through break locationMissingId; the name comes from the resources of
            // locationDetails.
            String missingLocationId = locationDetails.getResources().getResourceName(locationId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingLocationId));
        }
        // Reached only through break missingId. id was set just before the failed check, so if
        // add_new_data and attendee_tab are found but attendee_tab_layout is not, the message
        // names attendee_tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
