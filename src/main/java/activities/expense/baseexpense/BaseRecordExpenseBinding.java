package activities.expense.baseexpense;

import a0.p0_2;

import activities.DetailsSectionProvider;
import activities.ProjectViewProvider;
import activities.ReceiptViewProvider;
import activities.base.RootActivity;

import android.widget.LinearLayout;

import app.binding.AmountFieldBinding;
import app.binding.AttachmentBinding;
import app.binding.AttachmentLayoutBinding;
import app.binding.AttendeesCountBinding;
import app.binding.AttendeesLayoutBinding;
import app.binding.BranchesBinding;
import app.binding.CategoryBinding;
import app.binding.DescriptionBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.FormSectionBinding;
import app.binding.LocationFieldBinding;
import app.binding.PolicySpinnerBinding;
import app.binding.ReferenceBinding;
import app.binding.ReimbursableViewBinding;
import app.binding.SelectionBottomSheetBinding;
import app.binding.TaxFormBinding;
import app.binding.TaxSettingsBinding;
import app.binding.ViolationInfoBinding;

import app.customModule.ui.ExpenseCallback;
import app.customModule.ui.ExpenseNavigationAction;

import app.mileage.ui.BindingFieldLookup;
import app.mileage.ui.EndTimePickerLookup;
import app.mileage.ui.RouterAction;
import app.mileage.ui.StartTimePickerLookup;
import app.mileage.ui.ViewSupplier;

import listeners.BindingApprovalLookup;
import listeners.BindingEntryLookup;
import listeners.BindingLayoutSupplier;
import listeners.BindingProvider;
import listeners.BindingUnitLookup;
import listeners.CallbackProvider;
import listeners.CheckBoxSupplier;
import listeners.CustomTableLookup;
import listeners.DeferredAction;
import listeners.DeferredActionProvider;
import listeners.ExpenseBindingLookup;
import listeners.ExpenseViewSupplier;
import listeners.FrameLayoutSupplier;
import listeners.LayoutTitleSupplier;
import listeners.LazyStateProvider;
import listeners.NavigationActionProvider;
import listeners.NavigationSupplier;
import listeners.ViewBindingSupplier;
import listeners.ViewInflaterProvider;
import listeners.ViewLookupProvider;
import listeners.ViewProvider;
import listeners.ViewProvider2;
import listeners.ViewProvider3;
import listeners.ViewProvider4;
import listeners.ViewProvider5;

import providers.CurrencyViewProvider;

import ui.approval.ActionCallback;

/**
 * Base activity for expense-recording screens; resolves its views and bindings lazily.
 */
public class BaseRecordExpenseBinding extends RootActivity {
    /**
     * Each view or binding below is resolved on first getValue, not at construction, so the layout
     * must be set before any getter is used.
     */
    public final dt.p_2 lazyInfoPanel = p0_2.j(new LazyStateProvider(0, this));

    public final dt.p_2 lazyRecordSection = p0_2.j(new ExpenseCallback(1, this));

    public final dt.p_2 lazyViewPlaceholder = p0_2.j(new ExpenseViewSupplier(0, this));

    public final dt.p_2 lazyHeaderSection = p0_2.j(new CustomTableLookup(this, 0));

    public final dt.p_2 lazyFooterSection = p0_2.j(new BindingFieldLookup(2, this));

    public final dt.p_2 lazyAttachments = p0_2.j(new BindingEntryLookup(0, this));

    public final dt.p_2 lazyFormView = p0_2.j(new StartTimePickerLookup(1, this));

    public final dt.p_2 lazyRowList = p0_2.j(new EndTimePickerLookup(2, this));

    public final dt.p_2 lazyToolbar = p0_2.j(new BindingProvider(this, 1));

    public final dt.p_2 lazyTaxPanel = p0_2.j(new BindingUnitLookup(this));

    public final dt.p_2 lazyCategoryPicker = p0_2.j(new ViewProvider4(0, this));

    public final dt.p_2 lazyMileageView = p0_2.j(new RouterAction(1, this));

    public final dt.p_2 lazyCurrencyView = p0_2.j(new CurrencyViewProvider(2, this));

    public final dt.p_2 lazyMerchantView = p0_2.j(new ViewInflaterProvider(1, this));

    public final dt.p_2 lazyProjectView = p0_2.j(new ProjectViewProvider(3, this));

    public final dt.p_2 lazyReceiptView = p0_2.j(new ReceiptViewProvider(2, this));

    public final dt.p_2 lazyDetailsSection = p0_2.j(new DetailsSectionProvider(1, this));

    public final dt.p_2 lazyTagView = p0_2.j(new BindingApprovalLookup(0, this));

    public final dt.p_2 lazyAmountView = p0_2.j(new DeferredAction(0, this));

    public final dt.p_2 lazyNoteView = p0_2.j(new NavigationActionProvider(0, this));

    public final dt.p_2 lazyPhotoView = p0_2.j(new ViewLookupProvider(0, this));

    public final dt.p_2 lazyFooterRow = p0_2.j(new DeferredActionProvider(0, this));

    public final dt.p_2 lazyHeaderRow = p0_2.j(new ViewProvider(0, this));

    public final dt.p_2 lazyActionCallback = p0_2.j(new ActionCallback(1, this));

    public final dt.p_2 lazyAttachmentLayout = p0_2.j(new ExpenseNavigationAction(2, this));

    public final dt.p_2 lazyEditor = p0_2.j(new CallbackProvider(0, this));

    public final dt.p_2 lazyDrawer = p0_2.j(new ViewProvider2(0, this));

    public final dt.p_2 lazyMenu = p0_2.j(new ViewProvider3(0, this));

    public final dt.p_2 lazyDialog = p0_2.j(new ViewProvider5(0, this));

    public final dt.p_2 lazyPopup = p0_2.j(new BindingLayoutSupplier(0, this));

    public final dt.p_2 lazyBanner = p0_2.j(new NavigationSupplier(0, this));

    public final dt.p_2 lazyTooltip = p0_2.j(new CheckBoxSupplier(this));

    public final dt.p_2 lazyBadge = p0_2.j(new LayoutTitleSupplier(0, this));

    public final dt.p_2 lazyIcon = p0_2.j(new FrameLayoutSupplier(0, this));

    public final dt.p_2 lazyLabel = p0_2.j(new ViewSupplier(1, this));

    public final dt.p_2 lazyCounter;

    public FormLayoutBinding2 viewState;

    public FormBinding2 adapterHolder;

    public FormBinding presenterState;

    /**
     * Always 0.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The first lazy value is created but not stored, so nothing can read it; lazyCounter is
     * created here instead of at its declaration.
     */
    public BaseRecordExpenseBinding() {
        p0_2.j(new ExpenseBindingLookup(0, this));
        lazyCounter = p0_2.j(new ViewBindingSupplier(0, this));
    }

    public final AmountFieldBinding getFormView() {
        // Getter names do not match the field they read; go by the field each getter uses when
        // changing one.
        return (AmountFieldBinding) this.lazyAttachments.getValue();
    }

    public final AttachmentBinding getDetailsPanel() {
        // Reads lazyMerchantView though named for the details panel.
        return (AttachmentBinding) this.lazyMerchantView.getValue();
    }

    public final AttendeesCountBinding getHeaderSection() {
        // Reads lazyViewPlaceholder.
        return (AttendeesCountBinding) this.lazyViewPlaceholder.getValue();
    }

    public final BranchesBinding getRecordSection() {
        // Reads lazyFooterSection.
        return (BranchesBinding) this.lazyFooterSection.getValue();
    }

    public final CategoryBinding getInfoPanel() {
        return (CategoryBinding) this.lazyInfoPanel.getValue();
    }

    public final LinearLayout getAttachmentLayout() {
        return (LinearLayout) this.lazyAttachmentLayout.getValue();
    }

    public final FormSectionBinding getCategoryPicker() {
        // Reads lazyDrawer, not lazyCategoryPicker.
        return (FormSectionBinding) this.lazyDrawer.getValue();
    }

    public final DescriptionBinding getTaxPanel() {
        // Reads lazyTaxPanel.
        return (DescriptionBinding) this.lazyTaxPanel.getValue();
    }

    public final LinearLayout getFooterLayout() {
        return (LinearLayout) this.lazyFooterRow.getValue();
    }

    public final LocationFieldBinding getMileageView() {
        // Reads lazyCategoryPicker, not lazyMileageView.
        return (LocationFieldBinding) this.lazyCategoryPicker.getValue();
    }

    public final TaxFormBinding getProjectView() {
        // Reads lazyAmountView.
        return (TaxFormBinding) this.lazyAmountView.getValue();
    }

    public final AttachmentLayoutBinding getCurrencyView() {
        return (AttachmentLayoutBinding) this.lazyCurrencyView.getValue();
    }

    public final ReferenceBinding getMerchantView() {
        // Reads lazyMileageView.
        return (ReferenceBinding) this.lazyMileageView.getValue();
    }

    public final ReimbursableViewBinding getStatusView() {
        return (ReimbursableViewBinding) this.lazyRowList.getValue();
    }

    public final PolicySpinnerBinding getReceiptView() {
        // Reads lazyReceiptView.
        return (PolicySpinnerBinding) this.lazyReceiptView.getValue();
    }

    public final SelectionBottomSheetBinding getDateView() {
        // Reads lazyRecordSection.
        return (SelectionBottomSheetBinding) this.lazyRecordSection.getValue();
    }

    public final AttendeesLayoutBinding getTagView() {
        // Reads lazyCounter, the one field set in the constructor.
        return (AttendeesLayoutBinding) this.lazyCounter.getValue();
    }

    public final TaxSettingsBinding getAmountView() {
        // Reads lazyProjectView.
        return (TaxSettingsBinding) this.lazyProjectView.getValue();
    }

    public final ViolationInfoBinding getNoteView() {
        // Reads lazyHeaderSection.
        return (ViolationInfoBinding) this.lazyHeaderSection.getValue();
    }

}
