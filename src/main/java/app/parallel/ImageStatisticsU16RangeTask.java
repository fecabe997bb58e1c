/*
 * Adapts fixed bounds, a stride, a GrayU16 image and two shared buffers to an IntRangeConsumer.
 * The range given to accept goes to ImplImageStatistics_MT.Y after every field.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayU16;

import java.util.ArrayList;

public final class ImageStatisticsU16RangeTask implements IntRangeConsumer {

	public final int[] counts;
	public final GrayU16 image;
	public final int startX;
	public final int endX;
	public final int stride;
	public final ArrayList results;

	public ImageStatisticsU16RangeTask(int startX,
									   int endX,
									   int stride,
									   GrayU16 image,
									   ArrayList results,
									   int[] counts) {
		this.counts = counts;
		this.image = image;
		this.startX = startX;
		this.endX = endX;
		this.stride = stride;
		this.results = results;
	}

	@Override
	public final void accept(int start, int end) {
		// counts leads and results sits sixth, so the range ends the call. Both buffers are held
		// by reference.
		ImplImageStatistics_MT
			.Y(this.counts, this.image, this.startX, this.endX, this.stride, this.results,
				start, end);
	}
}
