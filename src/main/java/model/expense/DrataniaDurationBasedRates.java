/*
 * Holds one duration-based rate: start and end times, a duration type, an amount, a percentage and
 * a policy id, all kept as raw strings with no parsing or validation. An instance is filled either
 * through the no-arg constructor and setters, or in one step from the current row of a database
 * cursor whose column names match the field names.
 */
package model.expense;

import android.database.Cursor;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DrataniaDurationBasedRates implements Serializable {
   public static final int $stable = 8;
   /**
    * Numeric-looking values such as amount and percentage stay strings, so callers must parse them
    * and handle null or malformed text.
    */
   private String amount;
   private String duration_type;
   private String end_time;
   private String percentage;
   private String policy_id;
   private String start_time;

   public DrataniaDurationBasedRates() {
   }

   public final String getAmount() {
      return this.amount;
   }

   public final String getDuration_type() {
      return this.duration_type;
   }

   public final String getEnd_time() {
      return this.end_time;
   }

   public final String getPercentage() {
      return this.percentage;
   }

   public final String getPolicy_id() {
      return this.policy_id;
   }

   public final String getStart_time() {
      return this.start_time;
   }

   public final void setAmount(String amount) {
      this.amount = amount;
   }

   public final void setDuration_type(String duration_type) {
      this.duration_type = duration_type;
   }

   public final void setEnd_time(String end_time) {
      this.end_time = end_time;
   }

   public final void setPercentage(String percentage) {
      this.percentage = percentage;
   }

   public final void setPolicy_id(String policy_id) {
      this.policy_id = policy_id;
   }

   public final void setStart_time(String start_time) {
      this.start_time = start_time;
   }

   /**
    * Reads only the row the cursor currently points at, so the caller must position it first, for
    * example with moveToNext; the cursor is neither moved nor closed here.
    */
   public DrataniaDurationBasedRates(Cursor cursor) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      this.start_time = cursor.getString(cursor.getColumnIndex("start_time"));
      this.amount = cursor.getString(cursor.getColumnIndex("amount"));
      this.percentage = cursor.getString(cursor.getColumnIndex("percentage"));
      this.end_time = cursor.getString(cursor.getColumnIndex("end_time"));
      this.policy_id = cursor.getString(cursor.getColumnIndex("policy_id"));
      this.duration_type = cursor.getString(cursor.getColumnIndex("duration_type"));
   }
}
