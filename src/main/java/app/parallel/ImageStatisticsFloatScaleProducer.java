/*
 * Holds a float array, bounds and a float scale. Each accept forwards them with its int argument
 * to ImplImageStatistics_MT.I and returns its Number.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsFloatScaleProducer implements IntProducerNumber {

	public final float scale;
	public final int startX;
	public final int endX;
	public final int stride;
	public final float[] input;

	public ImageStatisticsFloatScaleProducer(float[] input,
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

	/**
	 * scale leads the forwarded call although it is the constructor's last parameter. input goes
	 * last, just before the argument.
	 */
	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.I(this.scale, this.startX, this.endX, this.stride, this.input, value);
	}
}
