/*
 * Lets a parallel reduction get one Number per index from a byte array and fixed row, column and
 * band values, by forwarding them to ImplImageStatistics_MT.K0.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsByteSecondTask implements IntProducerNumber {
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;
  public final int band;
  public final byte[] data;

  /**
   * Only colStart is stored as a column value. Band comes last here but is passed before data in
   * the call.
   */
  public ImageStatisticsByteSecondTask(int rowStart, int rowEnd, int colStart, byte[] data, int band) {
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.band = band;
    this.data = data;
  }

  /**
   * Returns whatever K0 returns for this index; no combining of results happens in this class.
   */
  @Override
  public final Number accept(int index) {
    return ImplImageStatistics_MT.K0(this.rowStart, this.rowEnd, this.colStart, this.band, this.data, index);
  }
}
