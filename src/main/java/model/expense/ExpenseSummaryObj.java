/*
 * Holds three receipt counts: failed scans, scans in progress, and unreported receipts. There are
 * no setters, so values arrive through deserialization, and unset counts read as 0.
 */
package model.expense;

import java.io.Serializable;

public final class ExpenseSummaryObj implements Serializable {
   public static final int $stable = 0;
   private int scan_failed_receipts;
   private int scan_in_progress_receipts;
   private int total_unreported_receipts_count;

   public final int getScan_failed_receipts() {
      return this.scan_failed_receipts;
   }

   public final int getScan_in_progress_receipts() {
      return this.scan_in_progress_receipts;
   }

   public final int getTotal_unreported_receipts_count() {
      return this.total_unreported_receipts_count;
   }
}
