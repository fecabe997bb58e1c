/*
 * Holds two untyped objects that are read differently for each interface: accept treats them as
 * images to convert over a range, while a casts them to other types and returns a call on the
 * target's field c.
 */
package app.image.convert;

import app.transport.l_2;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;

import hd.o_2;

// Serves two roles; the fields hold the objects for whichever role is used
public final class GrayF32ToF64RangeTask implements IntRangeConsumer, jd.b_2.a_2 {
   public final Object target;
   public final Object source;

   public GrayF32ToF64RangeTask(Object target, Object source) {
      this.target = target;
      this.source = source;
   }

   @Override
   public Object a() {
      // Objects set up for accept fail these casts with ClassCastException, and the reverse also
      // holds.
      return ((o_2)this.target).c.P((l_2)this.source);
   }

   @Override
   public void accept(int rowA, int rowB) {
      ImplConvertImage_MT.A1((GrayF32)this.source, (GrayF64)this.target, rowA, rowB);
   }
}
