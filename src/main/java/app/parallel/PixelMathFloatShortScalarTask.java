/*
 * Forwards fixed row and column limits, a band value, a float scale, a float[] source and a
 * short[] target to ImplPixelMath_MT.a2 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatShortScalarTask implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] source;
  public final short[] target;
  public final float scale;

  /**
   * Scale leads here but is passed between source and target in the call. The distinct array types
   * keep source and target from being swapped by mistake.
   */
  public PixelMathFloatShortScalarTask(float scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      float[] source, short[] target) {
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
    // The index is appended last and is the only value that changes.
    ImplPixelMath_MT.a2(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
