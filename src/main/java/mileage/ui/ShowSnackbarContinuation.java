/*
 * Holds showSnackbar's saved values in the L$, Z$0 and I$0 fields and its resume point in label; K
 * stores the incoming result, sets bit 31 of label and calls showSnackbar again with this object
 * last and nulls and 0 for the rest.
 */
package mileage.ui;

/**
 * Continuation state for showSnackbar.
 */
@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MileageLogsScreenKt", f = "MileageLogsScreen.kt", l = {1720,
        1728, 1742}, m = "showSnackbar")
public final class ShowSnackbarContinuation extends kt.c_2 {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public st.l_2 L$3;
   public boolean Z$0;
   public int I$0;
   public int label;
   public Object result;

   @Override
   public final Object K(Object value) {
      this.result = value;
      this.label |= 0x80000000;
      return MileageLogsScreenKt.showSnackbar(null, null, null, null, 0, null, null, null, null, this);
   }

   public ShowSnackbarContinuation() {
      super(null);
      throw null;
   }

   public ShowSnackbarContinuation(ht.d_2 completion) {
      super(completion);
   }
}
