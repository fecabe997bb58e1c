/*
 * Click handler whose behaviour is chosen by actionType; only 0 is handled, and any other value
 * does nothing. For 0 it opens a date picker for an itinerary row's arrival date. The picker
 * starts at the presenter's current date or, when the row already has an arrival date, at that
 * date parsed from its dash-separated parts. The chosen date goes to ArrivalDateSetListener
 * together with the row's line item, activity and binding.
 */
package app.dratania;

import activities.base.RootActivity;
import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import app.binding.LabelGroupBinding;

import com.zoho.expense.R;

import listeners.DialogMarkerHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.ListSublistHelper;
import app.listeners.ViewTypefaceUtils;

import model.trips.tripDetails.LineItem;

/**
 * actionType 0 opens the arrival date picker on RecordBulkDratania. The activity, item and binding
 * must have the types the branch casts to, or a ClassCastException is thrown.
 */
public final class ScrollClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 fall through the switch.
     */
    public final int actionType;
    public final RootActivity activity;
    /**
     * For action 0, a LineItem, possibly null, whose arrival date seeds the picker.
     */
    public final Serializable item;
    /**
     * For action 0, the row's LabelGroupBinding.
     */
    public final Object binding;

    public ScrollClickListener(RootActivity activity, Serializable item, Object binding, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object binding = this.binding;

        Serializable obj = this.item;
        RootActivity this_$activity = this.activity;
        switch (actionType) {
            // arrival date picker for an itinerary row
            case 0: {
                int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) this_$activity;
                Intrinsics.checkNotNullParameter(dratania, "this$0");
                LabelGroupBinding labelGroupBinding = (LabelGroupBinding) binding;
                Intrinsics.checkNotNullParameter(labelGroupBinding, "$itineraryViewBinding");
                DrataNiaPresenter presenter = dratania.presenter;

                if (presenter != null) {
                    // Default start: the presenter's current year, month and day, used as they are
                    // when the row has no arrival date.
                    Integer[] arrayOfInteger = new Integer[]{presenter.currentYear, presenter.currentMonth, presenter.currentDay};

                    int arrivalYear = arrayOfInteger[0].intValue();
                    int arrivalMonth = arrayOfInteger[1].intValue();
                    int arrivalDay = arrayOfInteger[2].intValue();

                    LineItem lineItem = (LineItem) obj;

                    // isEmpty is true for null, so a null lineItem or an empty arrival date keeps
                    // the default start.
                    if (!TextUtils.isEmpty(lineItem != null ? lineItem.getArrivalDate() : null)) {
                        String arrivalDate = lineItem != null ? lineItem.getArrivalDate() : null;

                        String[] dateStringArray = null;

                        if (arrivalDate != null) {
                            List list = ViewTypefaceUtils.createList(0, "-", arrivalDate);
                            List arrDateList = EmptyList.INSTANCE;

                            // drop trailing empty parts
                            if (!list.isEmpty()) {
                                ListIterator listIterator = list.listIterator(list.size());
                                while (listIterator.hasPrevious()) {
                                    if (((String) listIterator.previous()).length() != 0) {
                                        arrDateList = ListSublistHelper.takeUpTo(listIterator, 1, list);
                                        break;
                                    }
                                }
                            }

                            // If the list was empty or every part was empty, arrDateList stays
                            // EmptyList, the array has length zero, and reading index 0 below
                            // throws ArrayIndexOutOfBoundsException.
                            Collection<String> dateParts = (Collection<String>) arrDateList;
                            dateStringArray = dateParts.toArray(new String[0]);
                        }

                        // Parts are read as year, month and day; a non-numeric part makes
                        // Integer.parseInt throw NumberFormatException.
                        arrivalYear = Integer.parseInt(dateStringArray != null ? dateStringArray[0] : null);
                        // Subtracting 1 turns the stored month into DatePickerDialog's zero-based
                        // month, so a month part of 3 opens the picker at index 2.
                        arrivalMonth = Integer.parseInt(dateStringArray != null ? dateStringArray[1] : null) - 1;
                        arrivalDay = Integer.parseInt(dateStringArray != null ? dateStringArray[2] : null);
                    }

                    DatePickerDialog arrivalDatePickerDialog = new DatePickerDialog(dratania, new ArrivalDateSetListener(lineItem, dratania, labelGroupBinding), arrivalYear, arrivalMonth, arrivalDay);
                    // -1 is DialogInterface.BUTTON_POSITIVE, and the dialog is its own click
                    // listener, so OK reports the picked date to its OnDateSetListener.
                    arrivalDatePickerDialog.setButton(-1, dratania.getResources().getString(R.string.zohoinvoice_android_common_ok), arrivalDatePickerDialog);

                    int btnCancel = R.string.zohoinvoice_android_common_cancel;
                    // -2 is DialogInterface.BUTTON_NEGATIVE; the helper receives the cancel label
                    // and the dialog for that button.
                    DialogMarkerHelper.showButtonDialog(dratania.getResources(), btnCancel, arrivalDatePickerDialog, -2, arrivalDatePickerDialog);

                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            }

        }

    }
}
