/*
 * Gson model of one per diem rule: identifier, name, description, allowance type, an amount held
 * both as a number and preformatted text, a percentage held as a string, its criteria, and the
 * supplements and components it offers. The accessors read or replace fields directly, with no
 * validation or copying.
 */
package model.expense.dratania;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Rules implements Serializable {
    @SerializedName("per_diem_rule_id")
    private String per_diem_rule_id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("allowance_type")
    private String allowance_type;
    /**
     * Boxed Double, so the field stays null when the response omits the amount. Callers that unbox
     * it must check for null first.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("amount_formatted")
    private String amount_formatted;
    /**
     * The percentage is text, not a number, and must be parsed before any arithmetic.
     */
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("criteria")
    private Criteria criteria;
    /**
     * Both lists use the Components type, the same element type as the expense types and
     * supplements in the split response.
     */
    @SerializedName("supplements")
    private ArrayList<Components> supplements;
    @SerializedName("components")
    private ArrayList<Components> components;
    public final String getAllowance_type() {
        return allowance_type;
    }
    public final Double getAmount() {
        return amount;
    }
    public final String getAmount_formatted() {
        return amount_formatted;
    }
    public final ArrayList<Components> getComponents() {
        return components;
    }
    public final Criteria getCriteria() {
        return criteria;
    }
    public final String getDescription() {
        return description;
    }
    public final String getName() {
        return name;
    }
    public final String getPer_diem_rule_id() {
        return per_diem_rule_id;
    }
    public final String getPercentage() {
        return percentage;
    }
    public final ArrayList<Components> getSupplements() {
        return supplements;
    }
    public final void setAllowance_type(String str) {
        allowance_type = str;
    }
    public final void setAmount(Double d) {
        amount = d;
    }
    public final void setAmount_formatted(String str) {
        amount_formatted = str;
    }
    public final void setComponents(ArrayList<Components> arrayList) {
        components = arrayList;
    }
    public final void setCriteria(Criteria criteria) {
        this.criteria = criteria;
    }
    public final void setDescription(String str) {
        description = str;
    }
    public final void setName(String str) {
        name = str;
    }
    public final void setPer_diem_rule_id(String str) {
        per_diem_rule_id = str;
    }
    public final void setPercentage(String str) {
        percentage = str;
    }
    public final void setSupplements(ArrayList<Components> arrayList) {
        supplements = arrayList;
    }
}
