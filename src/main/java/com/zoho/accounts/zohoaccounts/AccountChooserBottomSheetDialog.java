/*
 * Shows a bottom sheet that lists the accounts stored in the local user database, so the caller
 * can pick one for a token fetch or start adding a new account. Before the list is filled, SSO
 * users from a shared account source are synced into that database. Picking an account, adding
 * one, or an empty list clears userCancelled and passes tokenCallback to AccountsHandler. Any
 * other dismissal, including the one forced in onPause, reports user_cancelled through the same
 * callback. Build it through newInstance, because that is where tokenCallback and context are set.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountChooserBottomSheetDialog extends BottomSheetDialogFragment {
    public ProgressBar progressBar;
    public ArrayList<UserData> accounts;
    public AccountsDialogListAdapter adapter = null;
    public IAMTokenCallback tokenCallback;
    public Context context;
    /**
     * Starts true so that any dismissal not preceded by a pick or the add-account flow is reported
     * as a cancel in onDismiss.
     */
    public boolean userCancelled = true;
    /**
     * rvAccountList and rvRemoveAccount are switched in pairs: one is GONE whenever the other is
     * VISIBLE, giving either the list or the remove confirmation.
     */
    public RelativeLayout rvAccountList;
    public RelativeLayout rvRemoveAccount;
    /**
     * Set by onAccountRemoved and read only when the remove button is tapped.
     */
    public UserData removingAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has an effect before the dialog is created, so it has to run here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    public AccountChooserBottomSheetDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_chooser_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.pbProgress);

        UserData currentUserData = IAMOAuth2SDK.getInstance(getActivity()).getCurrentUser();
        // This is null when nobody is current; the adapter receives it to mark the selected row.
        String selectedAccountZuid = currentUserData != null?currentUserData.getZuid():null;
        rvAccountList = view.findViewById(R.id.account_list_layout);
        rvRemoveAccount = view.findViewById(R.id.remove_account_layout);

        accounts = new ArrayList<>();
        // The adapter keeps this same list instance, and populateAccounts refills it in place.
        // Replacing the field with a new list would leave the adapter showing stale rows.
        adapter = new AccountsDialogListAdapter(context, accounts, selectedAccountZuid, new AccountsDialogListAdapter.OnAccountClickedListener() {
            public void onAccountClicked(final UserData userData) {
                tokenCallback.onTokenFetchInitiated();
                // The chosen user becomes current only when someone is already signed in;
                // otherwise the token fetch alone proceeds.
                if (IAMOAuth2SDK.getInstance(context).isUserSignedIn()) {
                    IAMOAuth2SDK.getInstance(context).setCurrentUser(userData);
                }
                AccountsHandler accountsHandler = AccountsHandler.getInstance(getActivity());
                // The flag is cleared before the dismiss below, so onDismiss does not also report
                // user_cancelled after the fetch has started.
                userCancelled = false;
                accountsHandler.internalGetToken(userData, false, false, tokenCallback);
                dismissAllowingStateLoss();
            }

            @Override
            public void onAccountRemoved(UserData removedAccount) {
                // Nothing is removed yet; this only swaps to the confirmation panel and remembers
                // which account it is for.
                rvAccountList.setVisibility(View.GONE);
                rvRemoveAccount.setVisibility(View.VISIBLE);
                removingAccount = removedAccount;
            }
        });

        RecyclerView listView = view.findViewById(R.id.rvAccountsList);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        // Runs after the adapter is attached. If the database holds no users, this already starts
        // the login flow and dismisses the sheet while it is still being set up.
        populateAccounts();
        LinearLayout addAccount = view.findViewById(R.id.ll_sign_in_other_account);
        RelativeLayout backIcon = view.findViewById(R.id.rl_back_icon);
        TextView tvManage = view.findViewById(R.id.tv_manage);
        TextView tvRemoveAccount = view.findViewById(R.id.remove_account);
        TextView tvCancelAccount = view.findViewById(R.id.cancel_action);

        // The manage link is hidden when nobody is signed in.
        if (!IAMOAuth2SDK.getInstance(context).isUserSignedIn()) {
            tvManage.setVisibility(View.GONE);
        }

        tvRemoveAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listener methods are empty, so this handler does not switch the panels back
                // whatever the outcome.
                IAMOAuth2SDK.getInstance(context).logoutAndRemove(removingAccount, new IAMOAuth2SDK.OnLogoutListener() {
                    @Override
                    public void onLogoutSuccess() {
                    }

                    @Override
                    public void onLogoutFailed() {
                    }
                });
            }
        });

        tvCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This returns to the list. removingAccount keeps its value until the next removal
                // request overwrites it.
                rvAccountList.setVisibility(View.VISIBLE);
                rvRemoveAccount.setVisibility(View.GONE);
            }
        });

        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentLoginScreen();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves managing mode: the back icon hides itself, the manage link returns, and
                // the adapter redraws without managing controls.
                backIcon.setVisibility(View.INVISIBLE);
                tvManage.setVisibility(View.VISIBLE);
                adapter.setManaging(false);
            }
        });

        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = IAMOAuth2SDK.getInstance(context).getManageAccountsIntent(getActivity());
                // Opening another activity pauses this fragment, and onPause then dismisses the
                // sheet. Because userCancelled is still true at that point, user_cancelled is
                // reported.
                startActivity(myIntent);
            }
        });

    }

    /**
     * Only loginParams goes into the arguments Bundle, under "params". tokenCallback and context
     * are stored in plain fields.
     */
    public static AccountChooserBottomSheetDialog newInstance(Activity context, @NonNull IAMTokenCallback tokenCallback, @NonNull HashMap<String,String> loginParams) {
        Bundle args = new Bundle();
        args.putSerializable("params", loginParams);
        AccountChooserBottomSheetDialog fragment = new AccountChooserBottomSheetDialog();
        fragment.tokenCallback = tokenCallback;
        fragment.setArguments(args);
        fragment.context =context;
        return fragment;
    }

    /**
     * The order is: sync SSO users, reload every user from the database, fall back to login when
     * the result is empty, then refresh the rows. All of this runs synchronously, so the progress
     * bar is shown and hidden within the same call.
     */
    private void populateAccounts() {
        progressBar.setVisibility(View.VISIBLE);
        checkForSSOUserAndAddtoDB();
        accounts.clear();
        DBHelper dbHelper = DBHelper.getInstance(getActivity());
        List<UserData> usersList = dbHelper.getAllUsers();
        accounts.addAll(usersList);
        if(accounts.isEmpty()){
            presentLoginScreen();
        }
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Starts the add-account flow with the params passed to newInstance, else those stored under
     * "login_params". The flag is cleared first so closing does not report a cancel.
     */
    private void presentLoginScreen() {
        userCancelled = false;
        AccountsHandler accountsHandler=AccountsHandler.getInstance(getActivity());
        @SuppressWarnings("unchecked")
        HashMap<String,String> loginParams = getArguments() != null ? (HashMap<String,String>) getArguments().getSerializable("params") : null;
        if (loginParams == null) {
            // The fallback parses the string stored under "login_params" into a parameter map.
            String primaryParamsFromPref = Util.getFromStoredPref(context, "login_params");
            loginParams = Util.getParamMap(primaryParamsFromPref);
        }
        accountsHandler.addNewAccount(tokenCallback, loginParams);
        try {
            // A failure to dismiss is logged as non-fatal and not rethrown, so the add-account
            // flow started above keeps running.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.logNonFatalToJanalytics(e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // tokenCallback is null-checked here, unlike in the click handler.
        if (userCancelled && tokenCallback != null)
            tokenCallback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet never outlives a pause. allowing state loss lets the dismiss go through even
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Mirrors the SSO users from a fixed package into the database. Missing zuids are added, and
     * stored SSO users whose zuid the source no longer returns are deleted. If the source returns
     * none, every SSO user is deleted. For example, if the source returns A and B and the database
     * holds SSO users A and C, then B is added, C is deleted and A stays as it was.
     */
    private void checkForSSOUserAndAddtoDB() {
        List<UserData> userFrom = AccountsHandler.getInstance(getActivity()).getSSOUserFrom("com.zoho.accounts.oneauth");
        if (userFrom!= null && !userFrom.isEmpty()) {
            ArrayList<String> zuids = new ArrayList<>();
            for (UserData userData : userFrom) {
                zuids.add(userData.getZuid());
                UserData user = DBHelper.getInstance(context).getUser(userData.getZuid());
                // Users that already exist are left unchanged; their data is not refreshed from
                // the source.
                if (user == null)
                    DBHelper.getInstance(context).addUser(userData);
            }

            // delete existing sso user data , if not present in shared account
            List<UserData> allSsoUsersExceptInAccountManager = DBHelper.getInstance(context).getAllSsoUsersExceptInAccountManager(zuids);

            for (UserData userData : allSsoUsersExceptInAccountManager) {
                DBHelper.getInstance(context).deleteUser(userData.getZuid());
            }

        } else {
            DBHelper.getInstance(context).deleteSSOUser();
        }
    }
}
