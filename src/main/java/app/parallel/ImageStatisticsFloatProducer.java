/*
 * Holds a float array, bounds and a float scale for ImplImageStatistics_MT.K. accept returns that
 * routine's Number for its int argument.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsFloatProducer implements IntProducerNumber {

	public final float scale;
	public final int startX;
	public final int endX;
	public final int stride;
	public final float[] input;

	/**
	 * input is the first parameter here but the fifth argument passed on, just before the
	 * callback's value.
	 */
	public ImageStatisticsFloatProducer(float[] input,
										int startX,
										int endX,
										int stride,
										float scale) {
		this.scale = scale;
		this.startX = startX;
		this.endX = endX;
		this.stride = stride;
		this.input = input;
	}

	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.K(this.scale, this.startX, this.endX, this.stride, this.input, value);
	}
}
