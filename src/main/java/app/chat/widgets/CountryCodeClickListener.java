/*
 * Applies a country picked in the country list to the phone field. It writes the country key into
 * the visible code box and into the field's input values under "ccode", then closes the picker
 * dialog.
 */
package app.chat.widgets;

import android.view.View;

import java.util.Hashtable;

import app.chat4.SortableLabel;

public class CountryCodeClickListener implements View.OnClickListener {
	public final SortableLabel country;
	public final PhoneFieldHolder.CountryAdapter holder;

	public CountryCodeClickListener(PhoneFieldHolder.CountryAdapter obj, SortableLabel inner) {
		this.holder = obj;
		this.country = inner;
	}

	@Override
	public void onClick(View v) {
		PhoneFieldHolder.CountrySelectCallback callback = this.holder.selectCallback;
		PhoneFieldHolder phoneHolder = callback.codeClickListener.holder;
		phoneHolder.countryCode.setText(country.key);
		Hashtable<String, String> hashTable = phoneHolder.inputState.inputValues;
		// The map is created on first use, so the first selection works even when the field has no
		// stored values yet.
		if (hashTable == null) {
			hashTable = new Hashtable<String, String>();
		}
		hashTable.put("ccode", country.key);
		phoneHolder.inputState.inputValues = hashTable;
		callback.dialog.dismiss();
	}
}
