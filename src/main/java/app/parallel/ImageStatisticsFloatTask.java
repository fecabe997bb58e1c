/*
 * Lets a parallel reduction get one Number per index from two float arrays and fixed row, column
 * and band limits, which accept forwards to ImplImageStatistics_MT.F0.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsFloatTask implements IntProducerNumber {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final float[] first;
  public final float[] second;

  /**
   * Here first precedes colEnd, while the call passes colEnd and band before first. The adjacent
   * int parameters colEnd and band can be swapped without a compile error.
   */
  public ImageStatisticsFloatTask(int rowStart, int rowEnd, int colStart, float[] first, int colEnd, int band, float[] second) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.colEnd = colEnd;
    this.band = band;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Number accept(int index) {
    // The Number is returned unchanged.
    return ImplImageStatistics_MT.F0(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.first, this.second, index);
  }
}
