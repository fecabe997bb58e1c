/*
 * Shows a per-merchant expense report for a chosen date range, with a total row, paging and PDF
 * export or print. Run report sets page to 1 and fetchReportPage sends the range and dates to a
 * background service. The service replies through a result receiver into onTaskResult, which
 * replaces or extends expensesReport and redraws it with showReport. Export and print build the
 * same range into a PDF download through ApiController, whose finished file arrives in onError
 * keyed by request id. A missing storage permission parks the action in pendingAction until
 * onRequestPermissionsResult resumes it. The report and page survive recreation through the saved
 * instance state.
 */
package activities;

import activities.base.RootActivity;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import com.zoho.expense.R;

import androidx.core.view.ViewCompat;

import expense.report.ExpensesByMerchantReport;
import expense.report.MerchantExpense;

import app.common.ExpenseUtil;
import app.common.FileUtils;
import app.ui3.PermissionHelper;

import app.network2.NetworkCallback;

import requests.RequestOptions;

import api.ApiController;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import response.ResponseHolder;

import service.ZExpenseService;

import util.DetachableResultReceiver;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public class ExpensesbyMerchantReport extends RootActivity implements NetworkCallback {

    /**
     * The start and end fields hold picker values with a zero-based month, as DatePickerDialog
     * reports them, and stay 0 until a picker sets them; every request adds one to the month.
     */
    public int startDay;
    public int startMonth;
    public int startYear;
    public int endDay;
    public int endMonth;
    public int endYear;
    /**
     * Page 1 means a fresh run that clears the rows, while higher pages are appended to the rows
     * already loaded.
     */
    public int page = 1;
    /**
     * Only onRequestPermissionsResult reads this value, and it is not reset after use.
     */
    public int pendingAction = -1; //0 -> export 2 ->printPdf
    public Resources resources3;
    public DatePickerDialog datePicker;

    public LinearLayout rangeLayout;
    public LinearLayout reportsRoot;
    public RobotoMediumTextView nameLabel;
    public RobotoMediumTextView countLabel;
    public RobotoMediumTextView amountLabel;
    public TextView emptyView;
    public LinearLayout reportsHeader;
    public LinearLayout titleLayout;
    public FrameLayout progressContainer;
    public LinearLayout rootLayout;
    public ProgressBar loadingSpinner;
    public Spinner rangeSpinner;
    public RobotoRegularTextView startDateView;
    public RobotoRegularTextView endDateView;

    public ArrayList<String> dateTemplates;
    /**
     * This array is indexed by spinner position, so its order must match the spinner entries;
     * position 10 is the custom range.
     */
    public String[] dateRangeKeys;

    public ApiController requestHelper;
    /**
     * Holds every merchant loaded so far across pages; onSaveInstanceState stores it and onCreate
     * restores it.
     */
    public ExpensesByMerchantReport expensesReport;
    /**
     * A single intent is reused for each fetch; its extras are overwritten on every call, and it
     * carries the result receiver.
     */
    public Intent serviceIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);

        final DetachableResultReceiver receiver;
        resources3 = getResources();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(resources3.getString(R.string.zb_rep_expbymerchant));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dateTemplates = (ArrayList<String>) getIntent().getSerializableExtra("dateTemplates");
        dateRangeKeys = resources3.getStringArray(R.array.date_ranges_keys);
        loadingSpinner = (ProgressBar) findViewById(R.id.loading_spinner);
        progressContainer = (FrameLayout) findViewById(R.id.progressBar);
        reportsRoot = (LinearLayout) findViewById(R.id.reports_root);
        rangeLayout = (LinearLayout) findViewById(R.id.range_layout);
        rootLayout = (LinearLayout) findViewById(R.id.root);
        reportsHeader = (LinearLayout) findViewById(R.id.reports_header);
        titleLayout = (LinearLayout) findViewById(R.id.salesbycust_title);
        rangeSpinner = (Spinner) findViewById(R.id.range);
        startDateView = (RobotoRegularTextView) findViewById(R.id.start_date);
        endDateView = (RobotoRegularTextView) findViewById(R.id.end_date);
        emptyView = (TextView) findViewById(R.id.empty_view);
        nameLabel = (RobotoMediumTextView) findViewById(R.id.name_label);
        countLabel = (RobotoMediumTextView) findViewById(R.id.count_label);
        amountLabel = (RobotoMediumTextView) findViewById(R.id.amtone_label);
        // Only position 10 reveals the custom start and end date fields; every other range hides
        // them.
        rangeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View view, int which, long id) {
                LinearLayout customRange = (LinearLayout) rangeLayout.findViewById(R.id.custom_range);
                customRange.setVisibility(which == 10 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ((TextView) findViewById(R.id.org_name)).setText(
                getSharedPreferences("ServicePrefs", 0).getString("org_name", ""));

        // A restored report is redrawn further down without a new request, and page keeps its
        // place for Load more.
        if (savedInstanceState != null) {
            expensesReport = (ExpensesByMerchantReport) savedInstanceState.getSerializable("expensesByMerchantReport");
            page = savedInstanceState.getInt("page", 1);
        }

        requestHelper = new ApiController(getApplicationContext(), this);
        // The Handler is created on the main thread here, so service results reach onTaskResult on
        // the UI thread; setting receiver.receiver to this routes them to this activity.
        receiver = new DetachableResultReceiver(new Handler());
        receiver.receiver = this;
        serviceIntent = new Intent(this, ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", receiver);

        // This runs only after a restore, because expensesReport is otherwise still null at this
        // point.
        if (expensesReport != null) {
            showReport();
        }

        int colorVal = ExpenseUtil.getThemeColor(this);
        ExpenseUtil.setSpinnerTint(loadingSpinner.findViewById(R.id.loading_spinner), colorVal);
        ExpenseUtil.tintToolbarIcons((Toolbar) findViewById(R.id.toolbar), colorVal);
        View run = rangeLayout.findViewById(R.id.run_report);
        ColorStateList tintList = ColorStateList.valueOf(colorVal);
        ViewCompat.setBackgroundTintList(run, tintList);
    }

    /**
     * On page 1 the existing rows are cleared and the content is hidden behind the progress view;
     * later pages keep the current rows visible while loading.
     */
    public final void fetchReportPage() {
        if (page == 1) {
            reportsRoot.removeAllViews();
            loadingSpinner.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.INVISIBLE);
        }
        serviceIntent.putExtra("entity", 30);
        serviceIntent.putExtra("page", page);
        // The range key is the dateRangeKeys entry at the spinner position, prefixed with
        // "ExpenseDate."; both dates are sent whatever range is selected.
        serviceIntent.putExtra("range", "ExpenseDate." + Arrays.asList(dateRangeKeys)
                .get(rangeSpinner.getSelectedItemPosition()));
        // The "#00.###" pattern pads to two digits, so month 2, day 7 becomes "-03-07" after
        // adding one to the zero-based month.
        final DecimalFormat from_format = new DecimalFormat("#00.###");
        from_format.setDecimalSeparatorAlwaysShown(false);
        serviceIntent.putExtra("startDate", startYear + "-" + from_format.format(startMonth + 1) +
                "-" + from_format.format(startDay));
        serviceIntent.putExtra("endDate", endYear + "-" + from_format.format(endMonth + 1) +
                "-" + from_format.format(endDay));
        // The answer comes back asynchronously to onTaskResult through the receiver in the intent.
        startService(serviceIntent);
    }

    /**
     * Builds the same range and dates as fetchReportPage and requests one PDF. per_page is page ×
     * 200 with page=1, so the file covers every page loaded so far; after two Load more taps, page
     * is 3 and per_page is 600.
     */
    public final void downloadReport(boolean openPrintDialog) {
        setProgressVisible(true);
        final DecimalFormat from_format = new DecimalFormat("#00.###");
        from_format.setDecimalSeparatorAlwaysShown(false);
        String dateRange = "ExpenseDate." + Arrays.asList(dateRangeKeys).get(rangeSpinner.getSelectedItemPosition());
        String fromDate = startYear + "-" + from_format.format(startMonth + 1) + "-" + from_format.format(startDay);
        String toDate = endYear + "-" + from_format.format(endMonth + 1) + "-" + from_format.format(endDay);
        // This name also becomes the override file name with ".pdf" appended.
        String fileName = ExpenseUtil.buildDateRangeFileName("expensesbymerchant", dateRange, fromDate, toDate);

        StringBuilder queryString = new StringBuilder("&response_option=1&view_type=request");
        queryString.append("&formatneeded=true");
        queryString.append("&per_page=");
        queryString.append(page * 200);
        queryString.append("&accept=pdf");
        queryString.append("&page=1");
        if (fromDate != null) {
            queryString.append("&from_date=").append(fromDate).append("&to_date=").append(toDate);
        }
        // The request id tells onError what to do with the downloaded file: 42 prints it and 27
        // opens it.
        int requestId;
        if (openPrintDialog) {
            requestId = 42;
        } else {
            requestId = 27;
        }
        HashMap<String, Object> extraParamMap = new HashMap<String, Object>();
        extraParamMap.put("zf_overriden_file_name", fileName.concat(".pdf"));

        requestHelper.downloadFile(requestId, "", "", "", fileName, "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, extraParamMap,
                "reports/newexpensesbymerchant",
                queryString.toString(), 0);
    }

    /**
     * Saves state only when a report exists, so a screen with nothing run yet starts fresh.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (expensesReport != null) {
            outState.putSerializable("expensesByMerchantReport", expensesReport);
            outState.putSerializable("page", page);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Items appear only once showReport has made the header visible. menu.clear keeps repeated
        // preparation from adding duplicates, and item ids 0, 1 and 2 match the cases in
        // onOptionsItemSelected.
        if (reportsHeader.getVisibility() == View.VISIBLE) {
            menu.clear();
            MenuItem dateRange = menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange);
            dateRange.setIcon(R.drawable.ic_action_filter).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
            MenuItem export = menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf);
            export.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            MenuItem print = menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf);
            print.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Export and print need storage permission first; without it, the choice is saved in
            // pendingAction and the permission dialog is shown.
            case 1:
                if (PermissionHelper.hasStoragePermission(this)) {
                    downloadReport(false);
                } else {
                    pendingAction = 0;
                    PermissionHelper.showPermissionDialog(0, ExpensesbyMerchantReport.this);
                }
                break;
            case 2:
                if (PermissionHelper.hasStoragePermission(this)) {
                    downloadReport(true);
                } else {
                    pendingAction = 2;
                    PermissionHelper.showPermissionDialog(0, ExpensesbyMerchantReport.this);
                }
                break;
            // The date-range item toggles the range panel that showReport hides.
            case 0: {
                int visibility = rangeLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                rangeLayout.setVisibility(visibility);
            }
            break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the next page; onTaskResult appends it because page is no longer 1.
     */
    public void onLoadMoreClick(View view) {
        page = page + 1;
        fetchReportPage();
    }

    public void onRunReportClick(View view) {
        page = 1;
        fetchReportPage();
    }

    /**
     * Tapping either date forces the spinner to the custom position, which reveals the custom
     * fields through the listener. The dialog opens on the stored values, and both buttons use the
     * dialog itself as their click listener.
     */
    public void onDateClick(View view) {
        rangeSpinner.setSelection(10);
        if (R.id.start_date == view.getId()) {
            datePicker = new DatePickerDialog(ExpensesbyMerchantReport.this, startDateListener, startYear, startMonth,
                    startDay);
        } else {
            datePicker = new DatePickerDialog(ExpensesbyMerchantReport.this, endDateListener, endYear, endMonth, endDay);
        }
        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, resources3.getString(
                R.string.zohoinvoice_android_common_ok), datePicker);
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, resources3.getString(
                R.string.zohoinvoice_android_common_cancel),
                datePicker);
        datePicker.show();
    }

    /**
     * Stores the picked start date with its zero-based month and shows it in the user's date
     * format.
     */
    public final OnDateSetListener startDateListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int day) {
            startDay = day;
            startMonth = month;
            startYear = year;
            startDateView.setText(formatDate3(year, month, day));
        }
    };

    /**
     * Stores the picked end date with its zero-based month and shows it in the user's date format.
     */
    public final OnDateSetListener endDateListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int day) {
            endDay = day;
            endMonth = month;
            endYear = year;
            endDateView.setText(formatDate3(year, month, day));
        }
    };

    /**
     * Rows are appended to reportsRoot and never cleared here, so callers clear it before a
     * redraw. The report dates are split on "-" and the month is lowered by one for formatDate, so
     * month part "03" is passed as 2.
     */
    public final void showReport() {
        rangeLayout.setVisibility(View.GONE);
        TextView fromDateView = (TextView) findViewById(R.id.from_date);
        TextView toDateView = (TextView) findViewById(R.id.to_date);
        SharedPreferences prefs = getSharedPreferences("ServicePrefs", 0);
        String dateFormat = prefs.getString("date_format", "MM/dd/yyyy");
        String[] fromDate = expensesReport.fromDate.split("-");
        String[] toDate = expensesReport.toDate.split("-");
        fromDateView.setText(ExpenseUtil.formatDate(Integer.parseInt(fromDate[0]), Integer.parseInt(fromDate[1]) - 1,
                Integer.parseInt(fromDate[2]), dateFormat));
        toDateView.setText(ExpenseUtil.formatDate(Integer.parseInt(toDate[0]), Integer.parseInt(toDate[1]) - 1,
                Integer.parseInt(toDate[2]), dateFormat));
        nameLabel.setText(resources3.getString(R.string.zohoinvoice_android_expense_merchant_name_label));
        countLabel.setText(resources3.getString(R.string.count));
        amountLabel.setText(resources3.getString(R.string.amount));
        ArrayList<MerchantExpense> merchants = expensesReport.merchants;
        // With no merchants, only the empty view is shown: no total row is added and the Load more
        // visibility is left as it was.
        if (merchants.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (MerchantExpense merchant : merchants) {
                ViewGroup parent = reportsRoot;
                // The row is inflated without a parent, so its layout params are set explicitly
                // before it is added.
                LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.report_row, null);
                TextView nameView = (TextView) row.findViewById(R.id.name);
                TextView countView = (TextView) row.findViewById(R.id.count);
                TextView amountOneView = (TextView) row.findViewById(R.id.amount_one);
                // A null merchant still gets a row, left with the layout's default text.
                if (merchant != null) {
                    nameView.setText(merchant.merchantName);
                    countView.setText(merchant.expenseCount);
                    amountOneView.setText(merchant.amountFormatted);
                }
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                parent.addView(row);
            }
            ViewGroup parent = reportsRoot;
            String itemCount = expensesReport.expenseCount;
            String amount = expensesReport.amountFormatted;
            // The total row reuses the header layout and is always added last, after every
            // merchant row.
            LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.report_header, null);
            TextView tv_first = (TextView) row.findViewById(R.id.name_label);
            TextView countView = (TextView) row.findViewById(R.id.count_label);
            TextView amountOneView = (TextView) row.findViewById(R.id.amtone_label);
            tv_first.setText(resources3.getString(R.string.zohoinvoice_android_total_total));
            countView.setText(itemCount);
            amountOneView.setText(amount);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(row);
            findViewById(R.id.loadmore).setVisibility(
                    expensesReport.hasMorePages ? View.VISIBLE : View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Progress is hidden and the content revealed whether or not the report is empty.
        loadingSpinner.setVisibility(View.INVISIBLE);
        progressContainer.setVisibility(View.INVISIBLE);
        reportsHeader.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTaskResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 3:
                setProgressVisible(false);
                if (resultData.containsKey("expensesByMerchant")) {
                    if (page == 1) {
                        expensesReport = (ExpensesByMerchantReport) resultData.getSerializable("expensesByMerchant");
                        showReport();
                    } else {
                        ExpensesByMerchantReport report = (ExpensesByMerchantReport) resultData.getSerializable("expensesByMerchant");
                        ArrayList<MerchantExpense> merchantList = report.merchants;
                        ArrayList<MerchantExpense> currentList = expensesReport.merchants;
                        for (MerchantExpense merchant : merchantList) {
                            currentList.add(merchant);
                        }
                        expensesReport.merchants = currentList;
                        expensesReport.hasMorePages = report.hasMorePages;
                        // showReport only appends rows, so without this clear every earlier
                        // merchant would be shown twice.
                        reportsRoot.removeAllViews();
                        showReport();
                    }
                    // Rebuilds the menu now that the header is visible, so the filter, export and
                    // print items appear.
                    invalidateOptionsMenu();
                }
                break;

            case 2:
                setProgressVisible(false);
                int errorCode = resultData.getInt("errorCode");
                String errorMessage = resultData.getString("errormessage");
                handleError(errorCode, errorMessage, "FOREGROUND_REQUEST");
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResult(Integer requestId, Object object, String apikey) {
        setProgressVisible(false);
        ResponseHolder holder = (ResponseHolder) object;
        handleError(holder.getCode(), holder.getMessage(), apikey);
    }

    @Override
    public final void onError(Integer requestId, Object object) {
        setProgressVisible(false);
        ResponseHolder holder = (ResponseHolder) object;
        switch (requestId) {
            case 27:
                FileUtils.openFile(holder.getUri(), holder.getPath(), this);
                break;

            case 42:
                Uri fileUri = Uri.parse(holder.getUri());
                String printJobName = app.ui3.FileUtils.getDisplayName(this, fileUri);
                printDocument(fileUri, printJobName);
                break;

        }
    }

    /**
     * The month is zero-based, and the format comes from the stored preference, falling back to
     * MM/dd/yyyy.
     */
    public final String formatDate3(int yr, int month, int day) {
        SharedPreferences pref = getSharedPreferences("ServicePrefs", 0);
        String dateFormat = pref.getString("date_format", "MM/dd/yyyy");
        return ExpenseUtil.formatDate(yr, month, day, dateFormat);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Only request code 1 is handled here. The pending action resumes only when exactly one
        // result is granted; anything else shows a snackbar, and other codes go to the superclass.
        if (requestCode == 1) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (pendingAction) {
                    case 0:
                        downloadReport(false);
                        break;
                    case 2:
                        downloadReport(true);
                        break;
                }
            } else {
                Snackbar.make(findViewById(R.id.root_view), getString(
                        R.string.storage_permission_not_granted),
                        Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
