/*
 * Forwards fixed row and column limits, a band value, a long scale and two long arrays to
 * ImplPixelMath_MT.C1 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathLongTask2 implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final long[] source;
  public final long[] target;
  public final long scale;

  /**
   * Here scale comes just before the arrays, but the call puts it between source and target. Both
   * arrays are long[], so passing them reversed compiles without complaint.
   */
  public PixelMathLongTask2(int rowStart, int rowEnd, int colStart, int colEnd, int band, long scale, long[] source,
           long[] target) {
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
    ImplPixelMath_MT.C1(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
