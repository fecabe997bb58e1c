/*
 * Holds row and column limits, a band value and two arrays for one of two static pixel kernels. A
 * parallel loop calls accept once per index, and the stored mode picks float[] or long[] handling.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathArrayTask implements IntConsumer {
  // 0 for float[] arrays, otherwise long[] arrays
  public final int mode;
  public final int rowStart;
  public final int rowEnd;
  public final int colStart;
  public final int colEnd;
  public final int band;
  public final Object first;
  public final Object second;

  /**
   * Both arrays are typed Object so one class can carry either element type. Nothing here checks
   * that they match the mode.
   */
  public PixelMathArrayTask(int rowStart, int rowEnd, int colStart, int colEnd, int band, Object first, Object second, int mode) {
    this.mode = mode;
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void accept(int index) {
    // With mode 0 and two float[] arrays, o runs. With mode 1 and long[] arrays, r0 runs. A
    // float[] given with mode 1 throws ClassCastException at the cast.
    switch (this.mode) {
      case 0: {
        ImplPixelMath_MT.o(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, (float[])this.first, (float[])this.second, index);
        break;
      } default: {
        ImplPixelMath_MT.r0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, (long[])this.first, (long[])this.second, index);
        break;
      }
    }
  }
}
