package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import views.ViewFinder;

/**
 * Binding of the per diem form (record_perdyme): its sections, each bound from its container in
 * the layout. RecordPerdyme reads and fills the views through these fields.
 */
public final class RecordPerdymeBinding {
    public final LinearLayout root;
    public final ToolbarView commonToolbar;
    public final ProgressView progressbar;
    public final ErrorView topErrorLayout;
    public final View reportTopView;
    public final View reportBottomView;
    public final PolicyView selectPolicyLayout;
    public final CategoryView categoryViewLayout;
    public final DateView expenseDateViewLayout;
    public final AmountView amountLayoutView;
    public final ExchangeRateView exchangeRateViewLayout;
    public final PaymentModeView paymentModeLayout;
    public final ReimbursableViewBinding reimbursableCheckboxView;
    public final PerdymeView perdymeView;
    public final SelectionSheetView selectionBottomSheetView;

    private RecordPerdymeBinding(LinearLayout root) {
        this.root = root;
        commonToolbar = new ToolbarView(find(root, R.id.common_toolbar));
        progressbar = new ProgressView(find(root, R.id.progressbar));
        topErrorLayout = new ErrorView(find(root, R.id.top_error_layout));
        reportTopView = find(root, R.id.report_top_view);
        reportBottomView = find(root, R.id.report_bottom_view);
        selectPolicyLayout = new PolicyView(find(root, R.id.select_policy_layout));
        categoryViewLayout = new CategoryView(find(root, R.id.category_view_layout));
        expenseDateViewLayout = new DateView(find(root, R.id.expense_date_view_layout));
        amountLayoutView = new AmountView(find(root, R.id.amount_layout_view));
        exchangeRateViewLayout = new ExchangeRateView(find(root, R.id.exchange_rate_view_layout));
        paymentModeLayout = new PaymentModeView(find(root, R.id.payment_mode_layout));
        reimbursableCheckboxView = ReimbursableViewBinding.bind(find(root, R.id.reimbursable_checkbox_view));
        perdymeView = new PerdymeView(find(root, R.id.perdyme_view));
        selectionBottomSheetView = new SelectionSheetView(find(root, R.id.selection_bottom_sheet_view));
    }

    public static RecordPerdymeBinding inflate(LayoutInflater inflater) {
        return new RecordPerdymeBinding((LinearLayout) inflater.inflate(R.layout.record_perdyme, null, false));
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

    public static final class ToolbarView {
        public final Toolbar toolbar;

        ToolbarView(View root) {
            toolbar = find(root, R.id.toolbar);
        }
    }

    public static final class ProgressView {
        public final ProgressBar progressBar;

        ProgressView(View root) {
            progressBar = find(root, R.id.progress_bar);
        }
    }

    public static final class ErrorView {
        public final LinearLayout errorLayout;
        public final TextView errorMessage;

        ErrorView(View root) {
            errorLayout = (LinearLayout) root;
            errorMessage = find(root, R.id.error_message);
        }
    }

    public static final class PolicyView {
        public final LinearLayout policyLayout;
        public final Spinner policySpinner;

        PolicyView(View root) {
            policyLayout = (LinearLayout) root;
            policySpinner = find(root, R.id.policy_spinner);
        }
    }

    public static final class CategoryView {
        public final ProgressBar categoryProgress;
        public final LinearLayout categorySelectionLayout;

        CategoryView(View root) {
            categoryProgress = find(root, R.id.category_progress);
            categorySelectionLayout = find(root, R.id.category_selection_layout);
        }
    }

    public static final class DateView {
        public final TextView expenseDate;

        DateView(View root) {
            expenseDate = find(root, R.id.expense_date);
        }
    }

    public static final class AmountView {
        public final LinearLayout amountLayout;
        public final TextView currencyLabel;
        public final TextView currencyCode;
        public final EditText amount;

        AmountView(View root) {
            // the row's underline: the form fades it while the amount, worked out from the rates, stays readable
            amountLayout = find(root, R.id.amount_layout);
            currencyLabel = find(root, R.id.currency_label);
            currencyCode = find(root, R.id.currency_code);
            amount = find(root, R.id.amount);
        }
    }

    public static final class ExchangeRateView {
        public final LinearLayout exchangeRateLayout;
        public final TextView foreignCurrencyLabel;
        public final EditText exchangeRate;
        public final TextView baseCurrency;
        public final ProgressBar exchangeRateLoader;
        public final LinearLayout convertedAmountLayout;
        public final TextView convertedCurrencyLabel;
        public final TextView convertedAmount;

        ExchangeRateView(View root) {
            exchangeRateLayout = find(root, R.id.exchange_rate_layout);
            foreignCurrencyLabel = find(root, R.id.foreign_currency_label);
            exchangeRate = find(root, R.id.exchange_rate);
            baseCurrency = find(root, R.id.base_currency);
            exchangeRateLoader = find(root, R.id.exchange_rate_loader);
            convertedAmountLayout = find(root, R.id.converted_amount_layout);
            convertedCurrencyLabel = find(root, R.id.converted_currency_label);
            convertedAmount = find(root, R.id.converted_amount);
        }
    }

    public static final class PaymentModeView {
        public final LinearLayout paymentModeContainer;
        public final TextView paymentModeLabel;
        public final TextView paymentModeValue;

        PaymentModeView(View root) {
            paymentModeContainer = (LinearLayout) root;
            paymentModeLabel = find(root, R.id.payment_mode_label);
            paymentModeValue = find(root, R.id.payment_mode_value);
        }
    }

    public static final class TravelLocationView {
        public final EditText travelLocation;
        public final ProgressBar travelLocationLoader;

        TravelLocationView(View root) {
            travelLocation = find(root, R.id.travel_location);
            travelLocationLoader = find(root, R.id.travel_location_loader);
        }
    }

    public static final class PerdymeView {
        public final LinearLayout root;
        public final TravelLocationView drataniaTravelLocation;
        public final EditText perdymeNoOfDays;
        public final LinearLayout drataniaTimeDurationLayout;
        public final EditText drataniaStartTime;
        public final EditText drataniaEndTime;
        public final LinearLayout drataniaComponentsLayoutView;
        public final LinearLayout componentsBoxLayout;
        public final AutoCompleteTextView componentItemSearchBox;
        public final LinearLayout componentHolderItemView;
        public final LinearLayout drataniaSupplementsLayoutView;
        public final LinearLayout supplementsBoxLayout;
        public final AutoCompleteTextView supplementItemSearchBox;
        public final LinearLayout supplementHolderItemView;

        PerdymeView(View root) {
            this.root = (LinearLayout) root;
            drataniaTravelLocation = new TravelLocationView(find(root, R.id.dratania_travel_location));
            perdymeNoOfDays = find(root, R.id.perdyme_no_of_days);
            drataniaTimeDurationLayout = find(root, R.id.dratania_time_duration_layout);
            drataniaStartTime = find(root, R.id.dratania_start_time);
            drataniaEndTime = find(root, R.id.dratania_end_time);
            drataniaComponentsLayoutView = find(root, R.id.dratania_components_layout_view);
            componentsBoxLayout = find(root, R.id.components_box_layout);
            componentItemSearchBox = find(root, R.id.component_item_search_box);
            componentHolderItemView = find(root, R.id.component_holder_item_view);
            drataniaSupplementsLayoutView = find(root, R.id.dratania_supplements_layout_view);
            supplementsBoxLayout = find(root, R.id.supplements_box_layout);
            supplementItemSearchBox = find(root, R.id.supplement_item_search_box);
            supplementHolderItemView = find(root, R.id.supplement_holder_item_view);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class SelectionSheetView {
        public final LinearLayout bottomSheetLayout;
        public final TextView bottomSheetTitle;
        public final LinearLayout searchLayout;
        public final ListView selectionList;

        SelectionSheetView(View root) {
            bottomSheetLayout = (LinearLayout) root;
            bottomSheetTitle = find(root, R.id.bottom_sheet_title);
            searchLayout = find(root, R.id.search_layout);
            selectionList = find(root, R.id.selection_list);
        }
    }
}
