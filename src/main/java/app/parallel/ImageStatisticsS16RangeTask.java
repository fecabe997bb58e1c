/*
 * Adapts a GrayS16 image to an IntRangeConsumer. Each accept(start, end) passes band, the range,
 * the image, the results list and counts to ImplImageStatistics_MT.R.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS16;

import java.util.ArrayList;

public final class ImageStatisticsS16RangeTask implements IntRangeConsumer {

	public final int[] counts;
	public final GrayS16 image;
	public final int band;
	/**
	 * This is a raw ArrayList held by reference, along with counts. Anything the routine stores
	 * there is visible to whoever built the task.
	 */
	public final ArrayList results;

	public ImageStatisticsS16RangeTask(int[] counts,
									   GrayS16 image,
									   int band,
									   ArrayList results) {
		this.counts = counts;
		this.image = image;
		this.band = band;
		this.results = results;
	}

	@Override
	public final void accept(int start, int end) {
		ImplImageStatistics_MT
			.R(this.band, start, end, this.image, this.results, this.counts);
	}
}
