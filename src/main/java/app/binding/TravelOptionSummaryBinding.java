package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zoho.expense.R;

/**
 * The travel option screen's layout (travel_option_summary): the option rows, the route toggle, the
 * reschedule button, the option details sheet and the place search (its text and list).
 */
public final class TravelOptionSummaryBinding {

    /** The screen's content, below the toolbar. */
    public static final class RootLayout {
        public final View content;

        RootLayout(View content) {
            this.content = content;
        }
    }

    /** The place search's text. */
    public static final class SearchLayout {
        public final AutoCompleteTextView searchText;

        SearchLayout(AutoCompleteTextView searchText) {
            this.searchText = searchText;
        }
    }

    /** The place search's results; the screen's pieces name the list divider and dropdownList. */
    public static final class PlaceList {
        public final ListView divider;
        public final ListView dropdownList;

        PlaceList(ListView list) {
            this.divider = list;
            this.dropdownList = list;
        }
    }

    /** The place search's results under the name the row listeners use. */
    public static final class LocationLayout {
        public final ListView locationList;

        LocationLayout(ListView list) {
            this.locationList = list;
        }
    }

    /** The option details sheet: its content and the option's summary rows. */
    public static final class BottomSheet {
        public final LinearLayout sheetContent;
        public final LinearLayout optionsContainer;

        BottomSheet(LinearLayout sheetContent, LinearLayout optionsContainer) {
            this.sheetContent = sheetContent;
            this.optionsContainer = optionsContainer;
        }
    }

    /** The toggle between the selected options and the others. */
    public static final class ToggleGroup {
        public final RadioButton selectedOption;
        public final RadioButton unselectedOption;

        ToggleGroup(RadioButton selectedOption, RadioButton unselectedOption) {
            this.selectedOption = selectedOption;
            this.unselectedOption = unselectedOption;
        }
    }

    public final LinearLayout root;
    public final RootLayout rootLayout;
    public final LinearLayout optionsList;
    public final Button rescheduleButton;
    public final ToggleGroup toggleGroup;
    public final BottomSheet bottomSheet;
    public final LinearLayout searchSheet;
    public final SearchLayout searchLayout;
    public final PlaceList sheetFooter;
    public final PlaceList dropdown;
    public final LocationLayout locationLayout;

    private TravelOptionSummaryBinding(LinearLayout root) {
        this.root = root;
        this.rootLayout = new RootLayout(root.findViewById(R.id.option_content));
        this.optionsList = root.findViewById(R.id.options_list);
        this.rescheduleButton = root.findViewById(R.id.reschedule_button);
        this.toggleGroup = new ToggleGroup(root.findViewById(R.id.selected_option), root.findViewById(R.id.unselected_option));
        this.bottomSheet = new BottomSheet(root.findViewById(R.id.option_sheet_content), root.findViewById(R.id.option_summary_container));
        this.searchSheet = root.findViewById(R.id.place_search_sheet);
        this.searchLayout = new SearchLayout(root.findViewById(R.id.place_search_text));
        PlaceList places = new PlaceList(root.findViewById(R.id.place_search_list));
        this.sheetFooter = places;
        this.dropdown = places;
        this.locationLayout = new LocationLayout(places.divider);
    }

    public static TravelOptionSummaryBinding inflate(LayoutInflater inflater) {
        return new TravelOptionSummaryBinding((LinearLayout) inflater.inflate(R.layout.travel_option_summary, null, false));
    }
}
