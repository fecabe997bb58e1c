/*
 * Lets the user choose the saved image resolution from 100, 70, 50 or 30, stored as an int under
 * "image_resolution" in the "UserPrefs" preferences. onCreate reads the value and checks the
 * matching radio button. The save action in the menu maps the checked button back to its number,
 * writes it and closes the screen. Leaving through home closes the screen without writing
 * anything.
 */
package activities;

import activities.base.RootActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import app.common.ExpenseUtil;

import compat.ContextHelper.ColorResolver;

import com.zoho.expense.R;

public class ImageResolutionActivity extends RootActivity {
	public RadioGroup resolutionGroup;
	public RadioButton resol100Button;
	public RadioButton resol70Button;
	public RadioButton resol50Button;
	public RadioButton resol30Button;
	/**
	 * Holds the loaded value, which defaults to 30 when nothing is stored, until save replaces it
	 * with the checked choice.
	 */
	public int resolution;
	public SharedPreferences userPrefs;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_resolution_selection);

		resolutionGroup = (RadioGroup) findViewById(R.id.image_resolution_radio_group);
		userPrefs = getSharedPreferences("UserPrefs",0);;
		resol100Button = (RadioButton) findViewById(R.id.resol_100);
		resol70Button = (RadioButton) findViewById(R.id.resol_70);
		resol50Button = (RadioButton) findViewById(R.id.resol_50);
		resol30Button = (RadioButton) findViewById(R.id.resol_30);
		resolution = userPrefs.getInt("image_resolution", 30);
		// A stored value other than the four listed leaves every button unchecked.
		switch (resolution) {
		case 100:
			resol100Button.setChecked(true);
			break;

		case 70:
			resol70Button.setChecked(true);
			break;

		case 50:
			resol50Button.setChecked(true);
			break;

		case 30:
			resol30Button.setChecked(true);
			break;
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(rsrc.getString(R.string.image_resolution));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		int colorVal = ExpenseUtil.getThemeColor(ImageResolutionActivity.this);
		// Each button is tinted from the theme color paired with semi-transparent black.
		resol100Button.setButtonTintList(ExpenseUtil.createStatusColorStateList(colorVal,ColorResolver.getColor(ImageResolutionActivity.this,R.color.black_semi_transparent)));
		resol70Button.setButtonTintList(ExpenseUtil.createStatusColorStateList(colorVal,ColorResolver.getColor(ImageResolutionActivity.this,R.color.black_semi_transparent)));
		resol50Button.setButtonTintList(ExpenseUtil.createStatusColorStateList(colorVal,ColorResolver.getColor(ImageResolutionActivity.this,R.color.black_semi_transparent)));
		resol30Button.setButtonTintList(ExpenseUtil.createStatusColorStateList(colorVal,ColorResolver.getColor(ImageResolutionActivity.this,R.color.black_semi_transparent)));
		ExpenseUtil.tintToolbarIcons((Toolbar) findViewById(R.id.toolbar),colorVal);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps a repeated call from adding the save item twice.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.save_menu_option, menu);
		// If no button is checked, none of the branches match and the loaded value is written back
		// unchanged. apply saves without blocking, and the screen closes right after.
		ExpenseUtil.setupSaveMenuAction(this, menu, new Runnable() {
			@Override
			public void run() {
				SharedPreferences.Editor editor = userPrefs.edit();
				int checkedId = resolutionGroup
						.getCheckedRadioButtonId();
				if (checkedId == R.id.resol_30) {
					resolution = 30;
				} else if (checkedId == R.id.resol_50) {
					resolution = 50;
				} else if (checkedId == R.id.resol_70) {
					resolution = 70;
				} else if (checkedId == R.id.resol_100) {
					resolution = 100;
				}
				editor.putInt("image_resolution", resolution);
				editor.apply();
				ImageResolutionActivity.this.finish();
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen without saving the selection.
		hideKeyboard();
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
