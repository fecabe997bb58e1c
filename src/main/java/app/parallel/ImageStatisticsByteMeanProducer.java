/*
 * Turns a byte array and fixed bounds into an IntProducerNumber. Each accept returns whatever
 * Number ImplImageStatistics_MT.l gives for that int argument.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ImageStatisticsByteMeanProducer implements IntProducerNumber {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int stride;
	public final byte[] input;

	/**
	 * The array is kept by reference. input comes before stride here but after it in the forwarded
	 * call.
	 */
	public ImageStatisticsByteMeanProducer(int startX,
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

	@Override
	public final Number accept(int value) {
		return ImplImageStatistics_MT
			.l(this.startX, this.endX, this.startY, this.stride, this.input, value);
	}
}
