package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.expense.R;

import traveldetails.view.TravelDetailsViewModel;

/**
 * The traveler profile form's binding (layout edit_travel_details): the views of
 * {@link ExpenseFormBinding} by their ids, and the form's view model.
 */
public final class ExpenseFormBindingImpl extends ExpenseFormBinding {

    private ExpenseFormBindingImpl(View root) {
        super(null, root,
            root.findViewById(R.id.etd_name_input),
            root.findViewById(R.id.etd_name_container),
            root.findViewById(R.id.etd_description_input),
            root.findViewById(R.id.etd_description_container),
            root.findViewById(R.id.etd_divider_view),
            root.findViewById(R.id.etd_amount_container),
            root.findViewById(R.id.etd_amount_label),
            root.findViewById(R.id.etd_date_container),
            root.findViewById(R.id.etd_date_value),
            root.findViewById(R.id.etd_date_label),
            root.findViewById(R.id.etd_tax_container),
            root.findViewById(R.id.etd_tax_input),
            root.findViewById(R.id.etd_tax_value),
            root.findViewById(R.id.etd_category_container),
            root.findViewById(R.id.etd_category_input),
            root.findViewById(R.id.etd_category_label),
            root.findViewById(R.id.etd_category_value),
            root.findViewById(R.id.etd_vendor_container),
            root.findViewById(R.id.etd_billable_check_box),
            root.findViewById(R.id.etd_billable_container),
            root.findViewById(R.id.etd_billable_value),
            root.findViewById(R.id.etd_notes_container),
            root.findViewById(R.id.etd_notes_value),
            root.findViewById(R.id.etd_notes_input),
            root.findViewById(R.id.etd_project_container),
            root.findViewById(R.id.etd_project_input),
            root.findViewById(R.id.etd_currency_container),
            root.findViewById(R.id.etd_currency_input),
            root.findViewById(R.id.etd_currency_value),
            root.findViewById(R.id.etd_exchange_container),
            root.findViewById(R.id.etd_exchange_input),
            root.findViewById(R.id.etd_tags_container),
            root.findViewById(R.id.etd_attachment_container),
            root.findViewById(R.id.etd_report_container),
            root.findViewById(R.id.etd_report_input),
            root.findViewById(R.id.etd_report_value),
            root.findViewById(R.id.etd_merchant_input),
            root.findViewById(R.id.etd_merchant_container),
            root.findViewById(R.id.etd_merchant_label),
            root.findViewById(R.id.etd_merchant_value),
            root.findViewById(R.id.etd_location_container),
            PermissionDialogBinding.bind(root.findViewById(R.id.etd_header_binding)),
            root.findViewById(R.id.etd_loading_bar),
            root.findViewById(R.id.etd_location_input),
            root.findViewById(R.id.etd_location_section),
            root.findViewById(R.id.etd_location_value),
            root.findViewById(R.id.etd_root_layout),
            root.findViewById(R.id.etd_title_view),
            SelectionBottomSheetBinding.bind(root.findViewById(R.id.etd_footer_binding)),
            root.findViewById(R.id.etd_subtitle_view),
            root.findViewById(R.id.etd_progress_container),
            root.findViewById(R.id.etd_progress_bar),
            root.findViewById(R.id.etd_button_container),
            root.findViewById(R.id.etd_button_input),
            BannerBinding.bind(root.findViewById(R.id.etd_toolbar_binding)),
            root.findViewById(R.id.etd_search_input),
            root.findViewById(R.id.etd_search_container),
            root.findViewById(R.id.etd_toolbar),
            root.findViewById(R.id.etd_extra_input),
            root.findViewById(R.id.etd_extra_container),
            root.findViewById(R.id.etd_extra_value));
    }

    public static ExpenseFormBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ExpenseFormBindingImpl(inflater.inflate(R.layout.edit_travel_details, parent, attach));
    }

    @Override
    public void setViewModel(TravelDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof TravelDetailsViewModel) {
            setViewModel((TravelDetailsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
