package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.DelegateDetailViewModel;
import app.ui.binding.AutocompleteInputBinding;

import com.zoho.expense.R;

/**
 * Binding of the add_out_of_office_approver layout: the toolbar, the progress bar, the approver
 * field (the autocomplete input), the start (emptyText) and end (headerText) dates and the save
 * button (statusText), and the screen's model.
 */
public final class AddOutOfOfficeApproverBinding {
    public final View root;
    public final Toolbar holidayDelegateToolbar;
    public final ProgressBar progressBar;
    public final AutocompleteInputBinding helper;
    public final TextView emptyText;
    public final TextView headerText;
    public final TextView statusText;
    public DelegateDetailViewModel viewModel;

    private AddOutOfOfficeApproverBinding(View root) {
        this.root = root;
        this.holidayDelegateToolbar = root.findViewById(R.id.holiday_delegate_toolbar);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.helper = AutocompleteInputBinding.bind(root.findViewById(R.id.user_autocomplete_view));
        this.emptyText = root.findViewById(R.id.start_date);
        this.headerText = root.findViewById(R.id.end_date);
        this.statusText = root.findViewById(R.id.save_delegate);
    }

    public View getRoot() {
        return root;
    }

    public static AddOutOfOfficeApproverBinding bind(View rootView) {
        return new AddOutOfOfficeApproverBinding(rootView);
    }
}
