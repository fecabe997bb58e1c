/*
 * Forwards fixed row and column limits, a band value, a float scale, a float[] source and an int[]
 * target to ImplPixelMath_MT.E0 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatIntArrayTask2 implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] source;
  public final int[] target;
  public final float scale;

  /**
   * Scale comes first here but is passed between source and target in the call. The differing
   * array types keep source and target from being swapped unnoticed.
   */
  public PixelMathFloatIntArrayTask2(float scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      float[] source, int[] target) {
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
    // Only the trailing index differs between calls.
    ImplPixelMath_MT.E0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
