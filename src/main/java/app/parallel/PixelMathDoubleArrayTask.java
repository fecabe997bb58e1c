/*
 * Forwards row and column limits, a band value, three doubles and a source and target double array
 * to ImplPixelMath_MT.h1. A parallel loop calls accept once per index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathDoubleArrayTask implements IntConsumer {
   public final int rowStart;
   public final int rowEnd;
   public final int colStart;
   public final int colEnd;
   public final int band;
   public final double scale;
   public final double[] source;
   public final double bias;
   public final double threshold;
   public final double[] target;

   /**
    * Three doubles come first here: scale, bias, threshold. The call interleaves them as scale,
    * source, bias, threshold, target, so mixing up the leading doubles compiles but passes
    * different values.
    */
   public PixelMathDoubleArrayTask(double scale, double bias, double threshold, int rowStart, int rowEnd,
      int colStart, int colEnd, int band, double[] source, double[] target) {
      this.rowStart = rowStart;
      this.rowEnd = rowEnd;
      this.colStart = colStart;
      this.colEnd = colEnd;
      this.band = band;
      this.scale = scale;
      this.source = source;
      this.bias = bias;
      this.threshold = threshold;
      this.target = target;
   }

   @Override
   public final void accept(int index) {
      // Arrays are shared by reference across all indices; the constructor copies neither.
      ImplPixelMath_MT.h1(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.scale,
         this.source, this.bias, this.threshold, this.target, index);
   }
}
