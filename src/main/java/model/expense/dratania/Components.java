/*
 * Describes one expense component or supplement as Gson reads it: an amount and percentage kept as
 * unparsed strings, an id, a name and a set of flags. The class has only the implicit no-argument
 * constructor, which Gson runs, so the flag initialisers hold whenever the JSON omits their keys.
 * A component read that way is default and not mandatory unless the payload says otherwise.
 */
package model.expense.dratania;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Components implements Serializable {
    public static final int $stable = 8;

    /**
     * Kept as text, so no number parsing or rounding happens here; percentage is handled the same
     * way.
     */
    private String amount;

    /**
     * Read from either "expense_type_id" or "supplement_id", so one class serves both kinds, but
     * written back only under "expense_type_id".
     */
    @SerializedName(alternate = {"supplement_id"}, value = "expense_type_id")
    private String expense_type_id;

    private String name;

    private String percentage;

    private boolean is_default = true;
    private boolean is_mandatory = false;

    /**
     * Starts false and, unlike the other flags, has no underscore-style name; it changes through
     * setApplied.
     */
    private boolean isApplied = false;

    private boolean is_only_for_actuals = false;
    private boolean is_duration_based_rates_applicable = false;

    public final String getAmount() {
        return this.amount;
    }

    public final boolean isApplied() {
        return this.isApplied;
    }

    public final String getExpense_type_id() {
        return this.expense_type_id;
    }


    public final boolean is_default() {
        return this.is_default;
    }

    public final boolean is_mandatory() {
        return this.is_mandatory;
    }

    public final boolean is_only_for_actuals() {
        return this.is_only_for_actuals;
    }

    public final void setAmount(String str) {
        this.amount = str;
    }

    public final void setApplied(boolean applied) {
        this.isApplied = applied;
    }

    public final void setExpense_type_id(String str) {
        this.expense_type_id = str;
    }



    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getPercentage() {
        return this.percentage;
    }

    public final void setPercentage(String str) {
        this.percentage = str;
    }

    public final void set_default(boolean is_default) {
        this.is_default = is_default;
    }

    public final void set_duration_based_rates_applicable(boolean is_duration_based_rates_applicable) {
        this.is_duration_based_rates_applicable = is_duration_based_rates_applicable;
    }

    public final void set_mandatory(boolean is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    public final void set_only_for_actuals(boolean is_only_for_actuals) {
        this.is_only_for_actuals = is_only_for_actuals;
    }

    public final boolean is_duration_based_rates_applicable() {
        return this.is_duration_based_rates_applicable;
    }
}
