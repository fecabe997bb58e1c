/*
 * Shows the stored accounts in an expanded bottom sheet and reports the outcome to the
 * BaseMenuHelper in listener. onViewCreated gets the SDK instance, builds an adapter that shares
 * the accounts list, and fills that list from getAllUsers. It then wires the remove, cancel,
 * sign-in-other and manage controls to click listeners that receive this sheet. cancelOnDismiss
 * decides what a dismissal means: if it is left true, onDismiss reports user_cancelled.
 * signInOtherAccount, the manage control and picking a listed account clear it before the sheet
 * closes. onPause dismisses the sheet, so it never outlives its host pausing.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

import java.util.ArrayList;

public final class AccountChooserSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Built in onViewCreated around the same list object as accounts, so changes to that list need
     * only notifyDataSetChanged.
     */
    public AccountChooserAdapter accountsAdapter;
    public ArrayList<UserData> accounts;
    public ProgressBar progressBar;
    public RelativeLayout removeAccountLayout;
    /**
     * Null until onViewCreated; paths that need it earlier throw an uninitialised-property
     * exception.
     */
    public IAMOAuth2SDK sdk;
    /**
     * Receives errors, including user_cancelled on a plain dismissal; when null, outcomes are
     * dropped.
     */
    public BaseMenuHelper listener;
    public LinearLayout topBar;
    // When still set on dismiss, the listener is told that the user cancelled.
    public boolean cancelOnDismiss = true;

    /**
     * Both callbacks are empty, so passing this discards the sign-in result.
     */
    public static final class NoOpCallback implements AccountsProvider.SignInListener {
        @Override
        public final void onSuccess() {
        }

        @Override
        public final void onFailure() {
        }
    }

    // Handed to the adapter so that a tapped account can reach this sheet.
    public final class AccountListener {
        public final AccountChooserSheet sheet = AccountChooserSheet.this;
    }

    /**
     * Starts SDK sign-in with an empty parameter map, then closes the sheet; onViewCreated also
     * calls it when no accounts are stored.
     */
    public final void signInOtherAccount() {
        // Cleared first so the dismissal below is not reported as user_cancelled.
        cancelOnDismiss = false;
        IAMOAuth2SDK iAMOAuth2SDKImpl = sdk;
        if (iAMOAuth2SDKImpl == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdk");
            throw null;
        }
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        iAMOAuth2SDKImpl.startSignIn(requireActivity, java.util.Collections.emptyMap());
        // Exceptions from dismiss, such as calling it after state is saved, are swallowed so they
        // do not propagate out of this method once sign-in has started.
        try {
            dismiss();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Log.isLoggable("FragmentManager", 2)) {
            toString();
        }
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        inflate = layoutInflater.inflate(R.layout.account_chooser_bottom_sheet_dialog, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // True for any dismissal that did not go through a path that clears the flag, including
        // onPause and AccountChooserCallback.onError.
        if (this.cancelOnDismiss) {
            BaseMenuHelper baseMenuHelper = this.listener;
            if (baseMenuHelper != null) {
                baseMenuHelper.onError(AccountsErrorCode.user_cancelled);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen, including for ManageActivity, closes the sheet; onDismiss reports
        // user_cancelled only if the flag is still true.
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "dialogView");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.sdk = IAMOAuth2SDK.getInstance(requireContext);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) getDialog();
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
        dialog.getBehavior().setState(3);
        LinearLayout linearLayout = (LinearLayout) requireView().findViewById(R.id.fixed_bottom_bar);
        this.topBar = (LinearLayout) view.findViewById(R.id.top_bar);
        // Queued on the bar's message loop, so the runnable runs later on the UI thread, after
        // this method returns.
        linearLayout.post(new DeferredActionRunnable(0, linearLayout, this));
        this.progressBar = (ProgressBar) view.findViewById(R.id.pbProgress);
        this.removeAccountLayout = (RelativeLayout) view.findViewById(R.id.remove_account_layout);
        // The adapter is given this same list object, so clearing and filling it below changes
        // what the adapter shows once notified.
        this.accounts = new ArrayList<>();
        Context context = getContext();
        ArrayList<UserData> accountList = this.accounts;
        AccountListener accountListener = new AccountListener();
        AccountChooserAdapter accountChooserAdapter = new AccountChooserAdapter();
        accountChooserAdapter.accounts = accountList;
        accountChooserAdapter.listener = accountListener;
        accountChooserAdapter.context = context;
        this.accountsAdapter = accountChooserAdapter;
        View findViewById4 = requireView().findViewById(R.id.rvAccountsList);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "requireView().findViewById(R.id.rvAccountsList)");
        RecyclerView recyclerView = (RecyclerView) findViewById4;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.accountsAdapter);
        ProgressBar progressBar = this.progressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
        // 0 is View.VISIBLE; the bar is hidden again at the end of this same synchronous load.
        progressBar.setVisibility(0);
        AccountsProvider.Companion.getInstance(getActivity()).refreshAccounts();
        ArrayList<UserData> arrayList = this.accounts;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
        arrayList.clear();
        IAMOAuth2SDK accountDatabase = this.sdk;
        ArrayList<UserData> arrayList2 = this.accounts;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList2);
        accountDatabase.getClass();
        // Entries come straight from getAllUsers, in the order that call returns them.
        arrayList2.addAll(accountDatabase.getAllUsers());
        ArrayList<UserData> arrayList3 = this.accounts;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList3);
        // With no stored account the user goes straight to sign-in, which dismisses the sheet; the
        // setup below still runs on the closing sheet.
        if (arrayList3.isEmpty()) {
            signInOtherAccount();
        }
        RecyclerView.Adapter adapter = this.accountsAdapter;
        if (adapter != null) {
            // Needed because the list was changed in place after setAdapter.
            adapter.notifyDataSetChanged();
        }
        ProgressBar progressBar2 = this.progressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar2);
        progressBar2.setVisibility(8);
        LinearLayout signInOtherLayout = (LinearLayout) view.findViewById(R.id.ll_sign_in_other_account);
        TextView textView = (TextView) view.findViewById(R.id.tv_manage);
        TextView textView2 = (TextView) view.findViewById(R.id.remove_account);
        TextView textView3 = (TextView) view.findViewById(R.id.cancel_action);
        IAMOAuth2SDK iAMOAuth2SDKImpl = this.sdk;
        if (iAMOAuth2SDKImpl == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdk");
            throw null;
        }
        // When the SDK disables account management the manage control is hidden (8 is View.GONE),
        // but its click listener is still attached below.
        if (!iAMOAuth2SDKImpl.isManageAccountsEnabled()) {
            textView.setVisibility(8);
        }
        // Each listener receives this sheet; ClickDispatcher with action 0 clears cancelOnDismiss
        // and then opens ManageActivity.
        textView2.setOnClickListener(new ActionClickListener(0, this));
        textView3.setOnClickListener(new ActionClickListener2(0, this));
        signInOtherLayout.setOnClickListener(new NavigationClickListener(0, this));
        textView.setOnClickListener(new ClickDispatcher(0, this));
    }
}
