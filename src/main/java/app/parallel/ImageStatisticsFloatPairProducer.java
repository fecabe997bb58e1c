/*
 * Pairs two float arrays with fixed bounds so that each accept returns the Number from
 * ImplImageStatistics_MT.S for its int argument.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsFloatPairProducer implements IntProducerNumber {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int stride;
	public final int endY;
	public final float[] first;
	public final float[] second;

	/**
	 * first comes fourth and endY sixth here, while accept sends stride and endY ahead of both
	 * arrays. Both arrays are held by reference.
	 */
	public ImageStatisticsFloatPairProducer(int startX,
											int endX,
											int startY,
											float[] first,
											int stride,
											int endY,
											float[] second) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.stride = stride;
		this.endY = endY;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.S(this.startX, this.endX, this.startY, this.stride, this.endY, this.first,
				this.second, value);
	}
}
