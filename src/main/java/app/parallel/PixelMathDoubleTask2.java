/*
 * Forwards fixed row and column limits, a band value, a double scale and two double arrays to
 * ImplPixelMath_MT.O0 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathDoubleTask2 implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final double[] source;
  public final double[] target;
  public final double scale;

  /**
   * Scale leads here but is passed between source and target in the call. source and target share
   * one type, so swapping them compiles without complaint.
   */
  public PixelMathDoubleTask2(double scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      double[] source, double[] target) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.source = source;
    this.target = target;
    this.scale = scale;
  }

  @Override
  public final void accept(int index) {
    // Only the trailing index differs from one call to the next.
    ImplPixelMath_MT.O0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
