/*
 * Lets a parallel reduction get one Number per index from two double arrays and fixed row, column
 * and band limits, which accept forwards to ImplImageStatistics_MT.s.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsDoubleTask implements IntProducerNumber {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final double[] first;
  public final double[] second;

  /**
   * Here first sits between colStart and colEnd, but in the call it follows band. colEnd and band
   * are both int, so mixing them up compiles silently.
   */
  public ImageStatisticsDoubleTask(int rowStart, int rowEnd, int colStart, double[] first, int colEnd, int band, double[] second) {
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
    return ImplImageStatistics_MT.s(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.first, this.second, index);
  }
}
