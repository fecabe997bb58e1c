/*
 * Models a single expense line, holding its category, amount, description, order, tax details,
 * dates, policy violation state, split type, reporting tags and attendees. It is filled in one of
 * two ways: from JSON, where annotated fields take the keys named in SerializedName and the rest
 * use their own field names under Gson's default naming, or from the current row of a local
 * database cursor. Many values are stored twice, as raw text and as a ready-formatted display
 * string, and the class never recomputes one from the other. Apart from the null check in
 * setTax_exemption_id, setters store whatever they are given.
 */
package model.expense;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import model.reportingtags.ReportingTagDetails;
import model.trips.tripDetails.AttendeesDetails;

import org.json.JSONObject;

import app.common.ExpenseUtil;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ExpenseLineItem implements Serializable {
   public static final int $stable = 8;
   @SerializedName("category_icon")
   private String category_icon;
   /**
    * Its JSON key is category_name, but the cursor constructor fills it from the column named
    * category.
    */
   @SerializedName("category_name")
   private String categoryName;
   @SerializedName("category_id")
   private String categoryID;
   private String date;
   @SerializedName("amount")
   private String itemAmount;
   @SerializedName("description")
   private String itemDescription;
   @SerializedName("item_order")
   private String itemOrder;
   @SerializedName("tax_id")
   private String tax_id;
   @SerializedName("tax_name")
   private String tax_name;
   @SerializedName("tax_percentage")
   private String itemTax_percentage;
   /**
    * Unannotated fields from here down are keyed in JSON by their Java names, for example
    * itemTax_type, whereas the cursor constructor reads this one from the tax_type column.
    */
   private String itemTax_type;
   /**
    * Not set by the cursor constructor; setters or JSON fill it.
    */
   private String category_name_with_accountcode;
   /**
    * Formatted companions like this one are stored as received and are not derived from date or
    * itemAmount here.
    */
   private String date_formatted;
   private String itemAmountFormatted;
   private String item_total_inclusive_of_tax;
   private String item_total_inclusive_of_tax_formatted;
   private String itemTax_amount;
   private String itemTax_amount_formatted;
   /**
    * Kept as a number, separate from the string item_total_inclusive_of_tax; nothing here keeps
    * the two in step, and the cursor constructor leaves this one null.
    */
   private Double itemTotalTaxInclusive;
   private String itemTotalTaxInclusiveFormatted;
   private String policyViolations;
   private ArrayList<ReportingTagDetails> tags;
   /**
    * Filled by the cursor constructor only when the stored attendee JSON parses; otherwise it
    * stays null.
    */
   private ArrayList<AttendeesDetails> attendeesManagement;
   private String hsnOrSac;
   /**
    * Filled from the itc_eligibility column when loaded from a cursor.
    */
   private String ineligible_for_ITC;
   private String product_type;
   private String lineItemID;
   /**
    * The cursor constructor fills this from the item_offline_id column.
    */
   private String saveItemTime;
   private String page_layout_id;
   private String taxExemptionCode;
   /**
    * Starts as an empty string rather than null for instances made with the no-arg constructor;
    * its setter rejects null, but the cursor constructor assigns the column value directly.
    */
   private String tax_exemption_id = "";
   /**
    * Primitive flags default to false; the cursor constructor sets isPolicyViolated and
    * is_receipt_line_items but leaves is_custom false.
    */
   private boolean isPolicyViolated;
   private boolean is_custom;
   private boolean is_receipt_line_items;
   /**
    * Read from the split_type column by the cursor constructor; nothing in this class interprets
    * its value.
    */
   private String splitType;

   /**
    * Leaves every field at its default, null, false or the empty tax_exemption_id, for setters or
    * a JSON reader to fill.
    */
   public ExpenseLineItem() {
   }

   public final ArrayList<AttendeesDetails> getAttendeesManagement() {
      return this.attendeesManagement;
   }

   public final String getCategoryID() {
      return this.categoryID;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final String getCategory_icon() {
      return this.category_icon;
   }

   public final String getCategory_name_with_accountcode() {
      return this.category_name_with_accountcode;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getDate_formatted() {
      return this.date_formatted;
   }

   public final String getHsnOrSac() {
      return this.hsnOrSac;
   }

   public final String getIneligible_for_ITC() {
      return this.ineligible_for_ITC;
   }

   public final String getItemAmount() {
      return this.itemAmount;
   }

   public final String getItemAmountFormatted() {
      return this.itemAmountFormatted;
   }

   public final String getItemDescription() {
      return this.itemDescription;
   }

   public final String getItemOrder() {
      return this.itemOrder;
   }

   public final String getItemTax_amount() {
      return this.itemTax_amount;
   }

   public final String getItemTax_amount_formatted() {
      return this.itemTax_amount_formatted;
   }

   public final String getItemTax_percentage() {
      return this.itemTax_percentage;
   }

   public final String getItemTax_type() {
      return this.itemTax_type;
   }

   public final Double getItemTotalTaxInclusive() {
      return this.itemTotalTaxInclusive;
   }

   public final String getItemTotalTaxInclusiveFormatted() {
      return this.itemTotalTaxInclusiveFormatted;
   }

   public final String getItem_total_inclusive_of_tax() {
      return this.item_total_inclusive_of_tax;
   }

   public final String getItem_total_inclusive_of_tax_formatted() {
      return this.item_total_inclusive_of_tax_formatted;
   }

   public final String getLineItemID() {
      return this.lineItemID;
   }

   public final String getPage_layout_id() {
      return this.page_layout_id;
   }

   public final String getPolicyViolations() {
      return this.policyViolations;
   }

   public final String getProduct_type() {
      return this.product_type;
   }

   public final String getSaveItemTime() {
      return this.saveItemTime;
   }

   public final String getSplitType() {
      return this.splitType;
   }

   /**
    * Returns the stored list itself, so changes a caller makes to it show up in this object.
    */
   public final ArrayList<ReportingTagDetails> getTags() {
      return this.tags;
   }

   public final String getTaxExemptionCode() {
      return this.taxExemptionCode;
   }

   public final String getTax_exemption_id() {
      return this.tax_exemption_id;
   }

   public final String getTax_id() {
      return this.tax_id;
   }

   public final String getTax_name() {
      return this.tax_name;
   }

   public final boolean isPolicyViolated() {
      return this.isPolicyViolated;
   }

   /**
    * Accessors follow the field names, so is_custom pairs with set_custom, and
    * is_receipt_line_items with set_receipt_line_items.
    */
   public final boolean is_custom() {
      return this.is_custom;
   }

   public final boolean is_receipt_line_items() {
      return this.is_receipt_line_items;
   }

   public final void setAttendeesManagement(ArrayList<AttendeesDetails> attendeesManagement) {
      this.attendeesManagement = attendeesManagement;
   }

   public final void setCategoryID(String categoryID) {
      this.categoryID = categoryID;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final void setCategory_icon(String category_icon) {
      this.category_icon = category_icon;
   }

   public final void setCategory_name_with_accountcode(String category_name_with_accountcode) {
      this.category_name_with_accountcode = category_name_with_accountcode;
   }

   public final void setDate(String date) {
      this.date = date;
   }

   public final void setDate_formatted(String date_formatted) {
      this.date_formatted = date_formatted;
   }

   public final void setHsnOrSac(String hsnOrSac) {
      this.hsnOrSac = hsnOrSac;
   }

   public final void setIneligible_for_ITC(String ineligible_for_ITC) {
      this.ineligible_for_ITC = ineligible_for_ITC;
   }

   public final void setItemAmount(String itemAmount) {
      this.itemAmount = itemAmount;
   }

   public final void setItemAmountFormatted(String itemAmountFormatted) {
      this.itemAmountFormatted = itemAmountFormatted;
   }

   public final void setItemDescription(String itemDescription) {
      this.itemDescription = itemDescription;
   }

   public final void setItemOrder(String itemOrder) {
      this.itemOrder = itemOrder;
   }

   public final void setItemTax_amount(String itemTax_amount) {
      this.itemTax_amount = itemTax_amount;
   }

   public final void setItemTax_amount_formatted(String itemTax_amount_formatted) {
      this.itemTax_amount_formatted = itemTax_amount_formatted;
   }

   public final void setItemTax_percentage(String itemTax_percentage) {
      this.itemTax_percentage = itemTax_percentage;
   }

   public final void setItemTax_type(String itemTax_type) {
      this.itemTax_type = itemTax_type;
   }

   public final void setItemTotalTaxInclusive(Double itemTotalTaxInclusive) {
      this.itemTotalTaxInclusive = itemTotalTaxInclusive;
   }

   public final void setItemTotalTaxInclusiveFormatted(String itemTotalTaxInclusiveFormatted) {
      this.itemTotalTaxInclusiveFormatted = itemTotalTaxInclusiveFormatted;
   }

   public final void setItem_total_inclusive_of_tax(String item_total_inclusive_of_tax) {
      this.item_total_inclusive_of_tax = item_total_inclusive_of_tax;
   }

   public final void setItem_total_inclusive_of_tax_formatted(String item_total_inclusive_of_tax_formatted) {
      this.item_total_inclusive_of_tax_formatted = item_total_inclusive_of_tax_formatted;
   }

   public final void setLineItemID(String lineItemID) {
      this.lineItemID = lineItemID;
   }

   public final void setPage_layout_id(String page_layout_id) {
      this.page_layout_id = page_layout_id;
   }

   public final void setPolicyViolated(boolean isPolicyViolated) {
      this.isPolicyViolated = isPolicyViolated;
   }

   public final void setPolicyViolations(String policyViolations) {
      this.policyViolations = policyViolations;
   }

   public final void setProduct_type(String product_type) {
      this.product_type = product_type;
   }

   public final void setSaveItemTime(String saveItemTime) {
      this.saveItemTime = saveItemTime;
   }

   public final void setSplitType(String splitType) {
      this.splitType = splitType;
   }

   public final void setTags(ArrayList<ReportingTagDetails> tags) {
      this.tags = tags;
   }

   public final void setTaxExemptionCode(String taxExemptionCode) {
      this.taxExemptionCode = taxExemptionCode;
   }

   public final void setTax_exemption_id(String tax_exemption_id) {
      // Throws immediately on null, so this field cannot be set to null through the setter.
      Intrinsics.checkNotNullParameter(tax_exemption_id, "<set-?>");
      this.tax_exemption_id = tax_exemption_id;
   }

   public final void setTax_id(String tax_id) {
      this.tax_id = tax_id;
   }

   public final void setTax_name(String tax_name) {
      this.tax_name = tax_name;
   }

   public final void set_custom(boolean is_custom) {
      this.is_custom = is_custom;
   }

   public final void set_receipt_line_items(boolean is_receipt_line_items) {
      this.is_receipt_line_items = is_receipt_line_items;
   }

   /**
    * Copies the cursor's current row column by column; the caller must position the cursor on a
    * row first, and the cursor is neither moved nor closed. Fields without a column read here,
    * such as category_icon, category_name_with_accountcode, tags, page_layout_id and the
    * itemTotalTaxInclusive pair, keep their defaults.
    */
   public ExpenseLineItem(Cursor cursor) {
      // Fails fast on a null cursor before any column lookup.
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      this.lineItemID = cursor.getString(cursor.getColumnIndex("line_item_id"));
      this.categoryName = cursor.getString(cursor.getColumnIndex("category"));
      this.categoryID = cursor.getString(cursor.getColumnIndex("category_id"));
      this.itemAmount = cursor.getString(cursor.getColumnIndex("amount"));
      this.itemAmountFormatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
      this.itemOrder = cursor.getString(cursor.getColumnIndex("item_order"));
      this.item_total_inclusive_of_tax = cursor.getString(cursor.getColumnIndex("item_total_inclusive_of_tax"));
      this.item_total_inclusive_of_tax_formatted = cursor.getString(cursor.getColumnIndex("item_total_inclusive_of_tax_formatted"));
      this.itemDescription = cursor.getString(cursor.getColumnIndex("description"));
      this.tax_id = cursor.getString(cursor.getColumnIndex("tax_id"));
      this.tax_name = cursor.getString(cursor.getColumnIndex("tax_name"));
      this.itemTax_type = cursor.getString(cursor.getColumnIndex("tax_type"));
      this.itemTax_percentage = cursor.getString(cursor.getColumnIndex("tax_percentage"));
      this.saveItemTime = cursor.getString(cursor.getColumnIndex("item_offline_id"));
      this.itemTax_amount = cursor.getString(cursor.getColumnIndex("tax_amount"));
      this.itemTax_amount_formatted = cursor.getString(cursor.getColumnIndex("tax_amount_formatted"));
      this.taxExemptionCode = cursor.getString(cursor.getColumnIndex("tax_exemption_code"));
      this.tax_exemption_id = cursor.getString(cursor.getColumnIndex("tax_exemption_id"));
      this.hsnOrSac = cursor.getString(cursor.getColumnIndex("hsn_or_sac"));
      this.ineligible_for_ITC = cursor.getString(cursor.getColumnIndex("itc_eligibility"));
      this.product_type = cursor.getString(cursor.getColumnIndex("product_type"));
      this.date = cursor.getString(cursor.getColumnIndex("date"));
      this.date_formatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
      boolean flag;
      // Integer columns act as flags: any value above zero means true, so 1 or 2 give true while 0
      // or a negative value gives false.
      if (cursor.getInt(cursor.getColumnIndex("policy_violated")) > 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isPolicyViolated = flag;
      this.policyViolations = cursor.getString(cursor.getColumnIndex("policy_violations"));
      // flag must be reset here because the branch below only ever sets it to true; without this,
      // a violated policy would also mark the item as a receipt line item.
      flag = false;
      if (cursor.getInt(cursor.getColumnIndex("is_receipt_line_items")) > 0) {
         flag = true;
      }

      this.is_receipt_line_items = flag;
      this.splitType = cursor.getString(cursor.getColumnIndex("split_type"));

      // The attendees_management_json text is parsed into a JSONObject and handed to
      // ExpenseUtil.parseAttendeeSearchResults, whose result becomes the attendee list. Any
      // exception while reading or parsing is caught and ignored, leaving attendeesManagement null
      // while every earlier field stays loaded.
      try {
         this.attendeesManagement = ExpenseUtil.parseAttendeeSearchResults(new JSONObject(cursor.getString(cursor.getColumnIndex("attendees_management_json"))));
      } catch (Exception e) {
      }

   }
}
