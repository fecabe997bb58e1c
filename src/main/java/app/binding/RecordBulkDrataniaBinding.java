package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

import views.ViewFinder;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of the bulk per diem form (activity_bulk_dratania): rate, branch, trip type and dates,
 * the itinerary rows, project and attendees, the component toggle and the autocomplete sheet.
 * RecordBulkDratania and its listeners read and fill the views through these fields.
 */
public final class RecordBulkDrataniaBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final DrataniaRates drataniaRates;
    public final BranchField branchField;
    public final ToggleLayout toggleLayout;
    public final DateLayout dateLayout;
    public final LinearLayout itinerariesContainer;
    public final Button addItineraryButton;
    public final DrataniaSection drataniaSection;
    public final DrataNiaLayout drataNiaLayout;
    public final TextInputLayout projectInputLayout;
    public final ZFAutocompleteTextview projectField;
    public final TextInputLayout attendeesInputLayout;
    public final ZFAutocompleteTextview attendeesField;
    public final AttendeesSection attendeesSection;
    public final LinearLayout tagsContainer;
    public final LocationLayout locationLayout;
    public final DescriptionLayout descriptionLayout;
    public final BillableLayout billableLayout;
    public final ReferenceLayout referenceLayout;
    public final PaymentModeLayout paymentModeLayout;
    public final CustomerLayout customerLayout;
    public final ProjectLayout projectLayout;
    public final AttendeesLayout attendeesLayout;
    public final LinearLayout customFieldsContainer;
    public final AutocompleteSheet autocompleteSheet;
    public final Button saveButton;
    /** The date rows, the picker sheet and the attendees under the names the listeners read. */
    public final DateLayout rates;
    public final AutocompleteSheet pickerLayout;
    public final AttendeesSection attendees;

    private RecordBulkDrataniaBinding(LinearLayout root) {
        this.root = root;
        progressBar = find(root, R.id.progress_bar);
        drataniaRates = new DrataniaRates(find(root, R.id.rate_field), find(root, R.id.rate_value));
        branchField = new BranchField(find(root, R.id.branch_field));
        toggleLayout = new ToggleLayout(find(root, R.id.toggle_layout));
        dateLayout = new DateLayout(find(root, R.id.date_layout));
        itinerariesContainer = find(root, R.id.itineraries_container);
        addItineraryButton = find(root, R.id.add_itinerary_button);
        drataniaSection = new DrataniaSection(find(root, R.id.dratania_section));
        drataNiaLayout = new DrataNiaLayout(find(root, R.id.dratania_layout));
        projectInputLayout = find(root, R.id.project_input_layout);
        projectField = find(root, R.id.project_field);
        attendeesInputLayout = find(root, R.id.attendees_input_layout);
        attendeesField = find(root, R.id.attendees_field);
        attendeesSection = new AttendeesSection(find(root, R.id.attendees_section));
        tagsContainer = find(root, R.id.tags_container);
        locationLayout = new LocationLayout(find(root, R.id.location_input));
        descriptionLayout = new DescriptionLayout(find(root, R.id.description_container));
        billableLayout = new BillableLayout(find(root, R.id.billable_checkbox));
        referenceLayout = new ReferenceLayout(find(root, R.id.reference_container));
        paymentModeLayout = new PaymentModeLayout(find(root, R.id.payment_mode_container));
        customerLayout = new CustomerLayout(find(root, R.id.customer_container));
        projectLayout = new ProjectLayout(projectInputLayout);
        attendeesLayout = new AttendeesLayout(attendeesInputLayout);
        customFieldsContainer = find(root, R.id.custom_fields_container);
        autocompleteSheet = new AutocompleteSheet(find(root, R.id.autocomplete_sheet));
        saveButton = find(root, R.id.save_button);
        rates = dateLayout;
        pickerLayout = autocompleteSheet;
        attendees = attendeesSection;
    }

    public static RecordBulkDrataniaBinding inflate(LayoutInflater inflater) {
        return new RecordBulkDrataniaBinding((LinearLayout) inflater.inflate(R.layout.activity_bulk_dratania, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }

    static <T extends View> T find(View parent, int id) {
        T view = ViewFinder.findChild(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static final class BranchField {
        public final View root;
        public final RobotoRegularTextView valueText;

        BranchField(View root) {
            this.root = root;
            valueText = find(root, R.id.value_text);
        }
    }

    /** The trip type choice: a daily trip (true) or an itinerary of several stops (false). */
    public static final class ToggleLayout {
        public final RadioButton trueOption;
        public final RadioButton falseOption;

        ToggleLayout(View root) {
            trueOption = find(root, R.id.true_option);
            falseOption = find(root, R.id.false_option);
        }
    }

    /** Start and end dates of a daily trip. */
    public static final class DateLayout {
        public final LinearLayout root;
        public final RobotoRegularTextView dateView;
        public final RobotoRegularTextView endDateView;
        public final RobotoRegularTextView startTimeView;
        public final RobotoRegularTextView endTimeView;
        public final RobotoRegularTextView cityView;
        /** The same date views under the names the date listeners read: the range start and end. */
        public final RobotoRegularTextView startView;
        public final RobotoRegularTextView endView;

        DateLayout(View root) {
            this.root = (LinearLayout) root;
            dateView = find(root, R.id.date_view);
            endDateView = find(root, R.id.end_date_view);
            startTimeView = find(root, R.id.start_time_view);
            endTimeView = find(root, R.id.end_time_view);
            cityView = find(root, R.id.city_view);
            startView = dateView;
            endView = endDateView;
        }
    }

    /** The yes/no choice of splitting the allowance into components; both groups name the same two buttons. */
    public static final class DrataniaSection {
        public final LinearLayout root;
        public final OptionGroup optionGroup;
        public final ToggleGroup toggleGroup;

        DrataniaSection(View root) {
            this.root = (LinearLayout) root;
            optionGroup = new OptionGroup(find(root, R.id.dratania_yes), find(root, R.id.dratania_no));
            toggleGroup = new ToggleGroup(optionGroup.yesOption, optionGroup.noOption);
        }
    }

    public static final class OptionGroup {
        public final RadioButton yesOption;
        public final RadioButton noOption;

        OptionGroup(RadioButton yesOption, RadioButton noOption) {
            this.yesOption = yesOption;
            this.noOption = noOption;
        }
    }

    public static final class ToggleGroup {
        public final RadioButton drataniaYes;
        public final RadioButton drataniaNo;

        ToggleGroup(RadioButton drataniaYes, RadioButton drataniaNo) {
            this.drataniaYes = drataniaYes;
            this.drataniaNo = drataniaNo;
        }
    }

    public static final class DrataNiaLayout {
        public final LinearLayout root;
        public final ComponentsLayout componentsLayout;

        DrataNiaLayout(View root) {
            this.root = (LinearLayout) root;
            componentsLayout = new ComponentsLayout(find(root, R.id.components_layout));
        }
    }

    public static final class ComponentsLayout {
        public final LinearLayout container;

        ComponentsLayout(View root) {
            container = (LinearLayout) root;
        }
    }

    public static final class AttendeesSection {
        public final LinearLayout attendeesContainer;
        public final EmptyAttendeesLayout emptyAttendeesLayout;

        AttendeesSection(View root) {
            attendeesContainer = find(root, R.id.attendees_container);
            emptyAttendeesLayout = new EmptyAttendeesLayout(find(root, R.id.empty_attendees_layout));
        }
    }

    public static final class EmptyAttendeesLayout {
        public final RobotoRegularTextView emptyMessage;

        EmptyAttendeesLayout(View root) {
            emptyMessage = find(root, R.id.empty_message);
        }
    }

    public static final class LocationLayout {
        public final EditText locationInput;

        LocationLayout(EditText locationInput) {
            this.locationInput = locationInput;
        }
    }

    public static final class DescriptionLayout {
        public final LinearLayout descriptionContainer;
        public final EditText descriptionInput;

        DescriptionLayout(View root) {
            descriptionContainer = (LinearLayout) root;
            descriptionInput = find(root, R.id.description_input);
        }
    }

    public static final class BillableLayout {
        public final CheckBox billableCheckbox;

        BillableLayout(CheckBox billableCheckbox) {
            this.billableCheckbox = billableCheckbox;
        }
    }

    public static final class ReferenceLayout {
        public final LinearLayout referenceContainer;
        public final EditText referenceInput;

        ReferenceLayout(View root) {
            referenceContainer = (LinearLayout) root;
            referenceInput = find(root, R.id.reference_input);
        }
    }

    /** The payment mode the expense is paid through (picked from the sheet). */
    public static final class PaymentModeLayout {
        public final LinearLayout paymentModeContainer;
        public final RobotoRegularTextView paymentModeInput;

        PaymentModeLayout(View root) {
            paymentModeContainer = (LinearLayout) root;
            paymentModeInput = find(root, R.id.payment_mode_input);
        }
    }

    public static final class CustomerLayout {
        public final LinearLayout customerContainer;
        public final RobotoRegularTextView customerInput;

        CustomerLayout(View root) {
            customerContainer = (LinearLayout) root;
            customerInput = find(root, R.id.customer_input);
        }
    }

    /** The project field's container (the field itself is projectField). */
    public static final class ProjectLayout {
        public final View projectContainer;

        ProjectLayout(View projectContainer) {
            this.projectContainer = projectContainer;
        }
    }

    /** The attendees field's container (the field itself is attendeesField). */
    public static final class AttendeesLayout {
        public final View attendeesContainer;

        AttendeesLayout(View attendeesContainer) {
            this.attendeesContainer = attendeesContainer;
        }
    }

    /** The sheet listing the options of one picker (policy, branch, rate, report, city). */
    public static final class AutocompleteSheet {
        public final LinearLayout root;
        public final RobotoRegularTextView titleText;
        public final EditText searchText;
        public final ListView listView;
        /** The search text under the name the clear listener reads. */
        public final EditText searchField;

        AutocompleteSheet(View root) {
            this.root = (LinearLayout) root;
            titleText = find(root, R.id.title_text);
            searchText = find(root, R.id.search_text);
            listView = find(root, R.id.list_view);
            searchField = searchText;
        }
    }
}
