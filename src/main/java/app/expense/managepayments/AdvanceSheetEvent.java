/*
 * Defines the events handled by the advance and refund sheets. There are dismiss and refresh
 * singletons, error and toast markers that carry no data, add-or-remove requests for advances and
 * for refunds, and a request to show a named sheet. Every type has value equality, so events with
 * equal fields compare equal and hash alike. The singletons compare equal to any instance of their
 * own class. AdvanceActionDispatcher sends RefreshUI.INSTANCE to a fragment's handleEvent.
 */
package app.expense.managepayments;

import java.util.List;

import app.hash.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.format.StringConcat;
import model.AdvancePayment.Payment;

public interface AdvanceSheetEvent {
   
   /**
    * Stateless event; equality is by class, so even a separately created instance matches the
    * shared one.
    */
   public static final class DismissSheet implements AdvanceSheetEvent {
      
      public static final DismissSheet INSTANCE = new DismissSheet();

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else {
            return var1 instanceof DismissSheet;
         }
      }

      @Override
      public int hashCode() {
         // A fixed hash keeps hashing consistent with class-based equality.
         return -2067526180;
      }

      @Override
      public String toString() {
         return "DismissSheet";
      }
   }

   
   /**
    * Holds no data. Both constructors ignore their argument, so every instance equals every other
    * one and hashes to 0.
    */
   public static final class ErrorEvent implements AdvanceSheetEvent {
      
      public ErrorEvent() {
      }

      public ErrorEvent(int var1) {
      }

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else if (!(var1 instanceof ErrorEvent)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object) null, (Object) null);
         }
      }

      @Override
      public int hashCode() {
         return 0;
      }

      @Override
      public String toString() {
         return "Error(error=null)";
      }
   }

   
   /**
    * Holds a report id, a list of payments, a non-null loading text and an isRemove flag; all four
    * fields take part in equality, hashing and the text form.
    */
   public static final class ManageAdvance implements AdvanceSheetEvent {
      
      public final boolean isRemove;
      
      public final String reportId;
      
      public final List<Payment> selectedIds;
      
      public final String loadingTxt;
      
      public ManageAdvance(boolean var1, String var2, List<Payment> var3, String var4) {
         // Only loadingTxt is null-checked here, so a null report id is accepted.
         Intrinsics.checkNotNullParameter(var4, "loadingTxt");
         this.isRemove = var1;
         this.reportId = var2;
         this.selectedIds = var3;
         this.loadingTxt = var4;
      }

      @Override
      public String toString() {
         boolean var1 = this.isRemove;
         String var2 = this.reportId;
         List var3 = this.selectedIds;
         String var4 = this.loadingTxt;
         StringBuilder var5 = new StringBuilder("ManageAdvance(isRemove=");
         var5.append(var1);
         var5.append(", reportId=");
         var5.append(var2);
         var5.append(", selectedIds=");
         var5.append(var3);
         var5.append(", loadingTxt=");
         var5.append(var4);
         var5.append(")");
         return var5.toString();
      }

      @Override
      public int hashCode() {
         // Mixes all four fields, so two requests that differ in any one field usually hash
         // differently.
         return this.loadingTxt.hashCode() + (this.selectedIds.hashCode() + HashCombiner.combine(Boolean.hashCode(this.isRemove) * 31, 31, this.reportId)) * 31;
      }

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else if (!(var1 instanceof ManageAdvance)) {
            return false;
         } else {
            boolean var2 = ((ManageAdvance)var1).isRemove;
            if (this.isRemove != var2) {
               return false;
            } else if (!Intrinsics.areEqual(this.reportId, ((ManageAdvance)var1).reportId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.selectedIds, ((ManageAdvance)var1).selectedIds)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.loadingTxt, ((ManageAdvance)var1).loadingTxt);
            }
         }
      }
   }

   
   /**
    * Same fields and rules as ManageAdvance, but it is a separate type: a refund request never
    * equals an advance request with the same fields.
    */
   public static final class ManageRefund implements AdvanceSheetEvent {
      
      public final boolean isRemove;
      
      public final String reportId;
      
      public final List<Payment> selectedIds;
      
      public final String loadingTxt;
      
      public ManageRefund(boolean var1, String var2, List<Payment> var3, String var4) {
         Intrinsics.checkNotNullParameter(var4, "loadingTxt");
         this.isRemove = var1;
         this.reportId = var2;
         this.selectedIds = var3;
         this.loadingTxt = var4;
      }

      @Override
      public String toString() {
         boolean var1 = this.isRemove;
         String var2 = this.reportId;
         List var3 = this.selectedIds;
         String var4 = this.loadingTxt;
         StringBuilder var5 = new StringBuilder("ManageRefund(isRemove=");
         var5.append(var1);
         var5.append(", reportId=");
         var5.append(var2);
         var5.append(", selectedIds=");
         var5.append(var3);
         var5.append(", loadingTxt=");
         var5.append(var4);
         var5.append(")");
         return var5.toString();
      }

      @Override
      public int hashCode() {
         return this.loadingTxt.hashCode() + (this.selectedIds.hashCode() + HashCombiner.combine(Boolean.hashCode(this.isRemove) * 31, 31, this.reportId)) * 31;
      }

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else if (!(var1 instanceof ManageRefund)) {
            return false;
         } else {
            boolean var2 = ((ManageRefund)var1).isRemove;
            if (this.isRemove != var2) {
               return false;
            } else if (!Intrinsics.areEqual(this.reportId, ((ManageRefund)var1).reportId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.selectedIds, ((ManageRefund)var1).selectedIds)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.loadingTxt, ((ManageRefund)var1).loadingTxt);
            }
         }
      }
   }

   
   /**
    * Stateless singleton, compared by class. AdvanceActionDispatcher sends this instance when an
    * activity result reports an updated advance payment.
    */
   public static final class RefreshUI implements AdvanceSheetEvent {
      
      public static final RefreshUI INSTANCE = new RefreshUI();

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else {
            return var1 instanceof RefreshUI;
         }
      }

      @Override
      public int hashCode() {
         return -1259698392;
      }

      @Override
      public String toString() {
         return "RefreshUI";
      }
   }

   
   /**
    * Names a sheet to show, together with an isRemove flag. The sheet must be non-null because
    * hashCode and equals call methods on it directly.
    */
   public static final class ShowSheet implements AdvanceSheetEvent {
      
      public final String sheet;
      
      public final boolean isRemove;
      
      public ShowSheet(String var1, boolean var2) {
         this.sheet = var1;
         this.isRemove = var2;
      }

      @Override
      public String toString() {
         String var1 = this.sheet;
         boolean var2 = this.isRemove;
         StringBuilder var3 = new StringBuilder("ShowSheet(sheet=");
         var3.append(var1);
         var3.append(", isRemove=");
         return StringConcat.append(var3, var2, ")");
      }

      @Override
      public int hashCode() {
         // For example, sheet "a" with isRemove false hashes to 97 * 31 + 1237 = 4244.
         return Boolean.hashCode(this.isRemove) + this.sheet.hashCode() * 31;
      }

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else if (!(var1 instanceof ShowSheet)) {
            return false;
         } else {
            String var2 = ((ShowSheet)var1).sheet;
            if (!this.sheet.equals(var2)) {
               return false;
            } else {
               return this.isRemove == ((ShowSheet)var1).isRemove;
            }
         }
      }
   }

   
   /**
    * Like ErrorEvent, it has no state: every instance equals every other one and hashes to 0.
    */
   public static final class ShowToast implements AdvanceSheetEvent {
      
      public ShowToast() {
      }

      public ShowToast(int var1) {
      }

      @Override
      public boolean equals(Object var1) {
         if (this == var1) {
            return true;
         } else if (!(var1 instanceof ShowToast)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object) null, (Object) null);
         }
      }

      @Override
      public int hashCode() {
         return 0;
      }

      @Override
      public String toString() {
         return "Toast(message=null)";
      }
   }
}
