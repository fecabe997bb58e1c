/*
 * Holds the views and bindings that expense-recording screens work with, each built once on first
 * use. Every Lazy field wraps a provider object handed this activity, and the typed getters below
 * read those Lazy values and cast them to their binding types. Three plain fields hold form
 * bindings that this class never assigns; lazyFormView picks one of two bindings from them.
 * Because a Lazy keeps its first result, anything a provider reads must be in place before the
 * matching getter is first called.
 */
package activities.expense.baseexpense;

import kotlin.Lazy;
import kotlin.LazyKt;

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
     * LazyKt.lazy defaults to synchronized mode: the provider runs at most once, on the first
     * getValue, even across threads, and its result, null included, is cached.
     */
    public final Lazy lazyInfoPanel = LazyKt.lazy(new LazyStateProvider(0, this));

    public final Lazy lazyRecordSection = LazyKt.lazy(new ExpenseCallback(1, this));

    public final Lazy lazyViewPlaceholder = LazyKt.lazy(new ExpenseViewSupplier(0, this));

    public final Lazy lazyHeaderSection = LazyKt.lazy(new CustomTableLookup(this, 0));

    public final Lazy lazyFooterSection = LazyKt.lazy(new BindingFieldLookup(2, this));

    public final Lazy lazyAttachments = LazyKt.lazy(new BindingEntryLookup(0, this));

    /**
     * Prefers adapterHolder's taxBinding and falls back to viewState's paymentSection when
     * adapterHolder or its taxBinding is null; with both missing it yields null, which stays
     * cached, so it must not be read before one of these fields is set.
     */
    public final Lazy lazyFormView = LazyKt.lazy(() -> {
        app.binding.ExchangeRateBinding exchangeRateBinding = null;
        FormBinding2 formBinding2 = this.adapterHolder;
        if (formBinding2 == null || (exchangeRateBinding = formBinding2.taxBinding) == null) {
            FormLayoutBinding2 formLayoutBinding2 = this.viewState;
            exchangeRateBinding = formLayoutBinding2 != null ? formLayoutBinding2.paymentSection : null;
        }
        return exchangeRateBinding;
    });

    public final Lazy lazyRowList = LazyKt.lazy(new EndTimePickerLookup(2, this));

    public final Lazy lazyToolbar = LazyKt.lazy(new BindingProvider(this, 1));

    public final Lazy lazyTaxPanel = LazyKt.lazy(new BindingUnitLookup(this));

    public final Lazy lazyCategoryPicker = LazyKt.lazy(new ViewProvider4(0, this));

    public final Lazy lazyMileageView = LazyKt.lazy(new RouterAction(1, this));

    public final Lazy lazyCurrencyView = LazyKt.lazy(new CurrencyViewProvider(2, this));

    public final Lazy lazyMerchantView = LazyKt.lazy(new ViewInflaterProvider(1, this));

    public final Lazy lazyProjectView = LazyKt.lazy(new ProjectViewProvider(3, this));

    public final Lazy lazyReceiptView = LazyKt.lazy(new ReceiptViewProvider(2, this));

    public final Lazy lazyDetailsSection = LazyKt.lazy(new DetailsSectionProvider(1, this));

    public final Lazy lazyTagView = LazyKt.lazy(new BindingApprovalLookup(0, this));

    public final Lazy lazyAmountView = LazyKt.lazy(new DeferredAction(0, this));

    public final Lazy lazyNoteView = LazyKt.lazy(new NavigationActionProvider(0, this));

    public final Lazy lazyPhotoView = LazyKt.lazy(new ViewLookupProvider(0, this));

    public final Lazy lazyFooterRow = LazyKt.lazy(new DeferredActionProvider(0, this));

    public final Lazy lazyHeaderRow = LazyKt.lazy(new ViewProvider(0, this));

    public final Lazy lazyActionCallback = LazyKt.lazy(new ActionCallback(1, this));

    public final Lazy lazyAttachmentLayout = LazyKt.lazy(new ExpenseNavigationAction(2, this));

    public final Lazy lazyEditor = LazyKt.lazy(new CallbackProvider(0, this));

    public final Lazy lazyDrawer = LazyKt.lazy(new ViewProvider2(0, this));

    public final Lazy lazyMenu = LazyKt.lazy(new ViewProvider3(0, this));

    public final Lazy lazyDialog = LazyKt.lazy(new ViewProvider5(0, this));

    public final Lazy lazyPopup = LazyKt.lazy(new BindingLayoutSupplier(0, this));

    public final Lazy lazyBanner = LazyKt.lazy(new NavigationSupplier(0, this));

    public final Lazy lazyTooltip = LazyKt.lazy(new CheckBoxSupplier(this));

    public final Lazy lazyBadge = LazyKt.lazy(new LayoutTitleSupplier(0, this));

    public final Lazy lazyIcon = LazyKt.lazy(new FrameLayoutSupplier(0, this));

    public final Lazy lazyLabel = LazyKt.lazy(new ViewSupplier(1, this));

    /**
     * Assigned in the constructor instead of at its declaration; getTagView reads it.
     */
    public final Lazy lazyCounter;

    /**
     * Public and unset in this class, so null until assigned from outside; lazyFormView reads it
     * as its fallback source.
     */
    public FormLayoutBinding2 viewState;

    /**
     * Also null until assigned; lazyFormView checks it first.
     */
    public FormBinding2 adapterHolder;

    public FormBinding presenterState;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Field initializers run before this body, so all other Lazy fields already exist when
     * lazyCounter is assigned.
     */
    public BaseRecordExpenseBinding() {
        LazyKt.lazy(new ExpenseBindingLookup(0, this));
        lazyCounter = LazyKt.lazy(new ViewBindingSupplier(0, this));
    }

    /**
     * Each getter triggers its Lazy and casts the result: a provider returning another type throws
     * ClassCastException on the first call, while a null result comes back as null. The backing
     * Lazy often does not follow the getter's name, as here where the form view comes from
     * lazyAttachments.
     */
    public final AmountFieldBinding getFormView() {
        return (AmountFieldBinding) this.lazyAttachments.getValue();
    }

    /**
     * The details panel comes from lazyMerchantView, while getMerchantView uses lazyMileageView
     * and getMileageView uses lazyCategoryPicker, so renaming or moving fields must follow the
     * getters, not the names.
     */
    public final AttachmentBinding getDetailsPanel() {
        return (AttachmentBinding) this.lazyMerchantView.getValue();
    }

    /**
     * The header section comes from lazyViewPlaceholder; lazyHeaderSection backs getNoteView
     * instead.
     */
    public final AttendeesCountBinding getHeaderSection() {
        return (AttendeesCountBinding) this.lazyViewPlaceholder.getValue();
    }

    /**
     * lazyFooterSection backs the record section, and lazyRecordSection backs getDateView.
     */
    public final BranchesBinding getRecordSection() {
        return (BranchesBinding) this.lazyFooterSection.getValue();
    }

    public final CategoryBinding getInfoPanel() {
        return (CategoryBinding) this.lazyInfoPanel.getValue();
    }

    public final LinearLayout getAttachmentLayout() {
        return (LinearLayout) this.lazyAttachmentLayout.getValue();
    }

    public final FormSectionBinding getCategoryPicker() {
        return (FormSectionBinding) this.lazyDrawer.getValue();
    }

    public final DescriptionBinding getTaxPanel() {
        return (DescriptionBinding) this.lazyTaxPanel.getValue();
    }

    public final LinearLayout getFooterLayout() {
        return (LinearLayout) this.lazyFooterRow.getValue();
    }

    public final LocationFieldBinding getMileageView() {
        return (LocationFieldBinding) this.lazyCategoryPicker.getValue();
    }

    /**
     * getProjectView reads lazyAmountView and getAmountView reads lazyProjectView; the two names
     * are crossed.
     */
    public final TaxFormBinding getProjectView() {
        return (TaxFormBinding) this.lazyAmountView.getValue();
    }

    public final AttachmentLayoutBinding getCurrencyView() {
        return (AttachmentLayoutBinding) this.lazyCurrencyView.getValue();
    }

    public final ReferenceBinding getMerchantView() {
        return (ReferenceBinding) this.lazyMileageView.getValue();
    }

    public final ReimbursableViewBinding getStatusView() {
        return (ReimbursableViewBinding) this.lazyRowList.getValue();
    }

    /**
     * One of five getters whose Lazy matches its name, with getInfoPanel, getAttachmentLayout,
     * getTaxPanel and getCurrencyView.
     */
    public final PolicySpinnerBinding getReceiptView() {
        return (PolicySpinnerBinding) this.lazyReceiptView.getValue();
    }

    public final SelectionBottomSheetBinding getDateView() {
        return (SelectionBottomSheetBinding) this.lazyRecordSection.getValue();
    }

    /**
     * The only getter whose Lazy is built in the constructor.
     */
    public final AttendeesLayoutBinding getTagView() {
        return (AttendeesLayoutBinding) this.lazyCounter.getValue();
    }

    public final TaxSettingsBinding getAmountView() {
        return (TaxSettingsBinding) this.lazyProjectView.getValue();
    }

    public final ViolationInfoBinding getNoteView() {
        return (ViolationInfoBinding) this.lazyHeaderSection.getValue();
    }

}
