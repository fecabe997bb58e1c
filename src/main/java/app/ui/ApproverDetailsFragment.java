/*
 * Shows the current holiday delegate (out-of-office approver) and lets the user add, edit or
 * remove one. onCreate gets a DelegateListViewModel and gives it the shared DelegateRepository.
 * onCreateView inflates the layout once and binds that view model into it. onViewCreated observes
 * the model's responseData, delegateList and errorMessage, sets up back handling, the
 * "isRefreshRequired" result listener and theme tints, then calls start(). The delegateList
 * observer (ApproverDetailsObserver kind 0) fills the card or the empty state and sets
 * selectedDelegate. The errorMessage observer (SearchObserver kind 0) shows the message and
 * reloads. onCreate must run before onCreateView, because binding needs viewModel.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.DelegateDetailsBase;
import app.common.ExpenseUtil;

import base.BaseFragment;

import com.zoho.expense.R;

import common.AppDelegate;

import delegates.api.DelegateApi;
import delegates.api.DelegateRepository;

import kotlin.jvm.internal.Intrinsics;

import api.ApiController;

import settings.delegate.model.DelegateDetails;

public final class ApproverDetailsFragment extends BaseFragment {
    public AlertDialog alertDialog;
    public DelegateDetailsBase binding;
    public DelegateListViewModel viewModel;
    /**
     * Starts as an empty DelegateDetails so it is never null before the list arrives. The list
     * observer replaces it with the first holiday delegate, or resets it to a new empty one when
     * there is none.
     */
    public DelegateDetails selectedDelegate = new DelegateDetails();
    /**
     * Registered in onViewCreated for the "isRefreshRequired" result key.
     */
    public final RefreshResultListener refreshResultListener = new RefreshResultListener(this);
    /**
     * One instance is attached to both the edit button (when a delegate is shown) and the add
     * button (in the empty state).
     */
    public final ClickHandler delegateClickListener = new ClickHandler(0, this);
    /**
     * Attached to the remove button whenever a delegate card is filled.
     */
    public final ViewClickListener removeDelegateClickListener = new ViewClickListener(0, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The chained assignment stores the same view model in the field and in the local
        // variable.
        DelegateListViewModel delegateListViewModel = this.viewModel = getViewModel(DelegateListViewModel.class);
        AppDelegate appDelegate = AppDelegate.Companion.getInstance();
        ApiController apiController = new ApiController(appDelegate);
        DelegateRepository delegateRepository = DelegateRepository.instance;
        // Lazily creates the process-wide repository with double-checked locking. The outer check
        // skips the lock once an instance exists. The inner check, made under the lock, keeps two
        // racing threads from each creating one. Any other code that sets
        // DelegateRepository.instance has to lock the same DelegateApi.class monitor for this to
        // hold.
        if (delegateRepository == null) {
            synchronized (DelegateApi.class) {
                if (DelegateRepository.instance == null) {
                    DelegateRepository.instance = new DelegateRepository(apiController);
                }
                delegateRepository = DelegateRepository.instance;
                Intrinsics.checkNotNull(delegateRepository);
            }
        }
        // The view model gets its data source here, before it is bound to a view or started.
        delegateListViewModel.mDS = delegateRepository;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Intrinsics.checkNotNullExpressionValue(requireContext.getSharedPreferences("ServicePrefs", 0), "getSharedPreferences(...)");
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Clears whatever items are already in the menu, so this screen's toolbar carries no
        // option items.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // rootView persists across view recreation. Inflating only when it is null keeps the same
        // view and binding, for example when the fragment comes back from the back stack, so the
        // view model is bound only once.
        if (this.rootView == null) {
            View inflate = getLayoutInflater().inflate(R.layout.out_of_office_approver_details, viewGroup, false);
            this.rootView = inflate;
            Intrinsics.checkNotNull(inflate);
            DelegateDetailsBase delegateDetailsBase = DelegateDetailsBase.bind(inflate);
            this.binding = delegateDetailsBase;
            // A null binding throws an UninitializedPropertyAccessException naming "mBinding". The
            // throw after it is never reached. Every later binding access repeats this check.
            if (delegateDetailsBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DelegateListViewModel delegateListViewModel = this.viewModel;
            // viewModel is set in onCreate. If it is missing, this throws with the name "vm".
            if (delegateListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
            delegateDetailsBase.setViewModel(delegateListViewModel);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow finishes the whole host activity rather than popping a fragment. The item
        // is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            getBaseActivity().finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DelegateDetailsBase delegateDetailsBase = this.binding;
        if (delegateDetailsBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Toolbar toolbar = delegateDetailsBase.delegateDetailsToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "delegateDetailsToolbar");
        BaseFragment.setupToolbar(this, toolbar, R.string.ze_out_of_office_approver, null, 4);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        DelegateDetailsBase delegateDetailsBase2 = this.binding;
        if (delegateDetailsBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Reads the view model back from the binding. It is the instance set in onCreateView. A
        // null model or a null LiveData just skips that observer.
        DelegateListViewModel delegateListViewModel = delegateDetailsBase2.viewModel;
        if (delegateListViewModel != null) {
            LiveData responseData = delegateListViewModel.responseData;
            if (responseData != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                TravelDocumentCallback responseObserver = new TravelDocumentCallback(0, this);
                // ObserverWrapper turns the Function1 into an Observer. Using the view's lifecycle
                // owner drops the observer when the view is destroyed, so observers do not pile up
                // when the view is recreated.
                responseData.observe(viewLifecycleOwner, new ObserverWrapper(responseObserver));
            }
        }
        DelegateDetailsBase delegateDetailsBase3 = this.binding;
        if (delegateDetailsBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegateListViewModel delegateListViewModel2 = delegateDetailsBase3.viewModel;
        if (delegateListViewModel2 != null) {
            LiveData delegateList = delegateListViewModel2.delegateList;
            if (delegateList != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Kind 0 fills the delegate card or the empty state, then hides the progress view.
                ApproverDetailsObserver approverDetailsObserver = new ApproverDetailsObserver(this, 0);
                delegateList.observe(viewLifecycleOwner, new ObserverWrapper(approverDetailsObserver));
            }
        }
        DelegateDetailsBase delegateDetailsBase4 = this.binding;
        if (delegateDetailsBase4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegateListViewModel delegateListViewModel3 = delegateDetailsBase4.viewModel;
        if (delegateListViewModel3 != null) {
            LiveData errorMessage = delegateListViewModel3.errorMessage;
            if (errorMessage != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Kind 0 toasts the message, shows progress, calls start() again and clears
                // errorMessage.
                SearchObserver searchObserver = new SearchObserver(this, 0);
                errorMessage.observe(viewLifecycleOwner, new ObserverWrapper(searchObserver));
            }
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getBaseActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Back presses finish the host activity while this view's lifecycle is active.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new ExitOnBackCallback(this));
        // Registered on the activity's fragment manager, so a result another fragment sets there
        // under "isRefreshRequired" reaches refreshResultListener while this view is at least
        // started.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("isRefreshRequired", getViewLifecycleOwner(), this.refreshResultListener);
        // Progress is shown before loading, which hides both the card and the empty layout until
        // the list observer calls showProgress(false).
        showProgress(true);
        int themeColor = ExpenseUtil.getThemeColor(getBaseActivity());
        DelegateDetailsBase delegateDetailsBase5 = this.binding;
        if (delegateDetailsBase5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ExpenseUtil.applyThemeColor(delegateDetailsBase5.delegateDetailsToolbar, themeColor);
        DelegateDetailsBase delegateDetailsBase6 = this.binding;
        if (delegateDetailsBase6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        delegateDetailsBase6.progressBar.setIndeterminateTintList(ColorStateList.valueOf(themeColor));
        DelegateDetailsBase delegateDetailsBase7 = this.binding;
        if (delegateDetailsBase7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // mutate() gives this button's background its own drawable state, so the tint does not
        // spread to other views that share the same drawable.
        delegateDetailsBase7.addDelegateButton.getBackground().mutate().setTint(themeColor);
        DelegateDetailsBase delegateDetailsBase8 = this.binding;
        if (delegateDetailsBase8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegateListViewModel delegateListViewModel4 = delegateDetailsBase8.viewModel;
        if (delegateListViewModel4 != null) {
            // Loading starts only after the observers, the progress view and the tints are in
            // place.
            delegateListViewModel4.start();
        }
    }

    /**
     * show=true makes the progress layout VISIBLE (0) and sets the empty and detail layouts to
     * GONE (8). show=false only hides the progress layout and leaves the other two as the caller
     * set them. The list observer sets their visibility first and then calls this with false.
     */
    public final void showProgress(boolean show) {
        DelegateDetailsBase delegateDetailsBase = this.binding;
        if (delegateDetailsBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        int visibility = show ? 0 : 8;
        delegateDetailsBase.progressLayout.setVisibility(visibility);
        if (show) {
            DelegateDetailsBase delegateDetailsBase2 = this.binding;
            if (delegateDetailsBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            delegateDetailsBase2.emptyLayout.setVisibility(8);
            DelegateDetailsBase delegateDetailsBase3 = this.binding;
            if (delegateDetailsBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            delegateDetailsBase3.delegateDetailsLayout.setVisibility(8);
        }
    }
}
