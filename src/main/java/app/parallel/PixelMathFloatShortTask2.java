/*
 * Forwards fixed row and column limits, a band value, a float scale, a float[] source and a
 * short[] target to ImplPixelMath_MT.t1 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatShortTask2 implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] source;
  public final float scale;
  public final short[] target;

  /**
   * Scale is first here but is passed between source and target. Their different array types keep
   * the two from being confused at compile time.
   */
  public PixelMathFloatShortTask2(float scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      float[] source, short[] target) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.source = source;
    this.scale = scale;
    this.target = target;
  }

  @Override
  public final void accept(int index) {
    // Only the trailing index changes between calls.
    ImplPixelMath_MT.t1(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.source, this.scale, this.target, index);
  }
}
