/*
 * Holds one per diem rate's details. They are filled either by Gson from JSON through the
 * no-argument constructor, or from the current row of a database Cursor through the second
 * constructor. The Cursor path reads every field: plain columns directly, two integer columns as
 * flags, three JSON text columns through ExpenseUtil, and the rules column through
 * Companion.toArrayList. Companion.fromArrayList and toArrayList convert a rules list to and from
 * a Gson JSON string, so rules can be stored as text and read back in the same form.
 */
package model.expense.dratania;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import model.expense.DrataniaDurationBasedRates;

import org.json.JSONObject;

import app.common.ExpenseUtil;

public final class PerDymeRateDetails implements Serializable {

    /**
     * Single shared instance; the private constructor keeps other code from making more.
     */
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    private double amount;

    private String amount_formatted;

    private ArrayList<Components> components;

    private String currency_code;

    private String currency_id;

    private ArrayList<DrataniaDurationBasedRates> duration_based_rates;

    private String name;

    private String per_diem_id;

    private String policy_id;

    private ArrayList<Rules> rules;

    private ArrayList<Components> supplements;

    /**
     * Primitive double, so it stays 0.0 when JSON omits it.
     */
    private double travel_day_allowance;

    private boolean is_duration_based_rates_applicable = false;

    private boolean is_components_configured = false;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Serializes with a fresh Gson on each call; a null list yields the text "null" and an
         * empty list yields "[]".
         */
        public final String fromArrayList(ArrayList<Rules> arrayList) {
            String json = new Gson().toJson(arrayList);
            return json;
        }

        /**
         * Reverses fromArrayList, using a TypeToken so Gson builds Rules objects rather than
         * generic maps. "[]" gives an empty list, "null" or a null string gives null, and
         * malformed text throws.
         */
        public final ArrayList<Rules> toArrayList(String str) {
            return new Gson().fromJson(str, new TypeToken<ArrayList<Rules>>() {
            }.getType());
        }
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getAmount_formatted() {
        return this.amount_formatted;
    }

    public final ArrayList<Components> getComponents() {
        return this.components;
    }

    public final String getCurrency_code() {
        return this.currency_code;
    }

    public final String getCurrency_id() {
        return this.currency_id;
    }

    public final ArrayList<DrataniaDurationBasedRates> getDuration_based_rates() {
        return this.duration_based_rates;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPer_diem_id() {
        return this.per_diem_id;
    }

    public final String getPolicy_id() {
        return this.policy_id;
    }

    public final ArrayList<Rules> getRules() {
        return this.rules;
    }

    public final ArrayList<Components> getSupplements() {
        return this.supplements;
    }

    public final double getTravel_day_allowance() {
        return this.travel_day_allowance;
    }

    public final boolean is_components_configured() {
        return this.is_components_configured;
    }

    public final boolean is_duration_based_rates_applicable() {
        return this.is_duration_based_rates_applicable;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setAmount_formatted(String str) {
        this.amount_formatted = str;
    }

    public final void setComponents(ArrayList<Components> arrayList) {
        this.components = arrayList;
    }

    public final void setCurrency_code(String str) {
        this.currency_code = str;
    }

    public final void setCurrency_id(String str) {
        this.currency_id = str;
    }

    public final void setDuration_based_rates(ArrayList<DrataniaDurationBasedRates> arrayList) {
        this.duration_based_rates = arrayList;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPer_diem_id(String str) {
        this.per_diem_id = str;
    }

    public final void setPolicy_id(String str) {
        this.policy_id = str;
    }

    public final void setRules(ArrayList<Rules> arrayList) {
        this.rules = arrayList;
    }

    public final void setSupplements(ArrayList<Components> arrayList) {
        this.supplements = arrayList;
    }

    public final void setTravel_day_allowance(double allowance) {
        this.travel_day_allowance = allowance;
    }

    public final void set_components_configured(boolean configured) {
        this.is_components_configured = configured;
    }

    public final void set_duration_based_rates_applicable(boolean applicable) {
        this.is_duration_based_rates_applicable = applicable;
    }

    /**
     * Gson uses this constructor when present, so every field initialiser applies to JSON-read
     * instances.
     */
    public PerDymeRateDetails() {
    }

    /**
     * Reads the row the cursor already points at and never moves it, so the caller must position
     * it first. Each column is found by name through getColumnIndex, so the column order in the
     * query does not matter.
     */
    public PerDymeRateDetails(Cursor cursor) {
        this.per_diem_id = cursor.getString(cursor.getColumnIndex("per_diem_id"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.amount_formatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
        this.amount = cursor.getDouble(cursor.getColumnIndex("amount"));
        this.currency_id = cursor.getString(cursor.getColumnIndex("currency_id"));
        this.currency_code = cursor.getString(cursor.getColumnIndex("currency_code"));
        this.travel_day_allowance = cursor.getDouble(cursor.getColumnIndex("travel_day_allowance"));
        // Only an integer value of exactly 1 counts as true: 1 gives true, while 0, 2 or -1 all
        // give false.
        this.is_duration_based_rates_applicable = cursor.getInt(cursor.getColumnIndex("is_duration_based_rates_applicable")) == 1;
        this.is_components_configured = cursor.getInt(cursor.getColumnIndex("is_components_configured")) == 1;
        this.policy_id = cursor.getString(cursor.getColumnIndex("policy_id"));
        // Missing or malformed JSON columns leave the field unset
        try {
            // Each of these three blocks fails on its own, so a bad components column does not
            // stop supplements or duration_based_rates from loading.
            this.components = ExpenseUtil.parseComponents("components", new JSONObject(cursor.getString(cursor.getColumnIndex("components"))));
        } catch (Exception e) {
        }
        try {
            // Same shape as the block above but with the key "supplements", so both lists share
            // one parser.
            this.supplements = ExpenseUtil.parseComponents("supplements", new JSONObject(cursor.getString(cursor.getColumnIndex("supplements"))));
        } catch (Exception e) {
        }
        try {
            // Duration-based rates use their own ExpenseUtil parser, which takes no key argument.
            this.duration_based_rates = ExpenseUtil.parseDurationBasedRates(new JSONObject(cursor.getString(cursor.getColumnIndex("duration_based_rates"))));
        } catch (Exception e) {
        }
        // Unlike the three blocks above, this call is not wrapped, so a malformed rules string
        // throws out of the constructor; a null or "null" column gives null rules.
        this.rules = Companion.toArrayList(cursor.getString(cursor.getColumnIndex("rules")));
    }

}
