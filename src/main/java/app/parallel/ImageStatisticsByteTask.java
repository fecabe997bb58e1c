/*
 * Lets a parallel reduction get one Number per index by handing a byte array and fixed row, column
 * and band values to ImplImageStatistics_MT.n.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsByteTask implements IntProducerNumber {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int band;
  public final byte[] data;

  /**
   * Only colStart is kept for columns. Band is the last parameter here but goes before data in the
   * call.
   */
  public ImageStatisticsByteTask(int rowStart, int rowEnd, int colStart, byte[] data, int band) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.band = band;
    this.data = data;
  }

  /**
   * The Number is passed back unchanged; merging the per-index results is left to the caller.
   */
  @Override
  public final Number accept(int index) {
    return ImplImageStatistics_MT.n(this.rowStart, this.rowEnd, this.colStart, this.band, this.data, index);
  }
}
