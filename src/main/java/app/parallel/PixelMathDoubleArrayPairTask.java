/*
 * Forwards fixed row and column limits, a band value and two double arrays to ImplPixelMath_MT.A0,
 * once per index, when a parallel loop calls accept.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathDoubleArrayPairTask implements IntConsumer {
   public final int rowStart;
   public final int rowEnd;
   public final int colStart;
   public final int colEnd;
   public final int band;
   public final double[] source;
   public final double[] target;

   /**
    * source1 is stored as source and source0 as target, and colEnd sits between source1 and band.
    * The call passes colStart, colEnd, band, source, target, so the constructor and call orders
    * differ.
    */
   public PixelMathDoubleArrayPairTask(int rowStart, int rowEnd, int colStart, double[] source1, int colEnd, int band,
      double[] source0) {
      this.rowStart = rowStart;
      this.rowEnd = rowEnd;
      this.colStart = colStart;
      this.colEnd = colEnd;
      this.band = band;
      this.source = source1;
      this.target = source0;
   }

   @Override
   public final void accept(int index) {
      // Every index gets the same two arrays; only the index changes.
      ImplPixelMath_MT.A0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.target, index);
   }
}
