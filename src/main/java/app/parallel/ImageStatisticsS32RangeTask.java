/*
 * Adapts a GrayS32 image to an IntRangeConsumer. Each accept(start, end) forwards band, both
 * bounds, the image, results and counts to ImplImageStatistics_MT.w0 and returns nothing.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS32;

import java.util.ArrayList;

public final class ImageStatisticsS32RangeTask implements IntRangeConsumer {

	public final int[] counts;
	public final GrayS32 image;
	public final int band;
	public final ArrayList results;

	/**
	 * counts and results are shared by reference, not copied, so changes made through them outlive
	 * each call.
	 */
	public ImageStatisticsS32RangeTask(int[] counts,
									   GrayS32 image,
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
			.w0(this.band, start, end, this.image, this.results, this.counts);
	}
}
