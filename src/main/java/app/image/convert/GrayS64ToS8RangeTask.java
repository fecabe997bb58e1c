/*
 * Keeps two untyped objects that are used in one of two roles: accept casts them to images and
 * forwards a range to a conversion, while d stores the given callback in the source's field n and
 * returns a text description.
 */
package app.image.convert;

import android.util.Size;

import pabeles.concurrency.IntRangeConsumer;
import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;

// Serves two roles; the fields hold the objects for whichever role is used
public final class GrayS64ToS8RangeTask implements IntRangeConsumer, e5.b_2.c_2 {
   public final Object source;
   public final Object target;

   public GrayS64ToS8RangeTask(Object source, Object target) {
      this.source = source;
      this.target = target;
   }

   @Override
   public void accept(int a, int b) {
      ImplConvertImage_MT.j1((GrayS64)this.source, (GrayS8)this.target, a, b);
   }

   @Override
   public Object d(e5.b_2.a_2 callback) {
      ((k1.k_2)this.source).n = callback;
      // Combines the target's string form, cast to Size, with the source's hash code.
      return "SettableFuture size: " + (Size)this.target + " hashCode: " + this.source.hashCode();
   }
}
