/*
 * Fills the shared summary panel of BulkDrataniaSummary with one ExpenseItem when that item is
 * clicked. onClick writes the date, the per diem name, the include or exclude toggle, the amount
 * and the time span with its duration. It rebuilds checkbox lists for expense types and
 * supplements and wires listeners for editing, toggling and saving. Finally it refreshes the
 * summary, expands the bottom sheet and shows the panel. The two ItineraryHolder boxes are shared
 * with the checkbox listeners and the save listener: onClick seeds them from the item's applied
 * lists, and those listeners then see the same boxes.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.BulkDrataniaSummaryBinding;
import app.binding.SelectionCheckboxBinding;
import app.common.ExpenseUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import kotlin.jvm.internal.Ref;

import model.expense.dratania.Components;
import model.expense.dratania.ExpenseItem;
import model.expense.dratania.DrataNia;
import model.expense.dratania.DrataniaSplitResponse;

import strings.StringConcat;
import text.StringUtils2;

/**
 * Holds only what the constructor was given, so each click redraws the panel from the item's
 * current fields and the summary's current binding and presenter.
 */
public final class DrataniaItemClickListener implements View.OnClickListener {
    public final BulkDrataniaSummary summary;
    public final ExpenseItem expenseItem;
    /**
     * Mutable box for the selected expense types. When the item has applied types, onClick
     * replaces its value with a new list copied from them. The box is handed to both checkbox
     * listener types and to SaveItineraryClickListener, so they all share one selection.
     */
    public final ItineraryHolder expenseTypesHolder;
    /**
     * Same role as expenseTypesHolder, but for supplements. It is seeded from the applied
     * supplements and passed to the same listeners with the holder order swapped.
     */
    public final ItineraryHolder supplementsHolder;

    public DrataniaItemClickListener(BulkDrataniaSummary bulkDrataniaSummary, ExpenseItem expenseItem, ItineraryHolder itineraryHolder, ItineraryHolder itineraryHolder2) {
        this.summary = bulkDrataniaSummary;
        this.expenseItem = expenseItem;
        this.expenseTypesHolder = itineraryHolder;
        this.supplementsHolder = itineraryHolder2;
    }

    /**
     * Every access to summary.binding is re-read and null-checked, and a null binding ends in an
     * UninitializedPropertyAccessException named "mBinding". A missing presenter, when it is
     * needed, throws the same exception named "mPstr". A throw part-way leaves the panel partly
     * updated, because the steps before it have already run.
     */
    @Override
    public final void onClick(View view) {
        long j;
        int i = BulkDrataniaSummary.DEFAULT_INDEX;
        BulkDrataniaSummary bulkDrataniaSummary = this.summary;
        ExpenseItem expenseItem = this.expenseItem;
        ItineraryHolder itineraryHolder = this.expenseTypesHolder;
        ItineraryHolder itineraryHolder2 = this.supplementsHolder;
        // This first read is kept and reused later to hide the expense type and supplement
        // containers. The other steps read the field again.
        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding2 = bulkDrataniaSummary.binding;
        if (bulkDrataniaSummaryBinding2 != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, as used throughout this method.
            bulkDrataniaSummaryBinding2.summaryItem.dateRow.setVisibility(8);
            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding3 = bulkDrataniaSummary.binding;
            if (bulkDrataniaSummaryBinding3 != null) {
                TextView textView = bulkDrataniaSummaryBinding3.summaryItem.dateText;
                // The date text is computed on the first click only: a null cached value is
                // formatted by the presenter and stored on the item, so later clicks reuse it.
                String dateFormatted = expenseItem.getDateFormatted();
                if (dateFormatted == null) {
                    DrataNiaPresenter drataNiaPresenter = bulkDrataniaSummary.presenter;
                    if (drataNiaPresenter != null) {
                        dateFormatted = drataNiaPresenter.formatDate(expenseItem.getDate());
                        expenseItem.setDateFormatted(dateFormatted);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                }
                // The text is set only on the cache path or after the presenter formats the date;
                // a missing presenter throws before it.
                textView.setText(dateFormatted);
                BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding4 = bulkDrataniaSummary.binding;
                if (bulkDrataniaSummaryBinding4 != null) {
                    TextView textView2 = bulkDrataniaSummaryBinding4.summaryItem.drataNiaText;
                    // The name is looked up lazily like the date. When no split response or no
                    // matching per diem exists, null is stored, so the next click searches again.
                    String drataNiaName = expenseItem.getDrataNiaName();
                    if (drataNiaName == null) {
                        DrataNiaPresenter drataNiaPresenter2 = bulkDrataniaSummary.presenter;
                        if (drataNiaPresenter2 != null) {
                            DrataniaSplitResponse drataniaSplitResponse = drataNiaPresenter2.splitResponse;
                            if (drataniaSplitResponse != null) {
                                Iterable<DrataNia> per_diems = drataniaSplitResponse.getPer_diems();
                                DrataNia drataNia = null;
                                if (per_diems != null) {
                                    ArrayList arrayList = new ArrayList();
                                    // Intrinsics.areEqual handles null on either side, so items
                                    // and per diems with null ids count as matching each other.
                                    for (Object next : per_diems) {
                                        if (Intrinsics.areEqual(((DrataNia) next).getDrataNiaId(), expenseItem.getDrataNiaId())) {
                                            arrayList.add(next);
                                        }
                                    }
                                    // This takes the first match. If no per diem has this id,
                                    // the per diem stays null and the name is left empty.
                                    drataNia = arrayList.isEmpty() ? null : (DrataNia) arrayList.get(0);
                                }
                                if (drataNia != null) {
                                    drataNiaName = drataNia.getName();
                                } else {
                                    drataNiaName = null;
                                }
                            } else {
                                // With no split response loaded yet, the name falls back to null
                                // and the text view is cleared.
                                drataNiaName = null;
                            }
                            expenseItem.setDrataNiaName(drataNiaName);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                    }
                    textView2.setText(drataNiaName);
                    // An excluded item hides the toggle layout and labels the toggle text with the
                    // include string. An included item shows the layout and uses the trip_update
                    // string. Both branches set the text, so no label is left over from the
                    // previously shown item.
                    if (expenseItem.isExcluded()) {
                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding5 = bulkDrataniaSummary.binding;
                        if (bulkDrataniaSummaryBinding5 != null) {
                            bulkDrataniaSummaryBinding5.summaryItem.toggleLayout.setVisibility(8);
                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding6 = bulkDrataniaSummary.binding;
                            if (bulkDrataniaSummaryBinding6 != null) {
                                bulkDrataniaSummaryBinding6.summaryItem.toggleText.setText(bulkDrataniaSummary.getResources().getString(R.string.ze_include_per_diem));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding7 = bulkDrataniaSummary.binding;
                        if (bulkDrataniaSummaryBinding7 != null) {
                            bulkDrataniaSummaryBinding7.summaryItem.toggleLayout.setVisibility(0);
                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding8 = bulkDrataniaSummary.binding;
                            if (bulkDrataniaSummaryBinding8 != null) {
                                bulkDrataniaSummaryBinding8.summaryItem.toggleText.setText(bulkDrataniaSummary.getResources().getString(R.string.trip_update));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding9 = bulkDrataniaSummary.binding;
                    if (bulkDrataniaSummaryBinding9 != null) {
                        // A new listener is created on every click and replaces the previous one,
                        // so the toggle acts on the item clicked most recently rather than on an
                        // earlier one.
                        bulkDrataniaSummaryBinding9.summaryItem.toggleLayout.setOnClickListener(new ExclusionToggleListener(expenseItem, bulkDrataniaSummary));
                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding10 = bulkDrataniaSummary.binding;
                        if (bulkDrataniaSummaryBinding10 != null) {
                            // The details layout is shown unconditionally before the amount, times
                            // and component lists are filled in.
                            bulkDrataniaSummaryBinding10.summaryItem.detailsLayout.setVisibility(0);
                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding11 = bulkDrataniaSummary.binding;
                            if (bulkDrataniaSummaryBinding11 != null) {
                                // The pre-formatted amount from the item is shown as is; no
                                // currency or rounding work happens here.
                                bulkDrataniaSummaryBinding11.summaryItem.amountText.setText(expenseItem.getAmountFormatted());
                                BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding12 = bulkDrataniaSummary.binding;
                                if (bulkDrataniaSummaryBinding12 != null) {
                                    // The edit row is wired to SwitchClickListener with kind 0 and
                                    // the summary activity. The item itself is not passed to it.
                                    bulkDrataniaSummaryBinding12.summaryItem.editRow.setOnClickListener(new SwitchClickListener(0, bulkDrataniaSummary));
                                    // The time label and text appear only when both start and end
                                    // times are non-empty. TextUtils.isEmpty treats null as empty,
                                    // so the parsing below never sees a null time.
                                    if (TextUtils.isEmpty(expenseItem.getStartTime()) || TextUtils.isEmpty(expenseItem.getEndTime())) {
                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding13 = bulkDrataniaSummary.binding;
                                        if (bulkDrataniaSummaryBinding13 != null) {
                                            bulkDrataniaSummaryBinding13.summaryItem.timeLabel.setVisibility(8);
                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding14 = bulkDrataniaSummary.binding;
                                            if (bulkDrataniaSummaryBinding14 != null) {
                                                bulkDrataniaSummaryBinding14.summaryItem.timeText.setVisibility(8);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding15 = bulkDrataniaSummary.binding;
                                        if (bulkDrataniaSummaryBinding15 != null) {
                                            bulkDrataniaSummaryBinding15.summaryItem.timeLabel.setVisibility(0);
                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding16 = bulkDrataniaSummary.binding;
                                            if (bulkDrataniaSummaryBinding16 != null) {
                                                bulkDrataniaSummaryBinding16.summaryItem.timeText.setVisibility(0);
                                                // Travel days show only the range plus the travel
                                                // day label, for example "08:00 - 18:00 (label)". No
                                                // duration is computed for them.
                                                if (expenseItem.isTravelDay()) {
                                                    String string;
                                                    if (expenseItem.isTravelDay()) {
                                                        string = "(" + bulkDrataniaSummary.getResources().getString(R.string.ze_pediem_travel_day_label) + ")";
                                                    } else {
                                                        string = "";
                                                    }
                                                    BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding17 = bulkDrataniaSummary.binding;
                                                    if (bulkDrataniaSummaryBinding17 != null) {
                                                        bulkDrataniaSummaryBinding17.summaryItem.timeText.setText(expenseItem.getStartTime() + " - " + expenseItem.getEndTime() + " " + string);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    try {
                                                        // The summary's timeFormat parses both times. A
                                                        // string it cannot parse throws ParseException,
                                                        // which reaches the catch below and leaves the time
                                                        // text unchanged.
                                                        DateFormat dateFormat = bulkDrataniaSummary.timeFormat;
                                                        long time = dateFormat.parse(expenseItem.getEndTime()).getTime() - dateFormat.parse(expenseItem.getStartTime()).getTime();
                                                        // A negative span means the end time lies past midnight
                                                        if (time < 0) {
                                                            // For start 22:30 and end 01:15 the raw span is
                                                            // negative. time2 is the span from 22:30 to the
                                                            // parsed "24:00" (1h30m), and the end's distance
                                                            // from "00:00" (1h15m) is added to it, giving 2h45m.
                                                            j = 86400000;
                                                            long time2 = dateFormat.parse("24:00").getTime() - dateFormat.parse(expenseItem.getStartTime()).getTime();
                                                            time = dateFormat.parse(expenseItem.getEndTime()).getTime() - dateFormat.parse("00:00").getTime() + time2;
                                                        } else {
                                                            j = 86400000;
                                                        }
                                                        // Reduces the span modulo one day (86400000 ms). For
                                                        // example, 2h45m = 9900000 ms stays 9900000, while a
                                                        // span of exactly 24h becomes 0 and would show as
                                                        // zero hours.
                                                        long j2 = time - ((time / j) * j);
                                                        // Whole hours are found by integer division by
                                                        // 3600000 ms. For 9900000 ms this gives 2, which is
                                                        // then passed to StringUtils2.padStart with width 2.
                                                        String zeroPad = StringUtils2.padStart(2, String.valueOf((int) (j2 / ((long) 3600000))));
                                                        // Minutes are what is left after the whole hours are
                                                        // removed, divided by 60000 ms. For 9900000 ms:
                                                        // 9900000 - 2*3600000 = 2700000, giving 45. Seconds
                                                        // and milliseconds are dropped.
                                                        String zeroPad2 = StringUtils2.padStart(2, String.valueOf((int) ((j2 - ((long) (3600000 * ((int) (j2 / ((long) 3600000)))))) / ((long) 60000))));
                                                        // concatFive returns a builder, and
                                                        // NumberStringUtils.concat appends the hours label
                                                        // and the closing bracket, producing "(02:45 label)"
                                                        // in the worked example.
                                                        String concat = NumberStringUtils.concat(CrashReportHelper.concatFive("(", zeroPad, ":", zeroPad2, " "), bulkDrataniaSummary.getResources().getString(R.string.ze_hours_label), ")");
                                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding18 = bulkDrataniaSummary.binding;
                                                        if (bulkDrataniaSummaryBinding18 != null) {
                                                            // The final text has a trailing space, for example
                                                            // "22:30 - 01:15 (02:45 label) ".
                                                            bulkDrataniaSummaryBinding18.summaryItem.timeText.setText(expenseItem.getStartTime() + " - " + expenseItem.getEndTime() + " " + concat + " ");
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } catch (Throwable thrown) {
                                                        throw rethrow(thrown);
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                    // The expense types container is hidden first and shown again
                                    // only when the item has at least one type. A null list counts
                                    // as zero, so no leftover section from the previously shown
                                    // item remains.
                                    List<Components> expenseTypes = expenseItem.getExpenseTypes();
                                    bulkDrataniaSummaryBinding2.summaryItem.expenseTypesContainer.setVisibility(8);
                                    if ((expenseTypes != null ? expenseTypes.size() : 0) > 0) {
                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding19 = bulkDrataniaSummary.binding;
                                        if (bulkDrataniaSummaryBinding19 != null) {
                                            bulkDrataniaSummaryBinding19.summaryItem.expenseTypesContainer.setVisibility(0);
                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding20 = bulkDrataniaSummary.binding;
                                            if (bulkDrataniaSummaryBinding20 != null) {
                                                // The panel is reused for every clicked item, so the
                                                // old checkboxes are removed before new ones are
                                                // added. Without this, checkboxes from earlier
                                                // clicks would pile up.
                                                bulkDrataniaSummaryBinding20.summaryItem.expenseTypesList.removeAllViews();
                                                ArrayList<Components> appliedExpenseTypes = expenseItem.getAppliedExpenseTypes();
                                                // The holder is replaced with a copy only when
                                                // applied types exist. With none, it keeps whatever
                                                // value it held before this click, because it is not
                                                // cleared here.
                                                if ((appliedExpenseTypes != null ? appliedExpenseTypes.size() : 0) > 0) {
                                                    ArrayList items = new ArrayList<>();
                                                    itineraryHolder.value = items;
                                                    ArrayList<Components> appliedExpenseTypes2 = expenseItem.getAppliedExpenseTypes();
                                                    Intrinsics.checkNotNull(appliedExpenseTypes2);
                                                    items.addAll(appliedExpenseTypes2);
                                                }
                                                List<Components> expenseTypes2 = expenseItem.getExpenseTypes();
                                                Intrinsics.checkNotNull(expenseTypes2);
                                                // One inflated checkbox row is made per expense
                                                // type. Whether it is attached to the list is
                                                // decided after its state and listener are set.
                                                for (Components components : expenseTypes2) {
                                                    SelectionCheckboxBinding instance = SelectionCheckboxBinding.inflate(bulkDrataniaSummary.getLayoutInflater());
                                                    // The tint comes from ExpenseUtil.getThemeColor, so
                                                    // the checkboxes follow the app's theme color.
                                                    ColorStateList valueOf = ColorStateList.valueOf(ExpenseUtil.getThemeColor(bulkDrataniaSummary));
                                                    AppCompatCheckBox appCompatCheckBox = instance.checkbox;
                                                    appCompatCheckBox.setButtonTintList(valueOf);
                                                    String name = components.getName();
                                                    instance.componentName.setText(name);
                                                    // The tag carries the expense type id so listeners
                                                    // can identify the component from the checkbox
                                                    // itself.
                                                    appCompatCheckBox.setTag(components.getExpense_type_id());
                                                    // Mandatory components are shown but disabled, so
                                                    // the user cannot change them.
                                                    appCompatCheckBox.setEnabled(!components.is_mandatory());
                                                    ArrayList<Components> appliedExpenseTypes3 = expenseItem.getAppliedExpenseTypes();
                                                    // A checkbox starts checked if any applied type has
                                                    // the same id. The scan stops at the first match,
                                                    // and no applied types means it stays unchecked.
                                                    if ((appliedExpenseTypes3 != null ? appliedExpenseTypes3.size() : 0) > 0) {
                                                        ArrayList<Components> appliedExpenseTypes4 = expenseItem.getAppliedExpenseTypes();
                                                        Intrinsics.checkNotNull(appliedExpenseTypes4);
                                                        Iterator<Components> it = appliedExpenseTypes4.iterator();
                                                        while (true) {
                                                            if (!it.hasNext()) {
                                                                break;
                                                            }
                                                            Object next2 = it.next();
                                                            if (Intrinsics.areEqual(((Components) next2).getExpense_type_id(), components.getExpense_type_id())) {
                                                                appCompatCheckBox.setChecked(true);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    SelectionCheckboxBinding selectionCheckboxBinding = instance;
                                                    // The listener is attached after the initial
                                                    // setChecked, so pre-checking applied types does not
                                                    // fire it. Its arguments include the expense types
                                                    // holder and then the supplements holder.
                                                    appCompatCheckBox.setOnCheckedChangeListener(new ExpenseTypeCheckedListener(expenseItem, selectionCheckboxBinding, itineraryHolder, bulkDrataniaSummary, itineraryHolder2));
                                                    // When the item has an available-component list,
                                                    // only types whose id appears in it are added to the
                                                    // view; the others are inflated but dropped. A null
                                                    // list means every type is shown.
                                                    ArrayList<Components> availableComponent = expenseItem.getAvailableComponent();
                                                    if (availableComponent != null) {
                                                        Iterable availableComponent2 = expenseItem.getAvailableComponent();
                                                        boolean z = false;
                                                        if (availableComponent2 != null) {
                                                            Iterator it2 = availableComponent2.iterator();
                                                            while (it2.hasNext()) {
                                                                // The loop does not stop at the first match, but the
                                                                // result is the same: z is true when at least one
                                                                // available component shares the id.
                                                                if (Intrinsics.areEqual(((Components) it2.next()).getExpense_type_id(), components.getExpense_type_id())) {
                                                                    z = true;
                                                                }
                                                            }
                                                            Unit unit = Unit.INSTANCE;
                                                        }
                                                        if (z) {
                                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding25 = bulkDrataniaSummary.binding;
                                                            if (bulkDrataniaSummaryBinding25 != null) {
                                                                bulkDrataniaSummaryBinding25.summaryItem.expenseTypesList.addView(selectionCheckboxBinding.rootView);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding26 = bulkDrataniaSummary.binding;
                                                        if (bulkDrataniaSummaryBinding26 != null) {
                                                            bulkDrataniaSummaryBinding26.summaryItem.expenseTypesList.addView(selectionCheckboxBinding.rootView);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                    // Supplements follow the same steps as expense types: hide,
                                    // show when non-empty, clear old rows, seed the holder, build
                                    // checkboxes and filter by the available list.
                                    List<Components> supplements = expenseItem.getSupplements();
                                    bulkDrataniaSummaryBinding2.summaryItem.supplementsContainer.setVisibility(8);
                                    if ((supplements != null ? supplements.size() : 0) > 0) {
                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding21 = bulkDrataniaSummary.binding;
                                        if (bulkDrataniaSummaryBinding21 != null) {
                                            bulkDrataniaSummaryBinding21.summaryItem.supplementsContainer.setVisibility(0);
                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding22 = bulkDrataniaSummary.binding;
                                            if (bulkDrataniaSummaryBinding22 != null) {
                                                bulkDrataniaSummaryBinding22.summaryItem.supplementsList.removeAllViews();
                                                ArrayList<Components> appliedSupplements = expenseItem.getAppliedSupplements();
                                                // As with types, the supplements holder is
                                                // overwritten only when applied supplements exist;
                                                // otherwise it keeps its earlier value.
                                                if ((appliedSupplements != null ? appliedSupplements.size() : 0) > 0) {
                                                    ArrayList items2 = new ArrayList<>();
                                                    itineraryHolder2.value = items2;
                                                    ArrayList<Components> appliedSupplements2 = expenseItem.getAppliedSupplements();
                                                    Intrinsics.checkNotNull(appliedSupplements2);
                                                    items2.addAll(appliedSupplements2);
                                                }
                                                List<Components> supplements2 = expenseItem.getSupplements();
                                                Intrinsics.checkNotNull(supplements2);
                                                for (Components components2 : supplements2) {
                                                    SelectionCheckboxBinding instance2 = SelectionCheckboxBinding.inflate(bulkDrataniaSummary.getLayoutInflater());
                                                    ColorStateList valueOf2 = ColorStateList.valueOf(ExpenseUtil.getThemeColor(bulkDrataniaSummary));
                                                    AppCompatCheckBox appCompatCheckBox2 = instance2.checkbox;
                                                    appCompatCheckBox2.setButtonTintList(valueOf2);
                                                    String name2 = components2.getName();
                                                    instance2.componentName.setText(name2);
                                                    appCompatCheckBox2.setTag(components2.getExpense_type_id());
                                                    appCompatCheckBox2.setEnabled(!components2.is_mandatory());
                                                    ArrayList<Components> appliedSupplements3 = expenseItem.getAppliedSupplements();
                                                    if ((appliedSupplements3 != null ? appliedSupplements3.size() : 0) > 0) {
                                                        ArrayList<Components> appliedSupplements4 = expenseItem.getAppliedSupplements();
                                                        Intrinsics.checkNotNull(appliedSupplements4);
                                                        Iterator<Components> it3 = appliedSupplements4.iterator();
                                                        while (true) {
                                                            if (!it3.hasNext()) {
                                                                break;
                                                            }
                                                            Object next3 = it3.next();
                                                            if (Intrinsics.areEqual(((Components) next3).getExpense_type_id(), components2.getExpense_type_id())) {
                                                                appCompatCheckBox2.setChecked(true);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    SelectionCheckboxBinding selectionCheckboxBinding2 = instance2;
                                                    // ExpenseTypeCheckListener is a different class from
                                                    // the one used for types. It receives the
                                                    // supplements holder first and the expense types
                                                    // holder last, which is the reverse of the order
                                                    // used above.
                                                    appCompatCheckBox2.setOnCheckedChangeListener(new ExpenseTypeCheckListener(expenseItem, selectionCheckboxBinding2, itineraryHolder2, bulkDrataniaSummary, itineraryHolder));
                                                    // A null available-supplement list shows every
                                                    // supplement; otherwise only supplements whose id is
                                                    // listed are added.
                                                    ArrayList<Components> availableSupplement = expenseItem.getAvailableSupplement();
                                                    if (availableSupplement != null) {
                                                        Iterable availableSupplement2 = expenseItem.getAvailableSupplement();
                                                        boolean z2 = false;
                                                        if (availableSupplement2 != null) {
                                                            Iterator it4 = availableSupplement2.iterator();
                                                            while (it4.hasNext()) {
                                                                if (Intrinsics.areEqual(((Components) it4.next()).getExpense_type_id(), components2.getExpense_type_id())) {
                                                                    z2 = true;
                                                                }
                                                            }
                                                            Unit unit2 = Unit.INSTANCE;
                                                        }
                                                        if (z2) {
                                                            BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding27 = bulkDrataniaSummary.binding;
                                                            if (bulkDrataniaSummaryBinding27 != null) {
                                                                bulkDrataniaSummaryBinding27.summaryItem.supplementsList.addView(selectionCheckboxBinding2.rootView);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding28 = bulkDrataniaSummary.binding;
                                                        if (bulkDrataniaSummaryBinding28 != null) {
                                                            bulkDrataniaSummaryBinding28.summaryItem.supplementsList.addView(selectionCheckboxBinding2.rootView);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                    BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding23 = bulkDrataniaSummary.binding;
                                    if (bulkDrataniaSummaryBinding23 != null) {
                                        // The save listener captures this item and both holders,
                                        // so saving uses the selections gathered by the checkbox
                                        // listeners for the item clicked last.
                                        bulkDrataniaSummaryBinding23.summaryItem.toggleText.setOnClickListener(new SaveItineraryClickListener(bulkDrataniaSummary, expenseItem, itineraryHolder, itineraryHolder2));
                                        // The summary is refreshed after the panel is filled and
                                        // before the sheet opens.
                                        bulkDrataniaSummary.refreshSummary();
                                        BottomSheetBehavior<View> bottomSheetBehavior = bulkDrataniaSummary.bottomSheetBehavior;
                                        if (bottomSheetBehavior != null) {
                                            // 3 is BottomSheetBehavior.STATE_EXPANDED. A null
                                            // behavior skips the expansion, but the root view is
                                            // still made visible.
                                            bottomSheetBehavior.setState(3);
                                        }
                                        BulkDrataniaSummaryBinding bulkDrataniaSummaryBinding24 = bulkDrataniaSummary.binding;
                                        if (bulkDrataniaSummaryBinding24 != null) {
                                            bulkDrataniaSummaryBinding24.rootView.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased at runtime, so the original
        // throwable propagates with its own type. The RuntimeException return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
