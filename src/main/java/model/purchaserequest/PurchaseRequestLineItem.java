/*
 * Models one purchase-request line as a flat set of Gson-annotated fields. These hold identifiers
 * and names for the item, account, customer, project, vendor and tax, plus quantity, price, tax
 * and total figures, most of them paired with a separately stored formatted string. Five fields
 * accept an alternate JSON key on input, so payloads using either naming fill the same field.
 * Numbers use mixed types (BigDecimal, Double, Integer and String), so arithmetic across fields
 * needs explicit conversion. Nothing is derived: every total is stored as given, and each setter
 * writes only its own field.
 */
package model.purchaserequest;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequestLineItem implements Serializable {

    /**
     * Gson reads either account_id or purchase_account_id into this field but always writes
     * account_id back out; if a payload carries both keys, the one appearing later wins.
     */
    @SerializedName(value = "account_id", alternate = {"purchase_account_id"})
    private String accountId;

    /**
     * Pairs with accountId: purchase_account_name is accepted on input, and account_name is
     * written on output.
     */
    @SerializedName(value = "account_name", alternate = {"purchase_account_name"})
    private String accountName;

    @SerializedName("currency_id")
    private String currencyId;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("description")
    private String description;

    /**
     * A Double uses binary floating point, so a rate like 0.1 is not held exactly, unlike the
     * BigDecimal price and itemTotal.
     */
    @SerializedName("exchange_rate")
    private Double exchangeRate;

    @SerializedName("expense_count")
    private Integer expenseCount;

    /**
     * Integer, unlike itemTotal, so it holds whole values only; the same goes for rcyTotal and
     * total below, and each is null when its key is absent.
     */
    @SerializedName("expense_total")
    private Integer expenseTotal;

    @SerializedName("expense_total_formatted")
    private String expenseTotalFormatted;

    /**
     * A primitive boolean, so a missing is_inclusive_tax key leaves it false rather than null;
     * absent and explicitly false cannot be told apart.
     */
    @SerializedName("is_inclusive_tax")
    private boolean isInclusiveTax;

    @SerializedName("item_custom_fields")
    private ArrayList<CustomField> itemCustomFields;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("item_order")
    private Integer itemOrder;

    /**
     * BigDecimal keeps the scale it was parsed with: a JSON 25.50 stays 25.50, not 25.5, so equals
     * against 25.5 is false while compareTo returns 0.
     */
    @SerializedName("item_total")
    private BigDecimal itemTotal;

    /**
     * This formatted text is stored independently of itemTotal, and setItemTotal does not refresh
     * it, so callers who update the number must also set this to keep the two in step.
     */
    @SerializedName("item_total_formatted")
    private String itemTotalFormatted;

    /**
     * Kept as a String even though it names a total, so callers must parse it before any
     * arithmetic.
     */
    @SerializedName("item_total_inclusive_of_tax")
    private String itemTotalInclusiveOfTax;

    @SerializedName("item_total_inclusive_of_tax_formatted")
    private String itemTotalInclusiveOfTaxFormatted;

    @SerializedName("line_item_id")
    private String lineItemId;

    @SerializedName("name")
    private String name;

    /**
     * Accepts price or purchase_rate on input and writes price; for example, {"purchase_rate":
     * 12.50} fills this with 12.50, which serializes back as "price": 12.50.
     */
    @SerializedName(value = "price", alternate = {"purchase_rate"})
    private BigDecimal price;

    /**
     * Uses the same alternate pairing as price, but each field resolves its key independently, so
     * one may come from purchase_rate while the other comes from price_formatted.
     */
    @SerializedName(value = "price_formatted", alternate = {"purchase_rate_formatted"})
    private String priceFormatted;

    @SerializedName("project_id")
    private String projectId;

    @SerializedName("project_name")
    private String projectName;

    /**
     * A Double, so fractional quantities such as 2.5 are allowed; it is null when absent.
     */
    @SerializedName("quantity")
    private Double quantity;

    @SerializedName("rcy_total")
    private Integer rcyTotal;

    @SerializedName("rcy_total_formatted")
    private String rcyTotalFormatted;

    /**
     * Tax amount and percentage are Strings rather than numbers, so a value like "18" must be
     * parsed before it can scale an amount.
     */
    @SerializedName("tax_amount")
    private String taxAmount;

    @SerializedName("tax_id")
    private String taxId;

    @SerializedName("tax_name")
    private String taxName;

    @SerializedName("tax_percentage")
    private String taxPercentage;

    @SerializedName("total")
    private Integer total;

    @SerializedName("total_formatted")
    private String totalFormatted;

    /**
     * Accepts usage_unit or unit on input and writes usage_unit on output.
     */
    @SerializedName(value = "usage_unit", alternate = {"unit"})
    private String usageUnit;

    @SerializedName("vendor_id")
    private String vendorId;

    @SerializedName("vendor_name")
    private String vendorName;

    /**
     * Getters return stored references directly; getItemCustomFields exposes the live list, so
     * changes made through it alter this line item.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public Integer getExpenseCount() {
        return expenseCount;
    }

    public Integer getExpenseTotal() {
        return expenseTotal;
    }

    public String getExpenseTotalFormatted() {
        return expenseTotalFormatted;
    }

    public boolean isInclusiveTax() {
        return isInclusiveTax;
    }

    public ArrayList<CustomField> getItemCustomFields() {
        return itemCustomFields;
    }

    public String getItemId() {
        return itemId;
    }

    public Integer getItemOrder() {
        return itemOrder;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    public String getItemTotalFormatted() {
        return itemTotalFormatted;
    }

    public String getItemTotalInclusiveOfTax() {
        return itemTotalInclusiveOfTax;
    }

    public String getItemTotalInclusiveOfTaxFormatted() {
        return itemTotalInclusiveOfTaxFormatted;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Integer getRcyTotal() {
        return rcyTotal;
    }

    public String getRcyTotalFormatted() {
        return rcyTotalFormatted;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public Integer getTotal() {
        return total;
    }

    public String getTotalFormatted() {
        return totalFormatted;
    }

    public String getUsageUnit() {
        return usageUnit;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setExpenseCount(Integer expenseCount) {
        this.expenseCount = expenseCount;
    }

    public void setExpenseTotal(Integer expenseTotal) {
        this.expenseTotal = expenseTotal;
    }

    public void setExpenseTotalFormatted(String expenseTotalFormatted) {
        this.expenseTotalFormatted = expenseTotalFormatted;
    }

    /**
     * The parameter drops the is prefix, so the assignment needs no this qualifier; it pairs with
     * isInclusiveTax, the bean-style getter for a boolean.
     */
    public void setInclusiveTax(boolean inclusiveTax) {
        isInclusiveTax = inclusiveTax;
    }

    public void setItemCustomFields(ArrayList<CustomField> itemCustomFields) {
        this.itemCustomFields = itemCustomFields;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemOrder(Integer itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setItemTotal(BigDecimal itemTotal) {
        this.itemTotal = itemTotal;
    }

    public void setItemTotalFormatted(String itemTotalFormatted) {
        this.itemTotalFormatted = itemTotalFormatted;
    }

    public void setItemTotalInclusiveOfTax(String itemTotalInclusiveOfTax) {
        this.itemTotalInclusiveOfTax = itemTotalInclusiveOfTax;
    }

    public void setItemTotalInclusiveOfTaxFormatted(String itemTotalInclusiveOfTaxFormatted) {
        this.itemTotalInclusiveOfTaxFormatted = itemTotalInclusiveOfTaxFormatted;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setRcyTotal(Integer rcyTotal) {
        this.rcyTotal = rcyTotal;
    }

    public void setRcyTotalFormatted(String rcyTotalFormatted) {
        this.rcyTotalFormatted = rcyTotalFormatted;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotalFormatted(String totalFormatted) {
        this.totalFormatted = totalFormatted;
    }

    public void setUsageUnit(String usageUnit) {
        this.usageUnit = usageUnit;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
