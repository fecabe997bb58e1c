/*
 * Models one day or span of a per diem expense as exchanged in JSON. It holds dates and times as
 * raw and formatted text, the amount and allowance, the chosen per diem rate and rule, rule
 * values, and the expense types and supplements attached to it. Four component lists and three
 * flags without @SerializedName track which components are available and applied, and whether the
 * item is excluded or bulk-updated. No method computes anything: each getter returns the stored
 * reference and each setter replaces it, so lists handed out are shared with this object.
 */
package model.expense.dratania;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ExpenseItem implements Serializable {
    public static final int $stable = 8;

    /**
     * Starts at 0.0, so an item read from JSON without "allowance" still yields a number, unlike
     * amount, which stays null when absent.
     */
    @SerializedName("allowance")
    private Double allowance = Double.valueOf(0.0);

    /**
     * Boxed and with no initial value, so callers must handle null before unboxing.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("amount_formatted")
    private String amountFormatted;

    /**
     * Like the three lists below it, starts null. None of the four is derived here from
     * expenseTypes or supplements, so keeping them consistent is up to the caller.
     */
    private ArrayList<Components> appliedExpenseTypes;

    private ArrayList<Components> appliedSupplements;

    private ArrayList<Components> availableComponent;

    private ArrayList<Components> availableSupplement;

    /**
     * Category and currency are referenced by id strings only; no lookup happens here.
     */
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("currency_id")
    private String currencyId;

    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String dateFormatted;

    /**
     * Boxed, so a missing "day_number" gives null rather than 0.
     */
    @SerializedName("day_number")
    private Integer dayNumber;

    /**
     * Kept as text; no unit or format is imposed here.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("end_date_formatted")
    private String endDateFormatted;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Accepts either "expense_types" or "components" when read, but is always written back as
     * "expense_types".
     */
    @SerializedName(alternate = {"components"}, value = "expense_types")
    private List<Components> expenseTypes;

    /**
     * Both flags start false and change only through their setters or deserialization; neither is
     * tied to a named JSON key.
     */
    private boolean isBulkComponentsUpdated;
    private boolean isExcluded;

    /**
     * Primitive, so an absent "is_travel_day" reads as false; nothing here tells a missing key
     * from an explicit false.
     */
    @SerializedName("is_travel_day")
    private boolean isTravelDay;

    /**
     * JSON per_diem_id and per_diem_name land in the drataNia-named fields, while city, location
     * and rule id keep their snake_case names in Java.
     */
    @SerializedName("per_diem_id")
    private String drataNiaId;

    @SerializedName("per_diem_name")
    private String drataNiaName;

    @SerializedName("per_diem_city")
    private String per_diem_city;

    @SerializedName("per_diem_location")
    private String per_diem_location;

    @SerializedName("per_diem_rule_id")
    private String per_diem_rule_id;

    /**
     * Starts null; the getter returns the stored list itself, so adding to it changes this item.
     */
    @SerializedName("rule_values")
    private ArrayList<RuleValue> ruleValues;

    /**
     * Start and end dates and times hold the raw values. The formatted fields hold separate
     * display text that is not recomputed when a raw value is set.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_date_formatted")
    private String startDateFormatted;

    @SerializedName("start_time")
    private String startTime;

    /**
     * Typed as List, like expenseTypes, so it cannot go straight into ArrayList-typed setters such
     * as setAvailableSupplement without a copy or cast.
     */
    @SerializedName("supplements")
    private List<Components> supplements;

    private String travelDays;

    public final Double getAllowance() {
        return this.allowance;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    public final ArrayList<Components> getAppliedExpenseTypes() {
        return this.appliedExpenseTypes;
    }

    public final ArrayList<Components> getAppliedSupplements() {
        return this.appliedSupplements;
    }

    public final ArrayList<Components> getAvailableComponent() {
        return this.availableComponent;
    }

    public final ArrayList<Components> getAvailableSupplement() {
        return this.availableSupplement;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCurrencyId() {
        return this.currencyId;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDateFormatted() {
        return this.dateFormatted;
    }

    public final Integer getDayNumber() {
        return this.dayNumber;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndDateFormatted() {
        return this.endDateFormatted;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final List<Components> getExpenseTypes() {
        return this.expenseTypes;
    }

    public final String getDrataNiaId() {
        return this.drataNiaId;
    }

    public final String getDrataNiaName() {
        return this.drataNiaName;
    }

    public final String getPer_diem_city() {
        return this.per_diem_city;
    }

    public final String getPer_diem_location() {
        return this.per_diem_location;
    }

    public final String getPer_diem_rule_id() {
        return this.per_diem_rule_id;
    }

    public final ArrayList<RuleValue> getRuleValues() {
        return this.ruleValues;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartDateFormatted() {
        return this.startDateFormatted;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final List<Components> getSupplements() {
        return this.supplements;
    }

    public final String getTravelDays() {
        return this.travelDays;
    }

    public final boolean isBulkComponentsUpdated() {
        return this.isBulkComponentsUpdated;
    }

    public final boolean isExcluded() {
        return this.isExcluded;
    }

    public final boolean isTravelDay() {
        return this.isTravelDay;
    }

    /**
     * Accepts null, which replaces the 0.0 default.
     */
    public final void setAllowance(Double allowance) {
        this.allowance = allowance;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setAmountFormatted(String str) {
        this.amountFormatted = str;
    }

    public final void setAppliedExpenseTypes(ArrayList<Components> arrayList) {
        this.appliedExpenseTypes = arrayList;
    }

    public final void setAppliedSupplements(ArrayList<Components> arrayList) {
        this.appliedSupplements = arrayList;
    }

    public final void setAvailableComponent(ArrayList<Components> arrayList) {
        this.availableComponent = arrayList;
    }

    public final void setAvailableSupplement(ArrayList<Components> arrayList) {
        this.availableSupplement = arrayList;
    }

    public final void setBulkComponentsUpdated(boolean bulkComponentsUpdated) {
        this.isBulkComponentsUpdated = bulkComponentsUpdated;
    }

    public final void setCategoryId(String str) {
        this.categoryId = str;
    }

    public final void setCurrencyId(String str) {
        this.currencyId = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setDateFormatted(String str) {
        this.dateFormatted = str;
    }

    public final void setDayNumber(Integer num) {
        this.dayNumber = num;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setEndDate(String str) {
        this.endDate = str;
    }

    public final void setEndDateFormatted(String str) {
        this.endDateFormatted = str;
    }

    public final void setEndTime(String str) {
        this.endTime = str;
    }

    public final void setExcluded(boolean excluded) {
        this.isExcluded = excluded;
    }

    public final void setExpenseTypes(List<Components> list) {
        this.expenseTypes = list;
    }

    public final void setDrataNiaId(String str) {
        this.drataNiaId = str;
    }

    public final void setDrataNiaName(String str) {
        this.drataNiaName = str;
    }

    public final void setPer_diem_city(String str) {
        this.per_diem_city = str;
    }

    public final void setPer_diem_location(String str) {
        this.per_diem_location = str;
    }

    public final void setPer_diem_rule_id(String str) {
        this.per_diem_rule_id = str;
    }

    public final void setRuleValues(ArrayList<RuleValue> arrayList) {
        this.ruleValues = arrayList;
    }

    public final void setStartDate(String str) {
        this.startDate = str;
    }

    public final void setStartDateFormatted(String str) {
        this.startDateFormatted = str;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public final void setSupplements(List<Components> list) {
        this.supplements = list;
    }

    public final void setTravelDay(boolean travelDay) {
        this.isTravelDay = travelDay;
    }

    public final void setTravelDays(String str) {
        this.travelDays = str;
    }
}
