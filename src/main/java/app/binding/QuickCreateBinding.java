package app.binding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

/**
 * Binding of layout/quick_creation_sheet.xml, the quick-create sheet (expense, receipt scan, mileage,
 * per diem, report, trip, advance); the sheet looks its views up and hands them in.
 */
public final class QuickCreateBinding {
    public final LinearLayout root;
    public final LinearLayout advance;
    public final CardView expense;
    public final CardView expenseManual;
    public final CardView expenseMileage;
    public final LinearLayout expenseMileageLayout;
    public final CardView gpsExpense;
    public final LinearLayout othersLabel;
    public final LinearLayout othersLayout;
    public final LinearLayout dratania;
    public final LinearLayout report;
    public final CardView startAutoScan;
    public final LinearLayout topExpenseLayout;
    public final LinearLayout trip;

    public QuickCreateBinding(LinearLayout root, LinearLayout advance, CardView expense, CardView expenseManual,
                              CardView expenseMileage, LinearLayout expenseMileageLayout, CardView gpsExpense,
                              LinearLayout othersLabel, LinearLayout othersLayout, LinearLayout dratania, LinearLayout report,
                              CardView startAutoScan, LinearLayout topExpenseLayout, LinearLayout trip) {
        this.root = root;
        this.advance = advance;
        this.expense = expense;
        this.expenseManual = expenseManual;
        this.expenseMileage = expenseMileage;
        this.expenseMileageLayout = expenseMileageLayout;
        this.gpsExpense = gpsExpense;
        this.othersLabel = othersLabel;
        this.othersLayout = othersLayout;
        this.dratania = dratania;
        this.report = report;
        this.startAutoScan = startAutoScan;
        this.topExpenseLayout = topExpenseLayout;
        this.trip = trip;
    }
}
