package activities.expense.bulkperdiem;

import activities.base.RootActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.binding.BulkDrataniaSummaryBinding;
import app.binding.ItinerarySummaryBinding;
import app.common.DialogHelper;
import app.dratania.ActionClickListener;
import app.dratania.BulkDrataniaSummaryClickListener;
import app.dratania.DrataNiaPresenter;
import app.dratania.DrataniaItemClickListener;
import app.dratania.ForegroundRequestCallback;
import app.dratania.MenuActionListener;
import app.dratania.SheetItemClickListener;
import app.dratania.SwitchClickListener;
import app.dratania.ToggleClickListener;
import app.kotlin.ItineraryHolder;
import database.ExpenseDatabaseHelper;
import model.expense.dratania.Components;
import model.expense.dratania.DrataNia;
import model.expense.dratania.DrataniaSplitResponse;
import model.expense.dratania.ErrorDetails;
import model.expense.dratania.ExpenseItem;
import model.settings.Currency.Currency;

/**
 * Last step of the bulk per diem: the days the server split the trip into, grouped by itinerary,
 * with the components and supplements chosen in BulkComponentsSelection applied to each day.
 * Days can be opened, edited, excluded or included again; save sends the days that are not
 * excluded (request 220) and closes the steps before it.
 */
public final class BulkDrataniaSummary extends RootActivity implements ForegroundRequestCallback {
    public static final int DEFAULT_INDEX = 0;
    public static final int initMarker = 0;

    public BulkDrataniaSummaryBinding binding;
    public DrataNiaPresenter presenter;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /** The discard confirmation; its button (SheetItemClickListener 0) closes every step. */
    public AlertDialog errorDialog;

    /** The allowance of one day for a choice of components and supplements. */
    public static final class DrataNiaAllowance {
        public final Double amount;
        /** False when the rules are checked and the choice gives no allowance. */
        public final boolean valid;

        public DrataNiaAllowance(Double amount, boolean valid) {
            this.amount = amount;
            this.valid = valid;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BulkDrataniaSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        presenter = new DrataNiaPresenter(getMAPIRequestController(), new ExpenseDatabaseHelper(this), getSharedPref(), getIntent(), savedInstanceState);
        presenter.view = this;
        bottomSheetBehavior = BottomSheetBehavior.from((View) binding.bottomSheet.root);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.dimOverlay.setOnClickListener(new SwitchClickListener(0, this));
        binding.bottomSheet.root.setOnClickListener(new app.dratania.EmptyClickListener());
        binding.errorLayout.root.setOnClickListener(new MenuActionListener(0, this));
        binding.expenseForm.footerText.setOnClickListener(new ActionClickListener(0, this));
        buildItineraries();
        renderItinerary();
    }

    /**
     * Groups the split days by the per diem (place) they fall in, and gives each group the
     * components and supplements the user picked: the picked ones and the mandatory ones start
     * applied.
     */
    private void buildItineraries() {
        DrataniaSplitResponse split = presenter.splitResponse;
        LinkedHashMap<Integer, ArrayList<ExpenseItem>> items = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<Components>> components = new LinkedHashMap<>();
        LinkedHashMap<Integer, List<Components>> supplements = new LinkedHashMap<>();
        Serializable pickedComponents = getIntent().getSerializableExtra("components");
        Serializable pickedSupplements = getIntent().getSerializableExtra("supplements");
        if (split != null && split.getExpenses() != null) {
            ArrayList<String> keys = new ArrayList<>();
            for (ExpenseItem item : split.getExpenses()) {
                String id = String.valueOf(item.getDrataNiaId());
                if (!keys.contains(id)) {
                    keys.add(id);
                }
                int key = keys.indexOf(id);
                if (!items.containsKey(key)) {
                    items.put(key, new ArrayList<>());
                    DrataNia drataNia = findDrataNia(split, item.getDrataNiaId());
                    components.put(key, pick(drataNia != null ? drataNia.getComponents() : item.getExpenseTypes(), pickedComponents));
                    supplements.put(key, pick(drataNia != null ? drataNia.getSupplements() : item.getSupplements(), pickedSupplements));
                }
                items.get(key).add(item);
            }
        }
        presenter.expenseItemsMap = items;
        presenter.componentsMap = components;
        presenter.supplementsMap = supplements;
        for (Map.Entry<Integer, ArrayList<ExpenseItem>> entry : items.entrySet()) {
            for (ExpenseItem item : entry.getValue()) {
                item.setAppliedExpenseTypes(applied(item.getExpenseTypes(), components.get(entry.getKey())));
                item.setAppliedSupplements(applied(item.getSupplements(), supplements.get(entry.getKey())));
                updateAmount(item);
            }
        }
    }

    private static DrataNia findDrataNia(DrataniaSplitResponse split, String drataNiaId) {
        if (split.getPer_diems() != null) {
            for (DrataNia drataNia : split.getPer_diems()) {
                if (Objects.equals(drataNia.getDrataNiaId(), drataNiaId)) {
                    return drataNia;
                }
            }
        }
        return null;
    }

    private static List<Components> pick(List<Components> available, Serializable picked) {
        ArrayList<Components> list = new ArrayList<>();
        if (available != null) {
            for (Components component : available) {
                boolean chosen = component.is_mandatory();
                if (picked instanceof List) {
                    for (Object p : (List<?>) picked) {
                        if (p instanceof Components && Objects.equals(((Components) p).getExpense_type_id(), component.getExpense_type_id())) {
                            chosen = true;
                        }
                    }
                }
                component.setApplied(chosen);
                list.add(component);
            }
        }
        return list;
    }

    private static ArrayList<Components> applied(List<Components> ofDay, List<Components> chosen) {
        ArrayList<Components> list = new ArrayList<>();
        if (ofDay != null && chosen != null) {
            for (Components component : ofDay) {
                for (Components c : chosen) {
                    if (Objects.equals(c.getExpense_type_id(), component.getExpense_type_id()) && (c.isApplied() || component.is_mandatory())) {
                        list.add(component);
                        break;
                    }
                }
            }
        }
        return list;
    }

    private void updateAmount(ExpenseItem item) {
        Double amount = calculateAllowance(item, item.getAppliedExpenseTypes(), item.getAppliedSupplements(), false).amount;
        item.setAmount(amount);
        item.setAmountFormatted(formatAmount(item, amount));
    }

    /** The amount with the symbol and format of the day's currency (three decimals when it has none). */
    public final String formatAmount(ExpenseItem item, Double amount) {
        Currency currency = presenter.getCurrencyById(String.valueOf(item.getCurrencyId()));
        DecimalFormat format = new DecimalFormat("###,##0.000");
        if (currency != null) {
            try {
                format = new DecimalFormat(currency.getCurrency_format_unformatted());
            } catch (Exception e) {
                format = new DecimalFormat("###,##0.000");
            }
        }
        return (currency != null ? currency.getCurrency_symbol() : "") + format.format(amount);
    }

    /**
     * The day's allowance for the given components and supplements: a day whose per diem has no
     * components gets its whole allowance, otherwise the sum of the chosen components (an amount,
     * or a percentage of the allowance); chosen supplements add theirs. With checkRules, a choice
     * that leaves the day with nothing is not valid.
     */
    public final DrataNiaAllowance calculateAllowance(ExpenseItem item, List<Components> components, List<Components> supplements, boolean checkRules) {
        double allowance = item.getAllowance() != null ? item.getAllowance() : 0.0;
        List<Components> types = item.getExpenseTypes();
        double total = (types == null || types.isEmpty()) ? allowance : part(components, allowance);
        total += part(supplements, allowance);
        return new DrataNiaAllowance(total, !checkRules || total > 0.0);
    }

    private static double part(List<Components> list, double allowance) {
        double sum = 0.0;
        if (list != null) {
            for (Components component : list) {
                if (!TextUtils.isEmpty(component.getAmount())) {
                    sum += Double.parseDouble(component.getAmount());
                } else if (!TextUtils.isEmpty(component.getPercentage())) {
                    sum += allowance * Double.parseDouble(component.getPercentage()) / 100.0;
                }
            }
        }
        return sum;
    }

    public final Map<Integer, ArrayList<ExpenseItem>> getItineraryMap() {
        return presenter.expenseItemsMap != null ? presenter.expenseItemsMap : new LinkedHashMap<>();
    }

    /** Draws every itinerary with its days, the total of the days not excluded and the error summary. */
    public final void renderItinerary() {
        binding.itineraryContainer.removeAllViews();
        double total = 0.0;
        ExpenseItem first = null;
        for (Map.Entry<Integer, ArrayList<ExpenseItem>> entry : getItineraryMap().entrySet()) {
            ArrayList<ExpenseItem> days = entry.getValue();
            if (days.isEmpty()) {
                continue;
            }
            ItinerarySummaryBinding row = ItinerarySummaryBinding.inflate(getLayoutInflater(), binding.itineraryContainer);
            ExpenseItem start = days.get(0);
            ExpenseItem end = days.get(days.size() - 1);
            ItineraryHolder<String> dates = new ItineraryHolder<>();
            dates.value = presenter.formatDate(start.getDate()) + " - " + presenter.formatDate(end.getDate());
            row.titleText.setText(start.getDrataNiaName() != null ? start.getDrataNiaName() : dates.value);
            double itineraryTotal = 0.0;
            for (ExpenseItem day : days) {
                View dayView = getLayoutInflater().inflate(R.layout.bulk_dratania_day_row, row.details, false);
                ((android.widget.TextView) dayView.findViewById(R.id.day_date)).setText(presenter.formatDate(day.getDate()));
                ((android.widget.TextView) dayView.findViewById(R.id.day_amount)).setText(day.isExcluded() ? getString(R.string.ze_excluded) : day.getAmountFormatted());
                dayView.setOnClickListener(new DrataniaItemClickListener(this, day, new ItineraryHolder(), new ItineraryHolder()));
                row.details.addView(dayView);
                if (!day.isExcluded() && day.getAmount() != null) {
                    itineraryTotal += day.getAmount();
                }
            }
            total += itineraryTotal;
            first = first == null ? start : first;
            row.amountText.setText(formatAmount(start, itineraryTotal));
            row.header.setOnClickListener(new ToggleClickListener(row, this, 0));
            row.editButton.setOnClickListener(new BulkDrataniaSummaryClickListener(this, days, dates, entry.getKey()));
            binding.itineraryContainer.addView(row.root);
        }
        binding.totals.totalText.setText(first != null ? formatAmount(first, total) : "");
        DrataniaSplitResponse split = presenter.splitResponse;
        ArrayList<ErrorDetails> errors = split != null ? split.getErrorSummary() : null;
        binding.errorLayout.root.setVisibility(errors != null && !errors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the day details again after a day was changed. */
    public final void refreshSummary() {
        renderItinerary();
    }

    /** Opens or closes the list of the server's messages under the error header. */
    public final void toggleErrorDetails() {
        View details = binding.errorLayout.errorDetails;
        if (details.getVisibility() == View.VISIBLE) {
            details.setVisibility(View.GONE);
            return;
        }
        binding.errorLayout.errorDetails.removeAllViews();
        DrataniaSplitResponse split = presenter.splitResponse;
        if (split != null && split.getErrorSummary() != null) {
            for (ErrorDetails error : split.getErrorSummary()) {
                android.widget.TextView text = new android.widget.TextView(this);
                text.setText(error.getMessage());
                binding.errorLayout.errorDetails.addView(text);
            }
        }
        details.setVisibility(View.VISIBLE);
    }

    /** Save is enabled only while every day keeps to the rules. */
    public final void setLoading(boolean valid) {
        binding.expenseForm.footerText.setEnabled(valid);
        binding.expenseForm.footerText.setAlpha(valid ? 1.0f : 0.5f);
        binding.expenseForm.helperText.setVisibility(valid ? View.GONE : View.VISIBLE);
    }

    public final BulkDrataniaSummary requireContext() {
        return this;
    }

    public final void hideBottomSheet() {
        hideKeyboard();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        binding.dimOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideBottomSheet();
            return;
        }
        errorDialog = DialogHelper.showWarningWithoutTitle(this, getString(R.string.ze_discard_per_diem), getString(R.string.discard), getString(R.string.cancel), new SheetItemClickListener(0, this), (View.OnClickListener) null);
        errorDialog.show();
    }

    /**
     * 6: the saved per diems were fetched after the save (220): the steps before close with
     * is_close; 8 shows the progress while the save runs; 0, 2 and 9 hide it.
     */
    @Override
    public final void onForegroundRequest(String callbackCode, int i, Object obj) {
        if (i == 6) {
            setProgressVisible(false);
            Toast.makeText(this, getString(R.string.ze_per_diem_saved), Toast.LENGTH_SHORT).show();
            Intent result = new Intent();
            result.putExtra("is_close", true);
            setResult(RESULT_OK, result);
            finish();
        } else if (i == 8) {
            setProgressVisible(true);
        } else if (i == 0 || i == 2 || i == 9) {
            setProgressVisible(false);
        }
    }
}
