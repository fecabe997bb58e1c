/*
 * Immutable, serializable snapshot of the manage-payments screen. It holds the selected ids, a
 * shared base ui state, whether the refund list is shown, the selected sheet, an optional remove
 * flag and a refresh flag. Updates go through copy, which can change only the base state, sheet,
 * remove flag and refresh flag; it keeps the selected ids and the list flag from the source.
 * Equality, hashing and the text form cover all six fields.
 */
package app.expense.managepayments;

import kotlin.collections.EmptyList;
import app.hash.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.status.BaseUiState;

import java.io.Serializable;
import java.util.List;

public final class ManagePaymentsUiState implements Serializable {
   
   public final List<String> selectedIds;
   
   public final BaseUiState baseUiState;
   
   public final boolean isRefundList;
   
   public final String selectedSheet;
   
   /**
    * Nullable, so null, true and false are three distinct values for equality and hashing.
    */
   public final Boolean isRemove;
   
   public final boolean refreshUI;
   
   public ManagePaymentsUiState(List<String> var1, BaseUiState var2, boolean var3, String var4, Boolean var5, boolean var6) {
      Intrinsics.checkNotNullParameter(var1, "selectedIds");
      Intrinsics.checkNotNullParameter(var2, "baseUiState");
      this.selectedIds = var1;
      this.baseUiState = var2;
      this.isRefundList = var3;
      this.selectedSheet = var4;
      this.isRemove = var5;
      this.refreshUI = var6;
   }

   public ManagePaymentsUiState() {
      this(0);
   }

   /**
    * The int argument is ignored. The result has empty ids, a fresh base state, no sheet, no
    * remove flag, and both booleans set to false.
    */
   public ManagePaymentsUiState(int var1) {
      this((List)EmptyList.INSTANCE, new BaseUiState(0), false, (String)null, (Boolean)null, false);
   }

   /**
    * Each set mask bit keeps the source's value. For example, mask 2|16 = 18 keeps baseUiState and
    * isRemove from var0 and takes the sheet and refresh flag from the arguments. Bits 1 and 4 are
    * never read, because selectedIds and isRefundList come from var0 every time.
    */
   public static ManagePaymentsUiState copy(ManagePaymentsUiState var0, BaseUiState var1, String var2, Boolean var3, boolean var4, int var5) {
      List<String> var6 = var0.selectedIds;
      // A set bit in var5 keeps the current value instead of the given argument
      BaseUiState var7 = (var5 & 2) != 0 ? var0.baseUiState : var1;
      boolean var8 = var0.isRefundList;
      String var9 = (var5 & 8) != 0 ? var0.selectedSheet : var2;
      Boolean var10 = (var5 & 16) != 0 ? var0.isRemove : var3;
      boolean var11 = (var5 & 32) != 0 ? var0.refreshUI : var4;
      // When bit 2 is clear, the base state comes from the caller, so it is checked for null again
      // before construction.
      Intrinsics.checkNotNullParameter(var6, "selectedIds");
      Intrinsics.checkNotNullParameter(var7, "baseUiState");
      return new ManagePaymentsUiState(var6, var7, var8, var9, var10, var11);
   }

   /**
    * The name the generated Kotlin copy has; the same as copy.
    */
   public static ManagePaymentsUiState copy$default(ManagePaymentsUiState var0, BaseUiState var1, String var2, Boolean var3, boolean var4, int var5) {
      return copy(var0, var1, var2, var3, var4, var5);
   }

   @Override
   public String toString() {
      List var1 = this.selectedIds;
      BaseUiState var2 = this.baseUiState;
      boolean var3 = this.isRefundList;
      String var4 = this.selectedSheet;
      Boolean var5 = this.isRemove;
      boolean var6 = this.refreshUI;
      StringBuilder var7 = new StringBuilder("ManagePaymentsUIState(selectedIds=");
      var7.append(var1);
      var7.append(", baseUiState=");
      var7.append(var2);
      var7.append(", isRefundList=");
      var7.append(var3);
      var7.append(", selectedSheet=");
      var7.append(var4);
      var7.append(", isRemove=");
      var7.append(var5);
      var7.append(", refreshUI=");
      var7.append(var6);
      var7.append(")");
      return var7.toString();
   }

   @Override
   public int hashCode() {
      int var2 = this.selectedIds.hashCode();
      // Folds the fields in declaration order with multiplier 31. A null sheet or a null remove
      // flag contributes 0.
      int var3 = HashCombiner.combine((this.baseUiState.hashCode() + var2 * 31) * 31, 31, this.isRefundList);
      String var1 = this.selectedSheet;
      var2 = 0;
      int var4;
      if (var1 == null) {
         var4 = 0;
      } else {
         var4 = var1.hashCode();
      }

      int var7 = (var3 + var4) * 31;
      Boolean var6 = this.isRemove;
      if (var6 != null) {
         var2 = var6.hashCode();
      }

      return Boolean.hashCode(this.refreshUI) + (var7 + var2) * 31;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof ManagePaymentsUiState)) {
         return false;
      } else {
         ManagePaymentsUiState var6 = (ManagePaymentsUiState)var1;
         if (!Intrinsics.areEqual(this.selectedIds, var6.selectedIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.baseUiState, var6.baseUiState)) {
            return false;
         } else if (this.isRefundList != var6.isRefundList) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedSheet, var6.selectedSheet)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isRemove, var6.isRemove)) {
            return false;
         } else {
            return this.refreshUI == var6.refreshUI;
         }
      }
   }
}
