/*
 * Records a reimbursement, or a receipt when the amount is negative, for an expense report passed
 * in by the intent. onCreate fills the screen from the report and the paid-through accounts and
 * sets today's date. Saving packs the date, notes, reference and amount into reimbursementRequest,
 * builds a JSON body from it plus any advance-payment refunds, and starts the expense service. The
 * service replies through a result receiver into onTaskResult, which closes the screen on success
 * or passes errors to handleError.
 */
package activities;

import activities.base.RootActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import clientapi.expensereports.ExpenseReportSummary;

import com.zoho.expense.R;

import app.common.ExpenseUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;
import model.settings.PaidthroughAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ZExpenseService;

import util.DetachableResultReceiver;

import views.textViewUtils.RobotoRegularTextView;

public class RecordReimbursement extends RootActivity {
    /**
     * Built once in onCreate and reused on every save; each save overwrites its entity, entity_id
     * and json extras.
     */
    public Intent serviceIntent;

    public ExpenseReportDetails reportDetails;

    public ArrayList<PaidthroughAccount> paidThroughAccounts;

    /**
     * Used only as a carrier for the request: reportName holds the formatted date, status the
     * reference number, reportId the notes, currency the account id and totalAmount the amount.
     */
    public ExpenseReportSummary reimbursementRequest;

    public RobotoRegularTextView amountView;

    public RobotoRegularTextView paidToView;

    public RobotoRegularTextView dateView;

    public RobotoRegularTextView paidToHeaderView;

    public Spinner paidThroughSpinner;

    public EditText notesEdit;

    public EditText referenceEdit;

    public LinearLayout valuesLayout;

    public ArrayList<String> accountNames;

    public DatePickerDialog datePickerDialog;

    /**
     * Selected date, with month zero-based as Calendar and DatePicker supply it; the save step
     * adds one.
     */
    public int dayOfMonth;

    public int month;

    public int year;


    /**
     * The save button is a menu action view, so saving runs here rather than through
     * onOptionsItemSelected.
     */
    public final View.OnClickListener saveClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The pattern pads to at least two digits: for year Y, month index 2 and day 9 this
            // yields Y-03-09.
            DecimalFormat decimalFormat = new DecimalFormat("#00.###");
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            String monthString = decimalFormat.format(month + 1);
            String dayString = decimalFormat.format(dayOfMonth);
            reimbursementRequest.reportName = year + "-" + monthString + "-" + dayString;
            if (!TextUtils.isEmpty(reimbursementRequest.reportName)) {
                reimbursementRequest.status = referenceEdit.getText().toString();
                reimbursementRequest.reportId = notesEdit.getText().toString();
                getIntent().getStringExtra("report_id");
                reimbursementRequest.totalAmount = reportDetails.getAmountToReimburse();
                getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("user_id", "");
                // Tells the service which operation and report the request targets; results return
                // to onTaskResult.
                serviceIntent.putExtra("entity", 52);
                serviceIntent.putExtra("entity_id", reportDetails.getReport_id());
                try {
                    // Refunds are sent only when the report has advance payments.
                    if (reportDetails.getAdvance_payments().size() > 0) {
                        serviceIntent.putExtra("json", buildReimbursementJson(true));
                        buildReimbursementJson(true);
                    } else {
                        serviceIntent.putExtra("json", buildReimbursementJson(false));
                        buildReimbursementJson(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Progress stays visible until onTaskResult reports success or an error.
                setProgressVisible(true);
                startService(serviceIntent);
            }
        }
    };

    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based; they are stored as-is so the picker can be
            // reopened with the same values.
            RecordReimbursement.this.dayOfMonth = day;
            RecordReimbursement.this.month = month;
            RecordReimbursement.this.year = year;
            updateDateView();
        }
    };


    /**
     * Optional text fields are added only when non-empty, so blank notes, reference or account id
     * are left out of the JSON rather than sent empty.
     */
    public final String buildReimbursementJson(boolean hasRefunds) throws JSONException {
        JSONObject reportJson = new JSONObject();
        reportJson.put("date", reimbursementRequest.reportName);

        if (!TextUtils.isEmpty(reimbursementRequest.reportId)) {
            reportJson.put("notes", reimbursementRequest.reportId);
        }
        if (!TextUtils.isEmpty(reimbursementRequest.status)) {
            reportJson.put("reference_number", reimbursementRequest.status);
        }
        if (!TextUtils.isEmpty(reimbursementRequest.currency)) {
            reportJson.put("account_id", reimbursementRequest.currency);
        }

        JSONArray refundsArray = new JSONArray();

        // The amount is sent only for a positive amount to reimburse; zero or negative totals
        // carry no amount key.
        if (reportDetails.getAmountToReimburse() > 0) {
            reportJson.put("amount", reimbursementRequest.totalAmount);
        }
        if (hasRefunds) {
            // Each advance payment becomes one refund entry carrying its id, currency, exchange
            // rate and excess unapplied base-currency amount.
            for (int i = 0; i < reportDetails.getAdvance_payments().size(); i++) {
                JSONObject data = new JSONObject();
                Payment advancePayment = (Payment) reportDetails.getAdvance_payments().get(i);
                data.put("advance_payment_id", advancePayment.getAdvance_payment_id());
                advancePayment.getCurrency_id();
                data.put("currency_id", advancePayment.getCurrency_id());
                data.put("rcy_exchange_rate", advancePayment.getExchange_rate());
                data.put("bcy_amount", advancePayment.getExcessUnappliedBcyAmount());
                refundsArray.put(data);
            }
            reportJson.put("refunds", refundsArray);
        }
        return reportJson.toString();
    }

    public final void updateDateView() {
        // The date format comes from preferences, defaulting to MM/dd/yyyy, and the stored
        // zero-based month is passed straight to the formatter.
        SharedPreferences sharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE);
        String dateFormat = sharedPreferences.getString("date_format", "MM/dd/yyyy");
        String dateToDisplay = ExpenseUtil.formatDate(year, month, dayOfMonth, dateFormat);
        dateView.setText(dateToDisplay);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_reimbursement);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(rsrc.getString(R.string.record_reimbursement));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        reimbursementRequest = new ExpenseReportSummary();
        DetachableResultReceiver mReceiver = new DetachableResultReceiver(new Handler());
        // The receiver forwards service results to this activity's onTaskResult, on the main
        // thread through the Handler created here.
        mReceiver.receiver = this;
        serviceIntent = new Intent(this, ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", mReceiver);
        Intent intent = getIntent();
        paidThroughAccounts = new ArrayList<PaidthroughAccount>();
        reportDetails = (ExpenseReportDetails) intent.getSerializableExtra("report_details");
        paidThroughAccounts = (ArrayList<PaidthroughAccount>) intent.getSerializableExtra("paid_through");
        amountView = (RobotoRegularTextView) findViewById(R.id.amount);
        paidToView = (RobotoRegularTextView) findViewById(R.id.paid_to);
        dateView = (RobotoRegularTextView) findViewById(R.id.date);
        paidToHeaderView = (RobotoRegularTextView) findViewById(R.id.paid_to_header);
        paidThroughSpinner = (Spinner) findViewById(R.id.paid_through);
        notesEdit = (EditText) findViewById(R.id.notes);
        referenceEdit = (EditText) findViewById(R.id.reference);
        valuesLayout = (LinearLayout) findViewById(R.id.values);
        accountNames = new ArrayList<String>();
        // Names are added in list order, so a spinner position matches the same index in
        // paidThroughAccounts.
        for (PaidthroughAccount account : paidThroughAccounts)
            accountNames.add(account.getAccount_name());
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paidThroughSpinner.setAdapter(adapter);
        paidThroughSpinner.setOnItemSelectedListener(new PaidThroughSelectionListener(this));
        amountView.setText(reportDetails.getAmountToReimburseFormatted());
        paidToView.setText(reportDetails.getSubmitter_name());
        // The date starts as today on the device calendar.
        Calendar currentCalendar = Calendar.getInstance();
        dayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
        month = currentCalendar.get(Calendar.MONTH);
        year = currentCalendar.get(Calendar.YEAR);
        updateDateView();
        // A negative amount means money is received rather than paid out: the extra value fields
        // are hidden, the amount is shown in the mandatory color and the header reads received
        // from.
        if (reportDetails.getAmountToReimburse() < 0) {
            valuesLayout.setVisibility(View.GONE);
            amountView.setTextColor(rsrc.getColor(R.color.mandatory_color));
            paidToHeaderView.setText(R.string.received_from);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onTaskResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 3:
                setProgressVisible(false);
                // Success closes the screen with RESULT_OK only when the result confirms the
                // reimbursement; otherwise the user stays on the form.
                if (resultData.containsKey("is_reimbursed")) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
                break;
            case 2:
                setProgressVisible(false);
                // The error code and message are handed to the shared handler as a foreground
                // request.
                int errorCode = resultData.getInt("errorCode");
                String errorMessage = resultData.getString("errormessage");
                handleError(errorCode, errorMessage, "FOREGROUND_REQUEST");
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_menu_option, menu);
        MenuItem item = menu.findItem(R.id.save);
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the listener is
        // attached directly.
        View saveView = item.getActionView();
        saveView.setOnClickListener(saveClickListener);
        return super.onCreateOptionsMenu(menu);
    }

    public void onDateClick(View view) {
        // A new picker is built on each click, seeded with the stored date so it opens on the
        // current selection.
        datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, dayOfMonth);
        // Passing the dialog itself as the button listener keeps DatePickerDialog's own handling,
        // so OK still reports the date to dateSetListener.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, rsrc.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, rsrc.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog);
        datePickerDialog.show();
    }
}
