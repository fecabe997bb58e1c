package activities.expense.bulkperdiem;

import activities.base.RootActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

import java.util.ArrayList;
import java.util.Calendar;

import app.binding.LabelGroupBinding;
import app.binding.RecordBulkDrataniaBinding;
import app.common.ExpenseUtil;
import app.dratania.AttendeeClickListener;
import app.dratania.AutocompleteClickListener;
import app.dratania.CarDropOffClickListener;
import app.dratania.DeleteLineItemClickListener;
import app.dratania.DrataNiaPresenter;
import app.dratania.DrataniaDateClickListener;
import app.dratania.ForegroundRequestCallback;
import app.dratania.HotelCityClickListener;
import app.dratania.ItineraryClickListener;
import app.dratania.ProjectFocusListener;
import app.dratania.RecordBulkDrataniaItemClickListener;
import app.dratania.ScrollClickListener;
import app.dratania.TimeSetListener;
import app.dratania.TripDateSetListener;
import app.dratania.UserFocusListener;
import app.lookup.AutocompleteAdapter;
import database.ContractUris;
import database.ExpenseDatabaseHelper;
import model.settings.Policy;
import model.trips.tripDetails.LineItem;
import requests.RequestOptions;
import response.ResponseHolder;
import views.textViewUtils.MandatoryLightTextView;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * First step of the bulk per diem: the policy, rate and branch, a daily trip (start and end date
 * and time) or an itinerary of stops, the project and attendees. Continue asks the server to split
 * the trip into days (request 218) and opens BulkComponentsSelection with the answer; its close
 * request (is_close) closes this screen too.
 */
public final class RecordBulkDratania extends RootActivity implements ForegroundRequestCallback,
        app.picker.SelectionBottomSheet.SelectionListener {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int initMarker = 0;

    public RecordBulkDrataniaBinding mBinding;
    /** The same binding under the name the shared listeners read. */
    public RecordBulkDrataniaBinding binding;
    public DrataNiaPresenter presenter;
    /** The same presenter under the name the date and attendee listeners read. */
    public DrataNiaPresenter mPstr;

    /** Which list the autocomplete sheet shows: 1010 policy, 1004 branch, 1005 rate, 1011 report, 1008 city. */
    public int selectedIndex;
    /** The field that shows the picked rate. */
    public TextView emptyTextView;
    /** The row field that shows the picked city, and the row's index. */
    public TextView titleTextView;
    public int selectedIdValue;
    /** TRUE: the picked city is the row's arrival; FALSE: departure; null: an itinerary stop. */
    public Boolean pendingFlag;

    public boolean projectSelected;
    public ZFAutocompleteTextview projectAutoComp;
    public TextInputLayout projectInputLayout;
    public ZFAutocompleteTextview attendeesAutoComp;
    public TextInputLayout attendeesLayout;
    public AutocompleteAdapter attendeesAdapter;
    public ArrayList<String> selectedIds = new ArrayList<>();
    public View.OnClickListener onSelectionListener;
    public int stateCode;
    public View focusedView;
    public View contentView;
    public AppCompatDialog dialog;
    /** The itinerary's dates follow each other (set by populateItineraries; continue needs it). */
    public boolean expanded = true;
    /** The org's custom fields of the expense, drawn under the form once the edit page is in. */
    public app.ui3.CustomFieldViewBuilder customFieldViewBuilder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RecordBulkDrataniaBinding.inflate(getLayoutInflater());
        binding = mBinding;
        setContentView(mBinding.getRoot());
        presenter = new DrataNiaPresenter(getMAPIRequestController(), new ExpenseDatabaseHelper(this), getSharedPref(), getIntent(), savedInstanceState);
        mPstr = presenter;
        presenter.view = this;
        presenter.lineItems = new ArrayList<>();
        emptyTextView = mBinding.drataniaRates.rateValue;

        mBinding.drataniaRates.rateField.setOnClickListener(new app.listeners2.DialogActionClickListener(1, this));
        mBinding.branchField.root.setOnClickListener(new app.listeners.ActionClickListener2(3, this));
        mBinding.toggleLayout.trueOption.setOnClickListener(new com.zoho.accounts.zohoaccounts.ActionClickListener2(3, this));
        mBinding.toggleLayout.falseOption.setOnClickListener(new com.zoho.accounts.zohoaccounts.NavigationClickListener(3, this));
        RecordBulkDrataniaBinding.DateLayout dates = mBinding.dateLayout;
        dates.dateView.setOnClickListener(new app.listeners2.SettingsClickListener(2, this));
        dates.endDateView.setOnClickListener(new app.listeners2.ReportClickListener(2, this));
        dates.startTimeView.setOnClickListener(v -> showTimePicker(true, null, dates.startTimeView));
        dates.endTimeView.setOnClickListener(v -> showTimePicker(false, null, dates.endTimeView));
        mBinding.addItineraryButton.setOnClickListener(v -> {
            presenter.lineItems.add(new LineItem());
            addItineraryViews();
        });
        mBinding.drataniaSection.optionGroup.yesOption.setOnClickListener(v -> setDrataniaToggle(true));
        mBinding.drataniaSection.optionGroup.noOption.setOnClickListener(v -> setDrataniaToggle(false));

        projectAutoComp = mBinding.projectField;
        projectInputLayout = mBinding.projectInputLayout;
        projectAutoComp.setOnFocusChangeListener(new ProjectFocusListener(this));
        projectAutoComp.setOnItemClickListener(new AutocompleteClickListener(this));
        attendeesAutoComp = mBinding.attendeesField;
        attendeesLayout = mBinding.attendeesInputLayout;
        attendeesAdapter = new AutocompleteAdapter(this, apiUrl("autocomplete/users"), 0, attendeesLayout);
        attendeesAdapter.excludedIds = selectedIds;
        attendeesAutoComp.setAdapter(attendeesAdapter);
        attendeesAutoComp.setOnFocusChangeListener(new UserFocusListener(this));
        attendeesAutoComp.setOnItemClickListener(new AttendeeClickListener(this));
        onSelectionListener = this::removeAttendee;
        mBinding.autocompleteSheet.listView.setOnItemClickListener(new RecordBulkDrataniaItemClickListener(this));
        dates.cityView.setOnClickListener(v -> {
            titleTextView = dates.cityView;
            selectedIdValue = -1;
            pendingFlag = Boolean.TRUE;
            showAutocompleteSheet(1008, presenter.arrivalCity);
        });
        mBinding.saveButton.setOnClickListener(new app.listeners.ClickDispatcher2(3, this));

        selectTripType(presenter.tripType != null ? presenter.tripType : "daily_trip");
        setDrataniaToggle(presenter.isRulesEnabled);
        applyPolicy(null, false);
        setProgressVisible(true);
        presenter.apiController.sendRequest(215, "", "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", new java.util.HashMap<>(), "", 0);
    }

    private String apiUrl(String path) {
        SharedPreferences prefs = getSharedPref();
        return ExpenseUtil.buildApiUrl(path, "", prefs.getString("dc_basedomain", ""), prefs.getString("dc_prefix", "eu"), prefs.getBoolean("is_prefix", false));
    }

    private void removeAttendee(View chipButton) {
        View chip = (View) chipButton.getParent();
        int index = mBinding.attendeesSection.attendeesContainer.indexOfChild(chip);
        mBinding.attendeesSection.attendeesContainer.removeView(chip);
        if (presenter.expenseDetails.attendees != null && index < presenter.expenseDetails.attendees.size()) {
            selectedIds.remove(presenter.expenseDetails.attendees.get(index).getUserID());
            presenter.expenseDetails.attendees.remove(index);
        }
        if (mBinding.attendeesSection.attendeesContainer.getChildCount() == 0) {
            mBinding.attendeesSection.emptyAttendeesLayout.emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /** A daily trip shows its dates and times; an itinerary shows one row a stop. */
    public final void selectTripType(String tripType) {
        presenter.tripType = tripType;
        presenter.isTripItinerary = !"daily_trip".equals(tripType);
        mBinding.toggleLayout.trueOption.setChecked(!presenter.isTripItinerary);
        mBinding.toggleLayout.falseOption.setChecked(presenter.isTripItinerary);
        mBinding.dateLayout.root.setVisibility(presenter.isTripItinerary ? View.GONE : View.VISIBLE);
        mBinding.itinerariesContainer.setVisibility(presenter.isTripItinerary ? View.VISIBLE : View.GONE);
        mBinding.addItineraryButton.setVisibility(presenter.isTripItinerary ? View.VISIBLE : View.GONE);
        if (presenter.isTripItinerary && presenter.lineItems.isEmpty()) {
            presenter.lineItems.add(new LineItem());
            presenter.lineItems.add(new LineItem());
        }
        populateItineraries();
    }

    /** The trip type toggle: its true option is a daily trip, its false option an itinerary. */
    public final void setToggleState(boolean dailyTrip, android.widget.RadioButton option) {
        option.setChecked(true);
        selectTripType(dailyTrip ? "daily_trip" : "multi_city_trip");
    }

    /**
     * Draws the itinerary again after a stop, date or time changed, and checks that its dates
     * follow each other: no stop is left before it is reached, and no stop is reached before the
     * previous one is left (expanded).
     */
    public final void populateItineraries() {
        addItineraryViews();
        String previous = null;
        boolean inOrder = true;
        for (LineItem item : presenter.lineItems) {
            String arrival = item.getArrivalDate();
            String departure = item.getDepartureDate();
            if (!TextUtils.isEmpty(arrival)) {
                inOrder &= previous == null || arrival.compareTo(previous) >= 0;
                previous = arrival;
            }
            if (!TextUtils.isEmpty(departure)) {
                inOrder &= previous == null || departure.compareTo(previous) >= 0;
                previous = departure;
            }
        }
        expanded = inOrder;
    }

    /**
     * A daily trip needs its place and both dates (and both times when the org splits days by
     * duration or uses rules); the field left empty shows the error.
     */
    public final boolean validateMandatoryFields() {
        boolean valid = true;
        RecordBulkDrataniaBinding.DateLayout dates = mBinding.dateLayout;
        if (TextUtils.isEmpty(presenter.arrivalCity)) {
            dates.cityView.setError(getString(R.string.city));
            valid = false;
        }
        if (TextUtils.isEmpty(presenter.departureDate)) {
            dates.dateView.setError(getString(R.string.ze_start_date));
            valid = false;
        }
        if (TextUtils.isEmpty(presenter.arrivalDate)) {
            dates.endDateView.setError(getString(R.string.ze_end_date));
            valid = false;
        }
        boolean timed = (presenter.editPageDetails != null && presenter.editPageDetails.enabled) || presenter.isRulesEnabled;
        if (timed && TextUtils.isEmpty(presenter.departureTime)) {
            dates.startTimeView.setError(getString(R.string.ze_start_time));
            valid = false;
        }
        if (timed && TextUtils.isEmpty(presenter.arrivalTime)) {
            dates.endTimeView.setError(getString(R.string.ze_end_time));
            valid = false;
        }
        return valid;
    }

    /** One row a stop: its city, arrival and departure dates and times, and remove. */
    /** Adds an empty itinerary line before the last one, so the last line stays the return leg. */
    public final void addLineItemBeforeLast() {
        presenter.lineItems.add(Math.max(0, presenter.lineItems.size() - 1), new LineItem());
        addItineraryViews();
    }

    public final void addItineraryViews() {
        mBinding.itinerariesContainer.removeAllViews();
        ArrayList<LineItem> items = presenter.lineItems;
        for (int i = 0; i < items.size(); i++) {
            LineItem item = items.get(i);
            View row = getLayoutInflater().inflate(R.layout.bulk_dratania_stop_row, mBinding.itinerariesContainer, false);
            LabelGroupBinding views = new LabelGroupBinding((android.widget.RelativeLayout) row, null, null,
                    row.findViewById(R.id.arrival_date), row.findViewById(R.id.arrival_time), null,
                    row.findViewById(R.id.departure_date), row.findViewById(R.id.departure_time), null, null, null, null,
                    row.findViewById(R.id.city), null);
            views.labelFive.setText(item.getArrivalCityDisplayName());
            views.labelOne.setText(item.getArrivalDateFormatted());
            views.labelTwo.setText(item.getArrival_time());
            views.labelThree.setText(item.getDepartureDateFormatted());
            views.labelFour.setText(item.getDeparture_time());
            boolean first = i == 0;
            boolean last = i == items.size() - 1;
            // The first stop is where the trip starts (no arrival); the last is where it ends (no departure).
            views.labelOne.setVisibility(first ? View.GONE : View.VISIBLE);
            views.labelTwo.setVisibility(first ? View.GONE : View.VISIBLE);
            views.labelThree.setVisibility(last && !first ? View.GONE : View.VISIBLE);
            views.labelFour.setVisibility(last && !first ? View.GONE : View.VISIBLE);
            views.labelFive.setOnClickListener(new ItineraryClickListener(this, views, i, item));
            views.labelOne.setOnClickListener(new ScrollClickListener(this, item, views, 0));
            views.labelThree.setOnClickListener(new DrataniaDateClickListener(this, item, views, 0));
            views.labelTwo.setOnClickListener(new CarDropOffClickListener(this, item, views, 0));
            views.labelFour.setOnClickListener(new HotelCityClickListener(this, item, views, 0));
            View remove = row.findViewById(R.id.remove_button);
            remove.setVisibility(items.size() > 2 ? View.VISIBLE : View.GONE);
            remove.setOnClickListener(new DeleteLineItemClickListener(this, item));
            mBinding.itinerariesContainer.addView(row);
        }
    }

    /** The start (isStart) or end date of a daily trip. */
    public final void showDatePicker(boolean isStart, RobotoRegularTextView dateView, RobotoRegularTextView otherDateView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new TripDateSetListener(isStart, this, dateView, otherDateView),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The departure (isStart) date of a stop, or of the daily trip when no stop is given. */
    public final void pickDate(boolean isStart, LineItem lineItem, RobotoRegularTextView dateView) {
        if (lineItem == null) {
            showDatePicker(isStart, dateView, isStart ? mBinding.dateLayout.endDateView : mBinding.dateLayout.dateView);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            String date = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd");
            String shown = ExpenseUtil.formatDate(year, month, day, presenter.preferences.getString("date_format", "dd MMM yyyy"));
            if (isStart) {
                lineItem.setDepartureDate(date);
                lineItem.setDepartureDateFormatted(shown);
            } else {
                lineItem.setArrivalDate(date);
                lineItem.setArrivalDateFormatted(shown);
            }
            dateView.setText(shown);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The departure (isDeparture) or arrival time of a stop, or of the daily trip when no stop is given. */
    public final void showTimePicker(boolean isDeparture, LineItem lineItem, RobotoRegularTextView timeView) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener listener = lineItem != null
                ? new app.dratania.TimePickerCallback(isDeparture, lineItem, timeView, this)
                : new TimeSetListener(isDeparture, this, timeView);
        new TimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /** Writes the row's city field back from its stop (after the city was picked). */
    public final void updateLineItemView(boolean isDeparture, LineItem lineItem, RobotoRegularTextView view) {
        view.setText(isDeparture ? lineItem.getDepartureCityDisplayName() : lineItem.getArrivalCityDisplayName());
    }

    /** The rate list of the policy; the picked rate is shown in rateValue. */
    public final void showRateSelection(boolean show, RobotoRegularTextView rateField, RobotoRegularTextView rateValue) {
        emptyTextView = rateValue;
        if (show) {
            loadOptionsForType(this, 1005);
        }
    }

    public static void startPicker(RecordBulkDratania activity, int type) {
        loadOptionsForType(activity, type);
    }

    /** Fills the sheet with the stored rows of the picker's table and opens it. */
    public static void loadOptionsForType(RecordBulkDratania activity, int type) {
        Uri uri;
        String column;
        switch (type) {
            case 1010:
                uri = ContractUris.PoliciesContract.contentUri;
                column = "policy_name";
                break;
            case 1004:
                uri = ContractUris.BranchesContract.contentUri;
                column = "branch_name";
                break;
            case 1005:
                uri = ContractUris.PerdymeRatesContract.contentUri;
                column = "name";
                break;
            case 1011:
                uri = ContractUris.ExpenseReportsContract.contentUri;
                column = "report_name";
                break;
            default:
                activity.showAutocompleteSheet(type, null);
                return;
        }
        Object previous = activity.mBinding.autocompleteSheet.listView.getAdapter();
        if (previous instanceof android.widget.CursorAdapter) {
            ((android.widget.CursorAdapter) previous).changeCursor(null);
        }
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        activity.mBinding.autocompleteSheet.listView.setAdapter(new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1,
                cursor, new String[]{column}, new int[]{android.R.id.text1}, 0));
        activity.showAutocompleteSheet(type, null);
    }

    /** Opens the sheet for the picker; a city (1008) is typed into its search field. */
    public final void showAutocompleteSheet(int type, String text) {
        selectedIndex = type;
        hideKeyboard();
        RecordBulkDrataniaBinding.AutocompleteSheet sheet = mBinding.autocompleteSheet;
        sheet.searchText.setText(text);
        sheet.listView.setVisibility(type == 1008 ? View.GONE : View.VISIBLE);
        sheet.titleText.setText(type == 1008 ? R.string.city : R.string.select);
        sheet.searchText.setVisibility(type == 1008 ? View.VISIBLE : View.GONE);
        sheet.searchText.setOnEditorActionListener((v, actionId, event) -> {
            setCity(v.getText().toString());
            hideAutocompleteSheet();
            return true;
        });
        sheet.root.setVisibility(View.VISIBLE);
    }

    private void setCity(String city) {
        if (selectedIdValue < 0 || selectedIdValue >= presenter.lineItems.size()) {
            presenter.arrivalCity = city;
            if (titleTextView != null) {
                titleTextView.setText(city);
            }
            return;
        }
        LineItem item = presenter.lineItems.get(selectedIdValue);
        if (Boolean.FALSE.equals(pendingFlag)) {
            item.setDepartureCity(city);
            item.setDepartureCityDisplayName(city);
        } else {
            item.setArrivalCity(city);
            item.setArrivalCityDisplayName(city);
        }
        if (titleTextView != null) {
            titleTextView.setText(city);
        }
    }

    /** The picker's options for type, as the branch field's listener asks for them. */
    public final void loadOptionsForType(int type) {
        loadOptionsForType(this, type);
    }

    /** The sheet's clear button: the search text goes and the sheet closes. */
    public final void onClearClicked() {
        mBinding.autocompleteSheet.searchText.setText("");
        hideAutocompleteSheet();
    }

    /** The date picker for one date field of the daily trip. */
    public final void showDatePickerField(boolean isStart, RobotoRegularTextView dateView) {
        pickDate(isStart, null, dateView);
    }

    /** The approved trip picked in the prefill sheet (1025): kept, and shown as picked when the sheet opens again. */
    @Override
    public final void onItemSelected3(int bottomSheetType, Object selectedItem) {
        if (bottomSheetType == 1025 && selectedItem instanceof com.zoho.finance.model.autocomplete.AutocompleteObject) {
            presenter.savedValue = ((com.zoho.finance.model.autocomplete.AutocompleteObject) selectedItem).id;
        }
    }

    @Override
    public final void onItemsSelected(int bottomSheetType, ArrayList<Object> selectedItems) {
    }

    public final void hideAutocompleteSheet() {
        hideKeyboard();
        mBinding.autocompleteSheet.root.setVisibility(View.GONE);
    }

    /** The picked policy's rates apply from now on; without one the user's default policy is kept. */
    public final void applyPolicy(Policy policy, boolean userPicked) {
        if (policy != null) {
            presenter.expenseDetails.policyId = policy.getPolicy_id();
        }
        if (userPicked) {
            presenter.rateDetails = null;
            presenter.expenseDetails.drataNiaRateId = null;
            presenter.expenseDetails.drataNiaTravelLocation = null;
            mBinding.drataniaRates.rateValue.setText("");
        }
    }

    /** A changed rate asks for a new split: the components chosen for the old one no longer apply. */
    public final void onDrataNiaRateChanged() {
        mBinding.drataNiaLayout.componentsLayout.container.removeAllViews();
    }

    /** Whether the allowance is split into components (the choice shows the component step). */
    public final void setDrataniaToggle(boolean enabled) {
        presenter.isRulesEnabled = enabled;
        mBinding.drataniaSection.optionGroup.yesOption.setChecked(enabled);
        mBinding.drataniaSection.optionGroup.noOption.setChecked(!enabled);
        mBinding.drataNiaLayout.componentsLayout.container.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** With report-based expenses the customer and project come from the report and are not asked for. */
    public final void applyReportBasedVisibility() {
        boolean reportBased = presenter.preferences.getBoolean("report_based_expense", false);
        projectInputLayout.setVisibility(reportBased || !presenter.isCustomFieldEnabled("project_id") ? View.GONE : View.VISIBLE);
        if (reportBased && !TextUtils.isEmpty(presenter.projectName)) {
            setProjectSelection(presenter.projectId, presenter.projectName);
        }
    }

    /** Project and attendees are asked for only when the org's edit page enables them. */
    public final void applyReportFieldRules() {
        projectInputLayout.setVisibility(presenter.isCustomFieldEnabled("project_id") ? View.VISIBLE : View.GONE);
        attendeesLayout.setVisibility(presenter.isCustomFieldEnabled("attendees") ? View.VISIBLE : View.GONE);
        mBinding.branchField.root.setVisibility(presenter.branches != null && !presenter.branches.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void setProjectSelection(String id, String name) {
        projectSelected = !TextUtils.isEmpty(id);
        presenter.expenseDetails.projectId = id;
        presenter.expenseDetails.projectName = name;
        projectAutoComp.setText(name);
        projectAutoComp.setEnabled(!projectSelected);
        projectInputLayout.setError(null);
    }

    /**
     * One row a reporting tag of the edit page: its options drop down from the field, the picked
     * one is kept on the expense (TagOptionClickListener) and the clear button drops it
     * (TagClickListener). The row's outer layout carries the tag id the listeners look up.
     */
    private void addReportingTags() {
        mBinding.tagsContainer.removeAllViews();
        if (presenter.reportingTags == null) {
            return;
        }
        if (presenter.expenseDetails.reportingTags == null) {
            presenter.expenseDetails.reportingTags = presenter.reportingTags;
        }
        for (model.reportingtags.ReportingTagDetails tag : presenter.expenseDetails.reportingTags) {
            app.binding.ReportingTagItemBinding item = app.binding.ReportingTagItemBinding.inflate(getLayoutInflater());
            item.nameText.setText(tag.getTag_name());
            ArrayList<String> options = new ArrayList<>();
            if (tag.getTag_options() != null) {
                for (model.reportingtags.ReportingTagOption option : tag.getTag_options()) {
                    options.add(option.getTag_option_name());
                }
            }
            item.autocompleteText.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
            item.autocompleteText.setText(tag.getSeleced_tag_option_name());
            item.autocompleteText.setEnabled(TextUtils.isEmpty(tag.getSeleced_tag_option_name()));
            item.autocompleteText.setOnTouchListener((v, event) -> {
                contentView = v;
                return false;
            });
            item.autocompleteText.setOnFocusChangeListener(new app.dratania.DrataNiaFocusListener(this, 0));
            item.autocompleteText.setOnItemClickListener(new app.dratania.TagOptionClickListener(this));
            item.removeButton.setOnClickListener(new app.dratania.TagClickListener(this, tag, item, R.id.reporting_tag_autocomplete));
            android.widget.LinearLayout row = new android.widget.LinearLayout(this);
            row.setTag(tag.getTag_id());
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            frame.addView(item.root);
            row.addView(frame);
            mBinding.tagsContainer.addView(row);
        }
    }

    /** Dismisses the open dialog without acting on it (its cancel button). */
    public final void QU_TIME_OUT() {
        setProgressVisible(false);
    }

    /** Back asks before the unsaved trip is left: discard closes the form, cancel stays on it. */
    @Override
    public final void onBackPressed() {
        dialog = app.common.DialogHelper.showWarningWithoutTitle(this, getString(R.string.ze_discard_per_diem), getString(R.string.discard), getString(R.string.cancel), new advancepayment.details.DialogActionListener(2, this), (View.OnClickListener) null);
        dialog.show();
        dialog.findViewById(R.id.secondary_button).setOnClickListener(new app.dratania.RecordBulkDrataniaCancelListener(this, dialog));
    }

    /** 3: the edit page; 4: the split, opened in the component step; 2 and 9 hide the progress. */
    @Override
    public final void onForegroundRequest(String callbackCode, int i, Object obj) {
        if (i == 2 || i == 9) {
            setProgressVisible(false);
        } else if (i == 3) {
            setProgressVisible(false);
            presenter.isReady = true;
            applyReportFieldRules();
            applyReportBasedVisibility();
            addReportingTags();
            presenter.expenseCustomFields = presenter.customFields;
            if (presenter.expenseCustomFields != null && !presenter.expenseCustomFields.isEmpty()) {
                customFieldViewBuilder = new app.ui3.CustomFieldViewBuilder(presenter.expenseCustomFields, this);
                customFieldViewBuilder.mRootView = mBinding.customFieldsContainer;
                // The rows take the form's font; lookups and value changes need nothing from this form.
                customFieldViewBuilder.mCustomFieldCoupler = new app.ui3.CustomFieldViewBuilder.CustomFieldCoupler() {
                    @Override public android.graphics.Typeface getTypeface() { return app.common.ExpenseUtil.getBarlowMediumTypeface(RecordBulkDratania.this); }
                    @Override public java.util.Locale getLocale() { return java.util.Locale.getDefault(); }
                    @Override public void onLookupChanged(String value, int purpose, boolean entityIdChanged) { }
                    @Override public void onItemSelected(int selectedIndex, String customFieldId) { }
                    @Override public void onValueChanged(int index, String value) { }
                };
                customFieldViewBuilder.buildFields();
            }
        } else if (i == 4 && obj instanceof ResponseHolder) {
            setProgressVisible(false);
            Intent intent = new Intent(this, BulkComponentsSelection.class);
            intent.putExtra("expenses", ((ResponseHolder) obj).getDrataniaSplit());
            intent.putExtra("expense_details", presenter.expenseDetails);
            intent.putExtra("is_rules_enabled", presenter.isRulesEnabled);
            intent.putExtra("itineraryJson", presenter.buildItineraryJson().toString());
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("is_close", false)) {
            Toast.makeText(this, R.string.ze_per_diem_saved, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
