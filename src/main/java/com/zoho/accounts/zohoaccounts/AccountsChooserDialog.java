/*
 * Shows the same account chooser as a framework DialogFragment built on a plain Dialog, shown
 * through present. The title is built from the host app's label, and the list height is capped.
 * Here the SSO sync only adds users and deletes nothing. It then calls SuccessCallBack.success
 * synchronously, and that call fills the list. userCancelled decides, as the dialog closes,
 * whether user_cancelled goes to tokenCallback. Picking an account or starting the add flow clears
 * it.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountsChooserDialog extends DialogFragment {
    public ProgressBar progressBar;
    public ArrayList<UserData> accounts;
    public AccountsDialogListAdapter adapter = null;
    public LinearLayoutManager manager = null;
    public IAMTokenCallback tokenCallback;
    public Context context;
    public boolean userCancelled=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created here, before onCreateDialog runs, because that method attaches it
        // to the list.
        manager = new LinearLayoutManager(getActivity());
    }

    public AccountsChooserDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass dialog is discarded; a new Dialog is built and returned instead.
        super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(getActivity());

        try {
            // requestFeature must come before setContentView. If there is no window, the exception
            // is logged and the dialog keeps its default title bar.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }catch (NullPointerException e) {
            Log.logNonFatalToJanalytics(e);
        }

        dialog.setContentView(R.layout.accont_chooser_dialog);
        progressBar = dialog.findViewById(R.id.pbProgress);
        TextView titleView = dialog.findViewById(R.id.tvTitle);
        try {
            ApplicationInfo applicationInfo = getActivity().getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // A labelRes of 0 means the label has no resource, so the raw nonLocalizedLabel is
            // used. With a label "Mail" the title becomes the account_chooser_title text followed
            // by " for Mail". Any exception leaves the layout's default title in place.
            String title =(stringId == 0) ? applicationInfo.nonLocalizedLabel
                    .toString() : getActivity().getString(stringId);
            titleView.setText(getResources().getString(R.string.account_chooser_title)+" for "+title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserData currentUserData = IAMOAuth2SDK.getInstance(getActivity()).getCurrentUser();
        String selectedAccountZuid = currentUserData != null?currentUserData.getZuid():null;

        accounts = new ArrayList<>();
        adapter = new AccountsDialogListAdapter(context,accounts,selectedAccountZuid, new AccountsDialogListAdapter.OnAccountClickedListener() {
            @Override
            public void onAccountClicked(final UserData userData) {
                // The current user is not changed here; the token fetch starts for the chosen user
                // directly. The flag is cleared before the dismiss so that onDismiss does not
                // report a cancel.
                tokenCallback.onTokenFetchInitiated();
                AccountsHandler accountsHandler = AccountsHandler.getInstance(getActivity());
                userCancelled = false;
                accountsHandler.internalGetToken(userData,false,false, tokenCallback);
                dismissAllowingStateLoss();
            }

            @Override
            public void onAccountRemoved(UserData removedAccount) {

            }
        });

        RecyclerView listView = dialog.findViewById(R.id.rvAccountsList);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Caps the height at 900 pixels: a height of 1200 becomes 900, and 600 stays 600.
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged because they are
        // negative.
        params.height = (params.height > 900) ? 900 : params.height;

        listView.setLayoutParams(params);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        populateAccounts();
        Button addAccount = dialog.findViewById(R.id.bAddAccount);
        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentLoginScreen();
            }
        });



        return dialog;
    }

    @Override
    public void onResume() {
        try {
            // Widens the window to full width and lets its height wrap the content. This runs
            // before super.onResume, and a missing dialog or window is only logged.
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        } catch (NullPointerException e) {
            Log.logNonFatalToJanalytics(e);
        }
        super.onResume();
    }
    /**
     * Only loginParams survives in the arguments Bundle. tokenCallback and context live in fields
     * set here.
     */
    public static AccountsChooserDialog newInstance(Activity context, @NonNull IAMTokenCallback tokenCallback, @NonNull HashMap<String,String> loginParams) {
        Bundle args = new Bundle();
        args.putSerializable("params", loginParams);
        AccountsChooserDialog fragment = new AccountsChooserDialog();
        fragment.tokenCallback = tokenCallback;
        fragment.setArguments(args);
        fragment.context =context;
        return fragment;
    }

    private void populateAccounts() {
        progressBar.setVisibility(View.VISIBLE);
        // The reload happens inside success(). checkForSSOUserAndAddtoDB calls that synchronously
        // on both branches, so the progress bar is hidden before this method returns. photoFetched
        // only redraws the rows.
        checkForSSOUserAndAddtoDB(new SuccessCallBack() {
            @Override
            public void success() {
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

            @Override
            public void photoFetched() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void presentLoginScreen() {
        userCancelled = false;
        AccountsHandler accountsHandler=AccountsHandler.getInstance(getActivity());
        @SuppressWarnings("unchecked")
        HashMap<String,String> loginParams = getArguments() != null ? (HashMap<String,String>) getArguments().getSerializable("params") : null;
        if (loginParams == null) {
            String primaryParamsFromPref = Util.getFromStoredPref(context, "login_params");
            loginParams = Util.getParamMap(primaryParamsFromPref);
        }
        accountsHandler.addNewAccount(tokenCallback, loginParams);
        // The dismiss is guarded because the add-account flow has already been handed off; an
        // error here is only logged.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.logNonFatalToJanalytics(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports a cancel only while the flag is still true and a callback exists.
        if (userCancelled && tokenCallback != null)
            tokenCallback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the dialog, and because the flag is still true this counts as a user
        // cancel.
        dismissAllowingStateLoss();
    }

    /**
     * Lets the sync step hand control back once the database is ready. photoFetched asks the list
     * to redraw.
     */
    public interface SuccessCallBack {
        void success();
        void photoFetched();
    }

    /**
     * Entries whose zuid is null are skipped. A zuid not yet stored is added. Unlike in the bottom
     * sheet, no user is ever deleted here, and success() is called whether or not the source
     * returned users.
     */
    private void checkForSSOUserAndAddtoDB(SuccessCallBack callBack) {
        List<UserData> userFrom = AccountsHandler.getInstance(getActivity()).getSSOUserFrom("com.zoho.accounts.oneauth");
        if (userFrom!= null && !userFrom.isEmpty()) {
            for (UserData userData: userFrom) {
                DBHelper dbHelper = DBHelper.getInstance(getActivity());
                UserData userFromDB = dbHelper.getUser(userData.getZuid());
                if(userData.getZuid() == null)
                    continue;
                if(userFromDB == null) {
                    if (dbHelper.getUser(userData.getZuid()) == null)
                        dbHelper.addUser(userData);
                } else {
                    if(!userFromDB.getZuid().equals(userData.getZuid())) {
                        dbHelper.deleteUser(userData.getZuid());
                        dbHelper.addUser(userData);
                    }
                }
            }
            callBack.success();
        } else {
            callBack.success();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes a fixed key/value pair into outState before the superclass saves its own state,
        // so the bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void present(FragmentManager fm) {

        // The dialog is added under the tag "ZACC_CHOOSER". commitAllowingStateLoss lets present
        // be called even after the host activity has saved its state.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, "ZACC_CHOOSER");
        transaction.commitAllowingStateLoss();
    }
}
