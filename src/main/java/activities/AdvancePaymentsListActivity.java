/*
 * Shows a report's advance payments in a list and returns RESULT_OK with "isAdvancePaymentUpdated"
 * to the caller once a payment is applied, deleted or edited. The payments, report id and edit
 * flag arrive as intent extras. In edit mode a row tap opens RecordAdvancePayment; otherwise it
 * asks to apply the payment through ApiController, whose replies come to onResult or onError.
 * Deletes go through ZExpenseService, and their outcome comes back through a
 * DetachableResultReceiver to onTaskResult, while the shared dialog field holds whichever
 * confirmation is open so click listeners can dismiss it.
 */
package activities;

import activities.advancepayment.RecordAdvancePayment;
import activities.base.RootActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import api.ApiController;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.zoho.expense.R;

import common.AppDelegate;

import app.common.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import model.AdvancePayment.Payment;

import app.network2.NetworkCallback;

import org.json.JSONException;

import requests.RequestOptions;

import response.ResponseHolder;

import service.ZExpenseService;

import util.DetachableResultReceiver;

public class AdvancePaymentsListActivity extends RootActivity implements NetworkCallback {
    /**
     * Holds the confirmation dialog currently shown; showRemoveDialog, confirmDeletePayment and
     * ItemClickListener each overwrite it, and the confirm listeners dismiss it before acting.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * The list read from "advance_array_list"; PaymentAdapter is backed by this same list and
     * onCreate reads its size, so the extra must be present.
     */
    public ArrayList<Payment> advancePayments;
    /**
     * Passed as the last argument to sendPostRequest in applyAdvancePayment.
     */
    public static final int DEFAULT_VALUE = 0;
    public String reportId;
    /**
     * Read from "edit_advance_payment"; it picks the title, whether the add button may show, which
     * row buttons appear and what a row tap does.
     */
    public boolean isEditMode;
    /**
     * Built once in onCreate with the result receiver; confirmDeletePayment writes the entity
     * extras into it before each startService call, so later calls overwrite earlier values.
     */
    public Intent serviceIntent;
    public ListView listView;
    /**
     * Sends the apply request; its replies reach this activity through the NetworkCallback methods
     * onResult and onError.
     */
    public ApiController requestHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_without_ptr);
        Intent intent = getIntent();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        advancePayments = (ArrayList<Payment>) intent.getSerializableExtra("advance_array_list");
        reportId = intent.getStringExtra("report_id");
        isEditMode = intent.getBooleanExtra("edit_advance_payment", false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Edit mode shows the applied advances, while the other mode lists advances that can still
        // be applied.
        if(isEditMode) {
            getSupportActionBar().setTitle(rsrc.getString(R.string.ze_applied_advances));
        } else {
            getSupportActionBar().setTitle(rsrc.getString(R.string.ze_advance_payment_apply));
        }
        listView = (ListView) findViewById(R.id.list_view);
        // The add button is made visible only in edit mode and only when
        // "is_advance_approval_enabled" in the "ServicePrefs" preferences is false; in every other
        // case its layout visibility is left as is.
        if(isEditMode) {
            SharedPreferences pref = getSharedPreferences("ServicePrefs",
                    Context.MODE_PRIVATE);
            boolean isAdvanceApprovalEnabled = pref.getBoolean("is_advance_approval_enabled", false);
            if(!isAdvanceApprovalEnabled) {
                FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.add_payment);
                floatingActionButton.setVisibility(View.VISIBLE);
            }
        }
        // The empty view is made visible here directly and is also registered with setEmptyView
        // below, so it shows for an empty list from the first frame.
        if(advancePayments.size() == 0) {
            TextView emptyView = (TextView) findViewById(R.id.empty_view);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The receiver is placed in serviceIntent so ZExpenseService can report delete results
        // back to onTaskResult.
        DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
        receiver.setReceiver(this);
        serviceIntent = new Intent(AdvancePaymentsListActivity.this, ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER",
                receiver);
        PaymentAdapter paymentAdapter = new PaymentAdapter(getApplicationContext());
        listView.setAdapter(paymentAdapter);
        listView.setEmptyView(findViewById(R.id.empty_view));
        // itemClickListener is a field initialiser, so it already exists when onCreate runs.
        listView.setOnItemClickListener(itemClickListener);
        requestHandler = new ApiController(getApplicationContext(), this);
    }

    /**
     * Request code 2 marks the add screen; onActivityResult treats an OK result for it as a change
     * to the list.
     */
    public void onAddAdvancePaymentClick(View v) {
        Intent intent = new Intent(AdvancePaymentsListActivity.this, RecordAdvancePayment.class);
        intent.putExtra("report_id", reportId);
        intent.putExtra("src", "from_report_page_advance_payment_list");
        startActivityForResult(intent, 2);
    }

    public void onDeletePaymentClick(View v) {
        // The tag is the advance payment id that PaymentAdapter sets on the delete button and its
        // layout.
        String paymentId = v.getTag().toString();
        confirmDeletePayment(paymentId);
    }

    /**
     * The menu's remove item opens the remove dialog, and any other item falls through to the
     * delete confirmation; both read the payment id from the anchor's tag.
     */
    public void onAdvanceMoreActionClick(View anchor) {
        PopupMenu popup = new PopupMenu(AdvancePaymentsListActivity.this, anchor);
        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.advance_listitem_moreaction, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.remove) {
                    String paymentId = anchor.getTag().toString();
                    showRemoveDialog(paymentId);
                } else {
                    String paymentId = anchor.getTag().toString();
                    confirmDeletePayment(paymentId);
                }
                return true;
            }
        });

        popup.show();
    }

    private void showRemoveDialog(final String advancePaymentId) {
        String title = rsrc.getString(R.string.ze_android_advance_removetitle);
        String content = rsrc.getString(R.string.ze_common_paymentremove);
        String successBtnMsg = rsrc.getString(R.string.ze_android_remove);
        String cancelBtnMsg = rsrc.getString(R.string.cancel);
        // RemovePaymentListener is given this activity and the payment id, so the removal request
        // starts when the user confirms.
        RemovePaymentListener removeListener = new RemovePaymentListener(AdvancePaymentsListActivity.this, advancePaymentId);
        dialog = DialogHelper.INSTANCE.showDialogWithCheckbox(this,true, title, content, successBtnMsg, cancelBtnMsg, removeListener, null, false, "");
        dialog.show();
    }

    public final void confirmDeletePayment(final String paymentId) {
        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                serviceIntent.putExtra("entity", 45);
                serviceIntent.putExtra("entity_id", paymentId);
                startService(serviceIntent);
                setProgressVisible(true);
            }
        };
        dialog = DialogHelper.INSTANCE.showDeleteDialog(this,
                this.rsrc.getString(R.string.zohoexpense_android_common_delete, this.rsrc.getString(R.string.ze_advance_payment)),
                this.rsrc.getString(R.string.zohoinvoice_android_common_delete_message), answerListener);
        dialog.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed on to super.
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the add screen (code 2) or the edit screen (code 1) means the list is
        // stale, so this activity passes its own intent back with the update flag and closes
        // instead of reloading.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 2 || requestCode == 1) {
                Intent intent = this.getIntent();
                intent.putExtra("isAdvancePaymentUpdated", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onResult(Integer resultCode, Object object, String data) {
        ResponseHolder response = (ResponseHolder) object;
        setProgressVisible(false);
        handleError(response.getCode(), response.getMessage(), data);
    }

    @Override
    public void onTaskResult(int byteCode, Bundle result) {
        Intent intent;
        switch (byteCode) {
            case 2:
                setProgressVisible(false);
                // Code 2 is a service failure: the error code and message from the bundle go to
                // handleError and the activity stays open.
                handleError(result.getInt("errorCode"), result.getString("errormessage"), "FOREGROUND_REQUEST");
                break;
            case 3:
                // Code 3 always finishes the activity; RESULT_OK with the update flag is set only
                // when the bundle carries the delete or "remove_advance" message, which is also
                // shown as a toast.
                setProgressVisible(false);
                if(result.containsKey(getString(R.string.static_is_deleted))) {
                    String deleteMessage = result.getString(getString(R.string.static_is_deleted));
                    Toast.makeText(this, deleteMessage, Toast.LENGTH_LONG).show();
                    intent = getIntent();
                    intent.putExtra("isAdvancePaymentUpdated", true);
                    setResult(Activity.RESULT_OK, intent);
                }else if (result.containsKey("remove_advance")) {
                    String deleteMessage = result.getString("remove_advance");
                    Toast.makeText(this, deleteMessage, Toast.LENGTH_LONG).show();
                    intent = getIntent();
                    intent.putExtra("isAdvancePaymentUpdated", true);
                    setResult(Activity.RESULT_OK, intent);
                }else if (result.containsKey(getString(R.string.static_is_deleted))) {
                    String responseStr = result.getString(getString(R.string.static_is_deleted));
                    Toast.makeText(this, responseStr, Toast.LENGTH_LONG)
                            .show();
                    intent = getIntent();
                    intent.putExtra("isAdvancePaymentUpdated", true);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            default:
        }
    }

    /**
     * Backed by the activity's own advancePayments list, so getView's
     * advancePayments.get(position) and the adapter's count refer to the same data.
     */
    public final class PaymentAdapter extends ArrayAdapter<Payment> {

        public PaymentAdapter(Context context) {
            super(context, R.layout.payment_list_item, advancePayments);

        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the optional views below are shown or hidden again for every
            // payment.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.payment_list_item, null);
            }
            Payment payment = advancePayments.get(position);
            if (payment != null) {
                TextView paymentDateTv = (TextView) convertView.findViewById(R.id.payment_date);
                TextView paymentRefNoTv = (TextView) convertView.findViewById(R.id.payment_ref_no);
                TextView paymentAmtTv = (TextView) convertView.findViewById(R.id.payment_amount);
                TextView paymentAmtBcTv = (TextView) convertView.findViewById(R.id.payment_amount_basecurrency);
                TextView paymentExchangeRateTv = (TextView) convertView.findViewById(R.id.payment_exchange_rate);
                LinearLayout delPaymentLayout = (LinearLayout) convertView.findViewById(R.id.delete_payment_layout);
                ImageButton delPaymentBtn = (ImageButton) convertView.findViewById(R.id.payment_delete_image);
                LinearLayout moreActionLayout = (LinearLayout) convertView.findViewById(R.id.payment_moreaction_layout);
                ImageButton moreActionBtn = (ImageButton) convertView.findViewById(R.id.payment_moreaction);
                // In edit mode the delete button is hidden and the more-action button, tagged with
                // the payment id, is shown for onAdvanceMoreActionClick.
                if(isEditMode) {
                    delPaymentLayout.setVisibility(View.GONE);
                    moreActionLayout.setVisibility(View.VISIBLE);
                    moreActionLayout.setTag(payment.getAdvance_payment_id());
                    moreActionBtn.setTag(payment.getAdvance_payment_id());
                }
                // Buttons inside a list row must not take focus, or the ListView stops delivering
                // row clicks to itemClickListener.
                delPaymentBtn.setFocusable(false);
                delPaymentBtn.setFocusableInTouchMode(false);
                moreActionBtn.setFocusable(false);
                moreActionBtn.setFocusableInTouchMode(false);
                // These tags carry the payment id to onDeletePaymentClick, whichever of the two
                // views was tapped.
                delPaymentBtn.setTag(payment.getAdvance_payment_id());
                delPaymentLayout.setTag(payment.getAdvance_payment_id());
                paymentDateTv.setText(payment.getDate_formatted());
                paymentAmtTv.setText(payment.getAmount_formatted());
                if (!TextUtils.isEmpty(payment.getReference_number())) {
                    paymentRefNoTv.setText(payment.getReference_number());
                    paymentRefNoTv.setVisibility(View.VISIBLE);
                } else {
                    paymentRefNoTv.setVisibility(View.GONE);
                }
                // The base-currency lines appear only when the payment's currency differs from the
                // organisation's; for example a USD payment with exchange rate 83.5 in an INR
                // organisation shows "1USD = 83.5INR" under the base-currency amount.
                String currentOrgCurrencyCode = ((AppDelegate) getApplicationContext()).currencyCode;
                if (!payment.getCurrency_code().equals(currentOrgCurrencyCode)) {
                    paymentAmtBcTv.setVisibility(View.VISIBLE);
                    paymentExchangeRateTv.setVisibility(View.VISIBLE);
                    paymentAmtBcTv.setText(payment.getBcyAmountFormatted());
                    String exchangeStr = "1" + payment.getCurrency_code() + " = " + payment.getExchange_rate() + currentOrgCurrencyCode;
                    paymentExchangeRateTv.setText(exchangeStr);
                } else {
                    paymentAmtBcTv.setVisibility(View.GONE);
                    paymentExchangeRateTv.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    public final ItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Builds the apply JSON for the payment at index i and posts it under request code 100 with
     * the report id, then shows progress; if building the JSON throws, no request is sent and no
     * progress is shown.
     */
    void applyAdvancePayment(int i) {
        Payment advancePayment;
        try {
            advancePayment = advancePayments.get(i);
            HashMap<String, Object> params = new HashMap<>();
            params.put("json", advancePayment.constructApplyAdvanceJSON());
            requestHandler.sendPostRequest(100, reportId, "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params, "", DEFAULT_VALUE);
            setProgressVisible(true);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Error type 100 is the apply request: its message is shown and the activity still returns
     * RESULT_OK with the update flag; any other type only hides progress.
     */
    @Override
    public void onError(Integer errorType, Object errorResponse) {
        ResponseHolder error = (ResponseHolder) errorResponse;
        setProgressVisible(false);
        switch (errorType) {
            case 100:
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
                Intent intent = getIntent();
                intent.putExtra("isAdvancePaymentUpdated", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
