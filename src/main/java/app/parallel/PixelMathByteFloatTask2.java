/*
 * Forwards fixed row and column limits, a band value, a float scale, a byte[] source and a float[]
 * target to ImplPixelMath_MT.T1 once per index for a parallel loop.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathByteFloatTask2 implements IntConsumer {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] output;
  public final byte[] source;
  public final float scale;

  /**
   * The target parameter is stored as output. The call then passes output before scale and source,
   * the reverse of this constructor's source-then-target order.
   */
  public PixelMathByteFloatTask2(float scale, int rowStart, int rowEnd, int colStart, int colEnd, int band,
      byte[] source, float[] target) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.output = target;
    this.source = source;
    this.scale = scale;
  }

  @Override
  public final void accept(int index) {
    // The index is appended last, and every call reuses the same arrays.
    ImplPixelMath_MT.T1(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.output, this.scale, this.source, index);
  }
}
