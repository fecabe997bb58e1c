/*
 * Pairs an InterleavedS16 source with an InterleavedS64 target and forwards every received range
 * to ImplConvertImage_MT.S.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.InterleavedS16;
import boofcv.struct.image.InterleavedS64;

public final class InterleavedS16ToS64RangeTask implements IntRangeConsumer {
   public final InterleavedS64 target;
   public final InterleavedS16 source;

   /**
    * Takes the target first, while the call passes the source first.
    */
   public InterleavedS16ToS64RangeTask(InterleavedS64 target, InterleavedS16 source) {
      this.target = target;
      this.source = source;
   }

   @Override
   public final void accept(int a, int b) {
      ImplConvertImage_MT.S(this.source, this.target, a, b);
   }
}
