/*
 * Adapts ImplImageStatistics_MT.N to IntRangeConsumer. Each start and end range from a parallel
 * loop is sent with a stored band, GrayU8 image, raw results list and counts array.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayU8;

import java.util.ArrayList;

public final class ImageStatisticsRangeU8Task implements IntRangeConsumer {
  public final int[] counts;
  public final GrayU8 image;
  public final int band;
  public final ArrayList results;

  public ImageStatisticsRangeU8Task(int[] counts, GrayU8 image, int band, ArrayList results) {
    this.counts = counts;
    this.image = image;
    this.band = band;
    this.results = results;
  }

  @Override
  public final void accept(int start, int end) {
    // The call order is band, start, end, image, results, counts, which differs from the field
    // order. The same list and array reach every call.
    ImplImageStatistics_MT.N(this.band, start, end, this.image, this.results, this.counts);
  }
}
