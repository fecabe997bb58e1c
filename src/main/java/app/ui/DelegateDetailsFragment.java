/*
 * Fragment that shows the user's delegate details through a DelegatesViewModel backed by one
 * shared DelegateRepository. onCreate obtains the view model and gives it the repository,
 * onCreateView inflates and binds the layout once and puts the view model on the binding, and
 * onViewCreated reads that view model back to observe its response, delegate list and error
 * message on the view lifecycle. onViewCreated also sets up the toolbar, back handling, a refresh
 * result listener and theme colours, switches on the loading state, and starts the view model
 * last. onCreate has to run before onCreateView, which throws if vm is still unset.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import api.ApiController;
import app.binding.AbstractDelegateDetailsBinding;
import app.common.ExpenseUtil;
import base.BaseFragment;
import common.AppDelegate;
import com.zoho.expense.R;
import delegates.api.DelegateApi;
import delegates.api.DelegateRepository;
import kotlin.jvm.internal.Intrinsics;
import settings.delegate.model.DelegateDetails;

public final class DelegateDetailsFragment extends BaseFragment {

    public androidx.appcompat.app.AlertDialog alertDialog;
    public AbstractDelegateDetailsBinding mBinding;
    public DelegatesViewModel vm;
    /**
     * Starts as an empty object rather than null.
     */
    public DelegateDetails delegateDetails = new DelegateDetails();

    /**
     * Registered in onViewCreated for the isRefreshRequired fragment result.
     */
    public final CallbackAdapter refreshListener =
            new CallbackAdapter(0, this);
    public final app.listeners2.ClickHandler delegateClickListener = new app.listeners2.ClickHandler(2, this);
    public final ClickActionHandler optionsClickListener = new ClickActionHandler(0, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DelegatesViewModel delegatesViewModel = (DelegatesViewModel)this.getViewModel(DelegatesViewModel.class);
        vm = delegatesViewModel;
        AppDelegate appDelegate = AppDelegate.Companion.getInstance();
        ApiController apiController = new ApiController(appDelegate);
        // Shared repository, created once under a class lock
        DelegateRepository delegateRepository = DelegateRepository.instance;
        // Double-checked creation: the unlocked read skips the lock once an instance exists, and
        // the second check inside the lock stops two threads from each building a repository.
        if (delegateRepository == null) {
            synchronized (DelegateApi.class) {
                if (DelegateRepository.instance == null) {
                    DelegateRepository.instance = new DelegateRepository(apiController);
                }
                delegateRepository = DelegateRepository.instance;
                Intrinsics.checkNotNull(delegateRepository);
            }
        }
        delegatesViewModel.dataSource = delegateRepository;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        SharedPreferences sharedPreferences = context.getSharedPreferences("ServicePrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    }
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The menu is cleared first, so any items already in it are dropped before the superclass
        // runs.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // rootView outlives a destroyed view, so layout inflation and binding happen only on the
        // first call; later calls reuse the same root and binding.
        if (rootView == null) {
            // attachToRoot is false, so parent supplies layout parameters only and the fragment
            // manager attaches the view.
            View view = getLayoutInflater().inflate(R.layout.delegate_list_details, parent, false);
            rootView = view;
            Intrinsics.checkNotNull(view);

            AbstractDelegateDetailsBinding binding = AbstractDelegateDetailsBinding.bind(view);
            mBinding = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DelegatesViewModel vm = this.vm;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
            // The view model must be set on the binding here, since onViewCreated reads it back
            // through viewModel and skips every observer when it is null.
            binding.setItem(vm);
        }

        // Reached on first and later calls alike, both of which return the binding's root.
        ViewDataBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        android.view.View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home item, the toolbar's up arrow, finishes the host activity; every item, home
        // included, is still passed to super.
        if (menuItem.getItemId() == android.R.id.home)
            getHostActivity()
                    .finish();

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onViewCreated(View parent, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(parent, "view");
        super.onViewCreated(parent, savedBundle);

        AbstractDelegateDetailsBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "delegateDetailsToolbar");
        BaseFragment.setupToolbar(
                this, toolbar, R.string.ze_my_delegate, null , 4);
        // Enables this fragment's options menu, which onCreateOptionsMenu then clears.
        setHasOptionsMenu(true);


        AbstractDelegateDetailsBinding binding1 = this.mBinding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each of the three streams is observed only when the binding holds a view model and that
        // stream is non-null; otherwise it is skipped silently with no error.
        DelegatesViewModel itemViewModel = binding1.viewModel;
        if (itemViewModel != null) {
            androidx.lifecycle.MutableLiveData response = itemViewModel.response;
            if (response != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                // Tied to the view lifecycle owner, so the observer is removed when the view is
                // destroyed and each new view registers its own.
                LiveDataObserver liveDataObserver = new LiveDataObserver(
                        new DispatchingCallback(0, this));
                response.observe(lifecycleOwner, liveDataObserver);
            }
        }


        AbstractDelegateDetailsBinding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegatesViewModel itemViewModel1 = binding2.viewModel;
        if (itemViewModel1 != null) {
            androidx.lifecycle.MutableLiveData delegates = itemViewModel1.delegates;
            if (delegates != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                LiveDataObserver liveDataObserver = new LiveDataObserver(
                        new SwitchCallback(0, this));
                delegates.observe(lifecycleOwner, liveDataObserver);
            }
        }



        AbstractDelegateDetailsBinding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegatesViewModel itemViewModel2 = binding3.viewModel;
        if (itemViewModel2 != null) {
            androidx.lifecycle.MutableLiveData errorMessage = itemViewModel2.errorMessage;
            if (errorMessage != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                LiveDataObserver liveDataObserver = new LiveDataObserver(
                        new ResultAction(0, this));
                errorMessage.observe(lifecycleOwner, liveDataObserver);
            }
        }

        OnBackPressedDispatcher backPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // The back callback stays tied to the view lifecycle: it is active only while the view is
        // at least started and is removed when the view is destroyed.
        backPressedDispatcher.addCallback(lifecycleOwner, new BackPressedCallback(this));


        // Results published under isRefreshRequired on the activity's fragment manager reach
        // refreshListener only while this view is at least started.
        requireActivity().getSupportFragmentManager()

                .setFragmentResultListener("isRefreshRequired", this.getViewLifecycleOwner(), this.refreshListener);

        // Switches the loading state on before start is called: contentLayout becomes visible
        // while editLayout and delegateLayout are hidden.
        setLoading(true);
        // One theme colour tints the toolbar, the progress indicator and the action button.
        int i = ExpenseUtil.getThemeColor(getHostActivity());


        AbstractDelegateDetailsBinding binding4 = this.mBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ExpenseUtil.applyThemeColor(binding4.toolbar, i);

        AbstractDelegateDetailsBinding binding5 = this.mBinding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding5.progressBar.setIndeterminateTintList(ColorStateList.valueOf(i));

        AbstractDelegateDetailsBinding binding6 = this.mBinding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // views sharing the same background drawable.
        binding6.actionButton.getBackground().mutate().setTint(i);

        AbstractDelegateDetailsBinding binding7 = this.mBinding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DelegatesViewModel delegatesViewModel = binding7.viewModel;

        // start is called only when the binding holds a view model, and only after every observer
        // and listener above is registered.
        if (delegatesViewModel != null) {
            delegatesViewModel.start();
        }

    }

    /**
     * Example: setLoading(true) gives contentLayout VISIBLE, editLayout GONE and delegateLayout
     * GONE; setLoading(false) sets contentLayout to GONE and leaves the other two layouts as they
     * were.
     */
    public final void setLoading(boolean z) {

        AbstractDelegateDetailsBinding mBinding = this.mBinding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        int i = z ? View.VISIBLE : View.GONE;
        mBinding.contentLayout.setVisibility(i);

        if (z) {

            AbstractDelegateDetailsBinding mBinding2 = this.mBinding;
            if (mBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            mBinding2.editLayout.setVisibility(View.GONE);


            AbstractDelegateDetailsBinding mBinding3 = this.mBinding;
            if (mBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            mBinding3.delegateLayout.setVisibility(View.GONE);
        }
    }
}
