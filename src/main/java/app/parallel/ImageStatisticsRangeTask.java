/*
 * Adapts ImplImageStatistics_MT.C to IntRangeConsumer, so a parallel loop can give each worker a
 * start and end bound. Those bounds are appended after the stored counts, GrayS8 image, row and
 * column values and results list.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS8;

import java.util.ArrayList;

public final class ImageStatisticsRangeTask implements IntRangeConsumer {
  public final int[] counts;
  public final GrayS8 image;
  public final int rowStart;
  public final int   rowEnd;
  public final int colStart;

  /**
   * The list is raw-typed. The same instance, like counts, reaches every range call, because the
   * constructor stores references and copies neither.
   */
  public final ArrayList results;

  public ImageStatisticsRangeTask(int rowStart, int rowEnd, int colStart, GrayS8 image, ArrayList results, int[] counts) {
    this.counts = counts;
    this.image = image;
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.colStart = colStart;
    this.results = results;
  }

  @Override
  public final void accept(int start, int end) {
    ImplImageStatistics_MT.C(this.counts, this.image, this.rowStart, this.rowEnd, this.colStart, this.results, start, end);
  }
}
