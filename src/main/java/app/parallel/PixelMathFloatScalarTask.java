/*
 * Forwards fixed row and column limits, a band value, a float scale and two float arrays to
 * ImplPixelMath_MT.X0 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatScalarTask implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] source;
  public final float[] target;
  public final float scale;

  /**
   * output is stored as target. The leading scale moves between source and target in the call, and
   * because both arrays are float[], reversing them compiles.
   */
  public PixelMathFloatScalarTask(float scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      float[] source, float[] output) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.source = source;
    this.target = output;
    this.scale = scale;
  }

  @Override
  public final void accept(int index) {
    // Every call reuses the same arrays; only the index differs.
    ImplPixelMath_MT.X0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
