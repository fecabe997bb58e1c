/*
 * Bundles three one-argument callbacks, and the variant picks which one runs. Variant 0 handles an
 * activity result: it asks the target fragment to refresh its UI when the returned intent reports
 * an updated advance payment. Variant 1 queues a task that appends a debug log entry using the
 * target tracker's context. Any other variant treats the target as a list of rows of measured
 * items and places them, stacking rows from the top with each row's items packed side by side.
 */
package app.expense.managepayments;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import app.geofence.LocationTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.layout.StringFormatter;
import app.tasks.TaskRunner;
import mileage.tracking.AppendDebugLogLambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdvanceActionDispatcher implements Function1 {
   
   public final Object target;
   
   // Selects which of the bundled callbacks runs
   public final int variant;
   
   public AdvanceActionDispatcher(int var1, Object var2) {
      this.variant = var1;
      this.target = var2;
   }
   
   @Override
   public Object invoke(Object var1) {
      switch (this.variant) {
         case 0: {
            ActivityResult var2 = (ActivityResult)var1;
            AutocompleteFragment var4 = (AutocompleteFragment)this.target;
            Intrinsics.checkNotNullParameter(var2, "result");
            Intent var3 = var2.getData();
            // A missing result intent or a missing extra both count as false, so a result without
            // data triggers no refresh.
            if (var3 != null && var3.getBooleanExtra("isAdvancePaymentUpdated", false)) {
               var4.handleEvent(AdvanceSheetEvent.RefreshUI.INSTANCE);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            LocationTracker var4 = (LocationTracker)this.target;
            Intrinsics.checkNotNullParameter(var4, "this$0");
            Context var5 = var4.context;
            Intrinsics.checkNotNullParameter(var5, "context");
            TaskRunner.run(new AppendDebugLogLambda(var5, null, "ReqActUpdate"));
            return Unit.INSTANCE;
         }
      }

      // Each row starts below the previous one by that row's tallest item. For example, rows [w10
      // h5, w20 h8] and [w7 h3] place items at (0,0), (10,0) and (0,8), and the next row would
      // start at y=11.
      StringFormatter.LayoutScope var8 = (StringFormatter.LayoutScope)var1;
      Intrinsics.checkNotNullParameter(var8, "$this$layout");
      // Rows are stacked vertically, each row's items placed left to right
      int var7 = 0;
      for (Object var9 : (ArrayList)this.target) {
         Iterable var10 = (Iterable)var9;
         int var11 = 0;
         for (Object var12 : var10) {
            StringFormatter var13 = (StringFormatter)var12;
            StringFormatter.LayoutScope.place(var13, var11, var7, 0.0F);
            // The x offset restarts at 0 for each row and grows by each placed item's width.
            var11 += var13.width;
         }

         Iterator var14 = var10.iterator();
         Integer var18;
         // An empty row has no items and so no maximum height; it adds 0, and the next row starts
         // at the same y.
         if (!var14.hasNext()) {
            var18 = null;
         } else {
            var18 = ((StringFormatter)var14.next()).height;
            while (var14.hasNext()) {
               Integer var21 = ((StringFormatter)var14.next()).height;
               if (var18.compareTo(var21) < 0) {
                  var18 = var21;
               }
            }
         }

         int var20;
         if (var18 != null) {
            var20 = var18;
         } else {
            var20 = 0;
         }

         var7 += var20;
      }

      return Unit.INSTANCE;
   }
}
