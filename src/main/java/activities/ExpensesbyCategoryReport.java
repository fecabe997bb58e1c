/*
 * Shows an expense-by-category report for a date range and lets the user export or print it as a
 * PDF. onCreate wires the views and a result receiver into a service intent. loadReport sends the
 * range, dates and page through that intent, and the service answers in onTaskResult, which stores
 * or appends to the report and redraws it with populateReport. The start and end day, month and
 * year fields are shared by the date pickers, the intent's from/to dates, loadReport and
 * requestPdf, and months are kept zero-based as Calendar gives them. PDF downloads go through the
 * ApiController, whose callbacks land in onError and onResult.
 */
package activities;

import activities.base.RootActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import androidx.core.view.ViewCompat;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.common.ExpenseUtil;
import app.common.FileUtils;
import app.network2.NetworkCallback;
import app.ui3.PermissionHelper;

import expense.report.ExpensesByCategoryReport;

import requests.RequestOptions;

import model.analytics.expense.ExpensesByCategory;

import api.ApiController;

import response.ResponseHolder;

import service.ZExpenseService;

import util.DetachableResultReceiver;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public class ExpensesbyCategoryReport extends RootActivity implements NetworkCallback {

	public ProgressBar loadingSpinner;
	public FrameLayout progressFrame;
	public LinearLayout reportsRoot;
	public LinearLayout rangeLayout;
	public LinearLayout rootLayout;
	public LinearLayout reportsHeader;
	public RobotoRegularTextView startDateView;
	public RobotoRegularTextView endDateView;
	public LinearLayout reportTitleLayout;
	public TextView emptyView;

	public ArrayList<String> dateTemplates;
	public String[] rangeKeys;

	public DatePickerDialog datePickerDialog;
	/**
	 * Selected range bounds. Months are zero-based (0 to 11), as DatePicker and Calendar report
	 * them, and loadReport and requestPdf add 1 when building the request dates.
	 */
	public int startDay;
	public int startMonth;
	public int startYear;
	public int endDay;
	public int endMonth;
	public int endYear;
	public Spinner rangeSpinner;

	/**
	 * Page of results last requested. Page 1 means a fresh report that replaces the shown rows,
	 * higher values append to it, and requestPdf scales its per_page by this value.
	 */
	public int page = 1;

	public ExpensesByCategoryReport report;

	public Intent serviceIntent;
	public RobotoMediumTextView nameLabel, countLabel, amountLabel;
	/**
	 * Which PDF action waits for storage permission: 0 for export, 2 for print, and -1 before any
	 * is chosen.
	 */
	public int pendingAction = -1;

	public Resources resources2;

	public ApiController apiClient;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.report);

		resources2 = getResources();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle(resources2.getString(R.string.zb_rep_expbycategory));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dateTemplates = (ArrayList<String>) getIntent().getSerializableExtra("dateTemplates"); 

		// Indexed by the range spinner's position when building the range extra, so this array and
		// the spinner items must stay in the same order.
		rangeKeys = resources2.getStringArray(R.array.date_ranges_keys);

		loadingSpinner = (ProgressBar) findViewById(R.id.loading_spinner);
		progressFrame = (FrameLayout) findViewById(R.id.progressBar);
		reportsRoot = (LinearLayout) findViewById(R.id.reports_root);
		rangeLayout = (LinearLayout) findViewById(R.id.range_layout);
		rootLayout = (LinearLayout) findViewById(R.id.root);
		reportsHeader = (LinearLayout) findViewById(R.id.reports_header);
		reportTitleLayout = (LinearLayout) findViewById(R.id.salesbycust_title);
		rangeSpinner = (Spinner) findViewById(R.id.range);
		startDateView = (RobotoRegularTextView) findViewById(R.id.start_date);
		endDateView = (RobotoRegularTextView) findViewById(R.id.end_date);
		emptyView = (TextView) findViewById(R.id.empty_view);
		nameLabel = (RobotoMediumTextView) findViewById(R.id.name_label);
		countLabel = (RobotoMediumTextView) findViewById(R.id.count_label);
		amountLabel = (RobotoMediumTextView) findViewById(R.id.amtone_label);

		rangeSpinner.setOnItemSelectedListener(new DateRangeSelectionListener(this));

		TextView organization = (TextView) findViewById(R.id.org_name);
		organization.setText(getSharedPreferences("ServicePrefs", 0).getString("org_name", ""));

		// After recreation the saved report and page are restored, and the report is redrawn below
		// without another service call.
		if (savedInstanceState != null) {
			report = (ExpensesByCategoryReport) savedInstanceState.getSerializable("expensesByCategoryReport");
			page = savedInstanceState.getInt("page", 1);
		}

		apiClient = new ApiController(getApplicationContext(), this);

		/* Create a receiver that will receive data from the service */
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());

		// Results that the service posts to this receiver are handed to this activity's
		// onTaskResult.
		receiver.receiver = this;

		// Intent used to start the service that loads the report
		serviceIntent = new Intent(this, ZExpenseService.class);
		serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", receiver);

		if (this.report != null) {
			populateReport();
		}

		// Run the report directly when a date range is passed in
		String start = getIntent().getStringExtra("from_date");
		String end = getIntent().getStringExtra("to_date");

		// Both dates must be present and in yyyy-MM-dd form. They are copied into the start and
		// end fields, shown in the user's date format, and the report runs from page 1 with the
		// last spinner item selected. A parse failure loads no report and is only reported as a
		// non-fatal when the delegate enables it.
		if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
			try {

				DateFormat d = new SimpleDateFormat("yyyy-MM-dd");
				//Date Range 
				Calendar range = Calendar.getInstance();
				range.setTime(d.parse(start));
				int mYear = range.get(java.util.Calendar.YEAR);
				int mMonth = range.get(java.util.Calendar.MONTH);
				int mDay = range.get(java.util.Calendar.DAY_OF_MONTH);
				startMonth = mMonth; 
				startDay = mDay;
				startYear = mYear;

				String date = formatDate2(mYear, mMonth, mDay);
				startDateView.setText(date);

				range.setTime(d.parse(end));
				mYear = range.get(java.util.Calendar.YEAR);
				mMonth = range.get(java.util.Calendar.MONTH);
				mDay = range.get(java.util.Calendar.DAY_OF_MONTH);
				endMonth = mMonth; 
				endDay = mDay;
				endYear = mYear;

				String edate = formatDate2(mYear, mMonth, mDay);
				endDateView.setText(edate);
				rangeSpinner.setSelection(rangeSpinner.getCount() -1);
				page = 1;
				loadReport();

			} catch (Exception e) {
				BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
				if (delegate != null && delegate.nonFatalsEnabled) {
					ZennonixNonFatals.a(e, null);
				}
			} 
		}


		// The theme colour tints the loading spinner, the toolbar icons and the run-report button.
		int color = ExpenseUtil.getThemeColor(this);
		ExpenseUtil.setSpinnerTint(loadingSpinner.findViewById(R.id.loading_spinner), color);
		Toolbar reportsToolbar = (Toolbar) findViewById(R.id.toolbar);
		ExpenseUtil.tintToolbarIcons(reportsToolbar,color);
		View run = rangeLayout.findViewById(R.id.run_report);
		ColorStateList myList = ColorStateList.valueOf(color);
		ViewCompat.setBackgroundTintList(run, myList);

	}

	/**
	 * Stores the picked start date and shows it formatted. The month stays zero-based.
	 */
	public final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			startDay = selectedDay;
			startMonth = selectedMonth;
			startYear = selectedYear;
			startDateView.setText(formatDate2(selectedYear, selectedMonth, selectedDay));
		}
	};

	public final DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			endDay = selectedDay;
			endMonth = selectedMonth;
			endYear = selectedYear;
			endDateView.setText(formatDate2(selectedYear, selectedMonth, selectedDay));
		}
	};

	public void onDateClick(View v) {

		// Picking a date by hand moves the range spinner to position 10, so the range key sent by
		// loadReport follows that position rather than the earlier choice.
		rangeSpinner.setSelection(10);

		if(R.id.start_date == v.getId()){

			// Each dialog opens on the stored values for its own end and writes back through its
			// own listener. Until they are set, these fields hold their default of zero.
			datePickerDialog = new DatePickerDialog(this, datePickerListener, startYear,startMonth,startDay);
		}else{

			datePickerDialog = new DatePickerDialog(this,datePickerListener2,endYear,endMonth,endDay);
		}
		datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, resources2.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
		datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources2.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog);
		datePickerDialog.show();
	}

	public final String formatDate2(int year, int month, int day) {

		// Falls back to MM/dd/yyyy when no date_format is stored. The month passed in is
		// zero-based, as in the fields.
		String dateFormat = getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy");

		return ExpenseUtil.formatDate(year, month, day, dateFormat);
	}

	public void onLoadMoreClick(View v) {

		// Only the page advances here. loadReport skips clearing rows for pages above 1, so the
		// existing rows stay until onTaskResult rebuilds them.
		page = page+ 1;

		loadReport();
	}

	public void onRunReportClick(View v){

		// Running the report always starts over from the first page.
		page = 1;
		loadReport();
	}

	public final void loadReport() {

		// Only a fresh report clears rows and shows the full-screen progress. Later pages load
		// behind the current list.
		if (page == 1) {
            reportsRoot.removeAllViews();

			loadingSpinner.setVisibility(View.VISIBLE);
			progressFrame.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.INVISIBLE);

		}

		// Entity 28 and the extras below are what the service reads for this report. The range key
		// comes from rangeKeys at the spinner's position.
		serviceIntent.putExtra("entity", 28);
		serviceIntent.putExtra("page", page);
		serviceIntent.putExtra("range", "ExpenseDate." + rangeKeys[rangeSpinner.getSelectedItemPosition()]);

		// Pads to at least two digits. For example, startMonth 2 and startDay 7 give -03-07 after
		// the year, and 11 and 25 give -12-25.
		DecimalFormat formatter = new DecimalFormat("#00.###");
		formatter.setDecimalSeparatorAlwaysShown(false);

		serviceIntent.putExtra("startDate", startYear + "-"+ formatter.format((startMonth+1)) + "-" + formatter.format(startDay));
		serviceIntent.putExtra("endDate", endYear + "-"+ formatter.format((endMonth+1)) + "-" + formatter.format(endDay));
		 
		startService(serviceIntent);

	}

	@Override
	public final void onTaskResult(int resultCode, Bundle resultData) {
		// Code 3 carries data and code 2 an error. Any other code is ignored.
		switch (resultCode) {
		case 3:

			if(resultData.containsKey("expensesByCategory")){

				// Page 1 replaces the report. Later pages append their categories to the held
				// list, take the newest hasMorePages, and redraw every row from scratch so the
				// totals row stays last.
				if(page == 1) {

					report = (ExpensesByCategoryReport)resultData.getSerializable("expensesByCategory");
					populateReport();

				} else {

					ExpensesByCategoryReport moreReport = (ExpensesByCategoryReport)resultData.getSerializable("expensesByCategory");

					ArrayList<ExpensesByCategory> moreCategories = moreReport.categories;
					ArrayList<ExpensesByCategory> categories = report.categories;
					for (ExpensesByCategory category : moreCategories) {
						categories.add(category);
					}
					report.categories = categories;
					report.hasMorePages = moreReport.hasMorePages;
					reportsRoot.removeAllViews();
					populateReport();
				}
				// Rebuilds the menu, which only gets its items once the report header is visible.
				invalidateOptionsMenu();
			}

			break;
		case 2:

			setProgressVisible(false);
			int errorCode = resultData.getInt("errorCode"); 
			String errormessage = resultData.getString("errormessage");
			handleError( errorCode, errormessage, "FOREGROUND_REQUEST" );
			break;

		}
	}

	public final void populateReport() {

		// The range picker is hidden whenever a report is drawn. The filter menu item shows it
		// again.
		rangeLayout.setVisibility(View.GONE);
		
		String dateFormat = getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy");

		TextView fromDate = (TextView) findViewById(R.id.from_date);
		TextView toDate = (TextView) findViewById(R.id.to_date);

		// Report dates arrive as year-month-day text. The month is lowered by 1 because formatDate
		// takes a zero-based month, as formatDate2 does, so a middle part of 03 becomes 2.
		String[] from = report.fromDate.split("-");
		String[] to = report.toDate.split("-");

		fromDate.setText(ExpenseUtil.formatDate(Integer.parseInt(from[0]), (Integer.parseInt(from[1])-1), Integer.parseInt(from[2]), dateFormat));
		toDate.setText(ExpenseUtil.formatDate(Integer.parseInt(to[0]), (Integer.parseInt(to[1])-1), Integer.parseInt(to[2]), dateFormat));

		nameLabel.setText(resources2.getString(R.string.zohoinvoice_android_expense_category_name_label));
		countLabel.setText(resources2.getString(R.string.count));
		amountLabel.setText(resources2.getString(R.string.amount));

		ArrayList<ExpensesByCategory> categories = report.categories;

		if(categories.size() > 0 ){

			emptyView.setVisibility(View.GONE);

			for (ExpensesByCategory category : categories) {
				LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.report_row, null);
				TextView name = (TextView) row.findViewById(R.id.name);
				TextView count = (TextView) row.findViewById(R.id.count);
				TextView amount = (TextView) row.findViewById(R.id.amount_one);
				// A null entry still adds a row, with its text views left unfilled.
				if (category != null) {
					name.setText(category.getCategory_name());
					count.setText(category.getCount());
					amount.setText(category.getAmount_formatted());
				}
				row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				reportsRoot.addView(row);
			}

			// Totals row
			LinearLayout totalRow = (LinearLayout) getLayoutInflater().inflate(R.layout.report_header, null);
			// The header layout is reused for the totals so they line up with the column labels.
			// Count and amount come from the report's overall fields, not from a sum of the rows.
			TextView totalLabel = (TextView) totalRow.findViewById(R.id.name_label);
			TextView totalCount = (TextView) totalRow.findViewById(R.id.count_label);
			TextView totalAmount = (TextView) totalRow.findViewById(R.id.amtone_label);
			totalLabel.setText(resources2.getString(R.string.zohoinvoice_android_total_total));
			totalCount.setText(report.expenseCount);
			totalAmount.setText(report.amountFormatted);
			totalRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			reportsRoot.addView(totalRow);

			// Load More shows only while the report has more pages. In the empty case below, its
			// visibility is left as it was.
			findViewById(R.id.loadmore).setVisibility(report.hasMorePages ? View.VISIBLE : View.GONE);

		} else {

			emptyView.setVisibility(View.VISIBLE);
		}

		// Whether rows were drawn or the list was empty, progress is hidden and the report area
		// shown.
		loadingSpinner.setVisibility(View.INVISIBLE);
		progressFrame.setVisibility(View.INVISIBLE);
		reportsHeader.setVisibility(View.VISIBLE);
		reportTitleLayout.setVisibility(View.VISIBLE);
		rootLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Nothing is saved until a report exists, so recreating an empty screen starts again at
		// page 1.
		if (report != null) {
			outState.putSerializable("expensesByCategoryReport", report);
			outState.putSerializable("page", page);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		hideKeyboard();
		// Ids 1 and 2 export and print the PDF, asking for storage permission first and recording
		// the action in pendingAction. Id 0 toggles the range picker.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		else if (item.getItemId()==1){
			if(PermissionHelper.hasStoragePermission(this))
				requestPdf(false);
			else{
				pendingAction = 0;
				PermissionHelper.showPermissionDialog(0,this);
			}
		}else if (item.getItemId()==2){
			if(PermissionHelper.hasStoragePermission(this))
				requestPdf(true);
			else{
				pendingAction = 2;
				PermissionHelper.showPermissionDialog(0,this);
			}
		} else if(item.getItemId() == 0) {
			rangeLayout.setVisibility(rangeLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Items are added only after a report has been drawn. Their ids match the checks in
		// onOptionsItemSelected.
		if (reportsHeader.getVisibility()== View.VISIBLE){
			menu.clear();
			menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange).setIcon(R.drawable.ic_action_filter)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menu.add(0,1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			menu.add(0,2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}
        return super.onPrepareOptionsMenu(menu);
    }

	public final void requestPdf(boolean isPrint){
		setProgressVisible(true);

		DecimalFormat formatter = new DecimalFormat("#00.###");
		formatter.setDecimalSeparatorAlwaysShown(false);

		// The range and dates are rebuilt exactly as in loadReport, so the PDF covers the same
		// period as the shown report.
		String selectedRange = "ExpenseDate." + rangeKeys[rangeSpinner.getSelectedItemPosition()];
		String startDate = startYear + "-"+ formatter.format((startMonth+1)) + "-" + formatter.format(startDay);
		String endDate = endYear + "-"+ formatter.format((endMonth+1)) + "-" + formatter.format(endDay);

		String downloadFileName = ExpenseUtil.buildDateRangeFileName("expensesbycategory", selectedRange, startDate, endDate);

		// per_page is page times 200 while page stays 1. After two Load More taps (page 3), for
		// example, the PDF asks for 600 rows in one request.
		StringBuilder requestUrl = new StringBuilder("&response_option=1&view_type=request&formatneeded=true&per_page=");

		requestUrl.append(page * 200)
				  .append("&accept=pdf&page=1");
		if (startDate != null) {
			requestUrl.append("&from_date=").append(startDate).append("&to_date=").append(endDate);
		}

		// 42 marks print and 27 marks export. onError switches on the same ids to decide what to
		// do with the file.
		int requestId = isPrint ? 42 : 27;

		HashMap<String, Object> extraOptions = new HashMap<>();
		// The download name gets .pdf appended as the overriding file name, while the plain name
		// is also passed as a separate argument.
		extraOptions.put("zf_overriden_file_name", downloadFileName.concat(".pdf"));

		apiClient.downloadFile(
				requestId, "", "", "", downloadFileName,
				"FOREGROUND_REQUEST",
				RequestOptions.RequestPriority.HIGH, extraOptions,
				"reports/newexpensesbycategory", requestUrl.toString(), 0
		);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] grantPermissions, int[] grantResults) {
		if (requestCode == 1) {
			// Runs the deferred action only when the single result is granted, and otherwise shows
			// a snackbar. Other request codes go to the superclass.
			if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				switch (pendingAction) {
					case 2:
						requestPdf(true);
						break;
					case 0:
						requestPdf(false);
						break;
				}
			}else{
				com.google.android.material.snackbar.Snackbar.make(
						findViewById(R.id.root_view),
						getString(R.string.storage_permission_not_granted),
						com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
			}
		}else{
			super.onRequestPermissionsResult(requestCode, grantPermissions, grantResults);
		}
	}

	@Override
	public final void onError(Integer requestCode, Object response) {
		setProgressVisible(false);
		ResponseHolder result = (ResponseHolder) response;
		// A finished download with id 27 is opened, and one with id 42 is sent to printing under
		// its display name. Progress is hidden first in either case.
		switch(requestCode){
			case 27:
				FileUtils.openFile(result.getUri(), result.getPath(), this);
				break;
			case 42:
				Uri uri = Uri.parse(result.getUri());
				String name = app.ui3.FileUtils.getDisplayName(this,uri);
				printDocument(uri,name);
				break;
		}
	}

	@Override
	public final void onResult(Integer requestCode, Object response, String className) {
		setProgressVisible(false);
		ResponseHolder result = (ResponseHolder) response;
		// The response's code, message and class name are passed to handleError after hiding
		// progress.
		handleError( result.getCode(), result.getMessage(), className );
	}
}
