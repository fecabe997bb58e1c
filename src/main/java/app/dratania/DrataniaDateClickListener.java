/*
 * Click handler whose branch index, fixed at construction, picks one of three unrelated actions,
 * each casting target, payload and binding to different types. Branch 0 opens a date picker for a
 * bulk line item, starting on the item's departure date or the presenter's current date. If the
 * item has an arrival date, days before it cannot be picked. Branch 1 trims the comment typed into
 * a dialog's text box and either flags it as empty or sends it to the report service. Every other
 * branch clears an attachment custom field and restores the button that adds one.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.report.ReportDetails;
import app.binding.LabelGroupBinding;
import app.collections.EmptyLists;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ListSublistHelper;
import app.listeners.ViewTypefaceUtils;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import model.ExpenseReport.ExpenseReportDetails;
import model.trips.tripDetails.LineItem;

public final class DrataniaDateClickListener implements View.OnClickListener {
	public final int branch;
	public final KeyEvent.Callback target;
	public final Object payload;
	public final Object binding;
	public DrataniaDateClickListener(KeyEvent.Callback target, Object payload, Object binding, int i) {
		this.branch = i;
		this.target = target;
		this.payload = payload;
		this.binding = binding;
	}

	@Override
	public final void onClick(View it) {
		final KeyEvent.Callback target = this.target;
		final Object payload = this.payload;
		final Object binding = this.binding;
		switch (this.branch) {
			case 0: {
				final int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
				final RecordBulkDratania activity = (RecordBulkDratania) target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final LabelGroupBinding itineraryViewBinding = (LabelGroupBinding) binding;
				Intrinsics.checkNotNullParameter(itineraryViewBinding, "$itineraryViewBinding");

				// The presenter is read three times, each time with a check that throws if it has
				// not been initialized yet.
				final DrataNiaPresenter presenter = activity.presenter;
				if (presenter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mPstr");
					throw null;
				}
				Integer num = presenter.currentYear;
				final DrataNiaPresenter presenter2 = activity.presenter;
				if (presenter2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mPstr");
					throw null;
				}
				Integer num2 = presenter2.currentMonth;
				final DrataNiaPresenter presenter3 = activity.presenter;
				if (presenter3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mPstr");
					throw null;
				}
				final Integer[] defaults = {num, num2, presenter3.currentDay};
				// These defaults are used as they are unless the item has a departure date.
				int year = defaults[0].intValue();
				int month = defaults[1].intValue();
				int date = defaults[2].intValue();
				final LineItem currentItem = (LineItem) payload;
				if (!TextUtils.isEmpty(currentItem != null
								? currentItem.getDepartureDate()
								: null)) {
					String[] item;
					String departureDate;
					if (currentItem != null && (departureDate = currentItem.getDepartureDate()) != null) {
						List item2 = ViewTypefaceUtils.split(0, "-", departureDate);
						List trimmed = EmptyLists.INSTANCE;
						// drop trailing empty parts
						if (!item2.isEmpty()) {
							ListIterator iterator = item2.listIterator(item2.size());
							while (iterator.hasPrevious()) {
								if (((String) iterator.previous()).length() != 0) {
									trimmed = ListSublistHelper.take(iterator, 1, (Iterable) item2);
									break;
								}
							}
						}
						item = (String[])((Collection)trimmed).toArray(new String[0]);
					} else {
						item = null;
					}

					// Departure dates are split on "-" and read as year, month and day parts; a
					// second part of 3 opens the picker on month index 2, because DatePickerDialog
					// counts months from zero.
					year = Integer.parseInt(item == null
									? null
									: item[0]);
					month = Integer.parseInt(item == null
									? null
									: item[1]) - 1;
					date = Integer.parseInt(item == null
									? null
									: item[2]);
				}
				// The set-listener gets the item, the activity and the row binding, so the picked
				// date can be handled for this row.
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity,new DepartureDateSetListener(currentItem,activity, itineraryViewBinding),year, month,date);
				
				// -1 and -2 are the dialog's positive and negative button slots; the dialog itself
				// is passed as their click listener.
				datePickerDialog.setButton(-1,
						activity.getResources()
								.getString(R.string.zohoinvoice_android_common_ok),datePickerDialog);
				datePickerDialog.setButton(-2,
						activity.getResources()
								.getString(R.string.zohoinvoice_android_common_cancel),datePickerDialog);
				// The arrival date is parsed in the same year-month-day form and becomes the
				// picker's minimum, so no day before arrival can be selected.
				if (!TextUtils.isEmpty(currentItem != null ? currentItem.getArrivalDate() : null)) {
					final Calendar instance = Calendar.getInstance();
					String[] mDate;
					String arrivalDate;
					if (currentItem != null && (arrivalDate = currentItem.getArrivalDate()) != null) {
						List mDate2 = ViewTypefaceUtils.split(0, "-", arrivalDate);
						List trimmed = EmptyLists.INSTANCE;
						// drop trailing empty parts
						if (!mDate2.isEmpty()) {
							ListIterator iterator = mDate2.listIterator(mDate2.size());
							while (iterator.hasPrevious()) {
								if (((String) iterator.previous()).length() != 0) {
									trimmed = ListSublistHelper.take(iterator, 1, (Iterable) mDate2);
									break;
								}
							}
						}
						mDate = (String[])((Collection)trimmed).toArray(new String[0]);
					} else {
						mDate = null;
					}

					instance.set(Integer.parseInt(mDate == null
									? null
									: mDate[0]),
							Integer.parseInt(mDate == null
									? null
									: mDate[1]) - 1,
							Integer.parseInt(mDate == null
									? null
									: mDate[2]));
					datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
				}
				datePickerDialog.show();
				return;
			}
			case 1: {
				final int REQUEST_CODE = ReportDetails.REQUEST_CODE;
				final EditText reasonBox = (EditText) target;
				Intrinsics.checkNotNullParameter(reasonBox, "$reason_box");
				final ReportDetails activity = (ReportDetails) payload;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final String rawComment = reasonBox.getText().toString();
				// i2 moves forward from the start and i moves backward from the end; j is 0 while
				// the start is being scanned and 1 once a non-blank character is found there.
				int i = rawComment.length() - 1;
				int i2 = 0;
				int j = 0;
				// trim whitespace from both ends
				while (i2 <= i) {
					final boolean b;
					// Any character with code 32 or lower counts as blank.
					if (Intrinsics.compare(rawComment.charAt(j == 0 ? i2 : i),32) <= 0) {
						b = true;
					} else {
						b = false;
					}
					if (j == 0) {
						if (b == false) {
							j = 1;
						} else {
							++i2;
						}
					} else {
						if (b == false) {
							break;
						}
						--i;
					}
				}
				
				// For "  ok " the scan ends with i2 = 2 and i = 3, giving "ok". An empty or
				// all-blank entry yields an empty sequence.
				final CharSequence subSequence = rawComment.subSequence(i2, i + 1);
				// Empty comments keep the dialog open and show an error on the box instead of
				// sending anything.
				if (TextUtils.isEmpty(subSequence.toString())) {
					reasonBox.setError(activity.getString(R.string.comment_empty_error));
				} else {
					((AlertDialog) binding).dismiss();
					final ExpenseReportDetails reportDetails = activity.reportDetails;
					// All extras are put on the shared service intent before it is started; the
					// report id is null when no report details are loaded.
					activity.getServiceIntent().putExtra("entity_id",reportDetails != null ? reportDetails.getReport_id() : null);
					activity.getServiceIntent().putExtra("entity", 53);
					activity.getServiceIntent()
							.putExtra(activity.getString(R.string.static_comment),subSequence.toString());
					activity.startService(activity.getServiceIntent());
					// The progress indicator is switched on after the service request has been
					// sent.
					activity.setProgressVisible(true);
				}
				return;
			}
			default: {
				final CustomField customField = (CustomField) binding;
				Intrinsics.checkNotNullParameter(customField, "$this_run");
				final Button button = (Button) target;
				if (button != null) {
					// Visibility 0 is View.VISIBLE, so the button for adding an attachment shows
					// again.
					button.setVisibility(0);
				}
				final LinearLayout layout = (LinearLayout) payload;
				((RelativeLayout) layout.findViewById(R.id.attachment_view_layout)).setVisibility(8);
				// Clearing the value leaves the field with no attachment recorded.
				customField.setValue("");
			}
		}
	}
}
