/*
 * Drives a screen that lists travel documents. onCreate gets an AdvanceViewModel and gives it a
 * presenter shared across instances as its data source. onCreateView inflates and binds the layout
 * once, then reuses it. onViewCreated subscribes to the model's LiveData, wires the toolbar, back
 * handling and a fragment-result refresh listener, tints the views and finally starts the model.
 * Attachment callbacks fetch a document through the model and hand it to the listener, toggling a
 * loading state. Nearly every method reads binding and throws if onCreateView has not run yet.
 */
package app.travel.settings;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.LazyKt;

import activities.BackClickListener;
import activities.FooterClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import api.ApiController;

import app.binding.AbstractFabBinding;
import app.binding.AttachmentLayoutBinding;
import app.camera3.AttachmentActionListener;
import app.camera3.MultipleAttachmentFragment;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.ui.ApproverDetailsObserver;
import app.ui.TravelDocumentCallback;

import base.BaseFragment;

import app.listeners.SheetActionClickListener;
import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import common.AppDelegate;

import androidx.databinding.ViewDataBinding;

import listeners.ClickDispatcher2;

import observers.RefreshObserver;

import travel.documents.presenter.TravelDocumentDataSource;
import travel.documents.presenter.TravelDocumentPresenter;

import java.util.ArrayList;

public final class TravelDocumentsFragment extends BaseFragment implements AttachmentActionListener {
    /**
     * Assigned only in onCreateView. Every method that reads it throws an uninitialized-property
     * exception named "mBinding" while it is null.
     */
    public AbstractFabBinding binding;
    /**
     * Mirrors the attachmentImage visibility. setRefreshVisible sets it true when the image is
     * shown and false when it is hidden.
     */
    public boolean loading;
    public AlertDialog progressDialog;
    /**
     * Registered in onViewCreated as the listener for the "isRefreshRequired" fragment result.
     */
    public final RefreshObserver refreshObserver = new RefreshObserver(2, this);
    public AdvanceViewModel viewModel;
    /**
     * Receives the fetched file in the attachment callbacks. When it is null, a successful fetch
     * only clears the loading state.
     */
    public MultipleAttachmentFragment listener;

    public final com.zoho.accounts.zohoaccounts.ClickDispatcher2 dialogClickListener = new com.zoho.accounts.zohoaccounts.ClickDispatcher2(3, this);
    public final ClickDispatcher2 retryListener = new ClickDispatcher2(2, this);
    public final ClickHandler toolbarListener = new ClickHandler(0, this);
    public final BackClickListener errorDialogListener = new BackClickListener(4, this);
    /**
     * Attached to attachmentLoadingSpinner in onViewCreated.
     */
    public final FooterClickListener emptyClickListener = new FooterClickListener(4, this);


    public final void setListVisible(boolean needToVisible) {
        AbstractFabBinding abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden list takes no layout space.
        abstractFabBinding.listContainer.setVisibility(needToVisible ? 0 : 8);
    }

    public final void setRefreshVisible(boolean needToVisible) {
        AbstractFabBinding abstractFabBinding;
        // Both branches set the image visibility and the loading flag together, keeping them in
        // step. BackPressedCallback calls this with false to dismiss the indicator.
        if (needToVisible) {
            abstractFabBinding = this.binding;
            if (abstractFabBinding != null) {
                abstractFabBinding.attachmentLayout.attachmentImage.setVisibility(0);
                this.loading = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            abstractFabBinding = this.binding;
            if (abstractFabBinding != null) {
                abstractFabBinding.attachmentLayout.attachmentImage.setVisibility(8);
                this.loading = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must exist before onCreateView, which binds it and throws "vm" if it is
        // missing.
        AdvanceViewModel vm = getViewModel(AdvanceViewModel.class);
        this.viewModel = vm;
        AppDelegate appDelegate = AppDelegate.Companion.getInstance();
        // A new ApiController is built on every call, but it is used only when the shared
        // presenter does not exist yet. Later fragments reuse the presenter built with the first
        // controller.
        ApiController apiController = new ApiController(appDelegate);

        // Lazily creates the shared presenter instance.
        TravelDocumentPresenter presenter = TravelDocumentPresenter.instance;
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists.
        // The second check inside the lock stops two threads from each building a presenter.
        if (presenter == null) {
            synchronized (TravelDocumentDataSource.class) {
                if (TravelDocumentPresenter.instance == null) {
                    TravelDocumentPresenter.instance = new TravelDocumentPresenter(apiController);
                }
                presenter = TravelDocumentPresenter.instance;
                Intrinsics.checkNotNull(presenter);
            }
        }

        vm.dataSource = presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Clearing before super drops any items already in the menu, so this screen shows only
        // what super adds.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // rootView outlives a single view lifecycle. When it is already set, inflation and binding
        // are skipped and the cached binding root is returned again.
        View root = rootView;
        if (root == null) {
            root = getLayoutInflater().inflate(R.layout.traveldocuments_list_fragment, container, false);
            rootView = root;
            Intrinsics.checkNotNull(rootView);

            AbstractFabBinding abstractFabBinding = app.binding.TravelListBinding.bind(root);

            this.binding = abstractFabBinding;
            if (abstractFabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            AdvanceViewModel advanceViewModel = viewModel;
            if (advanceViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }

            // The model bound here is the one onViewCreated reads back from the binding to
            // subscribe and start.
            abstractFabBinding.bindViewModel(advanceViewModel);
        }

        AbstractFabBinding abstractFabBinding = binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = abstractFabBinding.getRoot();

        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home item finishes the host activity. The call still falls through to super,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            getHostActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AbstractFabBinding abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // The model is read from the binding, not from the field. If none was bound, the
        // subscription is skipped.
        AdvanceViewModel advanceViewModel = abstractFabBinding.viewModel;

        if (advanceViewModel != null) {
            MutableLiveData liveData = advanceViewModel.responseData;
            if (liveData != null) {
                // Each observer is tied to the view lifecycle, not the fragment's. When the view
                // is destroyed it is removed, so a recreated view subscribes again without
                // duplicates.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ResponseHandler responseHandler = new ResponseHandler(this);
                // Each LiveData handler is wrapped in a ChangeObserver to satisfy the Observer
                // interface. responseData goes to ResponseHandler here.
                liveData.observe(viewLifecycleOwner, new ChangeObserver(responseHandler));
            }
        }

        abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        advanceViewModel = abstractFabBinding.viewModel;

        if (advanceViewModel != null) {

            MutableLiveData liveData = advanceViewModel.travelDocuments;
            if (liveData != null) {

                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                TravelDocumentCallback travelDocumentCallback = new TravelDocumentCallback(1, this);
                // travelDocuments updates go to TravelDocumentCallback.
                liveData.observe(viewLifecycleOwner, new ChangeObserver(travelDocumentCallback));
            }
        }

        abstractFabBinding = this.binding;

        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        advanceViewModel = abstractFabBinding.viewModel;
        if (advanceViewModel != null) {
            MutableLiveData liveData = advanceViewModel.message;
            if (liveData != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ApproverDetailsObserver approverDetailsObserver = new ApproverDetailsObserver(this, 1);
                // message updates go to ApproverDetailsObserver.
                liveData.observe(viewLifecycleOwner, new ChangeObserver(approverDetailsObserver));
            }
        }

        abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractFabBinding.attachmentLayout.attachmentLoadingSpinner.setOnClickListener(this.emptyClickListener);

        abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        Toolbar tb = abstractFabBinding.travelListToolbar;
        Intrinsics.checkNotNullExpressionValue(tb, "travelListToolbar");
        // setupToolbar sets the toolbar title from ze_travel_documents. setHasOptionsMenu below
        // makes onCreateOptionsMenu and onOptionsItemSelected run for this fragment.
        BaseFragment.setupToolbar(this, tb, R.string.ze_travel_documents, null, 4);

        setHasOptionsMenu(true);

        OnBackPressedDispatcher dispatcher = getHostActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // Added with the view lifecycle owner, so the back callback is removed when the view is
        // destroyed and added afresh by the next onViewCreated.
        dispatcher.addCallback(viewLifecycleOwner2, new BackPressedCallback(this));
        // The listener is set on the activity's fragment manager, so a result posted there under
        // "isRefreshRequired" reaches refreshObserver while this view is alive.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("isRefreshRequired", getViewLifecycleOwner(), refreshObserver);
        // The list starts visible each time the view is created.
        setListVisible(true);

        // One theme color is read once and applied below to the toolbar icons, progress bars,
        // action button and floating button.
        int themeColor = ExpenseUtil.getThemeColor(getHostActivity());

        abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ExpenseUtil.tintToolbarIcons(abstractFabBinding.travelListToolbar, themeColor);

        AbstractFabBinding abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractFabBinding2.progressBar.setIndeterminateTintList(ColorStateList.valueOf(themeColor));
        abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Drawable background = abstractFabBinding2.actionButton.getBackground();

        if (background != null) {
            // mutate() gives this view its own drawable state before tinting. Without it, the tint
            // could change other views that share the same drawable resource.
            Drawable mutate = background.mutate();
            if (mutate != null) {
                mutate.setTint(themeColor);
            }
        }
        abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractFabBinding2.attachmentLayout.attachmentLoadingError.setIndeterminateTintList(ColorStateList.valueOf(themeColor));
        abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The normal and pressed colors are set to the same value, so the floating button does not
        // change color when pressed.
        abstractFabBinding2.floatingActionButton.setColorNormal(themeColor);
        abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractFabBinding2.floatingActionButton.setColorPressed(themeColor);

        abstractFabBinding2 = this.binding;
        if (abstractFabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The model is started last, after all observers, listeners and tints are in place.
        AdvanceViewModel advanceViewModel3 = abstractFabBinding2.viewModel;
        if (advanceViewModel3 != null) {
            advanceViewModel3.start();
        }
    }

    @Override
    public void onAttachmentsChanged() { }

    @Override
    public void onAttachmentRemoved(AttachmentDetails details, int position) {
        // The loading state is shown before the fetch. Both the success and error callbacks clear
        // it.
        showLoading(true);
        AbstractFabBinding abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AdvanceViewModel viewModel = abstractFabBinding.viewModel;

        if (viewModel != null) {
            // Each field is checked non-null first; a null ID, name or type throws before
            // fetchDocument is called.
            String documentId = details.getDocumentID();
            Intrinsics.checkNotNullExpressionValue(documentId, "getDocumentID(...)");
            String documentName = details.getDocumentName();
            Intrinsics.checkNotNullExpressionValue(documentName, "getDocumentName(...)");
            String fileType = details.getFileType();
            Intrinsics.checkNotNullExpressionValue(fileType, "getFileType(...)");

            // Fetches the file for this attachment. On success, the local path and name are passed
            // to listener.openAttachment.
            viewModel.fetchDocument(documentId, documentName, fileType, new TravelDocumentDataSource.DataSourceCallback() {
                @Override
                public void onSuccess(String filePath, String fileName) {
                    showLoading(false);
                    if (listener != null) {
                        listener.openAttachment(filePath, fileName);
                    }
                }

                @Override
                public void onError(String exceptionMessage) {
                    Intrinsics.checkNotNullParameter(exceptionMessage, "errorMsg");
                    showLoading(false);
                    // getContext() is null once the fragment is detached. In that case the error
                    // dialog is skipped and only the loading state is cleared.
                    Context context = getContext();
                    if (context != null) {
                        DialogHelper.instance.showSingleButtonWarning(context, exceptionMessage, null).show();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachmentEdited(AttachmentDetails details, int position) {
        showLoading(true);
        AbstractFabBinding abstractFabBinding = this.binding;
        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AdvanceViewModel viewModel = abstractFabBinding.viewModel;

        if (viewModel != null) {
            String documentId = details.getDocumentID();
            Intrinsics.checkNotNullExpressionValue(documentId, "getDocumentID(...)");
            String documentName = details.getDocumentName();
            Intrinsics.checkNotNullExpressionValue(documentName, "getDocumentName(...)");
            String fileType = details.getFileType();
            Intrinsics.checkNotNullExpressionValue(fileType, "getFileType(...)");

            // Same fetch as onAttachmentRemoved, but a successful result goes to
            // listener.previewAttachment instead of openAttachment.
            viewModel.fetchDocument(documentId, documentName, fileType, new TravelDocumentDataSource.DataSourceCallback() {
                @Override
                public void onSuccess(String filePath, String fileName) {
                    showLoading(false);
                    if (listener != null) {
                        listener.previewAttachment(filePath, fileName);
                    }
                }

                @Override
                public void onError(String exceptionMessage) {
                    Intrinsics.checkNotNullParameter(exceptionMessage, "errorMsg");
                    showLoading(false);
                    // When the fragment has no context, the warning dialog is not shown.
                    Context context = getContext();
                    if (context != null) {
                        DialogHelper.instance.showSingleButtonWarning(context, exceptionMessage, null).show();
                    }
                }
            });
        }
    }

    @Override
    public void onImageSelected(int position, Uri fileUri, String filePath) { }

    @Override
    public void onAttachmentsLoaded(ArrayList<AttachmentDetails> attachmentArray) { }

    @Override
    public void onPositionSelected(int position) { }

    @Override
    public void onDocumentUpdated(int position, String txt) { }

    @Override
    public void onAttachmentDeleted(int position) { }

    @Override
    public void onAttachmentOpened(AttachmentDetails details, int position) { }

    public void showLoading(boolean showLoading) {
        AbstractFabBinding abstractFabBinding;
        if (showLoading) {
            abstractFabBinding = this.binding;
            if (abstractFabBinding != null) {
                // Showing: attachmentLoadingError becomes VISIBLE (0). attachmentEmptyLayout
                // becomes INVISIBLE (4), so it keeps its space and the layout does not jump.
                abstractFabBinding.attachmentLayout.attachmentLoadingError.setVisibility(0);

                abstractFabBinding = this.binding;
                if (abstractFabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                abstractFabBinding.attachmentLayout.attachmentEmptyLayout.setVisibility(4);

                // A new Lazy is created on every call. The AttachmentLayoutBinding is resolved
                // once by ViewBindingSupplier and reused for both lines below.
                Lazy lazyBinding = LazyKt.lazy(new ViewBindingSupplier(0, this));

                AttachmentLayoutBinding attachmentLayoutBinding = (AttachmentLayoutBinding) lazyBinding.getValue();

                // The spinner is shown and the attachment image removed (GONE), so only the
                // loading visuals are on screen.
                attachmentLayoutBinding.attachmentLoadingSpinner.setVisibility(View.VISIBLE);
                ((AttachmentLayoutBinding) lazyBinding.getValue()).attachmentImage.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            abstractFabBinding = this.binding;
            if (abstractFabBinding != null) {
                // Hiding: attachmentLoadingError becomes GONE (8) and the empty layout VISIBLE
                // again. The spinner and image set by the showing branch are left as they are.
                abstractFabBinding.attachmentLayout.attachmentLoadingError.setVisibility(8);
                abstractFabBinding = this.binding;
                if (abstractFabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                abstractFabBinding.attachmentLayout.attachmentEmptyLayout.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

}
