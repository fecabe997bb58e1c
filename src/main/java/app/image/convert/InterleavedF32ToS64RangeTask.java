/*
 * Pairs an InterleavedF32 source with an InterleavedS64 target and forwards each received range to
 * ImplConvertImage_MT.h1.
 */
package app.image.convert;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.InterleavedF32;
import boofcv.struct.image.InterleavedS64;

public final class InterleavedF32ToS64RangeTask implements IntRangeConsumer {
   public final InterleavedS64 target;
   public final InterleavedF32 source;

   /**
    * The target is taken first here, although the call passes the source first.
    */
   public InterleavedF32ToS64RangeTask(InterleavedS64 target, InterleavedF32 source) {
      this.target = target;
      this.source = source;
   }

   @Override
   public final void accept(int a, int b) {
      ImplConvertImage_MT.h1(this.source, this.target, a, b);
   }
}
