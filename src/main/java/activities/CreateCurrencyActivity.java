/*
 * Provides the screen for adding or editing a currency setting. With a "currency" extra it edits
 * that object; without one it asks the background service for the available currencies and shows a
 * spinner of their codes once they arrive. The service answers through a DetachableResultReceiver
 * into onTaskResult, which fills the spinners, closes the screen after a save, or removes the
 * local row after a delete. The decimal-place listener rebuilds the format spinner on each
 * selection, so the format choices follow the chosen decimal places. Fetch, save and delete all
 * reuse one service intent and change only its extras.
 */
package activities;

import activities.base.RootActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import database.ContractUris;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import java.util.ArrayList;

import model.settings.Currency.Currency;

import api.parsers.ItemList2;

import service.ZExpenseService;

import util.DetachableResultReceiver;

public class CreateCurrencyActivity extends RootActivity {

	/**
	 * Task code 2 only hides the progress view. Task code 3 is told apart by its bundle keys: a
	 * deletion message, a currency list, or neither. The last case is treated as a finished save
	 * and closes the screen.
	 */
	@Override
	public final void onTaskResult(int taskcode, Bundle resultData) {
		super.onTaskResult(taskcode, resultData);
		switch (taskcode) {
		case 2:
			showProgress(false);
			break;
		case 3:
			showProgress(false);
			if (resultData.containsKey("currency_deleted")) {
				String message = resultData.getString("currency_deleted");
				if (!TextUtils.isEmpty(message)) {
					// Removes the cached row for this currency before the message appears, so
					// lists read from the content provider no longer include it. The screen closes
					// only when the dialog button is pressed.
					getContentResolver().delete(ContractUris.CurrencyContract.CONTENT_URI, "currency_id=?", new String[] {currency.getCurrency_id()});
					DialogHelper.instance.showSingleButtonWarning(CreateCurrencyActivity.this, message, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CreateCurrencyActivity.this.finish();
						}
					}).show();
				}
			} else if (resultData.containsKey("currencies")) {
				// The fetched list replaces the field. populateSpinners reads it in new mode, and
				// both selection listeners index into it.
				currencies = ((ItemList2) resultData.getSerializable("currencies")).items;
				populateSpinners();
			}
			else {
				finish();
			}
			break;
		}

	}

	/**
	 * Acts only in new mode. Picking a code copies that currency's symbol, decimal places and
	 * format into the inputs, and picking the placeholder clears them.
	 */
	class CurrencyCodeSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (isNewCurrency && position != NONE) {
				// Position 0 is the "select" placeholder, so the list is offset by one
				Currency c = currencies.get(position - 1);
				symbolInput.setText(c.getCurrency_symbol());
				// Selecting decimal places fires DecimalPlaceSelectedListener, which may swap the
				// format adapter. If it does, that listener selects the picked code's format
				// again, so the format set below is kept.
				int index = ((ArrayAdapter) decimalPlaceSpinner.getAdapter()).getPosition(c.getDecimalPlace());
				decimalPlaceSpinner.setSelection(index);
				index = ((ArrayAdapter) formatSpinner.getAdapter()).getPosition(c.getCurrency_format());
				formatSpinner.setSelection(index);
			} else if (isNewCurrency) {
				symbolInput.setText("");
				decimalPlaceSpinner.setSelection(0);
				formatSpinner.setSelection(0);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Maps the decimal-place position to a format list: position 1 gives two-decimal formats,
	 * position 2 gives three-decimal formats, and any other position, including 0, gives
	 * zero-decimal formats. For example, choosing position 2 loads three_decimal_formats and then
	 * tries to select the remembered format in it.
	 */
	class DecimalPlaceSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			int formatArrayId = R.array.zero_decimal_formats;
			switch (position) {
			case 1:
				formatArrayId = R.array.two_decimal_formats;
				break;
			case 2:
				formatArrayId = R.array.three_decimal_formats;
				break;
			}

			String[] formats = rsrc.getStringArray(formatArrayId);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateCurrencyActivity.this, android.R.layout.simple_spinner_item, formats);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			formatSpinner.setAdapter(adapter);
			// This restores the current currency's format, or the picked code's format when adding,
			// if the new list contains it. Otherwise it falls back to the first entry, because
			// getPosition returns -1 when the value is missing.
			String format = currency.getCurrency_format();
			// In new mode the format comes from the picked code, offset by one for the
			// placeholder. For example, code position 4 reads currencies.get(3).
			if (isNewCurrency && codeSpinner.getSelectedItemPosition() > NONE) {
				format = currencies.get(codeSpinner.getSelectedItemPosition() - 1).getCurrency_format();
			}
			int index = ((ArrayAdapter) formatSpinner.getAdapter()).getPosition(format);
			if (index < 0) {
				index = 0;
			}
			formatSpinner.setSelection(index);

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	public AppCompatSpinner	codeSpinner;
	public EditText			symbolInput;
	public AppCompatSpinner	decimalPlaceSpinner;
	public AppCompatSpinner	formatSpinner;
	public FrameLayout		progressLayout;
	public ScrollView		rootView;

	public Intent			serviceIntent;
	public Currency			currency;
	public ArrayList<Currency> currencies;

	/**
	 * Set once in onCreate from whether a currency extra was passed. It chooses between the
	 * fetch-and-pick flow and the fixed-code edit flow, and it keeps the delete option off for new
	 * currencies.
	 */
	public boolean			isNewCurrency;
	public AlertDialog				deleteDialog;
	private DetachableResultReceiver	mReceiver;

	/**
	 * Spinner position of the "select" placeholder in new mode. Real codes start at position 1.
	 */
	public static final int	NONE	= 0;

	public final DecimalPlaceSelectedListener	decimalPlaceListener	= new DecimalPlaceSelectedListener();
	public final CurrencyCodeSelectedListener	currencyCodeListener	= new CurrencyCodeSelectedListener();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_currency);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		codeSpinner = (AppCompatSpinner) findViewById(R.id.currencycode);
		symbolInput = (EditText) findViewById(R.id.currencysymbol);
		decimalPlaceSpinner = (AppCompatSpinner) findViewById(R.id.decimalplace);
		formatSpinner = (AppCompatSpinner) findViewById(R.id.format);
		progressLayout = (FrameLayout) findViewById(R.id.progressbar);
		rootView = (ScrollView) findViewById(R.id.root_view);

		codeSpinner.setOnItemSelectedListener(currencyCodeListener);
		decimalPlaceSpinner.setOnItemSelectedListener(decimalPlaceListener);

		// One intent serves fetch (entity 103), save (104) and delete (105). Each call overwrites
		// "entity", and the receiver extra stays attached for every call.
		serviceIntent = new Intent(CreateCurrencyActivity.this, ZExpenseService.class);
		mReceiver = new DetachableResultReceiver(new Handler());
		// Service results come back to onTaskResult through this receiver. onDestroy clears the
		// link.
		mReceiver.receiver = this;
		serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", mReceiver);
		Intent intent = getIntent();
		currency = (Currency) intent.getSerializableExtra("currency");

		if (currency != null) {
			isNewCurrency = false;
			getSupportActionBar().setTitle(rsrc.getString(R.string.zohoexpense_android_currency_edit));
			// Edit mode needs no fetch, so the spinners are filled straight from the passed
			// currency.
			populateSpinners();
		}
		else {
			isNewCurrency = true;
			getSupportActionBar().setTitle(rsrc.getString(R.string.zohoexpense_android_currency_new));
			// A blank currency gives save an object to fill. Its code is taken from the code
			// spinner at save time.
			currency = new Currency();
			// Fetch the list of available currencies
			serviceIntent.putExtra("entity", 103);
			startService(serviceIntent);
			// Hides the form until the list arrives, which also keeps the save action out of the
			// menu.
			showProgress(true);
		}
		
		int NavUpColor = ExpenseUtil.getThemeColor(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		ExpenseUtil.setSpinnerTint(progressLayout.findViewById(R.id.loading_spinner), NavUpColor);
		ExpenseUtil.tintToolbarIcons(toolbar, NavUpColor);

	}

	@Override
	protected void onDestroy() {
		if (mReceiver != null) {
			// Clears the link set in onCreate, so results that arrive after destruction are no
			// longer routed to this activity.
			mReceiver.receiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Shows either the loading view or the form, never both. The menu is rebuilt because
	 * onCreateOptionsMenu checks the form's visibility.
	 */
	public final void showProgress(Boolean visible) {
		progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		rootView.setVisibility(visible ? View.GONE : View.VISIBLE);
		invalidateOptionsMenu();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		// Actions appear only while the form is visible, so no second save or delete can start
		// while a request is in progress.
		if (rootView.getVisibility() == View.VISIBLE) {
			getMenuInflater().inflate(R.menu.save_menu_option, menu);
			ExpenseUtil.setupSaveMenuAction(this, menu, new Runnable() {
				public void run() {
					// Validation runs in order. A blank or whitespace-only symbol is rejected
					// first, then, in new mode, a missing code. Only after both pass are the
					// fields copied and entity 104 sent.
					if (TextUtils.isEmpty(symbolInput.getText().toString().trim())) {
						symbolInput.requestFocus();
						symbolInput.setError(getString(R.string.zohoexpense_android_currency_errormsg_symbol));
					}
					else {
						if ((isNewCurrency && codeSpinner.getSelectedItemPosition() != NONE) && isNewCurrency) {
							currency.setCurrency_code(currencies.get(codeSpinner.getSelectedItemPosition() - 1).getCurrency_code());
						}
						if (codeSpinner.getSelectedItemPosition() == NONE && isNewCurrency) {
							codeSpinner.requestFocus();
							Toast.makeText(CreateCurrencyActivity.this, rsrc.getString(R.string.zohoexpense_android_settings_currency_errormsg), Toast.LENGTH_SHORT).show();
						}
						else {
							currency.setCurrency_symbol(symbolInput.getText().toString());
							// Decimal places and format are stored as the spinners' display text.
							currency.setDecimalPlace(decimalPlaceSpinner.getSelectedItem().toString());
							currency.setCurrency_format(formatSpinner.getSelectedItem().toString());

							serviceIntent.putExtra("entity", 104);
							serviceIntent.putExtra("currency", currency);
							startService(serviceIntent);
							showProgress(true);
						}

					}
				}
			});
			// Menu item id 2 is handled in onOptionsItemSelected. The base currency is never
			// offered for deletion here.
			if (!isNewCurrency && !currency.is_base_currency()) {
				menu.add(0, 2, 0, rsrc.getString(R.string.ze_common_delete)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * In new mode the code list is the placeholder plus each fetched code, and the other spinners
	 * reset to their first entry. In edit mode the only entry is the fixed code, the symbol is
	 * shown, and decimal places are selected by matching the stored value, which in turn drives
	 * the format spinner through its listener. The code spinner is locked in edit mode.
	 */
	public final void populateSpinners() {
		ArrayAdapter<String> array = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		array.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (isNewCurrency) {
			array.add(rsrc.getString(R.string.select));
			for (Currency c : currencies) {
				array.add(c.getCurrency_code());
			}
			codeSpinner.setAdapter(array);
			decimalPlaceSpinner.setSelection(0);
			formatSpinner.setSelection(0);
		}
		else {
			array.add(currency.getCurrency_code());
			codeSpinner.setAdapter(array);
			symbolInput.setText(currency.getCurrency_symbol());
			int index = ((ArrayAdapter) decimalPlaceSpinner.getAdapter()).getPosition(currency.getDecimalPlace());
			decimalPlaceSpinner.setSelection(index);
			codeSpinner.setEnabled(false);
			codeSpinner.setFocusable(false);
		}
		invalidateOptionsMenu();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		this.hideKeyboard();
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		else if (id == 2) {
			// Deletion is confirmed first. The confirm button sends entity 105 with the currency
			// id, and the outcome reaches onTaskResult as a currency_deleted message.
			deleteDialog = DialogHelper.instance.showDeleteDialog(this, rsrc.getString(R.string.zohoexpense_android_common_delete, rsrc.getString(R.string.currency)), rsrc.getString(R.string.zohoinvoice_android_common_delete_message), new View.OnClickListener() {
				public void onClick(View v) {
					deleteDialog.dismiss();
					serviceIntent.putExtra("entity", 105);
					serviceIntent.putExtra("entity_id", currency.getCurrency_id());
					startService(serviceIntent);
					showProgress(true);
				}
			});
			deleteDialog.show();
		}
		return super.onOptionsItemSelected(item);
	}
}
