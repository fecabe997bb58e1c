/*
 * Binds a byte array and bounds so that each accept call yields the Number from
 * ImplImageStatistics_MT.P for its int argument. No state changes between calls.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsByteProducer implements IntProducerNumber {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int stride;
	public final byte[] input;

	public ImageStatisticsByteProducer(int startX,
									   int endX,
									   int startY,
									   byte[] input,
									   int stride) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.stride = stride;
		this.input = input;
	}

	/**
	 * Fields go out as startX, endX, startY, stride, input, then the argument, which is not the
	 * constructor's order.
	 */
	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.P(this.startX, this.endX, this.startY, this.stride, this.input, value);
	}
}
