/*
 * Holds one per diem rate as returned in JSON: its amount, place, currency, name and id, plus
 * lists of components, supplements and rules. Two hash maps sit beside the lists as lookup tables
 * of components and supplements keyed by string. They start empty and nothing here derives them
 * from the lists, so whoever needs them must fill them. Getters return the live lists and maps, so
 * changes made through them are seen by every holder of this object.
 */
package model.expense.dratania;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class DrataNia implements Serializable {
    public static final int $stable = 8;

    /**
     * Boxed, so it is null when the JSON lacks "amount"; amountFormatted is separate display text
     * and is not kept in step with it.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("amount_formatted")
    private String amountFormatted;

    @SerializedName("city")
    private String city;

    @SerializedName("components")
    private ArrayList<Components> components;

    @SerializedName("country")
    private String country;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_id")
    private String currencyId;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key "per_diem_id" lands in this differently named field, so on the Java side look
     * for drataNiaId, not per_diem_id.
     */
    @SerializedName("per_diem_id")
    private String drataNiaId;

    /**
     * Created empty at construction, so getDrataniaComponentsMap returns a map rather than null
     * unless setDrataniaComponentsMap was given null; the supplements map below works the same
     * way.
     */
    private HashMap<String, Components> drataniaComponentsMap = new HashMap<>();

    private HashMap<String, Components> drataniaSupplementsMap = new HashMap<>();

    @SerializedName("rules")
    private ArrayList<Rules> rules;

    /**
     * Uses the same Components type as components, so an entry here may have been read from a
     * "supplement_id" key.
     */
    @SerializedName("supplements")
    private ArrayList<Components> supplements;

    public final Double getAmount() {
        return this.amount;
    }

    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    public final String getCity() {
        return this.city;
    }

    public final ArrayList<Components> getComponents() {
        return this.components;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getCurrencyId() {
        return this.currencyId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDrataNiaId() {
        return this.drataNiaId;
    }

    public final HashMap<String, Components> getDrataniaComponentsMap() {
        return this.drataniaComponentsMap;
    }

    public final HashMap<String, Components> getDrataniaSupplementsMap() {
        return this.drataniaSupplementsMap;
    }

    public final ArrayList<Rules> getRules() {
        return this.rules;
    }

    public final ArrayList<Components> getSupplements() {
        return this.supplements;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setAmountFormatted(String str) {
        this.amountFormatted = str;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setComponents(ArrayList<Components> arrayList) {
        this.components = arrayList;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final void setCurrencyCode(String str) {
        this.currencyCode = str;
    }

    public final void setCurrencyId(String str) {
        this.currencyId = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setDrataNiaId(String str) {
        this.drataNiaId = str;
    }

    public final void setDrataniaComponentsMap(HashMap<String, Components> hashMap) {
        this.drataniaComponentsMap = hashMap;
    }

    public final void setDrataniaSupplementsMap(HashMap<String, Components> hashMap) {
        this.drataniaSupplementsMap = hashMap;
    }

    public final void setRules(ArrayList<Rules> arrayList) {
        this.rules = arrayList;
    }

    public final void setSupplements(ArrayList<Components> arrayList) {
        this.supplements = arrayList;
    }
}
