/*
 * Keeps a source and a target as plain Objects and, on each range, casts them to GrayF64 and
 * GrayS64 for ImplConvertImage_MT.o1.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS64;

public final class GrayF64ToS64RangeTask implements IntRangeConsumer {
   public final Object target;
   public final Object source;

   public GrayF64ToS64RangeTask(Object target, Object source) {
      this.target = target;
      this.source = source;
   }

   @Override
   public void accept(int a, int b) {
      // Wrong field types show up only here, as ClassCastException, and not at construction.
      ImplConvertImage_MT.o1((GrayF64)this.source, (GrayS64)this.target, a, b);
   }
}
