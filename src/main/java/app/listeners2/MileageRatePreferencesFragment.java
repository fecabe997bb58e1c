/*
 * Edits an organization's mileage preferences: the distance unit, the mileage category, the list
 * of mileage rates, and extras chosen by the stored "org_version" value ("uk" adds a reset month
 * and VAT reclaim, "canada" adds a yearly distance limit). onCreateView binds the views and starts
 * ZExpenseService with entity 222 to fetch settings. Results return through a
 * DetachableResultReceiver to onTaskResult, which fills the form from SharedPreferences and has
 * loadMileageRates read rate rows from the content provider. All form state collects in one
 * ExpensePreferences object whose fields are reused for mileage values, and saveMileageRates turns
 * it into JSON and starts the service with entity 21. Adding or editing a rate opens
 * AddMileageRate, and a successful return triggers a fresh fetch.
 */
package app.listeners2;

import activities.ListActivity;
import activities.WrapperFactory;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.expense.listeners2.RecordMileageErrorHandler;
import app.ui3.ZennonixTracker;

import clientapi.expenses.ExpensePreferences;
import clientapi.expenses.MileageDetails;

import com.zoho.expense.R;

import common.AppDelegate;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import database.ContractUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

import model.settings.ExpenseCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ZExpenseService;

import settings.AddMileageRate;

import util.DetachableResultReceiver;

public class MileageRatePreferencesFragment extends Fragment implements DetachableResultReceiver.ResultListener
{
  public RadioGroup unitGroup;
  public RadioButton mileRadioButton;
  public RadioButton kmRadioButton;
  public ScrollView rootView;
  public FrameLayout progressBar;
  public Intent serviceIntent;
  public FragmentActivity activity;
  public Resources resources;
  public TextView categorySpinner;
  public RelativeLayout categoryView;
  public AlertDialog progressDialog;
  public View rootLayout;
  public SharedPreferences prefs;
  public LinearLayout resetMonthLayout;
  public LinearLayout reclaimVatCheckboxView;
  public LinearLayout mileageRateList;
  public EditText mileageRateLimit;
  public TextView mileageUnitPerYear;
  public TextView addNewRate;
  public CheckBox applyNewMileageRate;
  public CheckBox reclaimVatCheckbox;
  public AppCompatSpinner resetMonthSpinner;
  /**
   * Shared form state, with fields reused under other names: createdBy holds the unit ("mile" or
   * "km"), modifiedBy the category name, paymentMode the UK reset month, receiptRequired the VAT
   * reclaim flag, decimalPlaces the Canada distance limit, and mileageDetails the rate rows in
   * display order.
   */
  public ExpensePreferences expensePreferences = new ExpensePreferences();
  /**
   * Read from prefs in onCreateView and "" when absent, so every equals check on it fails for
   * other organizations; code that reads it must not run before that assignment.
   */
  public String orgVersion;
  /**
   * Set to true by loadMileageRates when a row has no formatted date, and never cleared there; it
   * is passed to AddMileageRate when a new rate is added.
   */
  public boolean isDefaultRateExists = false;

  /**
   * A spinner position is used directly as an index here, so the reset month spinner's entries
   * must follow this order; the lower-case names are compared with the stored
   * "mileage_year_reset_month" value.
   */
  public final String[] monthNames = {"january", "february", "march", "april", "may", "june", "july", "august",
    "september", "october", "november", "december"
  };

  public final View.OnClickListener categoryClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      Intent intent = new Intent(activity, ListActivity.class);
      intent.putExtra("entity", 2);
      // Request code 1 is matched in onActivityResult, which reads the chosen "category" extra.
      MileageRatePreferencesFragment.this.startActivityForResult(intent, 1);
    }
  };

  public final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener()
  {
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
      // A position above 11 would throw ArrayIndexOutOfBoundsException.
      expensePreferences.paymentMode = monthNames[position];
    }

    public void onNothingSelected(AdapterView<?> parent) { }
  };

  public final RadioGroup.OnCheckedChangeListener unitCheckedListener = new RadioGroup.OnCheckedChangeListener()
  {
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
      if (checkedId == mileRadioButton.getId()) {
        expensePreferences.createdBy = "mile";
      } else {
        expensePreferences.createdBy = "km";
      }

      // Only the Canada layout shows a per-year label that depends on the unit, so it is refreshed
      // whenever the unit changes.
      if (orgVersion.equals("canada")) {
        mileageUnitPerYear.setText(resources.getString(R.string.ze_mileage_unit_per_year, expensePreferences.createdBy));
      }
    }
  };

  public final View.OnClickListener saveClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      try {
        // A JSONException while the body is built is caught and dropped, so no request is sent and
        // no progress dialog appears.
        if (MileageRatePreferencesFragment.this.validateInput()) {
          MileageRatePreferencesFragment.this.saveMileageRates();
        }
      }
      catch (JSONException localJSONException) {
      }
    }
  };

  public final View.OnClickListener editRateClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      Intent intent = new Intent(activity, AddMileageRate.class);
      // The tag is the row index set in loadMileageRates, which builds the views and
      // mileageDetails in one loop, so the index finds the matching rate object.
      intent.putExtra("mileagerate", expensePreferences.mileageDetails.get(Integer.parseInt(v.getTag().toString())));
      MileageRatePreferencesFragment.this.startActivityForResult(intent, 2);
    }
  };

  public final View.OnClickListener addRateClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      Intent intent = new Intent(activity, AddMileageRate.class);
      intent.putExtra("isDefaultRateExists", isDefaultRateExists);
      MileageRatePreferencesFragment.this.startActivityForResult(intent, 2);
    }
  };

  /**
   * Code 2 is a failure and code 3 a success, for both the fetch and the save; any other code is
   * ignored.
   */
  @Override
  public final void onTaskResult(int resultCode, Bundle resultData) {
    switch (resultCode) {
    case 2:
      this.progressBar.setVisibility(8);
      this.rootView.setVisibility(0);
      if (progressDialog != null) {
        try {
          // Dismissing is attempted only while the dialog's decor view is still attached, and any
          // exception is reported to the tracker instead of crashing.
          if ((progressDialog.getWindow() != null) && 
            (progressDialog.getWindow().getDecorView() != null) && 
            (progressDialog.getWindow().getDecorView().isAttachedToWindow())) {
            progressDialog.dismiss();
          }
        }
        catch (Exception ex) {
          HashMap map = WrapperFactory.createMap("entity", "MileageRatePreferencesFragment");
          map.put("exception", ex.toString());
          ZennonixTracker.trackScreenWithProperties("exception-ALERT_DIALOG", map);
        }
      }
      if (resultData != null)
        Toast.makeText(activity, resultData.getString("errormessage"), 0).show();
      break;
    case 3:
      this.progressBar.setVisibility(8);
      this.rootView.setVisibility(0);
      if (progressDialog != null) {
        try
        {
          if ((progressDialog.getWindow() != null) && 
            (progressDialog.getWindow().getDecorView() != null) && 
            (progressDialog.getWindow().getDecorView().isAttachedToWindow())) {
            progressDialog.dismiss();
          }
        }
        catch (Exception ex) {
          HashMap map = WrapperFactory.createMap("entity", "MileageRatePreferencesFragment");
          map.put("exception", ex.toString());
          ZennonixTracker.trackScreenWithProperties("exception-ALERT_DIALOG", map);
        }
      }
      // "isUpdated" marks the reply to a save, which only needs a toast; without it the reply is
      // treated as a fetch and the form is rebuilt.
      if (resultData.containsKey("isUpdated")) {
        Toast.makeText(activity, resources.getString(R.string.preference_saved), Toast.LENGTH_SHORT).show();
      } else {
        // The form is filled from the stored preferences, not from resultData.
        String mileageUnit = prefs.getString("mileage_unit", "");
        String categoryName = prefs.getString("mileage_category_name", "");
        expensePreferences.createdBy = mileageUnit;
        categorySpinner.setText(categoryName);

        // Runs after createdBy is assigned, because the UK and Canada row labels include the unit.
        loadMileageRates();

        if (orgVersion.equals("canada")) {
          rootLayout.findViewById(R.id.mileage_rate_limit_layout).setVisibility(0);
          applyNewMileageRate.setOnCheckedChangeListener(new ToggleCheckListener(this));
          // A stored limit above zero means the limit is on: for 5000 the field shows "5000" and
          // the box is checked, while 0 leaves the field untouched and the box unchecked.
          if (prefs.getInt("distance_travel_limit", 0) > 0) {
            mileageRateLimit.setText(String.valueOf(prefs.getInt("distance_travel_limit", 0)));
          }
          applyNewMileageRate.setChecked(prefs.getInt("distance_travel_limit", 0) > 0);
          mileageUnitPerYear.setText(resources.getString(R.string.ze_mileage_unit_per_year, expensePreferences.createdBy));
        }

        if (orgVersion.equals("uk")) {
          String month = prefs.getString("mileage_year_reset_month", "");
          boolean reclaimVat = prefs.getBoolean("reclaim_vat_for_mileage", false);

          reclaimVatCheckbox.setChecked(reclaimVat);

          // If the stored month matches no name, the selection stays as it was, but paymentMode
          // still takes the stored string, even "".
          for (int index = 0; index < 12; index++) {
            if (month.equals(monthNames[index])) {
              resetMonthSpinner.setSelection(index);
            }

          }

          expensePreferences.paymentMode = month;
          expensePreferences.receiptRequired = reclaimVat;
        } else {
          // Checking a radio button fires unitCheckedListener, which sets createdBy again from the
          // button.
          if (mileageUnit.equals("mile")) {
            mileRadioButton.setChecked(true);
          } else
            kmRadioButton.setChecked(true);
        }
      }
    }
  }

  /**
   * Request code 2 with result code -1 comes from AddMileageRate and refetches with entity 222;
   * setting the entity again matters because a save leaves it at 21.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode == 2) && (resultCode == -1)) {
      serviceIntent.putExtra("entity", 222);
      activity.startService(serviceIntent);
    } else if ((requestCode == 1) && (resultCode == -1) && (data != null)) {
      ExpenseCategory category = (ExpenseCategory)data.getSerializableExtra("category");
      categorySpinner.setText(category.getCategory_name());
    }
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();
    activity.getMenuInflater().inflate(R.menu.save_menu_option, menu);
    // The menu action and the action view's click listener both validate before saving, so either
    // way behaves the same.
    ExpenseUtil.setupSaveMenuAction(activity.getApplicationContext(), menu, new Runnable()
    {
      public void run() {
        try {
          if (MileageRatePreferencesFragment.this.validateInput())
            MileageRatePreferencesFragment.this.saveMileageRates();
          else
            return;
        } catch (JSONException ex) {
        }
      }
    });
    View root = menu.findItem(R.id.save).getActionView();
    root.setOnClickListener(saveClickListener);
    super.onCreateOptionsMenu(menu, inflater);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The activity is kept in a field because every listener and the service calls use it.
    activity = getActivity();
    ExpenseUtil.setupActivity(activity);
    rootLayout = inflater.inflate(R.layout.mileage_rates_fragment, container, false);
    resources = getResources();
    mileageRateList = rootLayout.findViewById(R.id.mileage_rate_list);
    unitGroup =  rootLayout.findViewById(R.id.mileage_unit_group);
    categorySpinner = rootLayout.findViewById(R.id.category_spinner);
    categoryView = rootLayout.findViewById(R.id.category_view);
    resetMonthSpinner = rootLayout.findViewById(R.id.reset_month_spinner);
    mileRadioButton =  rootLayout.findViewById(R.id.mile_radio_button);
    kmRadioButton =  rootLayout.findViewById(R.id.km_radio_button);
    addNewRate = rootLayout.findViewById(R.id.add_new_rate);
    resetMonthLayout =  rootLayout.findViewById(R.id.reset_month_layout);
    reclaimVatCheckboxView = rootLayout.findViewById(R.id.reclaim_vat_checkbox_view);
    reclaimVatCheckbox =  rootLayout.findViewById(R.id.reclaim_vat_checkbox);
    applyNewMileageRate =  rootLayout.findViewById(R.id.apply_new_mileage_rate);
    mileageRateLimit =  rootLayout.findViewById(R.id.mileage_rate_limit);
    mileageUnitPerYear =  rootLayout.findViewById(R.id.mileage_unit_per_year);
    progressBar = rootLayout.findViewById(R.id.progressbar);
    rootView = rootLayout.findViewById(R.id.root_view);

    categoryView.setOnClickListener(categoryClickListener);
    resetMonthSpinner.setOnItemSelectedListener(spinnerListener);
    // The listener is registered before orgVersion is read, but no button is checked until
    // orgVersion is set, so its orgVersion check never sees null.
    unitGroup.setOnCheckedChangeListener(unitCheckedListener);
    addNewRate.setOnClickListener(addRateClickListener);
    setHasOptionsMenu(true);
    prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
    orgVersion = prefs.getString("org_version", "");

    // UK organizations are fixed to miles: mile is checked and km is disabled.
    if (orgVersion.equals("uk")) {
      mileRadioButton.setChecked(true);
      kmRadioButton.setEnabled(false);
      unitGroup.setEnabled(false);
      resetMonthLayout.setVisibility(0);
      if (prefs.getBoolean("is_tax_registered", false)) {
        reclaimVatCheckboxView.setVisibility(0);
      }
    }

    serviceIntent = new Intent(activity, ZExpenseService.class);
    Handler handler = new Handler();
    // The Handler belongs to the thread running onCreateView, so onTaskResult is delivered on that
    // thread.
    DetachableResultReceiver receiver = new DetachableResultReceiver(handler);
    receiver.setReceiver(this);
    // The receiver routes ZExpenseService results back to onTaskResult on this fragment's
    // handler.
    serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", receiver);
    serviceIntent.putExtra("entity", 222);
    // A fresh start shows the progress bar and fetches from the service; a restored state skips
    // the fetch and rebuilds from the saved ExpensePreferences and the local rate rows.
    if (savedInstanceState == null) {
      progressBar.setVisibility(0);
      rootView.setVisibility(8);
      activity.startService(serviceIntent);
      expensePreferences = new ExpensePreferences();
    } else {
      expensePreferences = (ExpensePreferences)savedInstanceState.getSerializable("exp_pref");
      if (expensePreferences != null) {
        if (expensePreferences.createdBy.equals("mile")) {
          mileRadioButton.setChecked(true);
        } else {
          kmRadioButton.setChecked(true);
        }
        categorySpinner.setText(expensePreferences.modifiedBy);
      }
      loadMileageRates();
    }

    int color = ExpenseUtil.getThemeColor(activity.getApplicationContext());
    int[] states = { color, ContextCompat.getColor(activity.getApplicationContext(), R.color.black_semi_transparent) };
    // The first state set gets the theme colour and its negated state gets semi-transparent black,
    // and the tint is applied to both radio buttons.
    int[][] state = { { 16842912 }, { -16842912 } };
    ColorStateList colorStateList = new ColorStateList(state, states);
    mileRadioButton.setButtonTintList(colorStateList);
    kmRadioButton.setButtonTintList(colorStateList);
    ExpenseUtil.setLoaderColor(progressBar.findViewById(R.id.loading_spinner), color);
    ViewCompat.setBackgroundTintList(addNewRate, ColorStateList.valueOf(color));
    return rootLayout;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    // This one item id finishes the host activity; every id still reaches the superclass.
    case 16908332:
      activity.finish();
    }

    return super.onOptionsItemSelected(item);
  }

  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The category text is copied into modifiedBy before serializing, because that field is what
    // the restore path in onCreateView puts back into categorySpinner.
    if (!TextUtils.isEmpty(categorySpinner.getText())) {
      expensePreferences.modifiedBy = categorySpinner.getText().toString();
    }
    outState.putSerializable("exp_pref", expensePreferences);
  }

  /**
   * Only Canada has rules: when the limit box is checked, the text must pass isValidNumber and
   * round to at least 1. For example "2.6" rounds to 3 and is stored in decimalPlaces, while "0.4"
   * rounds to 0, so the field shows an error and false is returned. If the box is unchecked the
   * limit is 0, and other organizations always pass.
   */
  public final boolean validateInput() {
    if (orgVersion.equals("canada")) {
      if (applyNewMileageRate.isChecked()) {
        if ((!ExpenseUtil.isValidNumber(mileageRateLimit.getText().toString().trim(), true)) || (Math.round(Double.parseDouble(mileageRateLimit.getText().toString().trim())) < 1L))
        {
          mileageRateLimit.requestFocusFromTouch();
          mileageRateLimit.setError(resources.getString(R.string.ze_enter_a_valid_mileage_limit_alert));
          return false;
        }
        expensePreferences.decimalPlaces = (int)Math.round(Double.parseDouble(mileageRateLimit.getText().toString().trim()));
      } else {
        expensePreferences.decimalPlaces = 0;
      }
    }
    return true;
  }

  /**
   * Collects the category and VAT flag from the views, switches the service intent to entity 21,
   * and sends the JSON body as the "json" extra.
   */
  public final void saveMileageRates() throws JSONException {
    expensePreferences.modifiedBy = categorySpinner.getText().toString();
    expensePreferences.receiptRequired = reclaimVatCheckbox.isChecked();
    serviceIntent.putExtra("entity", 21);

    // Request body with the preferences and every listed mileage rate
    JSONObject json = new JSONObject();
    json.put("mileage_unit", expensePreferences.createdBy);
    json.put("mileage_category_name", expensePreferences.modifiedBy);
    // UK adds the start month and VAT reclaim, Canada adds the distance limit, and other
    // organizations send only unit and category.
    if (orgVersion.equals("uk")) {
      json.put("mileage_year_start_month", expensePreferences.paymentMode);
      json.put("reclaim_vat_for_mileage", expensePreferences.receiptRequired);
    } else if (orgVersion.equals("canada")) {
      json.put("distance_travel_limit", expensePreferences.decimalPlaces);
    }
    // If no rates were ever loaded, the body has no "mileage_rates" key at all.
    if (expensePreferences.mileageDetails != null) {
      JSONArray rates = new JSONArray();
      Iterator iterator = expensePreferences.mileageDetails.iterator();
      while (iterator.hasNext()) {
        MileageDetails mileageRate = (MileageDetails) iterator.next();
        JSONObject rateJson = new JSONObject();
        // Only rows read with a "rate_id" carry an id, and the key is left out when it is empty.
        if (!TextUtils.isEmpty(mileageRate.endLocation)) {
          rateJson.put("mileage_rate_id", mileageRate.endLocation);
        }
        rateJson.put("effective_date", mileageRate.mileageUnit);
        rateJson.put("mileage_rate", mileageRate.customer);
        rateJson.put("threshold_mileage_rate", mileageRate.vendorName);
        // A rate with a vehicle sends its id; for UK without a vehicle it sends an empty vehicle
        // id plus the vehicle type. For other organizations without a vehicle, neither key is
        // sent.
        if (!TextUtils.isEmpty(mileageRate.endTime)) {
          rateJson.put("vehicle_id", mileageRate.endTime);
        } else if (orgVersion.equals("uk")) {
          rateJson.put("vehicle_id", "");
          rateJson.put("vehicle_type", mileageRate.notes);
        }
        rates.put(rateJson);
      }
      json.put("mileage_rates", rates);
    }
    serviceIntent.putExtra("json", json.toString());
    // The dialog is dismissed in onTaskResult for both the success and the failure code.
    progressDialog = DialogHelper.showProgressDialog(activity);
    activity.startService(serviceIntent);
  }

  /**
   * Rebuilds the rate list from the local content provider, filtered by the app's org id and the
   * stored default policy id, and replaces mileageDetails with rows in the same order as the added
   * views.
   */
  public final void loadMileageRates() {
    ArrayList list = new ArrayList();

    String[] selArgs = { ((AppDelegate)activity.getApplicationContext()).orgId, 
      prefs.getString("user_default_policy_id", "") };

    // loadInBackground runs the query synchronously on the calling thread.
    Cursor cursor = new CursorLoader(activity.getApplicationContext(), ContractUris.MileageRates.CONTENT_URI, null, "companyID=? AND policy_id=?", selArgs, null).loadInBackground();


    // On an empty cursor the loop does not run, the old views are still cleared, and
    // mileageDetails becomes an empty list.
    cursor.moveToFirst();
    mileageRateList.removeAllViews();
    for (int index = 0; index < cursor.getCount(); index++) {
      LinearLayout listItemLayout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.mileage_rate_list_item, null);

      TextView date = listItemLayout.findViewById(R.id.mileage_rate_date);
      TextView rate = listItemLayout.findViewById(R.id.mileage_rate);
      TextView vehicleName = listItemLayout.findViewById(R.id.vehicle_name);
      LinearLayout vehicleLayout = listItemLayout.findViewById(R.id.vehicle_layout);
      MileageDetails mileageDetails = new MileageDetails();
      String dateFormatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
      String name = cursor.getString(cursor.getColumnIndex("vehicle_name"));
      String id = cursor.getString(cursor.getColumnIndex("vehicle_id"));
      // A row with no formatted date is shown as the default rate.
      if (TextUtils.isEmpty(dateFormatted)) {
        date.setText(resources.getString(R.string.default_rate));
        isDefaultRateExists = true;
      } else {
        date.setText(dateFormatted);
      }
      // Vehicle name and id go into startTime and endTime, and only when an id exists.
      if (!TextUtils.isEmpty(id)) {
        vehicleLayout.setVisibility(0);
        vehicleName.setText(name);
        mileageDetails.startTime = name;
        mileageDetails.endTime = id;
      } else {
        vehicleLayout.setVisibility(8);
        vehicleName.setText("");
      }
      if (orgVersion.equals("uk")) {
        listItemLayout.findViewById(R.id.uk_details_layout).setVisibility(0);
        String rateLimitCrossed = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed_formatted"));

        // UK falls back to 10000 for the label when no limit is stored; for limit 10000 and unit
        // "mile" the label is formatted with "10000" and "mile".
        int distanceTravelLimit = prefs.getInt("distance_travel_limit", 10000);
        TextView vehicleType = listItemLayout.findViewById(R.id.vehicle_type);
        TextView rateAbovelimit = listItemLayout.findViewById(R.id.rate_above_limit);
        TextView rateLimitLabel = listItemLayout.findViewById(R.id.rate_limit_label);
        vehicleType.setText(cursor.getString(cursor.getColumnIndex("vehicle_type_formatted")));
        rateAbovelimit.setText(rateLimitCrossed);
        String labelText = resources.getString(R.string.mileage_rate_limit_label);
        rateLimitLabel.setText(
          String.format(labelText, new Object[] { Integer.toString(distanceTravelLimit), expensePreferences.createdBy }));

        // notes carries the raw vehicle type, vendorId the formatted rate above the limit, and
        // vendorName the raw rate above the limit, which saveMileageRates sends as the threshold
        // rate.
        mileageDetails.notes = cursor.getString(cursor.getColumnIndex("vehicle_type"));
        mileageDetails.vendorId = rateLimitCrossed;
        mileageDetails.vendorName = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed"));
      }
      else if (orgVersion.equals("canada")) {
        int distanceTravelLimit = prefs.getInt("distance_travel_limit", 0);
        // Canada shows the above-limit details only when a positive limit is stored, with the
        // vehicle type row hidden.
        if (distanceTravelLimit > 0) {
          listItemLayout.findViewById(R.id.uk_details_layout).setVisibility(0);
          listItemLayout.findViewById(R.id.vehicle_type_layout).setVisibility(8);

          TextView rateAbovelimit = listItemLayout.findViewById(R.id.rate_above_limit);
          TextView rateLimitLabel = listItemLayout.findViewById(R.id.rate_limit_label);
          rateAbovelimit.setText(cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed_formatted")));
          rateLimitLabel.setText(String.format(resources.getString(R.string.mileage_rate_limit_label), new Object[] { Integer.toString(distanceTravelLimit), expensePreferences.createdBy }));

          mileageDetails.vendorId = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed_formatted"));
          mileageDetails.vendorName = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed"));
        }

      }

      // customer holds the raw rate, mileageUnit the raw date sent as effective_date, and purpose
      // the formatted date.
      rate.setText(cursor.getString(cursor.getColumnIndex("rate_formatted")));
      mileageDetails.customer = cursor.getString(cursor.getColumnIndex("rate"));
      mileageDetails.mileageUnit = cursor.getString(cursor.getColumnIndex("date"));
      mileageDetails.purpose = cursor.getString(cursor.getColumnIndex("date_formatted"));
      if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "rate_id")) {
        mileageDetails.endLocation = cursor.getString(cursor.getColumnIndex("rate_id"));
      }
      list.add(mileageDetails);
      // The tag lets editRateClickListener find this row's object in mileageDetails.
      listItemLayout.setTag(Integer.valueOf(index));
      listItemLayout.setOnClickListener(editRateClickListener);
      mileageRateList.addView(listItemLayout);
      cursor.moveToNext();
    }
    cursor.close();
    // Replaces the previous list, so edits that were not saved are dropped on each reload.
    expensePreferences.mileageDetails = (list);
  }
}
