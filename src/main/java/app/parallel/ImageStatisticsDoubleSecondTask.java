/*
 * Lets a parallel reduction get one Number per index from two double arrays and fixed row, column
 * and band limits, which accept forwards to ImplImageStatistics_MT.p.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsDoubleSecondTask implements IntProducerNumber {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int   colEnd;
  public final int band;
  public final double[] first;
  public final double[] second;

  /**
   * The parameters run colStart, first, colEnd, band, second, but the call takes colStart, colEnd,
   * band, first, second. Since colEnd and band are both int, swapping them at a call site compiles
   * but passes the wrong values.
   */
  public ImageStatisticsDoubleSecondTask(int rowStart, int rowEnd, int colStart, double[] first, int colEnd, int band, double[] second) {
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
    // The index comes last, after both arrays.
    return ImplImageStatistics_MT.p(this.rowStart, this.rowEnd, this.colStart, this.colEnd, this.band, this.first, this.second, index);
  }
}
